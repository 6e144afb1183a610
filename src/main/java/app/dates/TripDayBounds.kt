package app.dates

import java.util.Calendar

/** Moves the calendar to the first moment of its day: a trip starts when its departure day starts. */
fun Calendar.normalizeForDeparture() {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/** Moves the calendar to the last moment of its day: a trip lasts until its return day ends. */
fun Calendar.normalizeForReturn() {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}
