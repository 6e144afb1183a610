/*
 * Maps clicks on the check-in confirmation screen, through static handlers on
 * CheckinConfirmationFragment, to either leaving the flow or sharing a screenshot of the
 * confirmation.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.confirmation;

import android.view.View;

public final class CheckinConfirmationClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final CheckinConfirmationFragment fragment;

    public CheckinConfirmationClickListener(CheckinConfirmationFragment checkinConfirmationFragment, int i) {
        this.id = i;
        this.fragment = checkinConfirmationFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Id 0 exits, and any nonzero id shares.
        if (this.id != 0) {
            CheckinConfirmationFragment.shareConfirmationScreenshot(this.fragment, view);
        } else {
            CheckinConfirmationFragment.exitFlowOnClick(this.fragment, view);
        }
    }
}
