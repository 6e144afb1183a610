package com.pritarel.tma.base.data.local.database.dao;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the keyed boarding pass queries, chosen by {@code kind}, on a connection.
 */
public final class BoardingPassStringLambda implements UnaryFunction {
    /**
     * Kind 0 finds by id. Any other value finds by journey ref.
     */
    public final int kind;
    public final String key;
    public final BoardingPassDao_Impl dao;

    /**
     * @param key  The value to bind as a query argument.
     * @param dao  The shared DAO implementation.
     * @param kind The query to run.
     */
    public BoardingPassStringLambda(String key, BoardingPassDao_Impl dao, int kind) {
        this.kind = kind;
        this.key = key;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        // The same key is bound for both queries, so one instance serves only one lookup value.
        switch (this.kind) {
            case 0:
                return BoardingPassDao_Impl.__preparedStmtOfFindById$lambda$22((String) this.key, (BoardingPassDao_Impl) this.dao, (SqlConnection) obj);
            default:
                return BoardingPassDao_Impl.__preparedStmtOfFindByJourneyRef$lambda$24((String) this.key, (BoardingPassDao_Impl) this.dao, (SqlConnection) obj);
        }
    }
}
