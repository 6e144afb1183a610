/*
 * Routes a two-argument callback to one of five PaymentFragment handlers, picked by the id fixed
 * at construction. invoke always unboxes the first argument as a Boolean. It casts the second
 * argument to PaymentMethodCode for ids 0, 2 and 3, and to BigDecimal for id 1 and for every other
 * id, which go to onVoucherAmountChanged. The handler's return value is passed back unchanged.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import com.pritarel.tma.base.models.payment.PaymentMethodCode;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function2;

public final class PaymentBooleanInvoker implements e_2 {
    public final int id;
    public final PaymentFragment fragment;

    public PaymentBooleanInvoker(PaymentFragment paymentFragment, int i) {
        this.id = i;
        this.fragment = paymentFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        PaymentFragment paymentFragment = this.fragment;
        // Unboxing happens before the switch, so a null or non-Boolean first argument throws for
        // every id.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        switch (i) {
            case 0:
                return PaymentFragment.onWalletMethodChanged(paymentFragment, booleanValue, (PaymentMethodCode) obj2);
            case 1:
                return PaymentFragment.onWalletAmountChanged(paymentFragment, booleanValue, (BigDecimal) obj2);
            case 2:
                return PaymentFragment.onCreditCardMethodChanged(paymentFragment, booleanValue, (PaymentMethodCode) obj2);
            case 3:
                return PaymentFragment.onVoucherMethodChanged(paymentFragment, booleanValue, (PaymentMethodCode) obj2);
            default:
                return PaymentFragment.onVoucherAmountChanged(paymentFragment, booleanValue, (BigDecimal) obj2);
        }
    }
}
