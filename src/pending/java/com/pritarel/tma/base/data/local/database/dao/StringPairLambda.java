package com.pritarel.tma.base.data.local.database.dao;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the two-argument queries, chosen by {@code kind}, on a connection.
 */
public final class StringPairLambda implements UnaryFunction {
    public final int kind;
    public final String first;
    public final String second;

    /**
     * @param first  The first query argument.
     * @param second The second query argument.
     * @param kind   The query to run.
     */
    public StringPairLambda(String first, String second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        // The order of first and second matters for each query.
        switch (this.kind) {
            // Kind 0 checks whether a boarding pass exists, and 1 counts profiles by first and
            // last name. Any other value deletes a route.
            case 0:
                return BoardingPassDao_Impl.__preparedStmtOfExist$lambda$12((String) this.first, (String) this.second, (SqlConnection) obj);
            case 1:
                return ProfileDao_Impl.__preparedStmtOfCountByFirstAndLastName$lambda$8((String) this.first, (String) this.second, (SqlConnection) obj);
            default:
                return SearchFlightFormDao_Impl.__preparedStmtOfDeleteRoute$lambda$8((String) this.first, (String) this.second, (SqlConnection) obj);
        }
    }
}
