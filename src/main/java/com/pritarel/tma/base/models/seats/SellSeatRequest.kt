/*
 * Bundles a segment with the list of seat details requested for it.
 */
package com.pritarel.tma.base.models.seats

import com.pritarel.tma.base.models.shared.Segment

data class SellSeatRequest(
  val segmentDTO: Segment,
  val seatRequests: MutableList<SeatDetail>
)
