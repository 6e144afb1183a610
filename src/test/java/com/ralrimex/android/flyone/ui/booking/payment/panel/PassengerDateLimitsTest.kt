package com.ralrimex.android.flyone.ui.booking.payment.panel

import app.location.PassengerTypeResolver
import com.pritarel.tma.base.models.passengers.TmaPaxType
import java.util.Calendar
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The birth-date range that the passenger panel's date picker offers for each passenger type. */
class PassengerDateLimitsTest {

    private fun utc(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(year, month - 1, day, 10, 0)
        }

    @Test
    fun eachTypeGetsTheBirthDatesThatMakeItThatType() {
        val resolver = PassengerTypeResolver()
        assertNull(resolver.minDateFor("ADT"))

        resolver.computeBounds(utc(2030, 7, 1), utc(2030, 7, 15))

        for (type in listOf(TmaPaxType.ADT, TmaPaxType.CHD, TmaPaxType.INF)) {
            val min = resolver.minDateFor(type.name)!!
            val max = resolver.maxDateFor(type.name)!!
            assertTrue("$type: empty range", min < max)
            // a birth on either end of the offered range is taken for that type again
            if (type != TmaPaxType.ADT) {
                assertEquals(type, resolver.getPaxType(min))
                assertEquals(type, resolver.getPaxType(max))
            }
        }
        // an infant is at least 8 days old at departure and under 2 on the return day
        val infantMax = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = resolver.maxDateFor("INF")!!
        }
        assertEquals(2030, infantMax.get(Calendar.YEAR))
        assertEquals(23, infantMax.get(Calendar.DAY_OF_MONTH))
        assertEquals(Calendar.JUNE, infantMax.get(Calendar.MONTH))
        val adultMax = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            timeInMillis = resolver.maxDateFor("ADT")!!
        }
        assertEquals(2018, adultMax.get(Calendar.YEAR))
    }
}
