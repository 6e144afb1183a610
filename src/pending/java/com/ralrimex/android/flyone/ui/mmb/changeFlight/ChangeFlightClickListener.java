/*
 * Dispatches view clicks to one of five static click handlers on ChangeFlightActivity and passes
 * the clicked view through unchanged. The handler is chosen by the id fixed at construction, so
 * each instance stays bound to one activity and one handler.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight;

import android.view.View;

public final class ChangeFlightClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final ChangeFlightActivity activity;

    public ChangeFlightClickListener(ChangeFlightActivity changeFlightActivity, int i) {
        this.id = i;
        this.activity = changeFlightActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View view) {
        // Ids 0 to 3 pick specific handlers, and every other id, such as 4 or -1, runs the exit
        // handler.
        switch (this.id) {
            case 0:
                ChangeFlightActivity.onCartClicked(this.activity, view);
                return;
            case 1:
                ChangeFlightActivity.onSelectFlightClicked(this.activity, view);
                return;
            case 2:
                ChangeFlightActivity.onAddonsNextClicked(this.activity, view);
                return;
            case 3:
                ChangeFlightActivity.onConfirmClicked(this.activity, view);
                return;
            default:
                ChangeFlightActivity.onExitClicked(this.activity, view);
                return;
        }
    }
}
