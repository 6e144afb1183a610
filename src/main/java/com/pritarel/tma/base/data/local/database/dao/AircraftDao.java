/*
 * Declares storage for Aircraft records: single and batch insert and update, delete one or all,
 * count, lookup and existence check by String id, and an RxJava Observable of a list.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.content.Aircraft;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The DAO for the aircraft entity.
 */
public interface AircraftDao {

    void insert(Aircraft accessToken);

    void update(Aircraft accessToken);

    int count();

    void delete(Aircraft model);

    void deleteAll();

    List<Aircraft> getAll();

    void insertAll(ArrayList<Aircraft> data);


    void updateAll(ArrayList<Aircraft> data);

    Observable<List<Aircraft>> getAllAircraftObservable();

    int exist(String id);

    Aircraft findById(String id);
}
