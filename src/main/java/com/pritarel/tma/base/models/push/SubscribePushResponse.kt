/*
 * Push subscription record; every field has a default, so a no-argument instance exists.
 */
package com.pritarel.tma.base.models.push

data class SubscribePushResponse(
    var deviceId: String = "",
    var email: String = "",
    var token: String = "",
    var platform: Int = 0,
    var version: String = "",
    var language: String = "",
    var timezone: Int = 0,
    var pushEnabled: Boolean = false
)
