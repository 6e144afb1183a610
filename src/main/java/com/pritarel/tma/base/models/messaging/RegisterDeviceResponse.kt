/*
 * Carries the outcome of a device registration as a success flag and a message.
 */
package com.pritarel.tma.base.models.messaging

data class RegisterDeviceResponse(
    val success: Boolean,
    val message: String
)
