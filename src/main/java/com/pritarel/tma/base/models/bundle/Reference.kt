/*
 * Holds the price of one item for a passenger and journey; with Gson, the JSON key price fills
 * ssrPrice.
 */
package com.pritarel.tma.base.models.bundle

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

data class Reference(
    val passengerNumber: Int?,
    val journeyReference: String? = null,
    var isPresentInCart: Boolean?,
    @SerializedName("price") val ssrPrice: BigDecimal,
    val taxPrice: BigDecimal? = BigDecimal.ZERO
) {
    val totalPriceWithTax: BigDecimal
        get() {
            // A null tax counts as zero, so a price of 10 with no tax gives a total of 10.
            val tax = taxPrice ?: BigDecimal.ZERO
            return ssrPrice.add(tax)
        }
}
