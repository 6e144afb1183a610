/*
 * Sends clicks on the check-in screen to one of five static handlers on CheckinActivity and passes
 * the clicked view along. The id chosen at construction decides which handler runs.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin;

import android.view.View;

public final class CheckinClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final CheckinActivity activity;

    public CheckinClickListener(CheckinActivity checkinActivity, int i) {
        this.id = i;
        this.activity = checkinActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 3 are explicit, and every other id runs the update-passports handler, so an
        // unexpected id ends up there without any error.
        switch (this.id) {
            case 0:
                CheckinActivity.onAddonsNextClick(this.activity, view);
                return;
            case 1:
                CheckinActivity.onNextButtonClick(this.activity, view);
                return;
            case 2:
                CheckinActivity.onConfirmButtonClick(this.activity, view);
                return;
            case 3:
                CheckinActivity.onCartLayoutClick(this.activity, view);
                return;
            default:
                CheckinActivity.onUpdatePassportsClick(this.activity, view);
                return;
        }
    }
}
