package com.pritarel.tma.base.models.currencies

import java.math.BigDecimal

/**
 * The server's conversion: the amount in the target currency `to`.
 */
data class CurrencyConversionResponse(
    val to: String = "",
    val convertedAmount: BigDecimal = BigDecimal.ZERO
)
