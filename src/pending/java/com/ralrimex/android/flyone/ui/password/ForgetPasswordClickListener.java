/*
 * Click listener that forwards to one of two static ForgetPasswordFragmentDialog handlers, chosen
 * by the type fixed at construction, and passes the stored dialog and the clicked view.
 */
package com.ralrimex.android.flyone.ui.password;

import android.view.View;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    // Selects which dialog handler this listener forwards to
    public final int type;
    public final ForgetPasswordFragmentDialog dialog;

    public ForgetPasswordClickListener(ForgetPasswordFragmentDialog forgetPasswordFragmentDialog, int type) {
        this.type = type;
        this.dialog = forgetPasswordFragmentDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                ForgetPasswordFragmentDialog.onCancelClicked$lambda$0(this.dialog, view);
                break;
            // Any type other than 0, not only 1, routes to the reset handler.
            default:
                ForgetPasswordFragmentDialog.onResetClicked$lambda$2(this.dialog, view);
                break;
        }
    }
}
