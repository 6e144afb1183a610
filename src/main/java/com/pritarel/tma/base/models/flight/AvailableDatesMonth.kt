/*
 * Holds a month number with its list of day numbers.
 */
package com.pritarel.tma.base.models.flight

data class AvailableDatesMonth(
    var month: Int,
    var days: List<Int>
)
