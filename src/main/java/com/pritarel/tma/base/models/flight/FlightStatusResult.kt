/*
 * Groups segment statuses under string keys, with a hasNext flag and counts of total, direct and
 * connecting elements.
 */
package com.pritarel.tma.base.models.flight

data class FlightStatusResult(
    val result: Map<String, List<SegmentStatusRes>>,
    val hasNext: Boolean = false,
    val totalElements: Int = 0,
    val directFlightElements: Int = 0,
    val connectingFlightElements: Int = 0
)
