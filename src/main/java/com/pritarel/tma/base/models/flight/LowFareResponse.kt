package com.pritarel.tma.base.models.flight

/** The lowest prices by day, outbound and (for a return trip) inbound. */
data class LowFareResponse(
    var outbound: ArrayList<LowFarePrice> = arrayListOf(),
    var inbound: ArrayList<LowFarePrice> = arrayListOf(),
    var currencyCode: String = ""
)
