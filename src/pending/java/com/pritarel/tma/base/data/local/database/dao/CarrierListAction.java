/*
 * Holds a Carrier list and a CarrierDao_Impl. On invoke it sends both, with the g3.a_2 argument,
 * to updateAllTransaction when switchId is 0 or to insertAllTransaction for any other value.
 */
package com.pritarel.tma.base.data.local.database.dao;

import java.util.ArrayList;

public final class CarrierListAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final CarrierDao_Impl dao;
    public final ArrayList list;

    public CarrierListAction(CarrierDao_Impl carrierDao_Impl, ArrayList arrayList, int i) {
        this.switchId = i;
        this.dao = carrierDao_Impl;
        // Kept by reference; the constructor does not copy the ArrayList.
        this.list = arrayList;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$updateAllTransaction = (g3.a_2) obj;
                return CarrierDao_Impl.updateAllTransaction(this.dao, this.list, $this$updateAllTransaction);
            default:
                g3.a_2 $this$insertAllTransaction = (g3.a_2) obj;
                return CarrierDao_Impl.insertAllTransaction(this.dao, this.list, $this$insertAllTransaction);
        }
    }
}
