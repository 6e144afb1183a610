/*
 * Function1 that forwards one value to a BookingDetailsActivity handler chosen by a fixed action
 * code. Code 0 carries an ActivityResult, and the other codes carry Boolean flags. The return
 * value is whatever the chosen handler returns.
 */
package com.ralrimex.android.flyone.ui.trips;

import androidx.activity.result.ActivityResult;
import kotlin.jvm.functions.Function1;

public final class BookingDetailsActivityResultHandler implements Function1 {
    public final int action;
    public final BookingDetailsActivity activity;

    public BookingDetailsActivityResultHandler(BookingDetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Routes each result or observed flag to the activity handler chosen by action.
    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            case 0:
                // Only action 0 expects an ActivityResult; the other cases cast to Boolean.
                return BookingDetailsActivity.onCancelFlightResult(activity, (ActivityResult) obj);
            case 1:
                return BookingDetailsActivity.onLoadingChanged(activity, (Boolean) obj);
            case 2:
                return BookingDetailsActivity.onCheckInAvailable(activity, (Boolean) obj);
            default:
                {
                    // Action 3 and any unlisted code reach here. Unboxing to a primitive throws
                    // NullPointerException if the value is null.
                    boolean booleanValue = (Boolean) obj;
                    return BookingDetailsActivity.onRefreshChanged(activity, booleanValue);
                }
        }
    }
}
