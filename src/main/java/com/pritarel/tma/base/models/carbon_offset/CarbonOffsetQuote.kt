/*
 * Carries a carbon offset quote; its currency and total price can be changed after it is built.
 */
package com.pritarel.tma.base.models.carbon_offset

import java.math.BigDecimal

data class CarbonOffsetQuote(
    val quoteId: String,
    val expirationDate: String,
    var currency: String,
    var totalPrice: BigDecimal,
    val totalKilosCo2: BigDecimal
)
