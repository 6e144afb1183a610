/*
 * Pairs a fixed image string with editable text, both defaulting to empty.
 */
package com.pritarel.tma.base.models.insurance

data class Listing(
    val image: String = "",
    var text: String = ""
)
