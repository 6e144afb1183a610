/*
 * Holds shared SimpleDateFormat instances, all set to UTC, plus two helpers. parseDate reads
 * millisecond timestamps and falls back to the current time, and daysBetween counts calendar days
 * by day-of-year difference plus whole year lengths.
 */
package app.date

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateUtils {
    /**
     * Every stored formatter gets this zone, so formatting and parsing ignore the device zone.
     */
    val utcZone: TimeZone = TimeZone.getTimeZone("UTC")

    val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).apply {
        timeZone = utcZone
    }
    val dateTimeMillisFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault()).apply {
        timeZone = utcZone
    }
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
        timeZone = utcZone
    }

    init {
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault()).apply {
            timeZone = utcZone
        }
        SimpleDateFormat("HH:mm", Locale.getDefault()).apply {
            timeZone = utcZone
        }
    }

    val monthYearFormat = SimpleDateFormat("MMM yyyy", Locale.getDefault()).apply {
        timeZone = utcZone
    }
    val dayMonthYearFormat = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).apply {
        timeZone = utcZone
    }
    val fullDateFormat = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).apply {
        timeZone = utcZone
    }

    init {
        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).apply {
            timeZone = utcZone
        }
        SimpleDateFormat("EEE, dd MMM yyyy, HH:mm", Locale.getDefault()).apply {
            timeZone = utcZone
        }
        SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).apply {
            timeZone = utcZone
        }
        Calendar.getInstance(utcZone)
    }

    /**
     * Empty input, a null parse result or any exception all yield the current time, so callers
     * cannot tell bad input from now; only the pattern with milliseconds is accepted.
     */
    fun parseDate(string: String): Date {
        if (string.isEmpty()) {
            return Date()
        }
        return try {
            dateTimeMillisFormat.parse(string) ?: Date()
        } catch (ex: Exception) {
            Date()
        }
    }

    fun daysBetween(fromDay: Date, toDay: Date): Int {
        // These calendars use the device default zone, not utcZone, so day boundaries follow local
        // time.
        val end = Calendar.getInstance()
        end.time = toDay
        val start = Calendar.getInstance()
        start.time = fromDay
        // Dec 31 2023 (day 365) to Jan 2 2024 (day 2) gives 365 (days in 2023) + 2 - 365 = 2.
        var days = end.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR)
        // The clone walks through the years without moving start.
        val year = start.clone() as Calendar
        while (year.get(Calendar.YEAR) < end.get(Calendar.YEAR)) {
            days += year.getActualMaximum(Calendar.DAY_OF_YEAR)
            year.add(Calendar.YEAR, 1)
        }
        // Reached only when fromDay is in a later year, giving a negative count: Jan 2 2024 to Dec
        // 31 2023 is 365 - 2 = 363, minus 365 for 2023, giving -2.
        while (year.get(Calendar.YEAR) > end.get(Calendar.YEAR)) {
            year.add(Calendar.YEAR, -1)
            days -= year.getActualMaximum(Calendar.DAY_OF_YEAR)
        }
        return days
    }
}
