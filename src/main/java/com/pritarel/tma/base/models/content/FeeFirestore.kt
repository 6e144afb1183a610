/*
 * Holds a fee whose prices map currency strings to Double amounts.
 */
package com.pritarel.tma.base.models.content

import java.math.BigDecimal

data class FeeFirestore(
    var name: String = "",
    var fallbackName: String = "",

    var id: String = "",
    var code: String = "",

    var price: Map<String, Double> = emptyMap()
) {
    fun bigDecimalPriceForCurrency(currency: String): BigDecimal {
        val price = this.price[currency] ?: return BigDecimal.ZERO
        // Building from the decimal string keeps 0.1 as exactly 0.1.
        return BigDecimal(price.toString())
    }

    fun priceForCurrency(currency: String): BigDecimal {
        // A missing currency gives zero; otherwise the Double's binary value is kept, so 0.1
        // becomes 0.1000000000000000055...
        return BigDecimal(this.price[currency] ?: 0.0)
    }
}
