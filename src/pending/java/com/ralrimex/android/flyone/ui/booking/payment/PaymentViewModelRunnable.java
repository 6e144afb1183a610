/*
 * A no-argument action that calls one of three PaymentViewModel methods chosen by id. id 0 runs
 * reloadWallet, id 1 runs refreshPayments, and any other id runs resetState. Nothing is returned,
 * so only the side effects of those methods matter to the caller.
 */
package com.ralrimex.android.flyone.ui.booking.payment;

import io.reactivex.functions.Action;

public final class PaymentViewModelRunnable implements a_2 {
    public final int id;
    public final PaymentViewModel viewModel;

    public PaymentViewModelRunnable(PaymentViewModel paymentViewModel, int i) {
        this.id = i;
        this.viewModel = paymentViewModel;
    }

    @Override // io.reactivex.functions.Action
    public final void run() {
        int i = this.id;
        PaymentViewModel paymentViewModel = this.viewModel;
        switch (i) {
            case 0:
                PaymentViewModel.reloadWallet(paymentViewModel);
                return;
            case 1:
                PaymentViewModel.refreshPayments(paymentViewModel);
                return;
            default:
                PaymentViewModel.resetState(paymentViewModel);
                return;
        }
    }
}
