/*
 * Describes a route by code, with rules defaulting to a fresh Rules, no flags, and required
 * nullable information.
 */
package com.pritarel.tma.base.models.station

data class Route(
    val code: String = "",
    var rules: Rules? = Rules(),
    var flags: List<RouteFlag> = emptyList(),
    val information: String?,
)
