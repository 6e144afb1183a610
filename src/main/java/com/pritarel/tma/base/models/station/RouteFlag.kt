/*
 * Mutable flag settings whose color defaults to white hex, starting inactive, square-cornered and
 * typed TOP_LEFT_BOX.
 */
package com.pritarel.tma.base.models.station

data class RouteFlag(
    var name: String = "",
    var color: String = "#FFFFFF",
    var active: Boolean = false,
    var roundedCorner: Boolean = false,
    var type: FlagType = FlagType.TOP_LEFT_BOX,
)
