/*
 * Pairs a BookingClassFireStore with its BookingClassDao_Impl and holds off the call until invoke
 * supplies a g3.a_2; switchId 0 calls updateBookingClass and any other value calls
 * insertBookingClass.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.BookingClassFireStore;

public final class BookingClassSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final BookingClassDao_Impl dao;
    public final BookingClassFireStore store;

    public BookingClassSaveAction(BookingClassDao_Impl bookingClassDao_Impl, BookingClassFireStore bookingClassFireStore, int i) {
        this.switchId = i;
        this.dao = bookingClassDao_Impl;
        this.store = bookingClassFireStore;
    }

    @Override
    public final Object invoke(Object obj) {
        // Here 0 is the update and not the insert, so callers must pass 1 or any other non-zero
        // value to reach insertBookingClass.
        switch (this.switchId) {
            case 0:
                g3.a_2 it = (g3.a_2) obj;
                return BookingClassDao_Impl.updateBookingClass(this.dao, this.store, it);
            default:
                g3.a_2 it2 = (g3.a_2) obj;
                return BookingClassDao_Impl.insertBookingClass(this.dao, this.store, it2);
        }
    }
}
