/*
 * Mutable holder for a payment result, defaulting to zero and empty strings.
 */
package com.pritarel.tma.base.models.payment

data class PaymentResponsePayment(
    var id: Int = 0,
    var status: String = "",
    var authorizationStatus: String = ""
)
