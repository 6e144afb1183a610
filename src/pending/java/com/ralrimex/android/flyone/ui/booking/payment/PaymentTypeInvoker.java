/*
 * Pairs a PaymentFragment and a FlyonePaymentType, both captured at construction, with a callback
 * that takes two strings. invoke casts both arguments to String. It calls onHalfTdsResult for id 0
 * and onTdsResult for any other id, passing the captured payment type ahead of the two strings.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import com.ralrimex.android.flyone.model.FlyonePaymentType;

import kotlin.jvm.functions.Function2;

public final class PaymentTypeInvoker implements e_2 {
    public final int id;
    public final PaymentFragment fragment;
    public final FlyonePaymentType paymentType;

    public PaymentTypeInvoker(PaymentFragment paymentFragment, FlyonePaymentType flyonePaymentType, int i) {
        this.id = i;
        this.fragment = paymentFragment;
        this.paymentType = flyonePaymentType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        PaymentFragment paymentFragment = this.fragment;
        FlyonePaymentType flyonePaymentType = this.paymentType;
        // String casts accept null, so null arguments reach the chosen handler unchanged.
        String str = (String) obj;
        String str2 = (String) obj2;
        switch (i) {
            case 0:
                return PaymentFragment.onHalfTdsResult(paymentFragment, flyonePaymentType, str, str2);
            default:
                return PaymentFragment.onTdsResult(paymentFragment, flyonePaymentType, str, str2);
        }
    }
}
