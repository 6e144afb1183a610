/*
 * Wraps a station list, which defaults to empty when none is given.
 */
package com.pritarel.tma.base.models.station

data class StationResult(val stations: List<Station> = ArrayList())
