/*
 * Groups fee entries under an integer group number; both fields must be given.
 */
package com.pritarel.tma.base.models.seatsv2

data class SeatGroupV2(val group: Int, val fees: List<SeatGroupDetailV2>)
