/*
 * Holds seat state and availability fields; every field has a default, so an instance can be built
 * with no arguments.
 */
package com.pritarel.tma.base.models.seats

data class SeatLogic(
  val __none__: String = "",
  val __type__: String = "",
  val hasInfant: Boolean = false,
  val seatAvailability: String = "",
  val seatGroup: Int = -1,
  val seatGroups: List<Int> = arrayListOf(),
  val seatType: String = "",
  val state: String = ""
)
