/*
 * Holds the fields sent to register a device's push token with the server.
 */
package com.pritarel.tma.base.models.push

/**
 * Platform, token status and preference get defaults; userId and languagePreference must be passed
 * explicitly, even if null.
 */
data class SubscribePushNotificationRequest(
    val userId: String?,
    val deviceId: String,
    val platform: String = "android",
    val token: String,
    val startLiveActivityToken: String? = null,
    val updateLiveActivityToken: String? = null,
    val tokenStatus: String = "ACTIVE",
    val pushPreference: String = "ENABLE",
    val languagePreference: String?,
    val location: String
)
