/*
 * Turns a map of keyed segment-status lists into FlightDetailStatus entries. Each list is sorted
 * by scheduled departure, and each segment becomes a SegmentFlightStatus with formatted times,
 * durations, "-" placeholders and a status enum. One-segment lists are flagged direct and longer
 * ones are not, and all direct entries come before all connecting ones.
 */
@file:JvmName("FlightStatusResultKt")

package com.pritarel.tma.base.models.flight

import com.bumptech.glide.d_2
import com.pritarel.tma.base.models.utils.TMADateUtils
import dateutils.DateDifference

fun Map<String, List<SegmentStatusRes>>?.mapToFlightDetailsStatus(): List<FlightDetailStatus> {
    val flights = mutableListOf<FlightDetailStatus>()
    // A null map yields an empty list rather than failing.
    if (this == null) return flights

    val flatten = this.map {
        // Indexing [0] requires every list to be non-empty, or it throws; this time comes from the
        // first segment as received, before sorting, and is the base for delayFromStart.
        val dateTime = TMADateUtils.parseTime(it.value[0].actualDepartureTime, TMADateUtils.SERVER_DATE_FORMAT)
        // Sorting by parsed departure time puts each journey's legs in flight order, earliest
        // first.
        it.key to it.value.sortedBy { time ->
            TMADateUtils.parseTime(time.departureTime, TMADateUtils.SERVER_DATE_FORMAT).time
        }.map { segment ->

            val depDate = TMADateUtils.parseTime(segment.departureTime, TMADateUtils.SERVER_DATE_FORMAT)
            val arrDate = TMADateUtils.parseTime(segment.arrivalTime, TMADateUtils.SERVER_DATE_FORMAT)
            val actDate = TMADateUtils.parseTime(segment.actualArrivalTime, TMADateUtils.SERVER_DATE_FORMAT)

            // A null flight number, gate or operator shows as "-", and the airport fields reuse
            // the codes; any status string not among the five listed, including null, maps to
            // Unknown.
            SegmentFlightStatus(
                number = segment.flightNumber ?: "-",
                departureCode = segment.origin,
                departureAirport = segment.origin,
                arrivalCode = segment.destination,
                arrivalAirport = segment.destination,
                departureTimeRelative = d_2.f(TMADateUtils.formatTime(segment.departureTime, TMADateUtils.HOUR_FORMAT)),
                arrivalTimeRelative = d_2.f(TMADateUtils.formatTime(segment.arrivalTime, TMADateUtils.HOUR_FORMAT)),
                scheduledDuration = DateDifference.between(depDate, arrDate),
                actualDepartureTimeRelative = d_2.f(TMADateUtils.formatTime(segment.actualDepartureTime, TMADateUtils.HOUR_FORMAT)),
                actualArrivalTimeRelative = d_2.f(TMADateUtils.formatTime(segment.actualArrivalTime, TMADateUtils.HOUR_FORMAT)),
                delay = DateDifference.between(arrDate, actDate),
                delayFromStart = DateDifference.between(dateTime, actDate),
                departureGate = segment.departureGate ?: "-",
                arrivalGate = segment.arrivalGate ?: "-",
                operator = segment.flightOperator ?: "-",
                status = when (segment.status) {
                    "DELAYED" -> FlightStatus.Delayed
                    "CANCELLED" -> FlightStatus.Canceled
                    "ON_TIME" -> FlightStatus.OnTime
                    "ARRIVED" -> FlightStatus.Landed
                    "DEPARTED" -> FlightStatus.Departed
                    else -> FlightStatus.Unknown
                }
            )
        }
    }
    // Keys come from the source map, so none collide, and the pair order is kept.
    val mapToGroupedMap = flatten.toMap()

    // Single-segment journeys are direct flights, listed before connecting ones
    val first = mapToGroupedMap.filter { it.value.size == 1 }
        .map { FlightDetailStatus(it.key, details = it.value, isDirect = true) }
    flights.addAll(first)

    // Since an empty list would already have thrown above, every key falls into exactly one of the
    // two groups.
    val second = mapToGroupedMap.filter { it.value.size > 1 }
        .map { FlightDetailStatus(it.key, details = it.value, isDirect = false) }
    flights.addAll(second)

    return flights
}
