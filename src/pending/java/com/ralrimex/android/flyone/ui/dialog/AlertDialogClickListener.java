/*
 * Routes clicks on alert dialog views to static dismiss handlers, passing the dialog, the stored
 * action and the clicked view; the selector fixed at construction decides which handler runs.
 */
package com.ralrimex.android.flyone.ui.dialog;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function0;

public final class AlertDialogClickListener implements View.OnClickListener {

    public final int selector;
    public final AlertDialog holder;
    public final a_2 action;

    public AlertDialogClickListener(AlertDialog holder, a_2 action, int selector) {
        this.selector = selector;
        this.holder = holder;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 to 3 call the FlyoneAlertDialog in this package: dismissFlightDateCancel,
        // dismissFlightDateConfirm, dismissNameInfoConfirm and dismissNameInfoCancel, in that
        // order.
        switch (selector) {
            case 0:
                FlyoneAlertDialog.Companion.dismissFlightDateCancel(holder, action, view);
                break;

            case 1:
                FlyoneAlertDialog.Companion.dismissFlightDateConfirm(holder, action, view);
                break;

            case 2:
                FlyoneAlertDialog.Companion.dismissNameInfoConfirm(holder, action, view);
                break;

            case 3:
                FlyoneAlertDialog.Companion.dismissNameInfoCancel(holder, action, view);
                break;

            // Any other selector, negatives included, uses the class of the same name in the utils
            // package, which is not the class used by cases 0 to 3.
            default:
                com.ralrimex.android.flyone.utils.FlyoneAlertDialog.Companion.dismissAndInvoke(holder, action, view);
                break;
        }

    }

}
