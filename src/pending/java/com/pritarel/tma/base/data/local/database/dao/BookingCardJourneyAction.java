/*
 * Wraps one of two BookingCardDao_Impl calls behind a single invoke(Object) method, using the
 * query string, DAO and journey captured at construction; the last constructor argument picks the
 * call. A value of 0 counts by reference and journey, and any other value removes by reference and
 * journey.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.booking.BookingCardJourney;

public final class BookingCardJourneyAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final String queryName;
    public final BookingCardDao_Impl dao;
    public final BookingCardJourney journey;

    public BookingCardJourneyAction(String str, BookingCardDao_Impl bookingCardDao_Impl, BookingCardJourney bookingCardJourney, int i) {
        this.switchId = i;
        this.queryName = str;
        this.dao = bookingCardDao_Impl;
        this.journey = bookingCardJourney;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is tested, so a switchId of 1, 2 or -1 all reach the remove branch.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$countByReferenceAndJourney = (g3.a_2) obj;
                return BookingCardDao_Impl.countByReferenceAndJourney(this.queryName, this.dao, this.journey, $this$countByReferenceAndJourney);
            default:
                g3.a_2 $this$removeByReferenceAndJourney = (g3.a_2) obj;
                return BookingCardDao_Impl.removeByReferenceAndJourney(this.queryName, this.dao, this.journey, $this$removeByReferenceAndJourney);
        }
    }
}
