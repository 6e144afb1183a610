/*
 * Holds off a LocalizationDao_Impl call on one LocalizationsFireStore until invoke supplies a
 * g3.a_2; switchId 0 runs updateLocalization and any other value runs insertLocalization.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.firestore.LocalizationsFireStore;

public final class LocalizationSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final LocalizationDao_Impl dao;
    public final LocalizationsFireStore store;

    public LocalizationSaveAction(LocalizationDao_Impl localizationDao_Impl, LocalizationsFireStore localizationsFireStore, int i) {
        this.switchId = i;
        this.dao = localizationDao_Impl;
        this.store = localizationsFireStore;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches return the DAO method's result unchanged, so the caller gets whatever
        // updateLocalization or insertLocalization produces.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$updateLocalization = (g3.a_2) obj;
                return LocalizationDao_Impl.updateLocalization(this.dao, this.store, $this$updateLocalization);
            default:
                g3.a_2 $this$insertLocalization = (g3.a_2) obj;
                return LocalizationDao_Impl.insertLocalization(this.dao, this.store, $this$insertLocalization);
        }
    }
}
