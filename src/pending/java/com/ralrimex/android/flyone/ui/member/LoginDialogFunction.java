/*
 * Kotlin one-argument callback for LoginFragmentDialog. Kinds 0 and 1 take the user and login
 * Resource results, while kinds 2 and 3 take a View for the register and close buttons.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

public final class LoginDialogFunction implements Function1 {
    public final int kind;
    public final LoginFragmentDialog dialog;

    public LoginDialogFunction(LoginFragmentDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return LoginFragmentDialog.onUserResult(dialog, (Resource) obj);
            case 1:
                return LoginFragmentDialog.onLoginResult(dialog, (Resource) obj);
            case 2:
                return LoginFragmentDialog.onRegisterClicked(dialog, (View) obj);
            // Any code other than 0 to 2 is treated as close, so its argument must be a View.
            default:
                return LoginFragmentDialog.onCloseClicked(dialog, (View) obj);
        }
    }
}
