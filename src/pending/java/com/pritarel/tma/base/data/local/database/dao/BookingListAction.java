/*
 * Holds off a bulk call on a booking list through BookingDao_Impl: invoke passes the list and its
 * g3.a_2 argument to runUpdateAll when switchId is 0 and to runInsertAll otherwise.
 */
package com.pritarel.tma.base.data.local.database.dao;

import java.util.ArrayList;

public final class BookingListAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final BookingDao_Impl dao;
    public final ArrayList list;

    public BookingListAction(BookingDao_Impl bookingDao_Impl, ArrayList arrayList, int i) {
        this.switchId = i;
        this.dao = bookingDao_Impl;
        // Stored without copying, so invoke sees the caller's live list.
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                g3.a_2 it = (g3.a_2) obj;
                return BookingDao_Impl.runUpdateAll(this.dao, this.list, it);
            default:
                g3.a_2 it2 = (g3.a_2) obj;
                return BookingDao_Impl.runInsertAll(this.dao, this.list, it2);
        }
    }
}
