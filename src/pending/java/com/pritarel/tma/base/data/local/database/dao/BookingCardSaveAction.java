/*
 * Captures one BookingCard and its BookingCardDao_Impl so that a later invoke call can run
 * insertBooking (switchId 0), updateBooking (1) or removeBooking (any other value) against the
 * g3.a_2 it is given.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.booking.BookingCard;

public final class BookingCardSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final BookingCardDao_Impl dao;
    public final BookingCard card;

    public BookingCardSaveAction(BookingCardDao_Impl bookingCardDao_Impl, BookingCard bookingCard, int i) {
        this.switchId = i;
        this.dao = bookingCardDao_Impl;
        this.card = bookingCard;
    }

    @Override
    public final Object invoke(Object obj) {
        // Removal is the default branch, so an id such as 3 runs removeBooking instead of failing;
        // keep the constructor's int in step with these cases.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$insertBooking = (g3.a_2) obj;
                return BookingCardDao_Impl.insertBooking(this.dao, this.card, $this$insertBooking);
            case 1:
                g3.a_2 $this$updateBooking = (g3.a_2) obj;
                return BookingCardDao_Impl.updateBooking(this.dao, this.card, $this$updateBooking);
            default:
                g3.a_2 $this$removeBooking = (g3.a_2) obj;
                return BookingCardDao_Impl.removeBooking(this.dao, this.card, $this$removeBooking);
        }
    }
}
