/*
 * Message data whose creation time is ISO instant text, with its images.
 */
package com.pritarel.tma.base.models.push

data class MessageItem(
    val id: String,
    val createdAt: String,
    val images: List<ImageItem>
)
