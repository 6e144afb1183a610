package com.pritarel.tma.base.models.insurance

import fe.b_2

import java.math.BigDecimal

/**
 * amount is a BigDecimal defaulting to zero, so arithmetic on it avoids floating-point rounding.
 */
data class Taxes(
    @b_2("code")
    var code: String? = "",
    @b_2("amount")
    var amount: BigDecimal? = BigDecimal.ZERO
)
