/*
 * Declares storage for PDFArbitraryValue records: insert or update one, insert an ArrayList batch,
 * read all and delete all, with no count or lookup.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.arbitraryValue.PDFArbitraryValue;

import java.util.ArrayList;
import java.util.List;

/**
 * The DAO for the PDF value entity.
 */
public interface PDFDao {

    void insert(PDFArbitraryValue accessToken);

    void update(PDFArbitraryValue accessToken);

    void deleteAll();

    List<PDFArbitraryValue> getAll();

    void insertAll(ArrayList<PDFArbitraryValue> data);
}
