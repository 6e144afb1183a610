package com.pritarel.tma.base.data.local.database.dao;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the index based statements, chosen by {@code kind}, or reports a missing index.
 */
public final class IndexLambda implements UnaryFunction {
    public final int kind;
    public final int index;

    /**
     * @param index The value to bind as a query argument.
     * @param kind  The statement to run.
     */
    public IndexLambda(int index, int kind) {
        this.kind = kind;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 passes index as a row count, and kind 1 passes it as an id.
        switch (this.kind) {
            case 0:
                return SearchFlightFormDao_Impl.__preparedStmtOfDeleteRows$lambda$14((int) this.index, (SqlConnection) obj);
            case 1:
                return SearchFlightFormDao_Impl.__preparedStmtOfDelete2$lambda$5((int) this.index, (SqlConnection) obj);
            // Always throws IndexOutOfBoundsException naming the stored index. A non-Integer
            // argument throws ClassCastException first.
            default:
                ((Integer) obj).intValue();
                throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + (this.index) + '.');
        }
    }
}
