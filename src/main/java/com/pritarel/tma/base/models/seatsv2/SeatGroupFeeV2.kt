/*
 * Pairs a passenger key with seat groups mapped by string; both default empty.
 */
package com.pritarel.tma.base.models.seatsv2

data class SeatGroupFeeV2(
    val passengerKey: String = "",
    val groups: Map<String, SeatGroupV2> = emptyMap()
)
