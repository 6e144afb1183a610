/*
 * Captures an SSRFireStore and an SSRDao_Impl and, on invoke, runs updateSSR for switchId 0 or
 * insertSSR for any other value with the g3.a_2 argument.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.ssr.SSRFireStore;

public final class SSRSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final SSRDao_Impl dao;
    public final SSRFireStore store;

    public SSRSaveAction(SSRDao_Impl sSRDao_Impl, SSRFireStore sSRFireStore, int i) {
        this.switchId = i;
        this.dao = sSRDao_Impl;
        this.store = sSRFireStore;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value but 0, for example 1 or 2, falls through to insertSSR.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$updateSSR = (g3.a_2) obj;
                return SSRDao_Impl.updateSSR(this.dao, this.store, $this$updateSSR);
            default:
                g3.a_2 $this$insertSSR = (g3.a_2) obj;
                return SSRDao_Impl.insertSSR(this.dao, this.store, $this$insertSSR);
        }
    }
}
