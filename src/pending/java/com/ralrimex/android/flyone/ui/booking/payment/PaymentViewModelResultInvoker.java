/*
 * Routes one-argument callbacks into nine PaymentViewModel handlers, selected by id. Ids 0, 3 and
 * 6 cast the argument to Resource, and ids 1, 5 and 7 cast it to Throwable. Ids 2 and 4, and every
 * other id, cast it to b_2, and the default branch reaches trackSearch. The handler's result
 * becomes the return value of invoke.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import com.pritarel.tma.base.models.Resource;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class PaymentViewModelResultInvoker implements c_2 {
    public final int id;
    public final PaymentViewModel viewModel;

    public PaymentViewModelResultInvoker(PaymentViewModel paymentViewModel, int i) {
        this.id = i;
        this.viewModel = paymentViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.id;
        PaymentViewModel paymentViewModel = this.viewModel;
        switch (i) {
            case 0:
                return PaymentViewModel.onBookingResult(paymentViewModel, (Resource) obj);
            case 1:
                return PaymentViewModel.onError(paymentViewModel, (Throwable) obj);
            case 2:
                return PaymentViewModel.trackRequest(paymentViewModel, (b_2) obj);
            case 3:
                return PaymentViewModel.onStateResource(paymentViewModel, (Resource) obj);
            case 4:
                return PaymentViewModel.trackCommit(paymentViewModel, (b_2) obj);
            case 5:
                return PaymentViewModel.onFailure(paymentViewModel, (Throwable) obj);
            case 6:
                return PaymentViewModel.onResourceUpdate(paymentViewModel, (Resource) obj);
            case 7:
                return PaymentViewModel.onLoadError(paymentViewModel, (Throwable) obj);
            // Covers id 8 and any id outside 0 to 7, so a wrong id is routed to trackSearch with a
            // b_2 cast that may fail.
            default:
                return PaymentViewModel.trackSearch(paymentViewModel, (b_2) obj);
        }
    }
}
