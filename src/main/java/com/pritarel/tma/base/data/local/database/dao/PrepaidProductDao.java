/*
 * Declares storage for PrepaidProduct records: insert, update or delete one, delete all, count,
 * read all, and insert a batch that must be an ArrayList.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.prepaid.PrepaidProduct;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO for the prepaid product entity.
 */
public interface PrepaidProductDao {

    void insert(PrepaidProduct accessToken);

    void update(PrepaidProduct accessToken);

    int count();

    void delete(PrepaidProduct model);

    void deleteAll();

    List<PrepaidProduct> getAll();

    void insertAll(ArrayList<PrepaidProduct> data);
}
