/*
 * Reports one order's payment outcome, gateway type and response details.
 */
package com.pritarel.tma.base.models.payment

data class PaymentResponse(
    var paymentGatewayType: PaymentGatewayType,
    var orderId: String,
    var successful: Boolean,
    var responseMap: PaymentResponseMap
)
