/*
 * Function object that dispatches its single argument to one of six static PasswordViewModel
 * handlers by the type set at construction. It casts the argument to what that handler takes and
 * returns the result: b_2 for the subscribe handlers, Resource for the result handlers and
 * Throwable for the error handlers.
 */
package com.ralrimex.android.flyone.ui.password;

import com.pritarel.tma.base.models.Resource;

import gi.b_2;

import kotlin.jvm.functions.Function1;

public final class PasswordViewModelResultCallback implements Function1 {
    // Selects which view model handler this callback forwards to
    public final int type;
    public final PasswordViewModel model;

    public PasswordViewModelResultCallback(PasswordViewModel passwordViewModel, int type) {
        this.type = type;
        this.model = passwordViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return PasswordViewModel.onResetPasswordSubscribe$lambda$2(this.model, (b_2) obj);
            case 1:
                return PasswordViewModel.postSendLinkResult$lambda$1(this.model, (Resource) obj);
            case 2:
                return PasswordViewModel.postSendLinkError$lambda$3(this.model, (Throwable) obj);
            case 3:
                return PasswordViewModel.postResetPasswordResult$lambda$4(this.model, (Resource) obj);
            case 4:
                return PasswordViewModel.postResetPasswordError$lambda$5(this.model, (Throwable) obj);
            // Reached for any type outside 0 to 4; an argument of another type causes
            // ClassCastException at the cast.
            default:
                return PasswordViewModel.onSendEmailSubscribe$lambda$0(this.model, (b_2) obj);
        }
    }
}
