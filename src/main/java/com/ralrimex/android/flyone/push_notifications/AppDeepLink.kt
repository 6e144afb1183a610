package com.ralrimex.android.flyone.push_notifications

/**
 * Screens that a notification can open; [screenName] travels in the "screen" extra of the main
 * intent.
 */
enum class AppDeepLink(val screenName: String) {
    MESSAGE_DETAILS_SCREEN("message_details")
}
