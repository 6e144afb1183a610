package com.pritarel.tma.base.models.flight

/**
 * A low-fare query: the route, the outbound date and an optional return date ("" for one way),
 * and the passenger counts by type (paxCounts[i] passengers of paxTypes[i]). Equal queries are
 * equal, as a cache keys on them.
 */
data class LowFareRequest(
    val currency: String,
    val origin: String,
    val destination: String,
    val departureDate: String,
    val returnDate: String,
    val paxCounts: ArrayList<Int>,
    val paxTypes: ArrayList<String>,
    val promoCode: String = "",
    val children: Int = 0,
    val adults: Int = 0
)
