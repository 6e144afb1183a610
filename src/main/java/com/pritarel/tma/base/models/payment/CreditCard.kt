/*
 * Holds mutable card details as plain strings; accountNumberId is optional and is null when
 * omitted.
 */
package com.pritarel.tma.base.models.payment

data class CreditCard(
    var cvv: String,
    var expirationMonth: String,
    var expirationYear: String,
    var cardHolderName: String,
    var number: String,
    var type: String,
    var accountNumberId: String? = null
)
