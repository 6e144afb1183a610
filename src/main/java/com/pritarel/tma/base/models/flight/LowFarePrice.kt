package com.pritarel.tma.base.models.flight

/** The lowest price of one day. */
data class LowFarePrice(
    var date: String = "",
    var value: Double = 0.0,
    var currency: String = ""
)
