/*
 * Holds one passenger type's price, with every field defaulted to empty or zero.
 */
package com.pritarel.tma.base.models.shared

import java.math.BigDecimal

data class PaxPrice(
    var currency: String = "",
    var basePrice: BigDecimal = BigDecimal.ZERO,
    var taxesAndFees: BigDecimal = BigDecimal.ZERO,
    var discount: BigDecimal = BigDecimal.ZERO,
    var promoCodeDiscount: BigDecimal = BigDecimal.ZERO,
    var paxType: String = "",
    var count: Int = 0,
    var totalPoints: BigDecimal = BigDecimal.ZERO,
    var total: BigDecimal = BigDecimal.ZERO
) {
    /**
     * Sums basePrice, discount and taxesAndFees, leaving out promoCodeDiscount; e.g. 100, 10 and
     * 15 give 125.
     */
    val totalPrice: BigDecimal
        get() = basePrice.add(discount).add(taxesAndFees)

}
