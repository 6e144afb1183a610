/*
 * Sortable named value with a string map and boolean and integer slots; every field has a default.
 */
package com.pritarel.tma.base.models.arbitraryValue

data class ArbitraryValue(
    var id: String = "",
    var name: String = "",
    val type: String = "",
    var sorting: Int = 0,
    var urlValue: Map<String, String> = emptyMap(),
    var booleanType:Boolean = false,
    var intType:Int = 0
)
