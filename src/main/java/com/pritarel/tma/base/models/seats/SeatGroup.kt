/*
 * Pairs a seat group number with the per-passenger seat price entries for it.
 */
package com.pritarel.tma.base.models.seats

data class SeatGroup(
  val seatGroup: Int,
  val seatGroupDetails: List<SeatGroupDetail>
)
