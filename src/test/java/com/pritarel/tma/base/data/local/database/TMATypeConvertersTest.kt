/*
 * Checks that TMATypeConverters' paired methods write a value to text and read the same value
 * back, for dates, amounts, addresses, fee maps, seat lists and SSR lists. It also checks the
 * empty cases: a null amount reads back as zero, and a null membership or address reads back as
 * null. Each assertion feeds one method's output straight into its partner.
 */
package com.pritarel.tma.base.data.local.database

import com.pritarel.tma.base.models.seats.SeatDetail
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.user.Address
import com.pritarel.tma.base.models.user.Membership
import java.math.BigDecimal
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TMATypeConvertersTest {

    private val converters = TMATypeConverters()

    @Test
    fun valuesComeBackFromTheirStoredText() {
        // The millisecond part (123) checks that the stored text keeps full precision.
        val date = Date(1_700_000_000_123L)
        assertEquals(date, converters.endStartDateToObjectArray(converters.endStartDateToString(date)))

        // BigDecimal equality counts scale, so "12.50" must come back with two decimals.
        assertEquals(BigDecimal("12.50"), converters.balanceDueObject(converters.balanceDueToString(BigDecimal("12.50"))))
        // A null amount comes back as ZERO, not as null.
        assertEquals(BigDecimal.ZERO, converters.balanceDueObject(converters.balanceDueToString(null)))

        val address = Address(address1 = "Street 1", postCode = "2000", country = "MD")
        assertEquals(address, converters.addressObject(converters.addressToString(address)))

        val rates = mapOf("EUR" to 0.05, "USD" to 0.055)
        assertEquals(rates, converters.feesToObjectArray(converters.feesToString(rates)))
    }

    @Test
    fun seatsAndServicesComeBackFromTheirStoredText() {
        val seats = arrayListOf(SeatsForSegment("S1", mutableListOf(SeatDetail("1A", null, 0))))
        val readSeats = converters.seatsStringtoObjectArray(converters.seatsArrayToString(seats))
        // Each segment's reference and its one seat designator survive the round trip.
        assertEquals(listOf("S1" to "1A"), readSeats.map { it.reference to it.seatDetails.single().seatDesignator })

        val ssrs = arrayListOf(SSR(code = "BAG", group = "bags"))
        assertEquals(listOf("BAG"), converters.ssrStringtoObjectArray(converters.ssrArrayToString(ssrs)).map { it.code })
    }

    @Test
    fun missingObjectsReadAsNull() {
        // A null membership or address is written as "", which must read back as null.
        assertNull(converters.memberShipStringtoObjectArray(converters.membershipArrayToString(null as Membership?)))
        assertNull(converters.addressObject(converters.addressToString(null)))
    }
}
