/*
 * Callback implementing c_2 that forwards an observed value to one of three SignUpFragment
 * handlers, chosen by a fixed action code. It returns whatever that handler returns.
 */
package com.ralrimex.android.flyone.ui.signup;

import com.pritarel.tma.base.models.Resource;

import mj.c_2;

public final class SignUpFragmentResultHandler implements c_2 {
    public final int action;
    public final SignUpFragment fragment;

    public SignUpFragmentResultHandler(SignUpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    // Routes each observed value to the fragment handler chosen by action.
    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                // The argument is cast to the type the handler expects, so a wrong type throws
                // ClassCastException here.
                return SignUpFragment.onRegisterResult(fragment, (Resource) obj);
            case 1:
                return SignUpFragment.onLoadingChanged(fragment, (Boolean) obj);
            // Action 2 and every other unlisted code treat the argument as a Resource of
            // countries.
            default:
                return SignUpFragment.onCountriesResult(fragment, (Resource) obj);
        }
    }
}
