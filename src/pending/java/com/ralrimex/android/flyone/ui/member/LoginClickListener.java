/*
 * Click listener for the login screen that holds a LoginFragment and a kind code. It forwards the
 * clicked view to one static handler: 0 for login, 1 for forgot password and 2 for register.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

public final class LoginClickListener implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    public LoginClickListener(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                LoginFragment.onLoginClicked(fragment, view);
                return;
            case 1:
                LoginFragment.onForgotPasswordClicked(fragment, view);
                return;
            case 2:
                LoginFragment.onRegisterClicked(fragment, view);
                return;
            // Code 3 and any other value close the screen.
            default:
                LoginFragment.onCloseClicked(fragment, view);
                return;
        }
    }
}
