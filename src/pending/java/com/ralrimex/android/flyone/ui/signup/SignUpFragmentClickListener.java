/*
 * Click listener that binds one SignUpFragment to either its login or its sign-up click handler,
 * picked by the action code fixed at construction.
 */
package com.ralrimex.android.flyone.ui.signup;

import android.view.View;

public final class SignUpFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpFragmentClickListener(SignUpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Routes the click to the fragment handler chosen by action.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Only action 0 reaches the login handler; it receives both the fragment and the
                // clicked view.
                SignUpFragment.onLoginClick(fragment, view);
                return;
            // Every other action, for example 1 or -5, goes to the sign-up handler.
            default:
                SignUpFragment.onSignUpClick(fragment, view);
                return;
        }
    }
}
