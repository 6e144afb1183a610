/*
 * Turns eight CancelFlightActivity callbacks into one Kotlin function type, chosen by the classId
 * given at construction, so each instance always calls the same callback. The argument is cast to
 * the type that callback takes: an alert dialog, a Boolean flag or a Resource result.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog;

import kotlin.jvm.functions.Function1;

/** Forwards to one of several CancelFlightActivity callbacks, chosen by classId. */
public final class CancelFlightActivityHandler implements Function1 {
    public final int classId;
    public final CancelFlightActivity activity;

    public CancelFlightActivityHandler(CancelFlightActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Case 2 passes the Boolean boxed, but case 3 unboxes it here, so a null argument there
        // throws NullPointerException before the callback runs. Ids above 6 or below 0 all reach
        // onRetryAlertResult.
        switch (this.classId) {
            case 0:
                return CancelFlightActivity.onCancelAlertResult(this.activity, (AlertModalDialog) obj);
            case 1:
                return CancelFlightActivity.onConfirmAlertResult(this.activity, (AlertModalDialog) obj);
            case 2:
                return CancelFlightActivity.onCancelEnabledChanged(this.activity, (Boolean) obj);
            case 3:
                return CancelFlightActivity.onProgressChanged(this.activity, ((Boolean) obj).booleanValue());
            case 4:
                return CancelFlightActivity.onCancelResult(this.activity, (Resource) obj);
            case 5:
                return CancelFlightActivity.onRefundResult(this.activity, (Resource) obj);
            case 6:
                return CancelFlightActivity.onJourneyResult(this.activity, (Resource) obj);
            default:
                return CancelFlightActivity.onRetryAlertResult(this.activity, (AlertModalDialog) obj);
        }
    }
}
