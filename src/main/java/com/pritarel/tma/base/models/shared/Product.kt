/*
 * Describes a sellable product with display and per-passenger prices, fares and availability.
 */
package com.pritarel.tma.base.models.shared

import com.pritarel.tma.base.models.annotations.Exclude

data class Product(
    val name: String = "",

    val displayPrice: PaxPrice = PaxPrice(),

    val paxPrices: MutableList<PaxPrice> = arrayListOf(),

    val fares: List<Fare> = arrayListOf(),

    val availability: Availability = Availability()
) {
    /**
     * Declared outside the constructor, so the data class's equals, hashCode and copy ignore it.
     */
    @Exclude
    var order: Int = 0

    val currency: String
        get() = firstPaxPriceOrDefault.currency

    /**
     * With no paxPrices this returns a new default, making currency empty.
     */
    val firstPaxPriceOrDefault: PaxPrice
        get() = if (paxPrices.isEmpty()) PaxPrice() else paxPrices.first()

    fun isAvailable(units: Int): Boolean {
        return availability.units >= units
    }
}
