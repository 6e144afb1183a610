/*
 * Pairs the priceExc and priceInc amounts from JSON, both non-null BigDecimal values defaulting to
 * zero.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class PriceBreakdown(
    @SerializedName("priceExc") var priceExc: BigDecimal = BigDecimal.ZERO,
    @SerializedName("priceInc") var priceInc: BigDecimal = BigDecimal.ZERO
)
