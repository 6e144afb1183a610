/*
 * Implements a_2 with a run() that calls one of two static PasswordViewModel completion handlers
 * on the stored view model, picked by the type given at construction.
 */
package com.ralrimex.android.flyone.ui.password;

import ii.a_2;

public final class PasswordViewModelAction implements a_2 {
    // Selects which view model handler this action forwards to
    public final int type;
    public final PasswordViewModel model;

    public PasswordViewModelAction(PasswordViewModel passwordViewModel, int type) {
        this.type = type;
        this.model = passwordViewModel;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                PasswordViewModel.onSendEmailFinished(this.model);
                break;
            // Every type except 0 routes to the reset-password handler.
            default:
                PasswordViewModel.onResetPasswordFinished(this.model);
                break;
        }
    }
}
