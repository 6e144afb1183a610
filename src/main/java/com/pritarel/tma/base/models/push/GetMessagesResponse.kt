/*
 * Holds a push message's title and text beside the nested item with its id, time and images.
 */
package com.pritarel.tma.base.models.push

data class GetMessagesResponse(
    val notificationWithMessage: MessageItem,
    val title: String,
    val message: String
)
