/*
 * Routes clicks from two ConfirmationFragment controls through one listener class, choosing by the
 * id given at construction. id 0 goes to onReviewClick. Any other id goes to onShareClick, and the
 * fragment and clicked view are forwarded unchanged.
 */
package com.ralrimex.android.flyone.ui.booking.confirmation;

import android.view.View;

public final class ConfirmationClickListener implements View.OnClickListener {
    public final int id;
    public final ConfirmationFragment fragment;

    public ConfirmationClickListener(ConfirmationFragment confirmationFragment, int i) {
        this.id = i;
        this.fragment = confirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.id;
        ConfirmationFragment confirmationFragment = this.fragment;
        switch (i) {
            case 0:
                ConfirmationFragment.onReviewClick(confirmationFragment, view);
                return;
            // Every id other than 0 lands here, so an unexpected value such as 5 acts as a share
            // click.
            default:
                ConfirmationFragment.onShareClick(confirmationFragment, view);
                return;
        }
    }
}
