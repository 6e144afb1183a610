package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.flight.SearchFlightForm;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the search flight form statements, chosen by {@code kind}, on a connection.
 */
public final class SearchFlightFormItemLambda implements UnaryFunction {
    /**
     * Kind 0 deletes, 1 updates, and any other value inserts.
     */
    public final int kind;
    public final SearchFlightFormDao_Impl dao;
    public final SearchFlightForm form;

    /**
     * @param dao  The shared DAO implementation.
     * @param form The entity to bind as a query argument.
     * @param kind The statement to run.
     */
    public SearchFlightFormItemLambda(SearchFlightFormDao_Impl dao, SearchFlightForm form, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.form = form;
    }

    @Override
    public final Object invoke(Object obj) {
        // form is fixed at construction, so each instance runs against one entity only.
        switch (this.kind) {
            case 0:
                return SearchFlightFormDao_Impl.__preparedStmtOfDelete$lambda$1((SearchFlightFormDao_Impl) this.dao, (SearchFlightForm) this.form, (SqlConnection) obj);
            case 1:
                return SearchFlightFormDao_Impl.__preparedStmtOfUpdate$lambda$5((SearchFlightFormDao_Impl) this.dao, (SearchFlightForm) this.form, (SqlConnection) obj);
            default:
                return SearchFlightFormDao_Impl.__preparedStmtOfInsert$lambda$16((SearchFlightFormDao_Impl) this.dao, (SearchFlightForm) this.form, (SqlConnection) obj);
        }
    }
}
