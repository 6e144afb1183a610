/*
 * Holds one trip segment between two stations, with scheduled and actual departure and arrival
 * times kept as strings in the long date format from TMADateUtils. The duration and title methods
 * each parse departure and arrival and take their millisecond difference. They split that
 * difference into days, hours and two-digit minutes, then join the pieces with unit labels the
 * caller passes in. The other members compare fields: the status against BookingStatus values and
 * the actual times against the scheduled ones. No method assigns to the segment's fields.
 */
package com.pritarel.tma.base.models.shared

import com.pritarel.tma.base.models.booking.BookingStatus
import com.pritarel.tma.base.models.flight.FlightInfo
import com.pritarel.tma.base.models.utils.TMADateUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Every field has a default, so Segment() builds an empty segment. legs starts with a single
 * default Leg rather than an empty list, and actionStatusCode is the only constructor property
 * that can't be reassigned.
 */
data class Segment(
    var origin: String = "",
    var destination: String = "",
    var departure: String = "",
    var actualDeparture: String = "",
    var arrival: String = "",
    var actualArrival: String = "",
    var flightInfo: FlightInfo = FlightInfo(),
    var international: Boolean = false,
    var legs: List<Leg> = listOf(Leg()),
    var operatingCarrier: String? = "",
    var marketingCarrier: String? = "",
    var reference: String = "",
    var status: String = "",
    var isFlight: Boolean = true,
    var boardingTime: String = "",
    var stops: String = "",
    val actionStatusCode: String? = null
) {

    val displayName: String
        get() = "$origin - $destination"

    /**
     * Joins the trimmed carrier code and flight number with a space; the Short variant below joins
     * them with no separator.
     */
    val displayedAircraftInfo: String
        get() = flightInfo.carrierCode?.trim() + " " + flightInfo.flightNumber?.trim()

    val displayedAircraftInfoShort: String
        get() = flightInfo.carrierCode?.trim() + flightInfo.flightNumber?.trim()

    fun getDisplayedDuration(
        formatDay: String,
        formatHour: String,
        formatMinutes: String,
        isForDetailView: Boolean = false
    ): String {
        // Returns an empty string without parsing when either scheduled time is blank.
        if (departure.isNullOrBlank() || arrival.isNullOrBlank()) return ""
        val departureDate = TMADateUtils.formatLongDate().parse(departure)
        val arrivalDate = TMADateUtils.formatLongDate().parse(arrival)
        val duration = Date(arrivalDate.time - departureDate.time)

        // hours is the total hour count, not the remainder after days, so the minutes line
        // subtracts hours * 60 to keep 0 to 59 and the day branch subtracts days * 24. Example: a
        // gap of 26 h 5 min gives days 1, hours 26 and minutes 1565 - 1560 = 5.
        val days = TimeUnit.MILLISECONDS.toDays(duration.time)
        val hours = TimeUnit.MILLISECONDS.toHours(duration.time)
        var minutes = "${TimeUnit.MILLISECONDS.toMinutes(duration.time) - hours * 60}"
        // A single-digit minute count gets a space and a zero in front, so 5 becomes " 05".
        if (minutes.length == 1) {
            minutes = " 0$minutes"
        }

        return if (days > 0) {
            val displayedHours = hours - days * 24
            // The detail view drops the minutes. Example: days 1 and displayedHours 2 with labels
            // d and h give 1d2h followed by a space.
            return if (isForDetailView) {
                "$days$formatDay$displayedHours$formatHour "
            } else {
                "$days$formatDay$displayedHours$formatHour $minutes$formatMinutes"
            }

        } else {
            // Under one day the hour part appears only when hours > 0; under an hour both views
            // return only the minutes.
            if (hours > 0) {
                return if (isForDetailView) {
                    "$hours$formatHour "
                } else {
                    "$hours$formatHour $minutes$formatMinutes"
                }
            } else {
                " $minutes$formatMinutes"
            }
        }
    }

    fun getDisplayedTitle(
        originName: String,
        destinationName: String,
        formatDay: String,
        formatHour: String,
        formatMinutes: String,
        formatHourMinutes: String
    ): String {
        // formatHourMinutes is a SimpleDateFormat pattern used only to render the departure and
        // arrival clock times at the start of the title.
        val formatter = SimpleDateFormat(formatHourMinutes, Locale.getDefault())
        val departureDay = TMADateUtils.parseDate(departure, TMADateUtils.formatLongDate())
        val arrivalDay = TMADateUtils.parseDate(arrival, TMADateUtils.formatLongDate())
        val departureTime = departureDay?.let { formatter.format(it) }
        val arrivalTime = arrivalDay?.let { formatter.format(it) }
        var ret = "$departureTime $originName - $arrivalTime $destinationName"
        // Falls back to a zero duration when either time can't be parsed
        val durationMillis = if (arrivalDay != null && departureDay != null) arrivalDay.time - departureDay.time else null
        val duration = if (durationMillis != null) Date(durationMillis) else Date(0)

        val days = TimeUnit.MILLISECONDS.toDays(duration.time)
        val hours = TimeUnit.MILLISECONDS.toHours(duration.time)
        var minutes = "${TimeUnit.MILLISECONDS.toMinutes(duration.time) - hours * 60}"

        // Here the padding is a plain zero, so 5 becomes 05, and a zero duration ends the title
        // with (00 followed by formatMinutes).
        if (minutes.length == 1) minutes = "0$minutes"
        if (days > 0) {
            val displayedHours = hours - days * 24
            ret += " ($days$formatDay$displayedHours$formatHour" + minutes + formatMinutes + ")"
        }
        // When hours is 0 the parentheses hold only the minutes; for example, 45 minutes gives (45
        // followed by formatMinutes).
        ret += if (hours > 0) {
            "($hours$formatHour$minutes$formatMinutes)"
        } else {
            "($minutes$formatMinutes)"
        }

        return ret
    }

    fun getFlightDetailTitle(
        stationName: String,
        stationCode: String,
        formatDay: String,
        formatHour: String,
        formatMinutes: String,
        formatHourMinutes: String,
        hasSuffix: Boolean
    ): String {

        val formatter = SimpleDateFormat(formatHourMinutes, Locale.getDefault())
        // When hasSuffix is false the whole duration part is a single hyphen.
        var ret = if(hasSuffix) {

            // A time that can't be parsed falls back to Date(), the current moment, before the
            // difference is taken.
            val departureDay = (TMADateUtils.parseDate(departure, TMADateUtils.formatLongDate()) ?: Date())
            val arrivalDay = (TMADateUtils.parseDate(arrival, TMADateUtils.formatLongDate()) ?: Date())
            val duration = Date(arrivalDay.time - departureDay.time)

            val days = TimeUnit.MILLISECONDS.toDays(duration.time)
            val hours = TimeUnit.MILLISECONDS.toHours(duration.time)
            var minutes = "${TimeUnit.MILLISECONDS.toMinutes(duration.time) - hours * 60}"

            if (minutes.length == 1) minutes = "0$minutes"
            // firstPart is empty under one day, while secondPart is always added; each part
            // carries its own leading space and parentheses.
            val firstPart = if (days > 0) {
                val displayedHours = hours - days * 24
                " ($days$formatDay$displayedHours$formatHour$minutes$formatMinutes)"
            } else {
                ""
            }
            val secondPart = if (hours > 0) {
                " ($hours$formatHour$minutes$formatMinutes)"
            } else {
                " ($minutes$formatMinutes)"
            }
            firstPart + secondPart

        } else {
          "-"
        }

        // The title always starts with the departure clock time, which also falls back to the
        // current moment, followed by the station name, the station code and then the duration
        // suffix or the hyphen.
        ret = "${formatter.format(
                TMADateUtils.parseDate(departure, TMADateUtils.formatLongDate()) ?: Date()
            )} $stationName $stationCode $ret"

        return ret
    }

    fun getShortTitle(carrierName : String) : String {
        // A null marketingCarrier becomes an empty string, so only the flight number stays inside
        // the parentheses.
        return "$carrierName (${this.marketingCarrier ?: ""}${this.flightInfo.flightNumber})"
    }

    fun getWrappedDisplayName(): String {
        return "$origin\n-\n$destination"
    }

    /**
     * An empty actualArrival counts as no update; otherwise any textual difference from the
     * scheduled string counts, because the strings are compared without parsing.
     */
    fun isArrivalUpdated(): Boolean {
        val arrivalTime = this.arrival
        val actualArrivalTime = this.actualArrival
        if (actualArrivalTime.isEmpty()) return false
        return arrivalTime != actualArrivalTime
    }

    /**
     * Exact string comparison against the BookingStatus value, so any difference in case or
     * spacing won't match.
     */
    fun isCanceledSegment(): Boolean = status == BookingStatus.CANCELLED.value

    fun isDelayedSegment(): Boolean = status == BookingStatus.DELAYED.value

    fun isDepartureUpdated(): Boolean {
        val initialDeparture = departure
        val newDeparture = actualDeparture
        if (newDeparture.isEmpty()) return false
        return initialDeparture != newDeparture
    }

    /**
     * count() > 0 only requires non-empty strings, so times made only of spaces pass here, while
     * getDisplayedDuration treats them as missing.
     */
    fun validSegment(): Boolean = (arrival.count() > 0 && departure.count() > 0)

}
