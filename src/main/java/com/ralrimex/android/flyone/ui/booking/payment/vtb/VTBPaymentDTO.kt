/*
 * Bundles a payment request with its TDS request, a cyberSource flag that defaults to false, and
 * an optional half-payment type.
 */
package com.ralrimex.android.flyone.ui.booking.payment.vtb

import com.pritarel.tma.base.models.payment.PaymentRequest
import com.pritarel.tma.base.models.payment.TDSRequest
import com.ralrimex.android.flyone.model.FlyonePaymentType

data class VTBPaymentDTO(
    val request: PaymentRequest,
    val tds: TDSRequest,
    val cyberSource: Boolean = false,
    val halfPaymentType: FlyonePaymentType? = null,
)
