/*
 * Maps a quote's price figures from JSON and renders two of them as "currency amount" text,
 * falling back to "-" when either part is null.
 */
package com.pritarel.tma.base.models.insurance

import com.google.gson.annotations.SerializedName

import java.math.BigDecimal

data class Pricing(
    @SerializedName("currency") var currency: String? = "",
    @SerializedName("totalPrice") var totalPrice: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("totalPriceNoDiscount") var totalPriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("basePrice") var basePrice: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("basePriceNoDiscount") var basePriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("coverOptions") var coverOptions: String? = "",
    @SerializedName("voucherAmount") var voucherAmount: BigDecimal? = BigDecimal.ZERO,
    @SerializedName("taxes") var taxes: ArrayList<Taxes> = arrayListOf(),
    @SerializedName("individualPricing") var individualPricing: ArrayList<IndividualPricing> = arrayListOf()
) {

    /**
     * Reads only the first individualPricing entry, so an empty list gives null.
     */
    val paxPrice: BigDecimal? get() = individualPricing.firstOrNull()?.totalPrice

    /**
     * Takes the currency from that same first entry, not from the top-level currency field.
     */
    val paxPriceFormat get(): String {
        return paxPrice?.let { price ->
            individualPricing.firstOrNull()?.currency?.let { currency ->
                "$currency $price"
            }
        } ?: "-"
    }

    /**
     * BigDecimal keeps its scale in the string, so "EUR" with 12.50 gives "EUR 12.50".
     */
    val totalPriceFormat get(): String {
        return totalPrice?.let { price ->
            currency?.let { currency ->
                "$currency $price"
            }
        } ?: "-"
    }

}
