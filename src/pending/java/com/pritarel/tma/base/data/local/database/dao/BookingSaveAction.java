/*
 * Binds one Booking to BookingDao_Impl so invoke can later apply runUpdate (switchId 0), runDelete
 * (1) or runInsert (any other value) with the supplied g3.a_2.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.booking.Booking;

public final class BookingSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final BookingDao_Impl dao;
    public final Booking booking;

    public BookingSaveAction(BookingDao_Impl bookingDao_Impl, Booking booking, int i) {
        this.switchId = i;
        this.dao = bookingDao_Impl;
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object obj) {
        // Insert is the fallback branch, so any id outside 0 and 1, such as 2 or 9, runs
        // runInsert.
        switch (this.switchId) {
            case 0:
                g3.a_2 it = (g3.a_2) obj;
                return BookingDao_Impl.runUpdate(this.dao, this.booking, it);
            case 1:
                g3.a_2 it2 = (g3.a_2) obj;
                return BookingDao_Impl.runDelete(this.dao, this.booking, it2);
            default:
                g3.a_2 it3 = (g3.a_2) obj;
                return BookingDao_Impl.runInsert(this.dao, this.booking, it3);
        }
    }
}
