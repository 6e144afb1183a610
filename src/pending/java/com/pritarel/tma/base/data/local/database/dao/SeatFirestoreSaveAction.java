/*
 * Holds off a SeatFirestoreDao_Impl call for one SeatFirestore: invoke passes it and its g3.a_2
 * argument to insertStatement when switchId is 0 and to updateStatement otherwise.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.seats.SeatFirestore;

public final class SeatFirestoreSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final SeatFirestoreDao_Impl dao;
    public final SeatFirestore seat;

    public SeatFirestoreSaveAction(SeatFirestoreDao_Impl seatFirestoreDao_Impl, SeatFirestore seatFirestore, int i) {
        this.switchId = i;
        this.dao = seatFirestoreDao_Impl;
        this.seat = seatFirestore;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 is the insert here; the update path is the default, so 1 or any other non-zero value
        // reaches updateStatement.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$insert = (g3.a_2) obj;
                return SeatFirestoreDao_Impl.insertStatement(this.dao, this.seat, $this$insert);
            default:
                g3.a_2 $this$update = (g3.a_2) obj;
                return SeatFirestoreDao_Impl.updateStatement(this.dao, this.seat, $this$update);
        }
    }
}
