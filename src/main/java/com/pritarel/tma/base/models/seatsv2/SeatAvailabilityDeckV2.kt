/*
 * Read-only deck value: a number plus compartments keyed by string, defaulting to zero and an
 * empty map.
 */
package com.pritarel.tma.base.models.seatsv2

data class SeatAvailabilityDeckV2(
    val number: Int = 0,
    val compartments: Map<String, SeatCompartmentV2> = emptyMap()
)
