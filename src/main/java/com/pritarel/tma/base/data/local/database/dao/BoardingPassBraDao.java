/*
 * Declares storage for BoardingPassBra records: single and batch writes, count, deletion of one
 * record, of all, or by reference, and a full read.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.boardingpass.BoardingPassBra;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO for the boarding pass bra entity.
 */
public interface BoardingPassBraDao {

    void insert(BoardingPassBra accessToken);

    void update(BoardingPassBra accessToken);

    int count();

    void delete(BoardingPassBra model);

    void deleteAll();

    List<BoardingPassBra> getAll();

    void insertAll(ArrayList<BoardingPassBra> data);


    void updateAll(ArrayList<BoardingPassBra> data);

    /**
     * exist matches on the pair of reference and journeyRef, while findById returns a List rather
     * than one record.
     */
    int exist(String reference, String journeyRef);

    void deleteWithReference(String reference);

    List<BoardingPassBra> findById(String id);
}
