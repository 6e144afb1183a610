/*
 * Adapts one-argument callbacks to eighteen PaymentFragment handlers, choosing one by the id
 * stored at construction. Most ids treat the argument as a Resource. id 1 passes it as a boxed
 * Boolean, while ids 11 and 13 unbox it to a primitive boolean. Any id of 17 or more, and any
 * negative id, falls to onVoucherPaymentResult, and the handler's result is returned from invoke.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

public final class PaymentResourceInvoker implements c_2 {
    public final int id;
    public final PaymentFragment fragment;

    public PaymentResourceInvoker(PaymentFragment paymentFragment, int i) {
        this.id = i;
        this.fragment = paymentFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        PaymentFragment paymentFragment = this.fragment;
        switch (i) {
            case 0:
                // A cast to Resource lets null through, so for the Resource ids the handler
                // receives a null argument as is.
                return PaymentFragment.onWalletPaymentResult(paymentFragment, (Resource) obj);
            case 1:
                // Only cast, not unboxed, so a null value reaches onProgressVisibilityChanged
                // instead of failing here.
                return PaymentFragment.onProgressVisibilityChanged(paymentFragment, (Boolean) obj);
            case 2:
                return PaymentFragment.onSellAddNameLaterResult(paymentFragment, (Resource) obj);
            case 3:
                return PaymentFragment.onUpdatePassengerResult(paymentFragment, (Resource) obj);
            case 4:
                return PaymentFragment.onAddPaymentResult(paymentFragment, (Resource) obj);
            case 5:
                return PaymentFragment.onTdsPaymentResult(paymentFragment, (Resource) obj);
            case 6:
                return PaymentFragment.onPaymentResource(paymentFragment, (Resource) obj);
            case 7:
                return PaymentFragment.onCyberSourceStepUpResource(paymentFragment, (Resource) obj);
            case 8:
                return PaymentFragment.onVtbRegistrationResult(paymentFragment, (Resource) obj);
            case 9:
                return PaymentFragment.onAedUrlResult(paymentFragment, (Resource) obj);
            case 10:
                return PaymentFragment.onHalfVoucherTdsResult(paymentFragment, (Resource) obj);
            case 11:
                // Unboxed at this point, so a null argument throws before the handler runs; id 13
                // behaves the same way.
                return PaymentFragment.onCreditCardRussianToggled(paymentFragment, ((Boolean) obj).booleanValue());
            case 12:
                return PaymentFragment.onWalletCreditLoaded(paymentFragment, (Resource) obj);
            case 13:
                return PaymentFragment.onConfirmClickedResult(paymentFragment, ((Boolean) obj).booleanValue());
            case 14:
                return PaymentFragment.onHalfInvexTdsResult(paymentFragment, (Resource) obj);
            case 15:
                return PaymentFragment.onCommitResult(paymentFragment, (Resource) obj);
            case 16:
                return PaymentFragment.onPassengerPageUpdateResult(paymentFragment, (Resource) obj);
            // Reached for id 17 and for any id outside 0 to 16, all cast as a Resource.
            default:
                return PaymentFragment.onVoucherPaymentResult(paymentFragment, (Resource) obj);
        }
    }
}
