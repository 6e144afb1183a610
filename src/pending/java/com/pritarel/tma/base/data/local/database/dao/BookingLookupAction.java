/*
 * Carries a query string and a BookingDao_Impl to one of three BookingDao_Impl queries, picked by
 * switchId when invoke is called with a g3.a_2.
 */
package com.pritarel.tma.base.data.local.database.dao;

public final class BookingLookupAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final String queryName;
    public final BookingDao_Impl dao;

    public BookingLookupAction(String str, BookingDao_Impl bookingDao_Impl, int i) {
        this.switchId = i;
        this.queryName = str;
        this.dao = bookingDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 runs queryBookingByReference, 1 runs queryAllByUserId, and every other value, for
        // example 2 or -1, runs queryAnonymousBookings.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$queryBookingByReference = (g3.a_2) obj;
                // Whatever the DAO call returns is handed back unchanged as invoke's result.
                return BookingDao_Impl.queryBookingByReference(this.queryName, this.dao, $this$queryBookingByReference);
            case 1:
                g3.a_2 $this$queryAllByUserId = (g3.a_2) obj;
                return BookingDao_Impl.queryAllByUserId(this.queryName, this.dao, $this$queryAllByUserId);
            default:
                g3.a_2 $this$queryAnonymousBookings = (g3.a_2) obj;
                return BookingDao_Impl.queryAnonymousBookings(this.queryName, this.dao, $this$queryAnonymousBookings);
        }
    }
}
