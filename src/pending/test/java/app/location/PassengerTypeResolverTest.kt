package app.location

import com.pritarel.tma.base.models.passengers.TmaPaxType
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar
import java.util.TimeZone

class PassengerTypeResolverTest {

    private fun utc(year: Int, month: Int, day: Int): Calendar =
        Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(year, month, day)
        }

    @Test
    fun birthDateGivesThePassengerTypeForTheTrip() {
        val resolver = PassengerTypeResolver()
        // Before the bounds are known everyone is an adult.
        assertEquals(TmaPaxType.ADT, resolver.getPaxType(utc(2024, 0, 1).timeInMillis))

        resolver.computeBounds(utc(2025, 5, 1), utc(2025, 5, 15))

        assertEquals(TmaPaxType.INF, resolver.getPaxType(utc(2024, 0, 1).timeInMillis))
        assertEquals(TmaPaxType.CHD, resolver.getPaxType(utc(2015, 0, 1).timeInMillis))
        assertEquals(TmaPaxType.ADT, resolver.getPaxType(utc(1990, 0, 1).timeInMillis))
        // Turning two before the return flight makes a child, not an infant.
        assertEquals(TmaPaxType.CHD, resolver.getPaxType(utc(2023, 5, 10).timeInMillis))
        // The unset birth dates -1 and 0 count as adults.
        assertEquals(TmaPaxType.ADT, resolver.getPaxType(0L))
        assertEquals(TmaPaxType.ADT, resolver.getPaxType(-1L))
    }
}
