/*
 * Mutable holder for an insurance name, listings, string-keyed terms and yes text, all defaulting
 * empty.
 */
package com.pritarel.tma.base.models.insurance

data class Insurance(
    var name: String = "",
    var listings: MutableList<Listing> = arrayListOf(),
    var terms: MutableMap<String, String> = mutableMapOf(),
    var yesText: String = ""
)
