package com.pritarel.tma.base.models.currencies

import java.math.BigDecimal

/**
 * Asks the server to convert an amount from one currency to another.
 */
data class CurrencyConversionRequest(
    val from: String,
    val to: String,
    val amount: BigDecimal
)
