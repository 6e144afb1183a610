package com.ralrimex.android.flyone.ui.booking.searchflight

import android.app.Application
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
import com.ralrimex.android.flyone.utils.getTaxesAndServicesPerJourneyNumericalTest
import com.ralrimex.android.flyone.utils.getTotalBookingPricePerJourneyNumericalTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.math.BigDecimal

/** The per-journey sums that the cart shows for each leg (fares per passenger type, add-ons, seats). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CartJourneySumsTest {
    private fun price(type: String, base: Int, taxes: Int) =
        PaxPrice(paxType = type, basePrice = BigDecimal(base), taxesAndFees = BigDecimal(taxes))

    private fun journey(ref: String, segment: String, vararg prices: PaxPrice) = Journey(
        reference = ref, segments = mutableListOf(Segment().apply { reference = segment }),
        products = mutableListOf(Product(paxPrices = prices.toMutableList()))
    )

    private val cart = CartRequest(
        journeys = mutableListOf(
            journey("J1", "S1", price("ADT", 80, 20), price("CHD", 60, 20), price("INF", 10, 0)),
            journey("J2", "S2", price("ADT", 40, 10))
        ),
        passengers = mutableListOf("ADT", "ADT", "CHD", "INF").map { Passenger(paxType = it) }.toMutableList(),
        ssrs = mutableListOf(SSR(code = "BAG", references = listOf(
            SSRReference(0, "J1", null, null, price = SSRPrice(total = BigDecimal(15), taxesAndFees = BigDecimal(3)), quantity = 2),
            SSRReference(1, null, "S2", null, price = SSRPrice(total = BigDecimal(7), taxesAndFees = BigDecimal(1)))
        ))),
        seats = mutableListOf(SeatsForSegment("S1", listOf(SeatDetail(passengerNumber = 0, price = price("", 9, 1)))))
    )

    @Test
    fun eachLegSumsItsOwnFaresAddonsAndSeats() {
        // 2 × 100 + 80 + 10 fares, 2 × 15 bags, a 10 seat; the return leg has no child or infant fare.
        assertEquals(BigDecimal(330), cart.getTotalBookingPricePerJourneyNumericalTest(true))
        assertEquals(BigDecimal(107), cart.getTotalBookingPricePerJourneyNumericalTest(false))
        // Taxes: 2 × 20 + 20 on fares, 2 × 3 on bags, 1 on the seat.
        assertEquals(BigDecimal(67), cart.getTaxesAndServicesPerJourneyNumericalTest(true))
        assertEquals(BigDecimal(21), cart.getTaxesAndServicesPerJourneyNumericalTest(false))
    }
}
