package com.pritarel.tma.base.data.local.database.dao;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the search flight form queries, chosen by {@code kind}, on a connection.
 */
public final class SearchFlightFormLambda implements UnaryFunction {
    /**
     * Kind 0 gets the last three, 1 gets all, and 2 gets the last five. Any other value gets the
     * last three as an observable.
     */
    public final int kind;
    public final SearchFlightFormDao_Impl dao;

    /**
     * @param dao  The shared DAO implementation.
     * @param kind The query to run.
     */
    public SearchFlightFormLambda(SearchFlightFormDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return SearchFlightFormDao_Impl.__preparedStmtOfGetLastThree$lambda$17(this.dao, (SqlConnection) obj);
            case 1:
                return SearchFlightFormDao_Impl.__preparedStmtOfGetAll$lambda$18(this.dao, (SqlConnection) obj);
            case 2:
                return SearchFlightFormDao_Impl.__preparedStmtOfGetLastFive$lambda$20(this.dao, (SqlConnection) obj);
            default:
                return SearchFlightFormDao_Impl.__preparedStmtOfGetLastThreeObservable$lambda$21(this.dao, (SqlConnection) obj);
        }
    }
}
