/*
 * Pairs a code with a string value, both defaulting to empty.
 */
package com.pritarel.tma.base.models.ssr

data class SSROption(
    val code: String = "",
    val value: String = ""
)
