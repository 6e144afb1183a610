/*
 * Holds one flight leg's stations, scheduled and actual times, carrier codes and FlightInfo, and
 * turns them into display text. The time getters choose scheduled or actual times by flow type.
 * The duration and title methods parse departure and arrival through TMADateUtils.formatLongDate()
 * and split the millisecond gap into days, hours and minutes. Both parsing methods use the
 * scheduled fields, never the actual ones.
 */
package com.pritarel.tma.base.models.shared

import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.flight.FlightInfo
import com.pritarel.tma.base.models.utils.TMADateUtils
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

data class Leg(
    var origin: String = "",
    var destination: String = "",
    var departure: String = "",
    var actualDeparture: String = "",
    var arrival: String = "",
    var actualArrival: String = "",
    var flightInfo: FlightInfo = FlightInfo(),
    var operatingCarrier: String = "",
    var marketingCarrier: String = "",
    var isFlight: Boolean = true,
    var subjectToGovtApproval: Boolean = false,
    val departureTerminal: String = "",
) {
    /**
     * For BOOKING and CHANGE_FLIGHT the scheduled arrival is returned. Any other type, null
     * included, prefers actualArrival and falls back to arrival when that is blank.
     */
    fun getArrivalTime(type: TMAFlowType?): String {
        return when (type) {
            TMAFlowType.BOOKING, TMAFlowType.CHANGE_FLIGHT -> {
                arrival
            }

            else -> {
                if (actualArrival.isBlank()) arrival else actualArrival
            }
        }
    }

    /**
     * Same rule as getArrivalTime, applied to departure and actualDeparture.
     */
    fun getDepartureTime(type: TMAFlowType?): String {
        return when (type) {
            TMAFlowType.BOOKING, TMAFlowType.CHANGE_FLIGHT -> {
                departure
            }

            else -> {
                if (actualDeparture.isBlank()) departure else actualDeparture
            }
        }
    }


    val displayName: String
        get() {
            return "$origin - $destination"
        }

    val displayedAircraftInfo: String
        get() {
            return "${flightInfo.carrierCode?.trim()} ${flightInfo.flightNumber?.trim()}"
        }

    val displayedAircraftInfoShort: String
        get() {
            return "${flightInfo.carrierCode?.trim()}${flightInfo.flightNumber?.trim()}"
        }

    @Throws(ParseException::class)
    fun getDisplayedDuration(
        formatDay: String,
        formatHour: String,
        formatMinutes: String,
        short: Boolean = false
    ): String {
        // A blank time gives an empty string before any parsing, so only non-blank values can
        // raise ParseException.
        if (departure.isNullOrBlank() || arrival.isNullOrBlank()) return ""

        // Parse both dates
        val firstDate = TMADateUtils.formatLongDate().parse(departure)
        val secondDate = TMADateUtils.formatLongDate().parse(arrival)

        // Create a Date Object
        val differenceDate = Date(secondDate.time - firstDate.time)

        val days = TimeUnit.MILLISECONDS.toDays(differenceDate.time)

        val hours = TimeUnit.MILLISECONDS.toHours(differenceDate.time)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceDate.time)

        // hours and minutes are totals for the whole gap, so subtracting hours times sixty leaves
        // the minutes past the hour. For 26 h 5 min, 1565 minus 1560 gives 5, padded to " 05".
        var remainingMinutes = (minutes - hours * 60).toString()

        if (remainingMinutes.length == 1) {
            remainingMinutes = " 0$remainingMinutes"
        }

        return when {
            days > 0 -> {
                // Total hours minus whole days: 26 hours over one day leaves 2, giving 1, day
                // format, 2, hour format, then the minutes.
                val remainingHours = hours - (days * 24)
                // With short, the minutes are dropped and a single space ends the text.
                days.toString() + formatDay + remainingHours + formatHour + if (!short) "$remainingMinutes$formatMinutes" else " "
            }

            hours > 0 -> {
                hours.toString() + formatHour + if (!short) " $remainingMinutes$formatMinutes" else " "
            }

            else -> {
                " $remainingMinutes" + if (short) " " else formatMinutes
            }
        }
    }

    @Throws(ParseException::class)
    fun getDisplayedTitle(
        originName: String,
        destinationName: String,
        formatDay: String,
        formatHour: String,
        formatMinutes: String,
        formatHourMinutes: String
    ): String {
        // Clock times use the caller's pattern in the device's default locale.
        val formatter = SimpleDateFormat(formatHourMinutes, Locale.getDefault())
        val departureString = formatter.format(TMADateUtils.formatLongDate().parse(departure))
        val arrivalString = formatter.format(TMADateUtils.formatLongDate().parse(arrival))

        var displayedName = "$departureString $originName - $arrivalString $destinationName"

        // Parse both dates
        val firstDate = TMADateUtils.formatLongDate().parse(departure)
        val secondDate = TMADateUtils.formatLongDate().parse(arrival)

        // Create a Date Object
        val differenceDate = Date(secondDate.time - firstDate.time)

        val days = TimeUnit.MILLISECONDS.toDays(differenceDate.time)

        val hours = TimeUnit.MILLISECONDS.toHours(differenceDate.time)

        val minutes = TimeUnit.MILLISECONDS.toMinutes(differenceDate.time)

        var remainingMinutes = (minutes - hours * 60).toString()

        // Unlike getDisplayedDuration, padding here adds no leading space, so 5 becomes "05".
        if (remainingMinutes.length == 1) {
            remainingMinutes = "0$remainingMinutes"
        }

        // The duration follows the station text in parentheses, with the same day, hour and minute
        // split as getDisplayedDuration.
        if (days > 0) {
            val remainingHours = hours - (days * 24)
            return displayedName + " (${days}${formatDay}${remainingHours}${formatHour}$remainingMinutes$formatMinutes)"
        }
        if (hours > 0) {
            return displayedName + " ($hours$formatHour$remainingMinutes$formatMinutes)"
        }
        return displayedName + " ($remainingMinutes$formatMinutes)"
    }

    fun getShortTitle(carrierName: String): String {
        // The marketing carrier code and flight number are joined without a space after the
        // carrier name.
        return carrierName + " (" + marketingCarrier + flightInfo.flightNumber + ")"
    }

    val wrappedDisplayName: String
        get() {
            // Puts origin, a dash and destination on three separate lines.
            return "$origin\n-\n$destination"
        }
}
