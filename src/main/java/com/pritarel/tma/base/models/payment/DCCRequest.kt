/*
 * Carries an account number, a BigDecimal total, a currency code and a type string for a DCC
 * request.
 */
package com.pritarel.tma.base.models.payment

import java.math.BigDecimal

data class DCCRequest(
    val accountNumber: String,
    val total: BigDecimal,
    val currencyCode: String,
    val type: String
)
