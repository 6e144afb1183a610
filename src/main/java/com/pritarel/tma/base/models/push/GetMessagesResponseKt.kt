/*
 * Maps a fetched push message onto the flat entity, picking one image and formatting its creation
 * time.
 */
package com.pritarel.tma.base.models.push

import com.pritarel.tma.base.models.utils.TMADateUtils
import java.time.Instant
import java.util.Date

fun GetMessagesResponse.toEntityModel(): MessageEntity {
    // The image is the first MESSAGE_FILE entry, matched ignoring case, else the first image, else
    // empty; Instant.parse throws unless createdAt is ISO instant text.
    return MessageEntity(
        id = notificationWithMessage.id,
        title = title,
        description = message,
        image = notificationWithMessage.images
            .firstOrNull { it.type.equals("MESSAGE_FILE", ignoreCase = true) }?.imageUrl
            ?: notificationWithMessage.images.firstOrNull()?.imageUrl
            ?: "",
        dateTime = TMADateUtils.formatDDMonthYYYY.format(
            Date.from(Instant.parse(notificationWithMessage.createdAt))
        )
    )
}
