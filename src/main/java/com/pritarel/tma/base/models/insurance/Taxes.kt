/*
 * Gson model for one tax: a code and its amount, defaulting to zero, held as BigDecimal to avoid
 * floating-point rounding.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Taxes(
    @SerializedName("code")
    var code: String? = "",
    @SerializedName("amount")
    var amount: BigDecimal? = BigDecimal.ZERO
)
