/*
 * Declares storage for SSRFireStore records: insert or update one, insert an ArrayList batch, read
 * all and delete all.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.ssr.SSRFireStore;

import java.util.ArrayList;
import java.util.List;

public interface SSRDao {

    void insert(SSRFireStore ssr);

    void update(SSRFireStore ssr);

    void deleteAll();

    List<SSRFireStore> getAll();

    void insertAll(ArrayList<SSRFireStore> data);
}
