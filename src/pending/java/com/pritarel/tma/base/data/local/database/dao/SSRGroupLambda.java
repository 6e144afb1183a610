package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.ssr.SSRGroup;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the SSR group statements, chosen by {@code kind}, on a connection.
 */
public final class SSRGroupLambda implements UnaryFunction {
    /**
     * Kind 0 updates. Any other value inserts.
     */
    public final int kind;
    public final SSRGroupDao_Impl dao;
    public final SSRGroup group;

    /**
     * @param dao   The shared DAO implementation.
     * @param group The entity to bind as a query argument.
     * @param kind  The statement to run.
     */
    public SSRGroupLambda(SSRGroupDao_Impl dao, SSRGroup group, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.group = group;
    }

    @Override
    public final Object invoke(Object obj) {
        // dao and group are fixed at construction. Only the connection changes between calls.
        switch (this.kind) {
            case 0:
                return SSRGroupDao_Impl.__preparedStmtOfUpdate$lambda$2((SSRGroupDao_Impl) this.dao, (SSRGroup) this.group, (SqlConnection) obj);
            default:
                return SSRGroupDao_Impl.__preparedStmtOfInsert$lambda$9((SSRGroupDao_Impl) this.dao, (SSRGroup) this.group, (SqlConnection) obj);
        }
    }
}
