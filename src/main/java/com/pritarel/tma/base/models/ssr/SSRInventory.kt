/*
 * Holds an inventory entry: a type, a reference and an integer value.
 */
package com.pritarel.tma.base.models.ssr

data class SSRInventory(
    val type: String = "",
    val reference: String = "",
    val value: Int = 0
)
