/*
 * Callback implementing c_2 that forwards one argument to a SignUpFragmentDialog handler chosen by
 * a fixed action code, so one class can serve several observers and alert callbacks. Codes 0 to 4
 * carry observed values (a Resource or a Boolean); code 5 and the default carry an
 * AlertModalDialog. The return value is whatever the chosen handler returns.
 */
package com.ralrimex.android.flyone.ui.signup;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog;

import mj.c_2;

public final class SignUpFragmentDialogResultHandler implements c_2 {
    public final int action;
    public final SignUpFragmentDialog dialog;

    public SignUpFragmentDialogResultHandler(SignUpFragmentDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    // Routes each observed value or alert callback to the dialog handler chosen by action.
    @Override
    public final Object invoke(Object obj) {
        // Each case casts the argument to the type its handler expects. An argument of the wrong
        // type throws ClassCastException; for example, action 1 given a Resource fails the Boolean
        // cast.
        switch (action) {
            case 0:
                return SignUpFragmentDialog.onLocationResult(dialog, (Resource) obj);
            case 1:
                return SignUpFragmentDialog.onLoadingChanged(dialog, (Boolean) obj);
            case 2:
                return SignUpFragmentDialog.onRegisterResult(dialog, (Resource) obj);
            case 3:
                return SignUpFragmentDialog.onCountriesResult(dialog, (Resource) obj);
            case 4:
                return SignUpFragmentDialog.onProfileResult(dialog, (Resource) obj);
            case 5:
                return SignUpFragmentDialog.onAlertConfirmed(dialog, (AlertModalDialog) obj);
            // Action 6, any higher code and any negative code all go to onAlertDismissed.
            default:
                return SignUpFragmentDialog.onAlertDismissed(dialog, (AlertModalDialog) obj);
        }
    }
}
