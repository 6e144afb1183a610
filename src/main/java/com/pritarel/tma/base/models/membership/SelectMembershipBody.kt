/*
 * Pairs a cart id with a selected tier, both as non-null strings.
 */
package com.pritarel.tma.base.models.membership

data class SelectMembershipBody(
    val cartId: String,
    val selectedTier: String,
)
