/*
 * Holds one flight segment's status as plain strings: places with their codes, scheduled and
 * estimated times, gates and operator, plus a FlightStatus value.
 */
package com.pritarel.tma.base.models.flight

/**
 * All properties are read-only vals, so a changed status needs copy(); only departureGate and
 * arrivalGate may be left out, and they then take "-".
 */
data class SegmentFlightStatus(
    val flightNumber: String,
    val departure: String,
    val departureCode: String,
    val arrival: String,
    val arrivalCode: String,
    val status: FlightStatus,
    val scheduledDepTime: String,
    val scheduledArrivalTime: String,
    val scheduledArrivalDaysDiffFromSchdDep: Int,
    val estimatedDepartureTime: String,
    val estimatedArrivalTime: String,
    val estimatedArrivalDaysDiffFromSchdDep: Int,
    val estimatedArrivalDaysDiffFromStart: Int,
    val departureGate: String = "-",
    val arrivalGate: String = "-",
    val flightOperator: String
)
