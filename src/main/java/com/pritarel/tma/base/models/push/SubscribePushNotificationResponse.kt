/*
 * Holds a push subscription as returned, adding an id that the request does not carry.
 */
package com.pritarel.tma.base.models.push

data class SubscribePushNotificationResponse(
    val id: String,
    val userId: String?,
    val deviceId: String,
    val platform: String?,
    val token: String,
    val tokenStatus: String,
    val pushPreference: String,
    val languagePreference: String?,
    val location: String
)
