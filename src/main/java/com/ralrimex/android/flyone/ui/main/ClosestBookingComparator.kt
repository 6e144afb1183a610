/*
 * Orders bookings by the departure time of the first segment of their first journey, parsed with
 * the shared long date format, earliest first.
 */
package com.ralrimex.android.flyone.ui.main

import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.utils.TMADateUtils

class ClosestBookingComparator<T> : Comparator<T> {

    override public fun compare(e1: T, e2: T): Int {
        val booking1: Booking = e1 as Booking
        val booking2: Booking = e2 as Booking

        val t1: Long?
        val t2: Long?

        t1 = if (booking1.journeys.isEmpty() || booking1.journeys.first().segments.isEmpty()) {
            null
        } else {
            TMADateUtils.formatLongDate.parse(booking1.journeys.first().segments.first().departure)?.time
        }

        t2 = if (booking2.journeys.isEmpty() || booking2.journeys.first().segments.isEmpty()) {
            null
        } else {
            TMADateUtils.formatLongDate.parse(booking2.journeys.first().segments.first().departure)?.time
        }

        // compareValues puts a booking with no journey or no segment before every dated one; two
        // such bookings compare equal.
        return compareValues(t1, t2)
    }
}
