/*
 * Describes one flight segment shown on a booking card, filled either by Gson from the serialized
 * keys or by fromSegment from a shared Journey and Segment. fromSegment turns missing times into
 * empty strings, appends the zone offset to the times that are present, and replaces null flight
 * fields with empty strings. The predicates below then compare status codes and time strings
 * directly, while the date getters parse std and sta with the server date format.
 */
package com.pritarel.tma.base.models.booking

import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.utils.TMADateUtils

import com.google.gson.annotations.SerializedName

import java.text.ParseException

/**
 * Times are kept as strings, and the date methods below parse them only when called.
 * actionStatusCode has no SerializedName, unlike the other fields.
 */
data class BookingCardSegment(
    @SerializedName("origin") val origin: String,
    @SerializedName("destination") val destination: String,
    @SerializedName("std") val std: String,
    @SerializedName("sta") val sta: String,
    @SerializedName("actualDeparture") val actualDeparture: String?,
    @SerializedName("actualArrival") val actualArrival: String?,
    @SerializedName("status") val status: String,
    @SerializedName("flightDesignator") val flightDesignator: BookingCardFlightDesignator,
    @SerializedName("flightInfo") val flightInfo: BookingCardFlightInfo,
    @SerializedName("boardingTime") val boardingTime: String,
    @SerializedName("bookingClass") var bookingClass: String? = "",
    @SerializedName("operatingCarrier") val operatingCarrier: String?,
    @SerializedName("marketingCarrier") val marketingCarrier: String?,
    @SerializedName("operatedByText") val operatedByText: String,
    @SerializedName("stops") val stops: String?,
    @SerializedName("iatcStatus") var iatcStatus: Boolean? = null,
    val actionStatusCode: String? = null

) {

    /**
     * Factory helpers that map the shared journey model into this card form.
     */
    companion object {
        // A server time followed by its zone offset, e.g. "+05:00"; a missing time stays empty.
        private fun withOffset(time: String?, timeZoneOffset: String): String =
            if (time.isNullOrEmpty()) "" else time + timeZoneOffset

        /**
         * Builds a card segment from one segment of a journey, appending timeZoneOffset to each
         * of the four times.
         */
        fun fromSegment(journey: Journey, segment: Segment, timeZoneOffset: String): BookingCardSegment {
            // Null gate and designator fields become empty strings, and baggageClaim and
            // flightStatus are always empty here. bookingClass comes from the first fare of the
            // journey's first product, or is empty when either list is empty.
            return BookingCardSegment(
                origin = segment.origin,
                destination = segment.destination,
                std = withOffset(segment.departure, timeZoneOffset),
                sta = withOffset(segment.arrival, timeZoneOffset),
                actualDeparture = withOffset(segment.actualDeparture, timeZoneOffset),
                actualArrival = withOffset(segment.actualArrival, timeZoneOffset),
                status = segment.status,
                flightDesignator = BookingCardFlightDesignator(
                    carrierCode = segment.flightInfo.carrierCode ?: "",
                    flightNo = segment.flightInfo.flightNumber ?: "",
                    opSuffix = segment.flightInfo.opSuffix ?: "",
                    operatingFlightNumber = segment.flightInfo.operatingFlightNumber
                ),
                flightInfo = BookingCardFlightInfo(
                    arrivalGate = segment.flightInfo.arrivalGate ?: "",
                    actualArrivalGate = segment.flightInfo.actualArrivalGate ?: "",
                    departureGate = segment.flightInfo.departureGate ?: "",
                    actualDepartureGate = segment.flightInfo.actualDepartureGate ?: "",
                    baggageClaim = "",
                    flightStatus = "",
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

    /**
     * Status matches only when it equals the enum's value string exactly.
     */
    fun isCanceledSegment() = status == BookingStatus.CANCELLED.value

    fun isDelayedSegment() = status == BookingStatus.DELAYED.value

    /**
     * Compares the raw strings; when built by fromSegment, both sides carry the same offset, so an
     * unchanged time compares equal.
     */
    fun isDepartureUpdated() = std != actualDeparture

    /**
     * Uses the same string comparison as isDepartureUpdated, applied to the scheduled and actual
     * arrival.
     */
    fun isArrivalUpdated() = sta != actualArrival

    /**
     * Parses std with the shared server departure format; fromSegment can leave std empty, so
     * check validSegment before parsing.
     */
    fun getDepartureDate() = TMADateUtils.formatServerDepartureDate().parse(std)

    /**
     * Parses sta with the same departure format as std and declares a ParseException for text that
     * format cannot read.
     */
    @Throws(ParseException::class)
    fun getArrivalDate() = TMADateUtils.formatServerDepartureDate().parse(sta)

    /**
     * True only when both scheduled times are non-empty, the case in which the date getters have
     * text to parse.
     */
    fun validSegment() = sta.isNotEmpty() && std.isNotEmpty()
}
