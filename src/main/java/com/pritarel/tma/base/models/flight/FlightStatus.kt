package com.pritarel.tma.base.models.flight

/**
 * Status of a flight segment; server codes that are not known map to Unknown.
 */
enum class FlightStatus {
    OnTime,
    Delayed,
    Departed,
    Landed,
    Canceled,
    Unknown
}
