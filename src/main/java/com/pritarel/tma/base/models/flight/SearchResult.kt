/*
 * Holds outbound and inbound journey lists, both empty by default.
 */
package com.pritarel.tma.base.models.flight

import com.pritarel.tma.base.models.shared.Journey

data class SearchResult (
    val outbound: List<Journey> = arrayListOf(),
    val inbound: List<Journey> = arrayListOf()
)
