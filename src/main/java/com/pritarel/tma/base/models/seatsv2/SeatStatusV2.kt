package com.pritarel.tma.base.models.seatsv2

/**
 * Seat availability codes of the v2 seat map, as sent in SeatV2.availability.
 */
enum class SeatStatusV2(val value: Int) {
    Unknown(0),
    Reserved(1),
    Blocked(2),
    HeldForAnotherSession(3),
    HeldForThisSession(4),
    Open(5),
    Missing(6),
    CheckedIn(7),
    FleetBlocked(8),
    Restricted(9),
    Broken(10),
    ReservedForPnr(11),
    SoftBlocked(12),
    Unavailable(13)
}
