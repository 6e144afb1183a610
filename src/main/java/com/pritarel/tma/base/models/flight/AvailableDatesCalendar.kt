/*
 * Groups one year with its months of listed days.
 */
package com.pritarel.tma.base.models.flight

data class AvailableDatesCalendar(
    val year: Int,
    val month: List<AvailableDatesMonth>
)
