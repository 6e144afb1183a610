/*
 * Callback implementing c_2 that forwards a subscription, a register result or an error to a
 * SignUpViewModel handler chosen by a fixed action code. It returns whatever that handler returns.
 */
package com.ralrimex.android.flyone.ui.signup;

import com.pritarel.tma.base.models.Resource;

import mj.c_2;

public final class SignUpViewModelResultHandler implements c_2 {
    public final int action;
    public final SignUpViewModel viewModel;

    public SignUpViewModelResultHandler(SignUpViewModel viewModel, int action) {
        this.action = action;
        this.viewModel = viewModel;
    }

    // Routes subscription, result and error callbacks to the view model handler chosen by action.
    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                return SignUpViewModel.onSubscribe(viewModel, (gi.b_2) obj);
            // Action 1 expects a Resource; a value of another type fails the cast.
            case 1:
                return SignUpViewModel.handleRegisterResult(viewModel, (Resource) obj);
            // Action 2 and every other unlisted code cast the argument to Throwable.
            default:
                return SignUpViewModel.handleRegisterError(viewModel, (Throwable) obj);
        }
    }
}
