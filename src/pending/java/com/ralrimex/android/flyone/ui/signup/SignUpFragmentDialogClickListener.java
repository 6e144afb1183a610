/*
 * Click listener that binds one SignUpFragmentDialog to either its dismiss or its sign-up click
 * handler, picked by the action code fixed at construction.
 */
package com.ralrimex.android.flyone.ui.signup;

import android.view.View;

public final class SignUpFragmentDialogClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpFragmentDialog dialog;

    public SignUpFragmentDialogClickListener(SignUpFragmentDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // Routes the click to the dialog handler chosen by action.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Only action 0 dismisses; the dialog and the clicked view are both passed to the
                // handler.
                SignUpFragmentDialog.onDismissClick(dialog, view);
                return;
            // Any other action code, for example 1 or 9, goes to the sign-up handler.
            default:
                SignUpFragmentDialog.onSignUpClick(dialog, view);
                return;
        }
    }
}
