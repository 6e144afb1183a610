/*
 * Journey holds one origin-to-destination trip, made of ordered segments that each carry legs,
 * plus a list of priced products. Its methods derive display and status data from those lists.
 * Times are picked between scheduled and actual values by flow type. Departure checks append the
 * departure zone's current UTC offset before TMADateUtils compares the time with now. Several
 * lowest-price searches scan only products with available units, and a zero total in the running
 * minimum counts as no pick yet. Many lookups call first() or last() and so need non-empty
 * segments or legs; the default constructor seeds one empty Segment.
 */
package com.pritarel.tma.base.models.shared

import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.displayPrice
import java.math.BigDecimal
import java.util.Date
import java.util.TimeZone

data class Journey(
    var origin: String = "",
    var destination: String = "",
    var departure: String = "",
    var arrival: String = "",
    val actualDeparture: String = "",
    val actualArrival: String = "",
    var segments: MutableList<Segment> = mutableListOf(Segment()),
    var products: MutableList<Product> = mutableListOf(),
    var reference: String = ""
) {
    /**
     * The copy gets new lists, but they hold the same Segment and Product objects, so changing an
     * element's fields shows up in both journeys; only adding or removing elements stays separate.
     */
    fun deepCopy(): Journey {
        val segmentsCopy = mutableListOf<Segment>()
        val productsCopy = mutableListOf<Product>()
        segmentsCopy.addAll(segments)
        productsCopy.addAll(products)
        return Journey(origin, destination, departure, arrival, actualDeparture, actualArrival, segmentsCopy, productsCopy, reference)
    }

    /**
     * The actual departure wins over the scheduled one when it is non-empty, and the offset is
     * appended as text such as "+05:30" so the string carries its own zone.
     */
    fun departed(timeZoneDeparture: TimeZone): Boolean {
        val timezoneOffset = addTimezoneOffset(timeZoneDeparture)
        return TMADateUtils.isBeforeNowWithTimeZone(
            if (actualDeparture.isEmpty()) "$departure$timezoneOffset"
            else "$actualDeparture$timezoneOffset"
        )
    }

    fun getAllLegs(): List<Leg> {
        val allLegs = mutableListOf<Leg>()
        segments.forEach { segment ->
            allLegs.addAll(segment.legs)
        }

        return allLegs.toList()
    }

    /**
     * Booking and change-flight flows always show the scheduled time; other flows prefer the
     * actual arrival unless it is blank.
     */
    fun getArrivalTime(type: TMAFlowType): String {
        if (type == TMAFlowType.BOOKING || type == TMAFlowType.CHANGE_FLIGHT) {
            return arrival
        }
        return actualArrival.ifBlank { arrival }
    }

    /**
     * Returns the first currency that is not just whitespace, in product order, or "" when no
     * product has one.
     */
    fun getCurrency(): String {
        products.forEach { product ->
            if (product.currency.trim().isNotEmpty()) {
                return product.currency
            }
        }
        return ""
    }

    fun getDepartureTime(type: TMAFlowType): String {
        if (type == TMAFlowType.BOOKING || type == TMAFlowType.CHANGE_FLIGHT) {
            return departure
        }
        return actualDeparture.ifBlank { departure }
    }

    fun getDisplayName() = "$origin - $destination"

    fun getDisplayedAircraftInfoShort(isFirstSegment: Boolean): String {
        val segment = if (isFirstSegment) {
             segments.firstOrNull()?.flightInfo
        } else {
             segments.lastOrNull()?.flightInfo
        }

        return "${segment?.carrierCode?.trim()} ${segment?.flightNumber?.trim()}"
   }

    /**
     * Spans from the first segment's departure to the last segment's arrival, so it throws when
     * segments is empty.
     */
    fun getDuration(originTimezone: TimeZone, destinationTimezone: TimeZone) =
        TMADateUtils.getDisplayedDuration(
            originTimezone, destinationTimezone,
            segments.first().departure, segments.last().arrival,
            "d", "h", "m"
        )


    /**
     * Reads the first leg across all segments and throws NoSuchElementException when no segment
     * has legs.
     */
    fun getFirstLayoverStation(): String {
        val allLegs = getAllLegs()
        return allLegs.first().destination
    }

    fun getLayoverStation() = segments.first().destination

    /**
     * Compares each product's "ADT" price and skips products with zero units. Example: units 3 and
     * 5 with adult totals 120 and 90; the first sets min to 120 because min is still zero, then 90
     * < 120 replaces it, giving 90.
     */
    fun getLowestPrice(): String {
        var min = PaxPrice()
        for (product in products) {
            val adultPrice = product.paxPrices.find { it.paxType == "ADT" } ?: PaxPrice()

            if ((product.availability.units > 0 && min.totalPrice == BigDecimal.ZERO) ||
                (product.availability.units > 0 && adultPrice.totalPrice < min.totalPrice)
            ) {
                min = adultPrice
            }
        }
        return min.totalPrice.displayPrice()
    }

    fun getLowestPriceBra(): BigDecimal {
        var min = PaxPrice()
        for (product in products) {
            // A null availability counts as zero units, because the elvis binds tighter than the
            // comparison. This search compares each product's displayPrice instead of its adult
            // price.
            if ((product.availability?.units ?: 0 > 0 && min.totalPrice == BigDecimal.ZERO) ||
                (product.availability?.units ?: 0 > 0 && product.displayPrice.totalPrice < min.totalPrice)
            ) {
                min = product.displayPrice
            }
        }
        return min.totalPrice
    }

    /**
     * Keeps only products whose first fare has a booking class exactly three characters long.
     * Products without an "ADT" price are skipped, not treated as zero.
     */
    fun getLowestPriceClub(): String {
        var min = PaxPrice()
        val clubProducts = mutableListOf<Product>()
        products.forEach { product ->
            val fare = product.fares.firstOrNull()
            if (fare?.bookingClass != null && fare.bookingClass?.length == 3)
                clubProducts.add(product)
        }

        for (product in clubProducts) {
            val adultPrice = product.paxPrices.find { it.paxType == "ADT" }

            if (adultPrice != null &&
                ((product.availability.units > 0 && min.totalPrice == BigDecimal.ZERO) ||
                    (product.availability.units > 0 && adultPrice.totalPrice < min.totalPrice))
            ) {
                min = adultPrice
            }
        }
        return min.totalPrice.displayPrice()
    }

    /**
     * Runs the same displayPrice search as getLowestPriceBra but returns the currency of the
     * winning price.
     */
    fun getLowestPriceCurrency(): String {
        var min = PaxPrice()
        for (product in products) {
            if ((product.availability.units > 0 && min.totalPrice == BigDecimal.ZERO) ||
                (product.availability.units > 0 && product.displayPrice.totalPrice < min.totalPrice)
            ) {
                min = product.displayPrice
            }
        }
        return min.currency
    }

    fun getLowestPriceNumerical(): BigDecimal {
        var min = PaxPrice()
        for (product in products) {
            val adultPrice = product.paxPrices.find { it.paxType == "ADT" } ?: PaxPrice()

            if ((product.availability.units > 0 && min.totalPrice == BigDecimal.ZERO) ||
                (product.availability.units > 0 && adultPrice.totalPrice < min.totalPrice)
            ) {
                min = adultPrice
            }
        }
        return min.totalPrice
    }

    /**
     * Takes the complement of getLowestPriceClub's filter: products whose first fare is missing,
     * has no booking class, or has one that is not three characters long.
     */
    fun getLowestPriceRegular(): String {
        var min = PaxPrice()
        val clubProducts = mutableListOf<Product>()
        products.forEach { product ->
            val fare = product.fares.firstOrNull()
            val isClub = fare?.bookingClass == null || fare.bookingClass?.length != 3
            if (isClub) clubProducts.add(product)
        }

        for (product in clubProducts) {
            val adultPrice = product.paxPrices.find { it.paxType == "ADT" }

            if (adultPrice != null &&
                ((product.availability.units > 0 && min.totalPrice == BigDecimal.ZERO) ||
                    product.availability.units > 0 && adultPrice.totalPrice < min.totalPrice)
            ) {
                min = adultPrice
            }
        }
        return min.totalPrice.displayPrice()
    }

    /**
     * Reads the origin of the last leg across all segments and throws when there are no legs.
     */
    fun getSecondLayoverStation(): String {
        val allLegs = getAllLegs()
        return allLegs.last().origin
    }

    /**
     * True only when an actual arrival is present and differs from the scheduled one; an empty
     * actual value means no update.
     */
    fun isArrivalTimeUpdated(): Boolean {
        return if (actualArrival.isNotEmpty()) arrival != actualArrival else false
    }

    /**
     * True as soon as any single product has at least quantity units; units are not summed across
     * products.
     */
    fun isAvailable(quantity: Int): Boolean {
        if (products.size == 0) {
            return false
        }

        for (product in products) {
            if (product.availability.units >= quantity) {
                return true
            }
        }
        return false
    }

    /**
     * True if any segment reports itself delayed; an empty segment list gives false.
     */
    fun isDelayedFlight(): Boolean {
        segments.forEach { segment ->
            if (segment.isDelayedSegment()) {
                return true
            }
        }
        return false
    }

    fun isDepartureTimeUpdate(): Boolean {
        return if (actualDeparture.isNotEmpty()) departure != actualDeparture else false
    }

    fun isDirect() = segments.size == 1

    fun isEmpty() = origin.isBlank() && destination.isBlank()

    // At least one international segment available in the journey
    fun isInternational(): Boolean {
        segments.forEach { segment ->
            if (segment.international) {
                return true
            }
        }
        return false
    }

    /**
     * Compares only the endpoints, the scheduled times and the segment count; products, reference
     * and actual times are ignored.
     */
    fun isSameJourney(journey: Journey): Boolean =
        this.origin == journey.origin &&
            this.destination == journey.destination &&
            this.departure == journey.departure &&
            this.arrival == journey.arrival &&
            this.segments.size == journey.segments.size

    fun isValidJourney(): Boolean {
        return departure.isNotEmpty() && arrival.isNotEmpty()
    }

    /**
     * Returns false when there are no segments; otherwise it checks the last segment's departure
     * against now, with the offset added.
     */
    fun lastSegmentDeparted(timeZoneDeparture: TimeZone): Boolean {
        val timezoneOffset = addTimezoneOffset(timeZoneDeparture)
        val lastSegmentDeparture = lastSegmentDepartureTime(this)
        return lastSegmentDeparture?.let {
            TMADateUtils.isBeforeNowWithTimeZone(
                "$lastSegmentDeparture$timezoneOffset"
            )
        } ?: false
    }

    fun legCount(): Int {
        var count = 0

        segments.forEach { segment ->
            count += segment.legs.size
        }

        return count
    }

    /**
     * Reads fares[0] of every product, so a product with no fares throws
     * IndexOutOfBoundsException.
     */
    fun lowestPriceNumericalByBookingClass(bookingClass: String): BigDecimal {
        var min = PaxPrice()

        val filteredProducts = mutableListOf<Product>()
        products.forEach { product ->
            if (product.fares[0].bookingClass == bookingClass)
                filteredProducts.add(product)
        }

        for (product in filteredProducts) {
            val adultPrice = product.paxPrices.find { it.paxType == "ADT" } ?: PaxPrice()

            if ((product.availability.units > 0 && min.totalPrice == BigDecimal.ZERO) ||
                (product.availability.units > 0 && adultPrice.totalPrice < min.totalPrice)
            ) {
                min = adultPrice
            }
        }
        return min.totalPrice
    }

    /**
     * Tries to find a segment from a leg
     * It is successful if origin or destination match between a single segment and the leg
     *
     * @param leg Leg corresponding to one of this journey's segments.
     * @return If successful, the corresponding segment for the leg
     * If not successful, returns an empty Segment object
     */
    fun segmentFromLeg(leg: Leg): Segment {
        // The first segment matching on either origin or destination wins, even if a later one
        // matches both.
        return segments.find { segment ->
            segment.origin == leg.origin || segment.destination == leg.destination
        } ?: Segment()
    }

    /**
     * The offset is kept in whole minutes. Example: rawOffset -10800000 ms gives -180,
     * formatted as "-03:00"; 19800000 ms gives 330, formatted as "+05:30".
     */
    private fun addTimezoneOffset(timeZoneDeparture: TimeZone): String {
        // Offset in whole minutes
        val tzOffset = timeZoneDeparture.run {
            // Daylight saving is judged for the current instant, and the result is divided down
            // from milliseconds to whole minutes.
            if (inDaylightTime(Date())) this.rawOffset + this.dstSavings
            else this.rawOffset
        } / 1000 / 60

        // The hours are padded to two digits, so 5 becomes "05" and 11 stays "11".
        var formattedOffset = (Math.abs(tzOffset) / 60).toString()
        formattedOffset = if (formattedOffset.length == 1) 0.toString() + formattedOffset else formattedOffset
        val formattedMinutes = (Math.abs(tzOffset) % 60).toString().padStart(2, '0')
        val sign = if (tzOffset < 0) "-" else "+"

        return "$sign$formattedOffset:$formattedMinutes"
    }

    /**
     * An empty actual departure falls back to the scheduled one; the result is null only when the
     * journey has no segments.
     */
    private fun lastSegmentDepartureTime(journey: Journey): String? {
        val lastSegment = journey.segments.lastOrNull()
        return lastSegment?.actualDeparture?.ifEmpty { null }
            ?: lastSegment?.departure
    }
}
