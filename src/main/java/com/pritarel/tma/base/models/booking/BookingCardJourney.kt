/*
 * Builds a booking card journey from a shared Journey by converting each segment with its own time
 * zone offset. It then answers whether the first segment has departed, and gives the scheduled or
 * actual duration from the first segment to the last.
 */
package com.pritarel.tma.base.models.booking

import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

data class BookingCardJourney(
    val departureTerminal: String,
    val reference: String,
    @SerializedName("segments") val segments: List<BookingCardSegment>,
    val outBound: Boolean = true,
    @SerializedName("iatcStatus") var iatcStatus: Boolean? = null
) {
    companion object {
        /**
         * Pairs segment i with timeZoneOffset[i], so fewer offsets than segments throws
         * IndexOutOfBoundsException; iatcStatus is left null.
         */
        fun fromJourney(
                journey: Journey,
                timeZoneOffset: List<String>,
                outBound: Boolean = true
        ): BookingCardJourney {
            val segments = mutableListOf<BookingCardSegment>()
            // The terminal comes from the first leg of the first segment, and is an empty string
            // when there is no segment or leg.
            val firstLeg = journey.segments.firstOrNull()?.legs?.firstOrNull()
            for ((index, segment) in journey.segments.withIndex()) {
                segments.add(
                        BookingCardSegment.fromSegment(
                                journey,
                                segment,
                                timeZoneOffset[index]
                        )
                )
            }
            return BookingCardJourney(
                departureTerminal = firstLeg?.departureTerminal ?: "",
                reference = journey.reference,
                segments = segments,
                outBound = outBound
            )
        }
    }

    /**
     * Returns false when there is no segment, no std, or std fails to parse; otherwise compares
     * the shifted departure with the current instant.
     */
    fun departed(timeZoneDeparture: TimeZone): Boolean {
        val rawSdf =
            SimpleDateFormat(TMADateUtils.SERVER_DATE_FORMAT, Locale.getDefault()).apply {
                timeZone = timeZoneDeparture
            }

        segments.firstOrNull()?.std?.let {
            val departureDate = TMADateUtils.parseTimeWithTZ(it) ?: return false

            val calLast = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

            val cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            cal.time = departureDate

            val mSecToHours = 1000 * 60 * 60
            // DST is decided from the departure date.
            var gmtOffset = timeZoneDeparture.rawOffset
            gmtOffset =
                if (timeZoneDeparture.inDaylightTime(departureDate)) gmtOffset + timeZoneDeparture.dstSavings else gmtOffset // include dstSavings if they apply
            // The offset is kept in minutes, so an offset of +5:30 gives 330.
            val originGmt = gmtOffset / (mSecToHours / 60)

            // Moves the departure back by the origin offset; for example, an offset of +2h
            // (7200000 ms) gives 120 minutes earlier.
            cal.add(Calendar.MINUTE, originGmt * -1)

            // True once the shifted time lies before now, which calLast holds in UTC.
            return cal.time.before(calLast.time)
        }
        return false
    }

    val displayedTerminal: String get() = departureTerminal

    /**
     * Spans the first segment's std to the last segment's sta; segments.first() throws
     * NoSuchElementException on an empty list.
     */
    fun getDuration(originTimezone: TimeZone, destinationTimezone: TimeZone): String {
        return TMADateUtils.getDisplayedDuration(
            timeZoneFrom = originTimezone,
            timeZoneTo = destinationTimezone,
            segments.first().std,
            segments.last().sta,
            "d","h","m"
        )
    }

    /**
     * Same as getDuration, but from the first segment's actualDeparture to the last segment's
     * actualArrival.
     */
    fun getDurationFromActualTime(originTimezone: TimeZone, destinationTimezone: TimeZone): String {
        return TMADateUtils.getDisplayedDuration(
            timeZoneFrom = originTimezone,
            timeZoneTo = destinationTimezone,
            segments.first().actualDeparture,
            segments.last().actualArrival,
            "d","h","m"
        )
    }
}
