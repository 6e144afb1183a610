/*
 * Has the same four mutable fields and empty or false defaults as the request body.
 */
package com.pritarel.tma.base.models.push

data class PushBodyResponse(
    var deviceId: String = "",
    var token: String = "",
    var platform: String = "",
    var pushEnabled: Boolean = false
)
