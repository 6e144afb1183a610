/*
 * Holds a query string and a BookingCardDao_Impl and, on invoke, forwards them with the incoming
 * g3.a_2 to one of four BookingCardDao_Impl selects chosen by switchId.
 */
package com.pritarel.tma.base.data.local.database.dao;

public final class BookingCardLookupAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final String queryName;
    public final BookingCardDao_Impl dao;

    public BookingCardLookupAction(String str, BookingCardDao_Impl bookingCardDao_Impl, int i) {
        this.switchId = i;
        this.queryName = str;
        this.dao = bookingCardDao_Impl;
    }

    @Override
    public final Object invoke(Object obj) {
        // Values 0, 1 and 2 map to selectAllByReference, selectAllByUserId and selectById; every
        // other int, such as 3 or 7, runs selectAnonymousBookings.
        switch (this.switchId) {
            case 0:
                // The cast accepts null, which is passed on unchanged; an argument of any other
                // type throws ClassCastException here.
                g3.a_2 $this$selectAllByReference = (g3.a_2) obj;
                return BookingCardDao_Impl.selectAllByReference(this.queryName, this.dao, $this$selectAllByReference);
            case 1:
                g3.a_2 $this$selectAllByUserId = (g3.a_2) obj;
                return BookingCardDao_Impl.selectAllByUserId(this.queryName, this.dao, $this$selectAllByUserId);
            case 2:
                g3.a_2 $this$selectById = (g3.a_2) obj;
                return BookingCardDao_Impl.selectById(this.queryName, this.dao, $this$selectById);
            default:
                g3.a_2 $this$selectAnonymousBookings = (g3.a_2) obj;
                return BookingCardDao_Impl.selectAnonymousBookings(this.queryName, this.dao, $this$selectAnonymousBookings);
        }
    }
}
