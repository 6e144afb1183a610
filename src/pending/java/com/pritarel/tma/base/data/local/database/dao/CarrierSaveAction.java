/*
 * Captures a Carrier and a CarrierDao_Impl for a later call: invoke forwards them with its g3.a_2
 * argument to updateTransaction, deleteTransaction or insertTransaction according to switchId.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.Carrier;

public final class CarrierSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final CarrierDao_Impl dao;
    public final Carrier carrier;

    public CarrierSaveAction(CarrierDao_Impl carrierDao_Impl, Carrier carrier, int i) {
        this.switchId = i;
        this.dao = carrierDao_Impl;
        this.carrier = carrier;
    }

    @Override
    public final Object invoke(Object obj) {
        // 0 selects update and 1 selects delete; all other values fall through to insert, so 2 and
        // 100 behave alike.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$updateTransaction = (g3.a_2) obj;
                return CarrierDao_Impl.updateTransaction(this.dao, this.carrier, $this$updateTransaction);
            case 1:
                g3.a_2 $this$deleteTransaction = (g3.a_2) obj;
                return CarrierDao_Impl.deleteTransaction(this.dao, this.carrier, $this$deleteTransaction);
            default:
                g3.a_2 $this$insertTransaction = (g3.a_2) obj;
                return CarrierDao_Impl.insertTransaction(this.dao, this.carrier, $this$insertTransaction);
        }
    }
}
