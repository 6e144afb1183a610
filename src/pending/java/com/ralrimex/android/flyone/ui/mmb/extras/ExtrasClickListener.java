/*
 * Sends clicks on ExtrasActivity views to one of three static activity handlers by the index
 * stored at construction: 0 goes to onFirstClick, 1 to onSecondClick, and any other value to
 * onThirdClick.
 */
package com.ralrimex.android.flyone.ui.mmb.extras;

import android.view.View;

public final class ExtrasClickListener implements View.OnClickListener {
    public final int index;
    public final ExtrasActivity activity;

    public ExtrasClickListener(ExtrasActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The index selects which activity handler this listener forwards to.
        switch (index) {
            case 0:
                ExtrasActivity.onFirstClick(this.activity, view);
                return;
            case 1:
                ExtrasActivity.onSecondClick(this.activity, view);
                return;
            default:
                // Indices such as 2, 5 or -1 all end here, so every index reaches a handler.
                ExtrasActivity.onThirdClick(this.activity, view);
                return;
        }
    }
}
