/*
 * Holds off a ContentFirestoreDao_Impl call on one ContentFirestore until invoke is given a
 * g3.a_2; switchId 0 runs updateInTransaction and any other value runs insertInTransaction.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.ContentFirestore;

public final class ContentFirestoreSaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final ContentFirestoreDao_Impl dao;
    public final ContentFirestore firestore;

    public ContentFirestoreSaveAction(ContentFirestoreDao_Impl contentFirestoreDao_Impl, ContentFirestore contentFirestore, int i) {
        this.switchId = i;
        this.dao = contentFirestoreDao_Impl;
        this.firestore = contentFirestore;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only 0 is matched explicitly, so the insert path is taken for 1, -1 or any other int.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$updateInTransaction = (g3.a_2) obj;
                // The DAO call's result is returned as it is and becomes invoke's Object result.
                return ContentFirestoreDao_Impl.updateInTransaction(this.dao, this.firestore, $this$updateInTransaction);
            default:
                g3.a_2 $this$insertInTransaction = (g3.a_2) obj;
                return ContentFirestoreDao_Impl.insertInTransaction(this.dao, this.firestore, $this$insertInTransaction);
        }
    }
}
