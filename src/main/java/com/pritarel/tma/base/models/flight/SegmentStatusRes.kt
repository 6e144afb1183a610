/*
 * Carries one flight segment's status with scheduled and actual times, gates and endpoints; only
 * gates, flight number and operator may be null.
 */
package com.pritarel.tma.base.models.flight

data class SegmentStatusRes(
        val actualArrivalTime: String,
        val actualDepartureTime: String,
        val arrivalGate: String?,
        val arrivalTime: String,
        val departureGate: String?,
        val departureTime: String,
        val destination: String,
        val flightNumber: String?,
        val flightOperator: String?,
        val origin: String,
        val status: String
)
