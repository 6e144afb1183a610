/*
 * Card fields to save; a plain class, so equality is by identity.
 */
package com.pritarel.tma.base.models.savedCard

class SaveCardRequest(
    val accountNumber: String,
    val expiration: String,
    val cardHolderName: String,
    val creditCardCode: String,
    val primaryCard: Boolean
)
