/*
 * Binds a FeeFirestore to FeeDao_Impl; invoke sends both, with its g3.a_2 argument, to runUpdate
 * when switchId is 0 and to runInsert otherwise.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.FeeFirestore;

public final class FeeSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final FeeDao_Impl dao;
    public final FeeFirestore firestore;

    public FeeSaveAction(FeeDao_Impl feeDao_Impl, FeeFirestore feeFirestore, int i) {
        this.switchId = i;
        this.dao = feeDao_Impl;
        // The object is held by reference, so changes made to it before invoke runs are what the
        // DAO receives.
        this.firestore = feeFirestore;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$runUpdate = (g3.a_2) obj;
                return FeeDao_Impl.runUpdate(this.dao, this.firestore, $this$runUpdate);
            default:
                g3.a_2 $this$runInsert = (g3.a_2) obj;
                return FeeDao_Impl.runInsert(this.dao, this.firestore, $this$runInsert);
        }
    }
}
