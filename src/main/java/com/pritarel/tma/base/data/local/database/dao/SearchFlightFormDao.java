/*
 * Declares storage for SearchFlightForm records: writes, counting, deletion by entity, by int id,
 * by route or by a row count, lookups by route or id, full and short list reads, and RxJava
 * Observable lists.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.flight.SearchFlightForm;
import com.pritarel.tma.base.models.flight.Ticket;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;

/**
 * The DAO for the search flight entity.
 */
public interface SearchFlightFormDao {

    void insert(SearchFlightForm accessToken);

    void update(SearchFlightForm accessToken);

    void delete(SearchFlightForm model);

    void deleteAll();

    /**
     * Overload of delete that takes an int id instead of the entity.
     */
    void delete(int id);

    void deleteRows(int count);

    void deleteRoute(String origin, String destination);

    SearchFlightForm findExisting(String origin, String destination);

    SearchFlightForm findExistingWithId(int id);

    List<SearchFlightForm> getAll();

    List<SearchFlightForm> getLastThree();

    int count();

    void insertAll(ArrayList<SearchFlightForm> data);

    /**
     * The match uses five values: the two route ends, a List of Date values, a currency String and
     * a Ticket.
     */
    int existSearchFlight(String origin, String destination, List<Date> flightsDates, String dominantCurrency, Ticket ticket);

    Observable<List<SearchFlightForm>> getLastThreeObservable();

    Observable<List<SearchFlightForm>> getLastFiveObservable();
}
