/*
 * Pairs a result status with calendar entries, flattening them into date strings.
 */
package com.pritarel.tma.base.models.flight

data class AvailableDatesResponse(
    val result: AvailableDatesResult = AvailableDatesResult(),
    val calender: List<AvailableDatesCalendar>? = null
) {
    fun getValidDates(): List<String> {
        val dateList: MutableList<String> = mutableListOf()

        // Yields an empty list unless isSuccess is true and calender is non-null.
        if(this.result.isSuccess && this.calender != null) {
            for(calender in this.calender) {
                for(month in calender.month) {
                    for(day in month.days) {
                        // Day 5, month 3, year 2024 gives "5-3-2024", unpadded.
                        dateList.add("${day.toString()}-${month.month}-${calender.year}")
                    }
                }
            }
        }

        return dateList
    }
}
