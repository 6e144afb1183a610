/*
 * Pairs a quote id with a currency, an exchange rate and a boolean choice flag.
 */
package com.pritarel.tma.base.models.carbon_offset

import java.math.BigDecimal

data class CarbonOffsetRequest(
    val quoteId: String,
    val currency: String,
    val exchangeRate: BigDecimal,
    val chooose: Boolean
)
