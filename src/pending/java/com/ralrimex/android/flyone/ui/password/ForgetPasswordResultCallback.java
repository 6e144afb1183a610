/*
 * Single-argument function object that casts its argument by type, forwards it to one of two
 * static ForgetPasswordFragmentDialog handlers and returns that handler's result.
 */
package com.ralrimex.android.flyone.ui.password;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

public final class ForgetPasswordResultCallback implements Function1 {
    // Selects which dialog handler this callback forwards to
    public final int type;
    public final ForgetPasswordFragmentDialog dialog;

    public ForgetPasswordResultCallback(ForgetPasswordFragmentDialog forgetPasswordFragmentDialog, int type) {
        this.type = type;
        this.dialog = forgetPasswordFragmentDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                return ForgetPasswordFragmentDialog.onResetResultChanged$lambda$8(this.dialog, (Resource) obj);
            // Every type other than 0 takes this branch, so the argument must be a Boolean or the
            // cast throws ClassCastException.
            default:
                return ForgetPasswordFragmentDialog.onLoadingChanged$lambda$7$lambda$6(this.dialog, (Boolean) obj);
        }
    }
}
