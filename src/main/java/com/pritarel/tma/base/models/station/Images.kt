/*
 * Holds image strings for three sizes, each defaulting to an empty string.
 */
package com.pritarel.tma.base.models.station

data class Images(
    val LARGE: String = "",
    val MEDIUM: String = "",
    val SMALL: String = "",
)
