/*
 * Suspends while routing each priceConversion emission from the view model to
 * PriceConversionCollector.
 */
package com.ralrimex.android.flyone.ui.booking.payment

internal suspend fun PaymentFragment.collectPriceConversion() {
    paymentViewModel.priceConversion.collect(PriceConversionCollector(this))
}
