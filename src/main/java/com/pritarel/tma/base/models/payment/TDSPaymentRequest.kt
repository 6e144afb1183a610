/*
 * Carries an order id, total and currency code with an optional card; additionalFields defaults to
 * an empty map but accepts null, and billingAddress defaults to null.
 */
package com.pritarel.tma.base.models.payment

import com.pritarel.tma.base.models.shared.BillingAddress
import java.math.BigDecimal

data class TDSPaymentRequest(
    var orderId: String,
    var total: BigDecimal,
    var currencyCode: String,
    var creditCard: CreditCard?,
    var additionalFields: Map<String, Any>? = emptyMap(),
    var billingAddress: BillingAddress? = null,
)
