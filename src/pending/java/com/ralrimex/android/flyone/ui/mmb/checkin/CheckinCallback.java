/*
 * Routes one-argument callbacks in the check-in flow to one of eight static handlers on
 * CheckinActivity, picked by the construction id. The argument is cast to ActivityResult,
 * Resource, CartRequest or Boolean as that handler needs, and the handler's result is returned.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.cart.CartRequest;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;

public final class CheckinCallback implements Function1 {
    // selects the handler to run
    public final int id;
    public final CheckinActivity activity;

    public CheckinCallback(CheckinActivity checkinActivity, int i) {
        this.id = i;
        this.activity = checkinActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 6 are listed, and any other id, such as 7 or 12, goes to the check-in trigger
        // handler.
        switch (this.id) {
            case 0:
                return CheckinActivity.onScanResult(this.activity, (ActivityResult) obj);
            case 1:
                return CheckinActivity.onMmbCommitResult(this.activity, (Resource) obj);
            case 2:
                return CheckinActivity.onCheckInResult(this.activity, (Resource) obj);
            case 3:
                return CheckinActivity.onCartChanged(this.activity, (CartRequest) obj);
            case 4:
                return CheckinActivity.onSellSSRsResult(this.activity, (Resource) obj);
            case 5:
                return CheckinActivity.onLoadingChanged(this.activity, (Boolean) obj);
            case 6:
                // This branch and the default both unbox the Boolean, so a null argument throws
                // NullPointerException before any handler runs.
                return CheckinActivity.applyNextButtonState(this.activity, ((Boolean) obj).booleanValue());
            default:
                return CheckinActivity.onCheckinTriggered(this.activity, ((Boolean) obj).booleanValue());
        }
    }
}
