/*
 * Describes one flight by origin, destination and time strings, and is parcelable so Android
 * components can pass it. It can format its duration from the departure and arrival strings.
 */
package com.pritarel.tma.base.models.flight

import android.os.Parcelable

import com.pritarel.tma.base.models.utils.TMADateUtils

import kotlinx.parcelize.Parcelize

import java.util.Date
import java.util.concurrent.TimeUnit

@Parcelize
data class Flight(
    val origin: String = "",
    val destination: String = "",
    val departure: String = "",
    val arrival: String = "",
    var boarding: String = "",
    var flight: String = "",
    var flightInfo: FlightInfo = FlightInfo()
) : Parcelable {

    /**
     * Parses both times with the long date format, and a null parse result becomes the current
     * time. Example: 1 day 2h 5m apart gives days 1, hours 26 and minutes "05", shown as 1,
     * formatDay, 2, formatHour, 05, formatMinutes.
     */
    fun getDisplayedDuration(formatDay: String, formatHour: String, formatMinutes: String): String {
        return if (departure.isNotBlank() && arrival.isNotBlank()) {
            val dDate = TMADateUtils.formatLongDate.parse(departure) ?: Date()
            val aDate = TMADateUtils.formatLongDate.parse(arrival) ?: Date()
            val tmp = Date(aDate.time - dDate.time)

            val days = TimeUnit.MILLISECONDS.toDays(tmp.time)
            val hours = TimeUnit.MILLISECONDS.toHours(tmp.time)
            val minutes =
                (TimeUnit.MILLISECONDS.toMinutes(tmp.time) - hours * 60).toString()

            var minutesStr = minutes
            // Pads one-digit minutes, so 5 becomes 05.
            if (minutesStr.length == 1) minutesStr = "0$minutesStr"

            if (days > 0) {
                "$days$formatDay${hours - days * 24}$formatHour$minutesStr$formatMinutes"
            } else if (hours > 0) {
                "$hours$formatHour$minutesStr$formatMinutes"
            } else {
                "$minutesStr$formatMinutes"
            }
        } else ""
    }

    /**
     * Empty means origin and destination are both blank; the other fields are not checked.
     */
    fun isEmpty(): Boolean {
        return origin.isBlank() && destination.isBlank()
    }
}
