package com.pritarel.tma.base.models.booking

import androidx.compose.foundation.text.input.internal.f_2

import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.utils.TMADateUtils

import fe.b_2

import java.text.ParseException

/**
 * Times are kept as strings, and the date methods below parse them only when called.
 * actionStatusCode has no b_2 name, unlike the other fields.
 */
data class BookingCardSegment(
    @b_2("origin") val origin: String,
    @b_2("destination") val destination: String,
    @b_2("std") val std: String,
    @b_2("sta") val sta: String,
    @b_2("actualDeparture") val actualDeparture: String?,
    @b_2("actualArrival") val actualArrival: String?,
    @b_2("status") val status: String,
    @b_2("flightDesignator") val flightDesignator: BookingCardFlightDesignator,
    @b_2("flightInfo") val flightInfo: BookingCardFlightInfo,
    @b_2("boardingTime") val boardingTime: String,
    @b_2("bookingClass") var bookingClass: String? = "",
    @b_2("operatingCarrier") val operatingCarrier: String?,
    @b_2("marketingCarrier") val marketingCarrier: String?,
    @b_2("operatedByText") val operatedByText: String,
    @b_2("stops") val stops: String?,
    @b_2("iatcStatus") var iatcStatus: Boolean? = null,
    val actionStatusCode: String? = null

) {

    companion object {
        /**
         * Builds a card segment from one segment of a journey, passing timeZoneOffset along with
         * each of the four times to f_2.n.
         */
        fun fromSegment(journey: Journey, segment: Segment, timeZoneOffset: String): BookingCardSegment {
            // bookingClass comes from the first fare of the journey's first product, or "" when
            // either list is empty. When stops is empty and the segment has three legs, stops
            // becomes "2".
            return BookingCardSegment(
                origin = segment.origin,
                destination = segment.destination,
                std = f_2.n(segment.departure, timeZoneOffset),
                sta = f_2.n(segment.arrival, timeZoneOffset),
                actualDeparture = f_2.n(segment.actualDeparture, timeZoneOffset),
                actualArrival = f_2.n(segment.actualArrival, timeZoneOffset),
                status = segment.status,
                flightDesignator = BookingCardFlightDesignator(
                    registrationNumber = segment.flightInfo.carrierCode ?: "",
                    carrierCode = segment.flightInfo.flightNumber ?: "",
                    flightNumber = segment.flightInfo.opSuffix ?: "",
                    opSuffix = segment.flightInfo.operatingFlightNumber
                ),
                flightInfo = BookingCardFlightInfo(
                    arrivalTerminal = segment.flightInfo.arrivalGate ?: "",
                    actualArrivalTerminal = segment.flightInfo.actualArrivalGate ?: "",
                    departureTerminal = segment.flightInfo.departureGate ?: "",
                    actualDepartureTerminal = segment.flightInfo.actualDepartureGate ?: "",
                    duration = "",
                    lid = "",
                    operatedByText = segment.flightInfo.operatedByText ?: ""
                ),
                bookingClass = journey.products.firstOrNull()?.fares?.firstOrNull()?.bookingClass ?: "",
                boardingTime = segment.boardingTime,
                operatingCarrier = segment.operatingCarrier,
                marketingCarrier = segment.marketingCarrier,
                operatedByText = segment.flightInfo.operatedByText ?: "",
                // without stops, derive them from the number of legs
                stops = if (segment.stops.isEmpty()) (segment.legs.size - 1).toString() else segment.stops,
                actionStatusCode = segment.actionStatusCode
            )
        }
    }

    fun isCanceledSegment() = status == BookingStatus.CANCELLED.value

    fun isDelayedSegment() = status == BookingStatus.DELAYED.value

    /**
     * A null actualDeparture also counts as updated, since it never equals the non-null std.
     */
    fun isDepartureUpdated() = std != actualDeparture

    /**
     * Same rule for arrival: a null actualArrival counts as updated.
     */
    fun isArrivalUpdated() = sta != actualArrival

    fun getDepartureDate() = TMADateUtils.formatServerDepartureDate().parse(std)

    /**
     * sta is parsed with the departure format as well, and a value that does not match throws
     * ParseException.
     */
    @Throws(ParseException::class)
    fun getArrivalDate() = TMADateUtils.formatServerDepartureDate().parse(sta)

    /**
     * Only checks that both times are non-empty, not that they parse.
     */
    fun validSegment() = sta.isNotEmpty() && std.isNotEmpty()
}
