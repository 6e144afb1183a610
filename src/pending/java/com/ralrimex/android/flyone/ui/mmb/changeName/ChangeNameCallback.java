/*
 * Serves as a one-argument callback for the name change flow: it forwards its argument to one of
 * eight static handlers on ChangeNameActivity, selected by the construction id, and returns that
 * handler's result. Each branch casts the argument to the handler's expected type, which is
 * Boolean, Resource, CartRequest or AlertModalDialog.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.cart.CartRequest;
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog;
import kotlin.jvm.functions.Function1;

public final class ChangeNameCallback implements Function1 {
    // selects the handler to run
    public final int id;
    public final ChangeNameActivity activity;

    public ChangeNameCallback(ChangeNameActivity changeNameActivity, int i) {
        this.id = i;
        this.activity = changeNameActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any id outside 0 to 6 falls through to the passenger details handler.
        switch (this.id) {
            case 0:
                return ChangeNameActivity.onProgressVisibilityChanged(this.activity, (Boolean) obj);
            case 1:
                return ChangeNameActivity.onStartChangeNameResult(this.activity, (Resource) obj);
            case 2:
                return ChangeNameActivity.onCartUpdated(this.activity, (CartRequest) obj);
            case 3:
                return ChangeNameActivity.onNameChangeCompleted(this.activity, (Resource) obj);
            case 4:
                // Only this branch unboxes, so a null value throws NullPointerException here,
                // while branches 0 and 6 pass a null Boolean on as it is.
                return ChangeNameActivity.onNextEnabledChanged(this.activity, ((Boolean) obj).booleanValue());
            case 5:
                return ChangeNameActivity.onSuccessDialogConfirmed(this.activity, (AlertModalDialog) obj);
            case 6:
                return ChangeNameActivity.onLoadingVisibilityChanged(this.activity, (Boolean) obj);
            default:
                return ChangeNameActivity.onPassengerDetailsLoaded(this.activity, (Resource) obj);
        }
    }
}
