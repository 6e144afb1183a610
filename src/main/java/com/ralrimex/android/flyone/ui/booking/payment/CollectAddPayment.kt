/*
 * Suspends while collecting the view model's addPayment flow, handing each value to
 * AddPaymentCollector.
 */
package com.ralrimex.android.flyone.ui.booking.payment

internal suspend fun PaymentFragment.collectAddPayment() {
    paymentViewModel.addPayment.collect(AddPaymentCollector(this))
}
