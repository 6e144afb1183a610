/*
 * Carrier record with id, code and names, constructible without arguments through its defaults.
 */
package com.pritarel.tma.base.models.content

data class Carrier(
    var id: String = "",
    var code: String = "",
    var name: String = "",
    var fallbackName: String = ""
)
