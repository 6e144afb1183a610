/*
 * Mutable request body of device id, token, platform and push flag, all defaulting empty or false.
 */
package com.pritarel.tma.base.models.push

data class PushBodyRequest (
    var deviceId: String = "",
    var token: String = "",
    var platform: String = "",
    var pushEnabled: Boolean = false
)
