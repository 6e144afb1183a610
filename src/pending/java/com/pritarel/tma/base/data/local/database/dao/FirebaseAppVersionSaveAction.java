/*
 * Captures a FirebaseAppVersion and a FirebaseAppversionDao_Impl for a later call. Invoke forwards
 * them with the g3.a_2 argument to runUpdate for switchId 0 and to runInsert for any other value.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.FirebaseAppVersion;

public final class FirebaseAppVersionSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final FirebaseAppversionDao_Impl dao;
    public final FirebaseAppVersion version;

    public FirebaseAppVersionSaveAction(FirebaseAppversionDao_Impl firebaseAppversionDao_Impl, FirebaseAppVersion firebaseAppVersion, int i) {
        this.switchId = i;
        this.dao = firebaseAppversionDao_Impl;
        this.version = firebaseAppVersion;
    }

    @Override
    public final Object invoke(Object obj) {
        // No value is rejected: 0 picks update and every other int, for example 1 or 5, picks
        // insert.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$runUpdate = (g3.a_2) obj;
                return FirebaseAppversionDao_Impl.runUpdate(this.dao, this.version, $this$runUpdate);
            default:
                g3.a_2 $this$runInsert = (g3.a_2) obj;
                return FirebaseAppversionDao_Impl.runInsert(this.dao, this.version, $this$runInsert);
        }
    }
}
