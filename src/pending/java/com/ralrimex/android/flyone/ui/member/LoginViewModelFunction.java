/*
 * Kotlin one-argument callback that feeds request events into LoginViewModel. The kinds mostly
 * come in groups of three per request: a start event, a Resource result and a Throwable error. The
 * kind fixed at construction picks both the handler and the cast applied to the argument. The
 * handler's return value is passed back unchanged.
 */
package com.ralrimex.android.flyone.ui.member;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

public final class LoginViewModelFunction implements Function1 {
    public final int kind;
    public final LoginViewModel model;

    public LoginViewModelFunction(LoginViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke(Object obj) {
        // Start handlers take gi.b_2 (profiles takes tn.b_2), result handlers take a Resource and
        // error handlers take a Throwable. For example, kinds 3, 4 and 5 are the wallet credit
        // start, result and error, and an argument of the wrong type throws ClassCastException.
        switch (kind) {
            case 0:
                return LoginViewModel.onUserLoadingStarted(model, (gi.b_2) obj);
            case 1:
                return LoginViewModel.onDeleteProfileLoaded(model, (Resource) obj);
            case 2:
                return LoginViewModel.onDeleteProfileError(model, (Throwable) obj);
            case 3:
                return LoginViewModel.showWalletCreditLoading(model, (gi.b_2) obj);
            case 4:
                return LoginViewModel.onWalletCreditLoaded(model, (Resource) obj);
            case 5:
                return LoginViewModel.onWalletCreditError(model, (Throwable) obj);
            case 6:
                return LoginViewModel.showPasswordLoading(model, (gi.b_2) obj);
            case 7:
                return LoginViewModel.onPasswordUpdated(model, (Resource) obj);
            case 8:
                return LoginViewModel.onPasswordError(model, (Throwable) obj);
            case 9:
                // Profiles start is the only handler typed tn.b_2 rather than gi.b_2, so a gi.b_2
                // passed for kind 9 fails the cast.
                return LoginViewModel.showProfilesLoading(model, (tn.b_2) obj);
            case 10:
                return LoginViewModel.onProfilesLoaded(model, (Resource) obj);
            case 11:
                return LoginViewModel.onProfilesError(model, (Throwable) obj);
            case 12:
                // Login start and login error sit at 12 and 13, and kind 14, between them and the
                // add-profile group, delivers the user-loaded Resource.
                return LoginViewModel.showLoginLoading(model, (gi.b_2) obj);
            case 13:
                return LoginViewModel.onLoginError(model, (Throwable) obj);
            case 14:
                return LoginViewModel.onUserLoaded(model, (Resource) obj);
            case 15:
                return LoginViewModel.showAddProfileLoading(model, (gi.b_2) obj);
            case 16:
                return LoginViewModel.onAddProfileLoaded(model, (Resource) obj);
            case 17:
                return LoginViewModel.onAddProfileError(model, (Throwable) obj);
            case 18:
                return LoginViewModel.showUpdateProfileLoading(model, (gi.b_2) obj);
            case 19:
                return LoginViewModel.onUpdateProfileLoaded(model, (Resource) obj);
            case 20:
                return LoginViewModel.onUpdateProfileError(model, (Throwable) obj);
            case 21:
                return LoginViewModel.onUserDataLoadingStarted(model, (gi.b_2) obj);
            case 22:
                return LoginViewModel.onUserDataUpdated(model, (Resource) obj);
            case 23:
                return LoginViewModel.onUserError(model, (Throwable) obj);
            // User data has start 21 and result 22, and its error is 24, while 23 goes to the
            // separate onUserError handler.
            case 24:
                return LoginViewModel.onUserDataUpdateError(model, (Throwable) obj);
            // Kind 25 and any other unmatched value show the delete-profile loading state; its
            // result and error are kinds 1 and 2, and the argument must be a gi.b_2.
            default:
                return LoginViewModel.showDeleteProfileLoading(model, (gi.b_2) obj);
        }
    }
}
