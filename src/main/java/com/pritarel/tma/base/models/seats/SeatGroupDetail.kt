/*
 * Holds the seat price for one passenger, keyed by passenger number.
 */
package com.pritarel.tma.base.models.seats

import com.pritarel.tma.base.models.shared.PaxPrice

data class SeatGroupDetail(
  val passengerNumber: Int,
  val seatPrice: PaxPrice
)
