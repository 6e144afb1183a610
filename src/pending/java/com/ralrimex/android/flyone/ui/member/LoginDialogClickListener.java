/*
 * Click listener for the login dialog. Kind 0 forwards to the login handler, every other kind goes
 * to forgot password, and the clicked view is passed through either way.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

public final class LoginDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragmentDialog dialog;

    public LoginDialogClickListener(LoginFragmentDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LoginFragmentDialog.onLoginClicked(dialog, view);
                return;
            default:
                LoginFragmentDialog.onForgotPasswordClicked(dialog, view);
                return;
        }
    }
}
