/*
 * Holds the seat details for one segment reference, with a copy method that can assign a new
 * reference.
 */
package com.pritarel.tma.base.models.seats

data class SeatsForSegment(
  var reference: String,
  val seatDetails: MutableList<SeatDetail>
) {
  fun deepCopy(newReference: String? = null): SeatsForSegment {
    // A null argument keeps the current reference. The list is rebuilt from each entry's own
    // deepCopy, so adding or removing entries in the copy leaves this list unchanged.
    return SeatsForSegment(newReference ?: this.reference, seatDetails.map { it.deepCopy() }.toMutableList())
  }
}
