/*
 * Holds one bundle offer and derives its prices: the total falls back to the base price when no
 * total is given, then tax is added.
 */
package com.pritarel.tma.base.models.bundle

import java.math.BigDecimal

data class BundleModel(
    val code: String?,
    val totalPrice: BigDecimal?,
    val references: List<Reference>?,
    val bundleCommercialName: String,
    var bundleId: String,
    val bundleName: String,
    val bundlePrice: BigDecimal,
    val bundleTax: BigDecimal? = BigDecimal.ZERO,
    val taxPrice: BigDecimal? = BigDecimal.ZERO,
    var includedAddons: List<IncludedAddon>,
    val isRecommendedBundle: Boolean,
    var isAdded: Boolean
) {
    var isEliteBundle: Boolean = false

    /**
     * Example: with totalPrice null, bundlePrice 10 and bundleTax 2, this gives 12; a null
     * bundleTax counts as zero.
     */
    val priceWithTax: BigDecimal
        get() = totalBundlePrice.add(bundleTax ?: BigDecimal.ZERO)

    val totalBundlePrice: BigDecimal
        get() = totalPrice ?: bundlePrice
}
