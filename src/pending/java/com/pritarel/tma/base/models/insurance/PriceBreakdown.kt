package com.pritarel.tma.base.models.insurance

import fe.b_2

import java.math.BigDecimal

/**
 * Both prices are non-null and start at zero, unlike Pricing's nullable amounts.
 */
data class PriceBreakdown(
    @b_2("priceExc") var priceExc: BigDecimal = BigDecimal.ZERO,
    @b_2("priceInc") var priceInc: BigDecimal = BigDecimal.ZERO
)
