/*
 * Pairs a device identifier with its token, both defaulting to empty strings.
 */
package com.pritarel.tma.base.models.messaging

data class RegisterDeviceRequest(
    val deviceUUID: String = "",
    val deviceToken: String = ""
)
