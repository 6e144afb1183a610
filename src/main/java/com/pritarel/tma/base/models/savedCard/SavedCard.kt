/*
 * Stored card with ids and card fields; properties are read-only, and additionalData maps string
 * keys to untyped values.
 */
package com.pritarel.tma.base.models.savedCard

data class SavedCard(
    val personId: String,
    val accountNumber: String,
    val accountNumberId: String,
    val personFopId: String,
    val expiration: String,
    val creditCardType: String,
    val creditCardCode: String,
    val cardHolderName: String,
    val primaryCard: Boolean,
    val additionalData: Map<String, Any>
)
