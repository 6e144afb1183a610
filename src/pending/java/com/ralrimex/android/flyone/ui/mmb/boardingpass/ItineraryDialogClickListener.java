/*
 * Routes a View click to ItineraryDialog, choosing one of two handlers by the classId fixed at
 * construction.
 */
package com.ralrimex.android.flyone.ui.mmb.boardingpass;

import android.view.View;

/** Forwards clicks to one of several ItineraryDialog handlers, chosen by classId. */
public final class ItineraryDialogClickListener implements View.OnClickListener {
    public final int classId;
    public final ItineraryDialog dialog;

    public ItineraryDialogClickListener(ItineraryDialog dialog, int classId) {
        this.classId = classId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 calls onLeftControlClick and every other id calls onShareClick; both receive the
        // clicked view.
        switch (this.classId) {
            case 0:
                ItineraryDialog.onLeftControlClick(this.dialog, view);
                return;
            default:
                ItineraryDialog.onShareClick(this.dialog, view);
                return;
        }
    }
}
