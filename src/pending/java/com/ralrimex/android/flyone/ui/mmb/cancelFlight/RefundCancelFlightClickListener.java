/*
 * Routes a View click to RefundCancelFlightFragment, with the classId set at construction choosing
 * among four actions.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight;

import android.view.View;

/** Forwards clicks to one of several RefundCancelFlightFragment handlers, chosen by classId. */
public final class RefundCancelFlightClickListener implements View.OnClickListener {
    public final int classId;
    public final RefundCancelFlightFragment fragment;

    public RefundCancelFlightClickListener(RefundCancelFlightFragment fragment, int classId) {
        this.classId = classId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Id 0 selects the outbound journey, 1 selects the inbound journey, 2 opens the payment
        // drop-down, and any other id shows the refund preference dialog. The clicked view is
        // forwarded each time.
        switch (this.classId) {
            case 0:
                RefundCancelFlightFragment.selectOutboundJourney(this.fragment, view);
                return;
            case 1:
                RefundCancelFlightFragment.selectInboundJourney(this.fragment, view);
                return;
            case 2:
                RefundCancelFlightFragment.openPaymentDropDown(this.fragment, view);
                return;
            default:
                RefundCancelFlightFragment.showRefundPreferenceDialog(this.fragment, view);
                return;
        }
    }
}
