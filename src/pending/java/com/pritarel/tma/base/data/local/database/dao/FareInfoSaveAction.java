/*
 * Holds off a FareInfoDao_Impl call on one FareInfo: invoke runs execInsert when switchId is 0 and
 * execUpdate for any other value, passing its g3.a_2 argument through.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.FareInfo;

public final class FareInfoSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final FareInfoDao_Impl dao;
    public final FareInfo info;

    public FareInfoSaveAction(FareInfoDao_Impl fareInfoDao_Impl, FareInfo fareInfo, int i) {
        this.switchId = i;
        this.dao = fareInfoDao_Impl;
        this.info = fareInfo;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unlike CurrencySaveAction, 0 is the insert here and update is the fallback.
        switch (this.switchId) {
            case 0:
                g3.a_2 db = (g3.a_2) obj;
                return FareInfoDao_Impl.execInsert(this.dao, this.info, db);
            default:
                g3.a_2 db2 = (g3.a_2) obj;
                return FareInfoDao_Impl.execUpdate(this.dao, this.info, db2);
        }
    }
}
