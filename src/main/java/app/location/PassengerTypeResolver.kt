/*
 * Classifies a passenger as adult, child or infant from a birth timestamp, using birth-date bounds
 * computed from a trip's departure and return dates. updateFromCart parses those dates from a
 * cart, falling back when they are blank, missing or unparsable, and passes them to computeBounds,
 * which overwrites the resolver's bound fields. getPaxType reads only the infant and child bounds,
 * so while those two fields are null it returns adult for every timestamp.
 */
package app.location

import app.dates.normalizeForDeparture
import app.dates.normalizeForReturn
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.passengers.TmaPaxType
import com.pritarel.tma.base.models.utils.TMADateUtils
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

class PassengerTypeResolver {
    var maximumAgeBirth: Calendar? = null
    var adultLatestBirth: Calendar? = null
    var infantEarliestBirth: Calendar? = null
    var infantLatestBirth: Calendar? = null
    var childEarliestBirth: Calendar? = null
    var childLatestBirth: Calendar? = null

    /**
     * The infant test comes first because its bound is later, so any birth that passes it would
     * also pass the child test. For a normalized return date R, a birth one year before R is on or
     * after R minus 2 years plus 1 day and gives INF, one five years before R gives CHD, and one
     * twenty years before R gives ADT.
     */
    fun getPaxType(birthMillis: Long): TmaPaxType =
        when {
            birthMillis == -1L || birthMillis == 0L -> TmaPaxType.ADT //default to ADULT
            // A null bound makes this expression null rather than true, so the case is skipped.
            infantLatestBirth?.time?.time?.let { birthMillis >= it } == true -> TmaPaxType.INF
            childLatestBirth?.time?.time?.let { birthMillis >= it } == true -> TmaPaxType.CHD
            else -> TmaPaxType.ADT
        }

    fun computeBounds(departureDate: Calendar, returnDate: Calendar) {
        // Each bound gets its own clone because add mutates the Calendar in place and every result
        // is kept as a field; the caller's calendars stay unchanged.
        val departureDate1 = departureDate.clone() as Calendar
        val returnDate1 = returnDate.clone() as Calendar
        // last birthdate of maximum age
        returnDate1.normalizeForReturn()
        returnDate1.add(Calendar.YEAR, -120)
        maximumAgeBirth = returnDate1

        // first birthdate of adult is 12 years before departure date
        departureDate1.normalizeForDeparture()
        departureDate1.add(Calendar.YEAR, 12 * -1)
        adultLatestBirth = departureDate1

        // last birthdate for child is 13 years before return date + 2 days
        val departureDate2 = departureDate.clone() as Calendar
        val returnDate2 = returnDate.clone() as Calendar
        returnDate2.normalizeForReturn()
        returnDate2.add(Calendar.YEAR, -13)
        returnDate2.add(Calendar.DAY_OF_YEAR, 2)
        childLatestBirth = returnDate2
        // first birthdate of child is 2 years before departure date
        departureDate2.normalizeForDeparture()
        departureDate2.add(Calendar.YEAR, 2 * -1)
        childEarliestBirth = departureDate2

        // last birthdate for infant is 2 years before return date + 1 day
        val departureDate3 = departureDate.clone() as Calendar
        val returnDate3 = returnDate.clone() as Calendar
        returnDate3.normalizeForReturn()
        returnDate3.add(Calendar.YEAR, 2 * -1)
        returnDate3.add(Calendar.DAY_OF_YEAR, 1)
        infantLatestBirth = returnDate3
        // first birthdate of infant is 8 days before departure date
        departureDate3.normalizeForDeparture()
        departureDate3.add(Calendar.DAY_OF_YEAR, 8 * -1)
        infantEarliestBirth = departureDate3
    }

    companion object {
        @JvmStatic
        fun updateFromCart(resolver: PassengerTypeResolver, cart: CartRequest) {
            // A blank actualDeparture falls back to departure, and a null parse result or any
            // parse exception falls back to the current time.
            val departureDate = try {
                TMADateUtils.formatLongDate()
                    .parse(cart.outBoundJourney().actualDeparture.ifBlank { cart.outBoundJourney().departure })
                    ?: Date()
            } catch (e: Exception) {
                Date()
            }

            val dDate = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                time = departureDate
            }

            val rDate = if (!cart.inBoundJourney().isEmpty()) {
                val date2 = try {
                    TMADateUtils.formatLongDate().parse(
                        cart.inBoundJourney().actualDeparture.ifBlank { cart.inBoundJourney().departure }
                    )
                } catch (e: Exception) {
                    null
                }
                if (date2 != null) {
                    Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
                        time = date2
                    }
                } else null
            } else null
            // Without a usable return date, a clone of the departure is passed in its place, so
            // the return-based bounds count from departure.
            resolver.computeBounds(dDate, rDate ?: dDate.clone() as Calendar)
        }

    }
}
