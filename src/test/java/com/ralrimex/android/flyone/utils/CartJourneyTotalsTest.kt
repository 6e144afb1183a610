/*
 * Checks the two per-journey cart helpers against one fixed return trip. The trip has two ways on
 * one segment each, and a fare list per passenger type. There are two adults and one child, a bag
 * add-on with two references, and one seat on the first segment. The asserted numbers require each
 * way to count fares once per matching passenger and to take only the add-ons and seats tied to
 * that way, by either journey or segment reference.
 */
package com.ralrimex.android.flyone.utils

import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.seats.SeatDetail
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.shared.Product
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRPrice
import com.pritarel.tma.base.models.ssr.SSRReference
import org.junit.Assert.assertEquals
import org.junit.Test
import java.math.BigDecimal

/** The per-journey totals that the cart shows for each way of a return trip. */
class CartJourneyTotalsTest {

    /**
     * A fare for one passenger type; the helpers' totals add basePrice and taxesAndFees, so
     * price("ADT", 100, 20) is worth 120 and carries 20 of tax.
     */
    private fun price(type: String, base: Int, tax: Int) =
        PaxPrice(paxType = type, basePrice = base.toBigDecimal(), taxesAndFees = tax.toBigDecimal())

    /**
     * A journey with exactly one segment and one product whose fare list holds the given per-type
     * prices; a type with no entry has no fare on that way.
     */
    private fun journey(ref: String, seg: String, vararg prices: PaxPrice) = Journey(
        reference = ref, segments = mutableListOf(Segment(reference = seg)),
        products = mutableListOf(Product(paxPrices = prices.toMutableList())),
    )

    /**
     * An add-on for passenger 0 that is in the cart; total and tax are per unit, and the asserted
     * totals multiply them by quantity (30 × 2 = 60 for the first bag).
     */
    private fun addon(journey: String?, segment: String?, total: Int, tax: Int, quantity: Int) =
        SSRReference(passengerNumber = 0, journeyReference = journey, segmentReference = segment, isPresentInCart = true,
            price = SSRPrice(total = total.toBigDecimal(), taxesAndFees = tax.toBigDecimal()), quantity = quantity)

    /**
     * The first bag reference names only segment S1 and the second only journey J2, so the test
     * covers both ways of tying an add-on to a way; the seat also hangs on S1.
     */
    private val cart = CartRequest(
        journeys = mutableListOf(
            journey("J1", "S1", price("ADT", 100, 20), price("CHD", 80, 10)),
            journey("J2", "S2", price("ADT", 200, 0)),
        ),
        passengers = mutableListOf(Passenger(paxType = "ADT"), Passenger(paxType = "ADT"), Passenger(paxType = "CHD")),
        ssrs = mutableListOf(SSR(code = "BAG", references = mutableListOf(addon(null, "S1", 30, 5, 2), addon("J2", null, 50, 0, 1)))),
        seats = mutableListOf(SeatsForSegment("S1", mutableListOf(SeatDetail("1A", null, 0, price = price("ADT", 10, 2))))),
    )

    @Test
    fun eachWayAddsItsFaresByPassengerTypeAndOnlyItsOwnAddonsAndSeats() {
        // 2 × 120 + 90, bags 2 × 30, seat 12; the way back: 2 × 200, a child without a fare is 0, bag 50
        assertEquals(BigDecimal(402), getTotalBookingPricePerJourneyNumericalTest(cart, true))
        assertEquals(BigDecimal(450), getTotalBookingPricePerJourneyNumericalTest(cart, false))
        // 2 × 20 + 10, bag taxes 2 × 5, seat tax 2
        assertEquals(BigDecimal(62), getTaxesAndServicesPerJourneyNumericalTest(cart, true))
    }
}
