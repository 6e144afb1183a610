/*
 * State code with fixed fallback name and mutable name, empty by default.
 */
package com.pritarel.tma.base.models.country

data class State (
        val code: String = "",
        val fallbackName: String = "",
        var name: String = ""
)
