/*
 * Receives boolean emissions and calls the fragment's addPayment only for true values; false
 * values are ignored.
 */
package com.ralrimex.android.flyone.ui.booking.payment

import kotlinx.coroutines.flow.FlowCollector

internal class AddPaymentCollector(private val fragment: PaymentFragment) :
    FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) fragment.addPayment()
    }
}
