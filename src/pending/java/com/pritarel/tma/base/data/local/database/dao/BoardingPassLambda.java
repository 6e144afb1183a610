package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.boardingpass.BoardingPass;

import function.UnaryFunction;
import sqlite.SqlConnection;

/**
 * Runs one of the boarding pass statements, chosen by {@code kind}, on a connection.
 */
public final class BoardingPassLambda implements UnaryFunction {
    /**
     * Kind 0 deletes, 1 updates, and any other value inserts.
     */
    public final int kind;
    public final BoardingPassDao_Impl dao;
    public final BoardingPass pass;

    /**
     * @param dao  The shared DAO implementation.
     * @param pass The entity to bind as a query argument.
     * @param kind The statement to run.
     */
    public BoardingPassLambda(BoardingPassDao_Impl dao, BoardingPass pass, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.pass = pass;
    }

    @Override
    public final Object invoke(Object obj) {
        // dao and pass are fixed at construction, so only the connection changes between calls.
        switch (this.kind) {
            case 0:
                return BoardingPassDao_Impl.__preparedStmtOfDelete$lambda$1((BoardingPassDao_Impl) this.dao, (BoardingPass) this.pass, (SqlConnection) obj);
            case 1:
                return BoardingPassDao_Impl.__preparedStmtOfUpdate$lambda$5((BoardingPassDao_Impl) this.dao, (BoardingPass) this.pass, (SqlConnection) obj);
            default:
                return BoardingPassDao_Impl.__preparedStmtOfInsert$lambda$20((BoardingPassDao_Impl) this.dao, (BoardingPass) this.pass, (SqlConnection) obj);
        }
    }
}
