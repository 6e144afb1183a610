/*
 * Wraps a view binding so that a Boolean passed to invoke turns either the search-step next
 * control or the general next control on or off through MainActivity, returning that method's
 * result.
 */
package com.ralrimex.android.flyone.ui.main;

import com.ralrimex.android.flyone.databinding.ActivityMainBinding;

public final class MainActivityToggleFunction implements mj.c_2 {
    public final int kind;
    public final ActivityMainBinding binding;

    public MainActivityToggleFunction(ActivityMainBinding activityMainBinding, int i) {
        this.kind = i;
        this.binding = activityMainBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // The argument is cast to Boolean and unboxed, so a null or non-Boolean value
                // throws before MainActivity is reached.
                return MainActivity.setSearchNextEnabled(this.binding, ((Boolean) obj).booleanValue());
            default:
                return MainActivity.setNextEnabled(this.binding, ((Boolean) obj).booleanValue());
        }
    }
}
