/*
 * Routes a one-argument callback to one of eight static handlers on ChangeFlightActivity, chosen
 * by the integer given at construction, so one class can stand in for many separate observer
 * lambdas. invoke casts its argument to the type that handler expects and returns whatever the
 * handler returns.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.cart.CartRequest;
import kotlin.jvm.functions.Function1;

public final class ChangeFlightCallback implements Function1 {
    // selects the handler to run
    public final int id;
    /**
     * Passed as the first argument to every handler, and held for as long as this callback is
     * referenced.
     */
    public final ChangeFlightActivity activity;

    public ChangeFlightCallback(ChangeFlightActivity changeFlightActivity, int i) {
        this.id = i;
        this.activity = changeFlightActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Ids 0 to 6 map to fixed handlers, and any other value falls through to the confirmation
        // handler, including negatives: an id of 9 behaves exactly like 7.
        switch (this.id) {
            case 0:
                return ChangeFlightActivity.onCartUpdated(this.activity, (CartRequest) obj);
            case 1:
                return ChangeFlightActivity.onCreateCart(this.activity, (Resource) obj);
            case 2:
                return ChangeFlightActivity.onLoadBookingToState(this.activity, (Resource) obj);
            case 3:
                return ChangeFlightActivity.onDeleteCart(this.activity, (Resource) obj);
            case 4:
                return ChangeFlightActivity.onChangeFlightSessionStart(this.activity, (Resource) obj);
            case 5:
                return ChangeFlightActivity.onShowProgress(this.activity, (Boolean) obj);
            case 6:
                // Unboxing means a null argument throws NullPointerException here instead of
                // reaching the handler; in any branch, an argument of the wrong type throws
                // ClassCastException.
                return ChangeFlightActivity.onNextEnabledChanged(this.activity, ((Boolean) obj).booleanValue());
            default:
                return ChangeFlightActivity.onDisplayConfirmation(this.activity, (Resource) obj);
        }
    }
}
