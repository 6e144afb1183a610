/*
 * Mutable data holder for an SSR group, with display texts, two ordering values, optional
 * subgroups and a map of alternate names; every property is defaulted so empty instances can be
 * built.
 */
package com.pritarel.tma.base.models.ssr

data class SSRGroup(
    var id: String = "",
    var identifier: String = "",
    var image: String = "",
    var name: String = "",
    var domesticName: String? = "",
    var fallBackName: String = "",
    var order: Int = 0,
    var domesticOrder: Int = 0,
    var subGroups: MutableList<SSRSubGroup>? = mutableListOf(),
    var subtitle: String = "",
    var title: String = "",
    var description: String = "",
    var icon: String = "",
    var alternateNames: MutableMap<String, String> = mutableMapOf()
) {
    // Icon URL with resize query parameters appended
    val reszizedIconUrl: String
        get() = "$icon?w=110&h=110"
}
