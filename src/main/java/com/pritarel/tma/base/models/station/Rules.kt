/*
 * Mutable rule data: a name plus a government-approved label flag, defaulting to empty and false.
 */
package com.pritarel.tma.base.models.station

data class Rules(
    var governmentApprovedLabel: Boolean = false,
    var name: String = ""
)
