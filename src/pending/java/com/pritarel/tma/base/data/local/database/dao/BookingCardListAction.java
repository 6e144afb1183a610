/*
 * Binds a BookingCardDao_Impl and a booking list to insertAllBookings when switchId is 0 or to
 * updateAllBookings for any other value, run later when invoke receives its g3.a_2 argument.
 */
package com.pritarel.tma.base.data.local.database.dao;

import java.util.ArrayList;

public final class BookingCardListAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final BookingCardDao_Impl dao;
    public final ArrayList list;

    public BookingCardListAction(BookingCardDao_Impl bookingCardDao_Impl, ArrayList arrayList, int i) {
        this.switchId = i;
        this.dao = bookingCardDao_Impl;
        // The list is kept by reference and not copied, so entries the caller adds before invoke
        // runs are included.
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$insertAllBookings = (g3.a_2) obj;
                return BookingCardDao_Impl.insertAllBookings(this.dao, this.list, $this$insertAllBookings);
            default:
                g3.a_2 $this$updateAllBookings = (g3.a_2) obj;
                return BookingCardDao_Impl.updateAllBookings(this.dao, this.list, $this$updateAllBookings);
        }
    }
}
