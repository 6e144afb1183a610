/*
 * Dispatches checked-state changes to three PaymentFragment handlers by id. id 0 goes to
 * onArmeniaNoCheckedChanged, id 1 to onTermsCheckboxChanged, and any other id to
 * onArmeniaYesCheckedChanged. The button and its new checked state are forwarded as received.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import android.widget.CompoundButton;

public final class PaymentCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int id;
    public final PaymentFragment fragment;

    public PaymentCheckedChangeListener(PaymentFragment paymentFragment, int i) {
        this.id = i;
        this.fragment = paymentFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        int i = this.id;
        PaymentFragment paymentFragment = this.fragment;
        switch (i) {
            case 0:
                PaymentFragment.onArmeniaNoCheckedChanged(paymentFragment, compoundButton, z);
                return;
            case 1:
                PaymentFragment.onTermsCheckboxChanged(paymentFragment, compoundButton, z);
                return;
            // Every id besides 0 and 1 reaches this branch, so both 2 and a mistaken 7 call the
            // yes handler.
            default:
                PaymentFragment.onArmeniaYesCheckedChanged(paymentFragment, compoundButton, z);
                return;
        }
    }
}
