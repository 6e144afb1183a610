/*
 * Routes a View click to one of three CancelFlightActivity handlers, picked by the classId set at
 * construction.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight;

import android.view.View;

/** Forwards clicks to one of several CancelFlightActivity handlers, chosen by classId. */
public final class CancelFlightClickListener implements View.OnClickListener {
    public final int classId;
    public final CancelFlightActivity activity;

    public CancelFlightClickListener(CancelFlightActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 calls onCancelClick, 1 calls onConfirmClick, and any other id calls onBackClick.
        // Each handler gets the clicked view, and the listener returns nothing.
        switch (this.classId) {
            case 0:
                CancelFlightActivity.onCancelClick(this.activity, view);
                return;
            case 1:
                CancelFlightActivity.onConfirmClick(this.activity, view);
                return;
            default:
                CancelFlightActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
