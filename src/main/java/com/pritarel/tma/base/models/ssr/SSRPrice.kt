/*
 * Holds a mutable price with total, base and taxes-and-fees amounts in one currency.
 */
package com.pritarel.tma.base.models.ssr

import com.pritarel.tma.base.models.utils.currencySymbol
import com.pritarel.tma.base.models.utils.displayPrice
import java.math.BigDecimal

data class SSRPrice(
    var currency: String = "",
    var total: BigDecimal = BigDecimal.ZERO,
    var basePrice: BigDecimal = BigDecimal.ZERO,
    var taxesAndFees: BigDecimal = BigDecimal.ZERO
) {
    /**
     * Shows only the total, after the currency symbol and a space.
     */
    fun displayPrice(): String = "${currency.currencySymbol()} ${total.displayPrice()}"
}
