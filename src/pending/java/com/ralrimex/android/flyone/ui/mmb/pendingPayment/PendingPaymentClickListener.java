/*
 * Sends clicks on PendingPaymentActivity views to one of two static activity handlers: index 0
 * calls onFirstClick and any other index calls onSecondClick. The index is final, so a listener's
 * target cannot change after construction.
 */
package com.ralrimex.android.flyone.ui.mmb.pendingPayment;

import android.view.View;

public final class PendingPaymentClickListener implements View.OnClickListener {
    public final int index;
    public final PendingPaymentActivity activity;

    public PendingPaymentClickListener(PendingPaymentActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The index selects which activity handler this listener forwards to.
        switch (index) {
            case 0:
                PendingPaymentActivity.onFirstClick(this.activity, view);
                return;
            default:
                // Negative indices land here as well.
                PendingPaymentActivity.onSecondClick(this.activity, view);
                return;
        }
    }
}
