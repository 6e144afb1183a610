/*
 * Holds one notification message with delivery counts that default to zero, an overall success
 * flag, optional title, body and image fields, and its date as text.
 */
package com.pritarel.tma.base.models.messaging

import java.math.BigDecimal

data class Message(
    val id: String,
    val failureCount: BigDecimal = BigDecimal.ZERO,
    val successCount: BigDecimal = BigDecimal.ZERO,
    val overallSuccess: Boolean,
    val title: String?,
    val body: String?,
    val imageUrl: String?,
    val notificationDate: String
)
