/*
 * One compartment of a deck; units holds its seats, which getSeatByDesignator searches.
 */
package com.pritarel.tma.base.models.seatsv2

data class SeatCompartmentV2(
    val availableUnits: Int = 0,
    val designator: String = "",
    val length: Int = 0,
    val width: Int = 0,
    val sequence: Int = 0,
    val orientation: Int = 0,
    val units: MutableList<SeatV2>,
)
