/*
 * Pairs a payment gateway code with its name; equality compares both values.
 */
package com.pritarel.tma.base.models.payment

data class PaymentGatewayType(
        var code: String,
        var name: String)
