/*
 * Looks up fees by code and adds up the prices of one fee's references.
 */
package com.pritarel.tma.base.models.ssr

import com.pritarel.tma.base.models.booking.FeeObject
import java.math.BigDecimal

data class FeeAvailability(val fees: List<FeeObject> = mutableListOf()) {
    fun feeForCode(code: String): FeeObject? {
        return fees.firstOrNull { it.code == code }
    }

    /**
     * Uses the first fee whose code matches, summing price.total over its references. Totals 10
     * and 5 give 15, and no matching fee or null references gives zero.
     */
    fun getPriceForFee(code: String): BigDecimal {
        val fee = fees.firstOrNull { it.code == code }
        fee?.references?.let { references ->
            var total: BigDecimal = BigDecimal.valueOf(0)
            references.forEach {
                total += it.price.total
            }
            return total
        }
        return BigDecimal.ZERO
    }
}
