/*
 * Implements a_2's run by clearing one LoginViewModel loading state, chosen by the kind code fixed
 * at construction. The states covered are wallet credit, password, user, profiles, add profile,
 * update profile, user data and delete profile.
 */
package com.ralrimex.android.flyone.ui.member;

import ii.a_2;

public final class LoginViewModelAction implements a_2 {
    public final int kind;
    public final LoginViewModel model;

    public LoginViewModelAction(LoginViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                LoginViewModel.hideWalletCreditLoading(model);
                return;
            case 1:
                LoginViewModel.hidePasswordLoading(model);
                return;
            case 2:
                LoginViewModel.hideUserLoading(model);
                return;
            case 3:
                LoginViewModel.hideProfilesLoading(model);
                return;
            case 4:
                LoginViewModel.hideAddProfileLoading(model);
                return;
            case 5:
                LoginViewModel.hideUpdateProfileLoading(model);
                return;
            case 6:
                LoginViewModel.hideUserDataLoading(model);
                return;
            default:
                // Code 7 and any unmatched value hide the delete-profile loading state.
                LoginViewModel.hideDeleteProfileLoading(model);
                return;
        }
    }
}
