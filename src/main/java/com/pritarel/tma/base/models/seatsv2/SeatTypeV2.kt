package com.pritarel.tma.base.models.seatsv2

/**
 * Unit type codes of the v2 seat map, as sent in SeatV2.type; every type but NormalSeat is
 * equipment.
 */
enum class SeatTypeV2(val value: Int) {
    None(0),
    NormalSeat(1)
}
