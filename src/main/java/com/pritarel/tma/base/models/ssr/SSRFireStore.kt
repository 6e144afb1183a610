/*
 * Plain data holder for an SSR record; every property has a default, so instances can be built
 * with no arguments and filled in later.
 */
package com.pritarel.tma.base.models.ssr

data class SSRFireStore(
    val id: String = "",
    val code: String = "",
    val group: String = "",
    var name: String = "",
    var description: String? = null,
    var domesticName: String? = "",
    var fallBackName: String = "",
    val refType: String = "",
    val image: String = "",
    val comboSettings: SSRFireStoreComboSettings = SSRFireStoreComboSettings(),
    val order: Int = 0,
    val tags : MutableList<String> = mutableListOf()
)
