/*
 * Ties a priced item to one passenger and, optionally, a journey or segment. It also tracks
 * whether the item is in the cart, whether it is part of a bundle, its quantity and a dummy flag.
 * Both copy helpers clear the dummy flag.
 */
package com.pritarel.tma.base.models.ssr

data class SSRReference(
    val passengerNumber: Int?,
    val journeyReference: String? = null,
    val segmentReference: String?,
    var isPresentInCart: Boolean?,
    val isIncludedInBundle: Boolean = false,
    val price: SSRPrice = SSRPrice(),
    var quantity: Int = 1,
    var dummy: Boolean = false
) {
    /**
     * This is a shallow data-class copy, so the returned instance shares the same mutable SSRPrice
     * object.
     */
    fun copyReference(): SSRReference {
        return copy(dummy = false)
    }

    // Matches the passenger and a non-null journey or segment reference, or the passenger alone when no references are set.
    fun isSame(passengerNumber: Int, journeyRef: String? = null, segmentRef: String? = null): Boolean {
        return (this.passengerNumber == passengerNumber && ((journeyRef != null && journeyRef == journeyReference) || (segmentRef != null && segmentRef == this.segmentReference))) ||
                (this.passengerNumber == passengerNumber && journeyRef == null && segmentRef == null && journeyReference == null && this.segmentReference == null)
    }

    fun copy(quantity: Int): SSRReference {
        return copy(
            quantity = quantity, dummy = false, price = SSRPrice().apply {
                this.currency = price.currency
                this.total = price.total
                this.basePrice = price.basePrice
                this.taxesAndFees = price.taxesAndFees
            }
        )
    }
}
