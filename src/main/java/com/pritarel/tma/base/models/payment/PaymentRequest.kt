/*
 * Carries an order's total and currency, plus optional payment sources and a billing address.
 */
package com.pritarel.tma.base.models.payment

import com.pritarel.tma.base.models.shared.BillingAddress
import java.math.BigDecimal

/**
 * Every field is a var, and both lists default to new empty ArrayLists.
 */
data class PaymentRequest(
    var orderId: String,
    var total: BigDecimal,
    var currencyCode: String,
    var vouchers: MutableList<Vouchers> = arrayListOf(),
    var customerCredit: MutableList<Invex> = arrayListOf(),
    var creditCard: CreditCard? = null,
    var additionalFields: Map<String, Any>? = emptyMap(),
    var billingAddress: BillingAddress? = null
)
