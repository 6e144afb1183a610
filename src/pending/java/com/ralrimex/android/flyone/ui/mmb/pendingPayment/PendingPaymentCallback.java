/*
 * Adapts PendingPaymentActivity handlers to a single-argument Kotlin function picked by the index
 * set at construction. Indices 0 and 3 take a Boolean, 1 takes a CartRequest, and 2 takes a
 * Resource. Any other index takes a Resource for onSecondResource.
 */
package com.ralrimex.android.flyone.ui.mmb.pendingPayment;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.cart.CartRequest;

import kotlin.jvm.functions.Function1;

public final class PendingPaymentCallback implements Function1 {
    public final int index;
    public final PendingPaymentActivity activity;

    public PendingPaymentCallback(PendingPaymentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index selects which activity handler this callback forwards to.
        switch (index) {
            case 0:
                return PendingPaymentActivity.onFlagChanged(this.activity, (Boolean) obj);
            case 1:
                // The expected argument type changes with the index; a value of the wrong type
                // throws ClassCastException at the cast.
                return PendingPaymentActivity.onCartRequest(this.activity, (CartRequest) obj);
            case 2:
                return PendingPaymentActivity.onFirstResource(this.activity, (Resource) obj);
            case 3:
                return PendingPaymentActivity.onSecondFlagChanged(this.activity, (Boolean) obj);
            default:
                // Index 4 lands here, along with every value outside 0 to 3.
                return PendingPaymentActivity.onSecondResource(this.activity, (Resource) obj);
        }
    }
}
