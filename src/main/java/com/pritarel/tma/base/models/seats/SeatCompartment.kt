/*
 * Holds one compartment's seats with its designator, sequence, orientation, size and available
 * unit count.
 */
package com.pritarel.tma.base.models.seats

data class SeatCompartment(
    val availableUnits: Int,
    val compartmentDesignator: String,
    val orientation: Int,
    val seats: List<Seat>,
    val sequence: Int,
    val length: Int,
    val width: Int,
)
