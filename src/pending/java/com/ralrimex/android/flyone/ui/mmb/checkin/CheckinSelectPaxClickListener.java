/*
 * Forwards clicks in the passenger selection dialog to one of two handlers on
 * CheckinSelectPaxFragmentDialog: its toolbar back handler or its login handler.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin;

import android.view.View;

public final class CheckinSelectPaxClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final CheckinSelectPaxFragmentDialog dialog;

    public CheckinSelectPaxClickListener(CheckinSelectPaxFragmentDialog checkinSelectPaxFragmentDialog, int i) {
        this.id = i;
        this.dialog = checkinSelectPaxFragmentDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Only id 0 is the back action; any other id goes to the login handler.
        if (this.id != 0) {
            CheckinSelectPaxFragmentDialog.handleLoginClick(this.dialog, view);
        } else {
            CheckinSelectPaxFragmentDialog.onToolbarBackClick(this.dialog, view);
        }
    }
}
