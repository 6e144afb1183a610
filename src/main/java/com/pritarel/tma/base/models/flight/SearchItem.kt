/*
 * Holds one flight search's form, results and fare metadata, and derives cheapest prices from
 * those results. On construction, every inbound and outbound product whose name matches a fare
 * info id takes that fare info's order, and each journey's products are then re-sorted by it in
 * place. The four lowest-price getters rescan the journeys on every read and cache nothing.
 * Assigning a new searchResult later does not re-run the ordering and sorting.
 */
package com.pritarel.tma.base.models.flight

import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.shared.Product
import java.math.BigDecimal

data class SearchItem(
    val searchFlightForm: SearchFlightForm = SearchFlightForm(),
    var searchResult: SearchResult = SearchResult(),
    var lowestPrice: PaxPrice = PaxPrice(),
    var isFetching: Boolean = false,
    val fareInfo: ArrayList<FareInfo> = arrayListOf()
) {

    // Assign each product the order of its matching fare info, then sort the products by that order
    init {
        // Runs only when the constructor runs, which includes copy(), so a searchResult assigned
        // afterwards stays unordered.
        searchResult.inbound.forEach { journey ->
            journey.products.forEach { product ->
                fareInfo
                    .find { it.id == product.name }
                    ?.also {
                        // A product with no fare info whose id equals its name keeps its existing
                        // order; when ids repeat, find takes the first match.
                        product.order = it.order
                    }
            }
            if (journey.products.size > 1) {
                // sortBy is stable and mutates the journey's list in place, so products with equal
                // order keep their relative positions; lists of zero or one item are skipped.
                journey.products.sortBy { product: Product -> selector(product) }
            }
        }

        searchResult.outbound.forEach { journey ->
            journey.products.forEach { product ->
                fareInfo
                    .find { it.id == product.name }
                    ?.also {
                        product.order = it.order
                    }
            }
            if (journey.products.size > 1) {
                journey.products.sortBy { product: Product -> selector(product) }
            }
        }
    }

    val lowestInboundPrice: PaxPrice
        get() {
            // Starts from a default PaxPrice; a min whose totalPrice equals BigDecimal.ZERO counts
            // as unset, so the first non-null displayPrice replaces it, and this default is
            // returned when nothing qualifies.
            var min = PaxPrice()

            val productsWithPrices = searchResult
                .inbound
                .map {
                    it.products.filter { product ->
                        product.paxPrices.isNotEmpty()
                    }
                }

            productsWithPrices.forEach { products ->
                products.forEach { product ->
                    val price = product.displayPrice
                    if (price != null) {
                        // Example: displayPrices 120, 90, 150 set min to 120, then 90, then keep
                        // 90; inbound products are not checked with isAvailable.
                        if (min.totalPrice == BigDecimal.ZERO || price.totalPrice < min.totalPrice) {
                            min = price
                        }
                    }
                }
            }

            return min
        }

    val lowestInboundRegularPrice: PaxPrice
        get() {
            var min = PaxPrice()

            val productsWithPrices = searchResult
                .inbound
                .map {
                    // Regular means the first fare's bookingClass is exactly one character;
                    // first() throws if a product has no fares.
                    it.products.filter { product ->
                        product.fares.first().bookingClass.length == 1 && product.paxPrices.isNotEmpty()
                    }
                }

            productsWithPrices.forEach { products ->
                products.forEach { product ->
                    val price = product.displayPrice
                    if (price != null) {
                        if (min.totalPrice == BigDecimal.ZERO || price.totalPrice < min.totalPrice) {
                            min = price
                        }
                    }
                }
            }

            return min
        }

    val lowestOutboundPrice: PaxPrice
        get() {
            var min = PaxPrice()

            searchResult
                .outbound
                .forEach { journey ->
                    journey.products.forEach { product ->
                        val price = product.displayPrice
                        if (price != null) {
                            // Only products for which isAvailable returns true for the form's
                            // ticket total compete for the minimum.
                            if (product.isAvailable(searchFlightForm.ticket.total) &&
                                (min.totalPrice == BigDecimal.ZERO || price.totalPrice < min.totalPrice)
                            ) {
                                min = price
                            }
                        }
                    }
                }

            return min
        }

    val lowestOutboundRegularPrice: PaxPrice
        get() {
            var min = PaxPrice()

            searchResult
                .outbound
                .map {
                    // Same single-character booking class filter as lowestInboundRegularPrice,
                    // without the paxPrices check.
                    it.products.filter { product ->
                        product.fares.first().bookingClass.length == 1
                    }
                }.forEach { products ->
                    products.forEach { product ->
                        val price = product.displayPrice
                        if (price != null) {
                            if (product.isAvailable(searchFlightForm.ticket.total) && (min.totalPrice == BigDecimal.ZERO || price.totalPrice < min.totalPrice)) {
                                min = price
                            }
                        }
                    }
                }

            return min
        }

    /**
     * Sort key for init, giving ascending order.
     */
    fun selector(p: Product) = p.order

}
