/*
 * Turns view clicks on the name change screen into calls to one of four static handlers on
 * ChangeNameActivity. The clicked view is passed along, and the handler is fixed by the
 * constructor's id.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName;

import android.view.View;

public final class ChangeNameClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final ChangeNameActivity activity;

    public ChangeNameClickListener(ChangeNameActivity changeNameActivity, int i) {
        this.id = i;
        this.activity = changeNameActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0 to 2 are matched directly, and every other id runs the cart handler.
        switch (this.id) {
            case 0:
                ChangeNameActivity.onNextClick(this.activity, view);
                return;
            case 1:
                ChangeNameActivity.onConfirmClick(this.activity, view);
                return;
            case 2:
                ChangeNameActivity.onExitClick(this.activity, view);
                return;
            default:
                ChangeNameActivity.onCartClick(this.activity, view);
                return;
        }
    }
}
