package com.pritarel.tma.base.data.local.database.dao;

import java.util.ArrayList;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the boarding pass list statements, chosen by {@code kind}, on a connection.
 */
public final class BoardingPassListLambda implements UnaryFunction {
    /**
     * Kind 0 inserts all. Any other value updates all.
     */
    public final int kind;
    public final ArrayList list;
    public final BoardingPassDao_Impl dao;

    /**
     * @param dao  The shared DAO implementation.
     * @param list The entities to bind as query arguments.
     * @param kind The statement to run.
     */
    public BoardingPassListLambda(BoardingPassDao_Impl dao, ArrayList list, int kind) {
        this.kind = kind;
        this.list = list;
        // The list is stored as given, so changes made to it before invoke runs are seen.
        this.dao = dao;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BoardingPassDao_Impl.__preparedStmtOfInsertAll$lambda$14((BoardingPassDao_Impl) this.dao, (ArrayList) this.list, (SqlConnection) obj);
            default:
                return BoardingPassDao_Impl.__preparedStmtOfUpdateAll$lambda$10((BoardingPassDao_Impl) this.dao, (ArrayList) this.list, (SqlConnection) obj);
        }
    }
}
