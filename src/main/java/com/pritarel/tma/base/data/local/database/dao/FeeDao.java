/*
 * Declares storage for FeeFirestore records: insert or update one, insert an ArrayList batch, read
 * all and delete all, with no count or lookup.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.FeeFirestore;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO for the fee entity.
 */
public interface FeeDao {

    void insert(FeeFirestore fee);

    void update(FeeFirestore fee);

    void deleteAll();

    List<FeeFirestore> getAll();

    void insertAll(ArrayList<FeeFirestore> data);
}
