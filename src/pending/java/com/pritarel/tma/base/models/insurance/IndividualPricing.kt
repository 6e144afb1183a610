package com.pritarel.tma.base.models.insurance

import fe.b_2
import java.math.BigDecimal

/**
 * Every field is nullable despite its default. The generated equals uses BigDecimal.equals, which
 * treats 2.0 and 2.00 as different values.
 */
data class IndividualPricing(
    @field:b_2("refID")
    var refID: String? = "",
    @field:b_2("name")
    var name: String? = "",
    @field:b_2("currency")
    var currency: String? = "",
    @field:b_2("totalPrice")
    var totalPrice: BigDecimal? = BigDecimal.ZERO,
    @field:b_2("totalPriceNoDiscount")
    var totalPriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @field:b_2("basePrice")
    var basePrice: BigDecimal? = BigDecimal.ZERO,
    @field:b_2("basePriceNoDiscount")
    var basePriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @field:b_2("coverOptions")
    var coverOptions: String? = "",
    @field:b_2("voucherAmount")
    var voucherAmount: BigDecimal? = BigDecimal.ZERO
)
