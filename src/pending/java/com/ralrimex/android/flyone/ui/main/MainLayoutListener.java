/*
 * Runs whenever the view tree it is attached to reports a global layout change. Selector 0 updates
 * MainActivity's bottom bar visibility from the stored binding; any other selector removes the
 * stored draw listener from the stored view's tree observer.
 */
package com.ralrimex.android.flyone.ui.main;

import android.view.View;
import android.view.ViewTreeObserver;

import com.ralrimex.android.flyone.databinding.ActivityMainBinding;

// Shared global-layout listener; the selector picks which action runs.
public final class MainLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Holds an ActivityMainBinding for selector 0 and a View for every other selector.
     */
    public final Object binding;
    public final Object target;
    public final int selector;

    public MainLayoutListener(int selector, Object target, Object binding) {
        this.selector = selector;
        this.target = target;
        this.binding = binding;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.selector) {
            case 0:
                MainActivity.updateBottomBarVisibility((MainActivity) this.target, (ActivityMainBinding) this.binding);
                return;
            default:
                od.a_2 drawListener = (od.a_2) this.target;
                View view = (View) this.binding;
                view.getViewTreeObserver().removeOnDrawListener(drawListener);
                return;
        }
    }
}
