/*
 * Mutable holder of a title, defaulting to empty, plus optional description and icon.
 */
package com.pritarel.tma.base.models.shared

data class AdditionalContent (
    var title: String = "",
    var description: String? = null,
    var icon: String? = null
)
