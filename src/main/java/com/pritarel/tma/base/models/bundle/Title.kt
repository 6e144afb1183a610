/*
 * Wraps one text value in a field named en.
 */
package com.pritarel.tma.base.models.bundle

data class Title(
    val en: String = ""
)
