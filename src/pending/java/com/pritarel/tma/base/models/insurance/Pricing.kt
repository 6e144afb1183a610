package com.pritarel.tma.base.models.insurance

import fe.b_2

import java.math.BigDecimal

data class Pricing(
    @b_2("currency") var currency: String? = "",
    @b_2("totalPrice") var totalPrice: BigDecimal? = BigDecimal.ZERO,
    @b_2("totalPriceNoDiscount") var totalPriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @b_2("basePrice") var basePrice: BigDecimal? = BigDecimal.ZERO,
    @b_2("basePriceNoDiscount") var basePriceNoDiscount: BigDecimal? = BigDecimal.ZERO,
    @b_2("coverOptions") var coverOptions: String? = "",
    @b_2("voucherAmount") var voucherAmount: BigDecimal? = BigDecimal.ZERO,
    @b_2("taxes") var taxes: ArrayList<Taxes> = arrayListOf(),
    @b_2("individualPricing") var individualPricing: ArrayList<IndividualPricing> = arrayListOf()
) {

    /**
     * Uses only the first individual entry. Null when the list is empty or that entry's totalPrice
     * is null.
     */
    val paxPrice: BigDecimal? get() = individualPricing.firstOrNull()?.totalPrice

    /**
     * Takes the currency from the first individual entry, not from this object, e.g. "EUR 12.50".
     * Gives "-" when either part is null.
     */
    val paxPriceFormat get(): String {
        return paxPrice?.let { price ->
            individualPricing.firstOrNull()?.currency?.let { currency ->
                "$currency $price"
            }
        } ?: "-"
    }

    /**
     * Uses this object's own currency and totalPrice. Gives "-" when either is null.
     */
    val totalPriceFormat get(): String {
        return totalPrice?.let { price ->
            currency?.let { currency ->
                "$currency $price"
            }
        } ?: "-"
    }

}
