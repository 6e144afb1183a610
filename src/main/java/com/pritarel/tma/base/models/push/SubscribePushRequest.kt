/*
 * Mutable push subscription request, with station, country and type preferences each held as one
 * string.
 */
package com.pritarel.tma.base.models.push

/**
 * Every field defaults to an empty string or zero, so an instance can be built empty and filled in
 * later.
 */
data class SubscribePushRequest(
    var deviceId: String = "",
    var email: String = "",
    var language: String = "",
    var token: String = "",
    var platform: Int = 0,
    var preferredArrivalStations: String = "",
    var preferredDepartureStations: String = "",
    var preferredCountries: String = "",
    var timezone: Int = 0,
    var types: String = "",
    var version: String = ""
)
