/*
 * Holds a flight status entry by index, either a header with its text or a flight with its segment
 * details.
 */
package com.pritarel.tma.base.models.flight

data class FlightDetailStatus(
    val index: String,
    val isHeader: Boolean = false,
    val headerText: String = "",
    val isDirectFlight: Boolean = true,
    val segmentDetails: List<SegmentFlightStatus> = listOf()
)
