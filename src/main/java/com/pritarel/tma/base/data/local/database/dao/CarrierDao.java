/*
 * Declares storage for Carrier records: single and batch insert and update, delete one or all,
 * count, full read, existence check by String id and an RxJava Observable of the list.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.Carrier;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The DAO for the carrier entity.
 */
public interface CarrierDao {

    void insert(Carrier accessToken);

    void update(Carrier accessToken);

    int count();

    void delete(Carrier model);

    void deleteAll();

    List<Carrier> getAll();

    void insertAll(ArrayList<Carrier> data);


    void updateAll(ArrayList<Carrier> data);

    Observable<List<Carrier>> getAllCarriersObservable();

    int exist(String id);
}
