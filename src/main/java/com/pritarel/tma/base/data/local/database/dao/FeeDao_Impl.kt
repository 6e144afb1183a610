/*
 * Room-generated data access for the `Fees` table, mapping FeeFirestore objects to rows and back.
 * Two statement adapters are built once in init and reused by every call. Writes go through them,
 * or through a plain DELETE, and the single read walks a SELECT cursor. The price map is the only
 * field that needs conversion: it is flattened to text through TMATypeConverters on write and
 * parsed back on read.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.content.FeeFirestore
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow

@Suppress(
    "ArrayInDataClass",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
/**
 * Room DAO for the `Fees` table. Each public method runs a companion helper through
 * performBlocking on __db. The four writes pass (false, true), and getAll, the only read,
 * passes (true, false).
 */
public class FeeDao_Impl(
    private val __db: RoomDatabase,
) : FeeDao {
    /**
     * Built once in init and shared by insert and insertAll. Its INSERT OR REPLACE statement
     * replaces a row that conflicts on a unique key instead of failing the call.
     */
    private val __insertAdapterOfFeeFirestore: EntityInsertAdapter<FeeFirestore>

    /**
     * Used only by update. Its statement sets all five columns of the row whose id matches.
     */
    private val __updateAdapterOfFeeFirestore: EntityDeleteOrUpdateAdapter<FeeFirestore>

    /**
     * This one converter instance handles the price column in both directions: the adapters use it
     * on write and readAllFees uses it on read.
     */
    private val __feesConverter: TMATypeConverters = TMATypeConverters()
    init {
        this.__insertAdapterOfFeeFirestore = object : EntityInsertAdapter<FeeFirestore>() {
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `Fees` (`name`,`fallbackName`,`id`,`code`,`price`) VALUES (?,?,?,?,?)"

            public override fun bind(statement: SQLiteStatement, entity: FeeFirestore) {
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.fallbackName)
                statement.bindText(3, entity.id)
                statement.bindText(4, entity.code)
                // The price map is stored as a single text column made by feesToString.
                // readAllFees restores it with feesToObjectArray, so the two methods must stay
                // inverses for a row to round-trip.
                statement.bindText(5, __feesConverter.feesToString(entity.price))
            }
        }
        this.__updateAdapterOfFeeFirestore = object : EntityDeleteOrUpdateAdapter<FeeFirestore>() {
            public override fun createQuery(): String = "UPDATE OR REPLACE `Fees` SET `name` = ?,`fallbackName` = ?,`id` = ?,`code` = ?,`price` = ? WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: FeeFirestore) {
                statement.bindText(1, entity.name)
                statement.bindText(2, entity.fallbackName)
                statement.bindText(3, entity.id)
                statement.bindText(4, entity.code)
                statement.bindText(5, __feesConverter.feesToString(entity.price))
                // Parameter 6 feeds the WHERE clause, so the row is matched by the entity's own
                // id. Parameter 3 writes that same value back, so the key never changes.
                statement.bindText(6, entity.id)
            }
        }
    }

    override fun insert(feeFirestore: FeeFirestore) {
        performBlocking(__db, false, true) { _connection ->
            insertFee(_connection, this, feeFirestore)
        }
    }

    override fun insertAll(feeFirestore: ArrayList<FeeFirestore>) {
        performBlocking(__db, false, true) { _connection ->
            insertFees(_connection, this, feeFirestore)
        }
    }

    override fun deleteAll() {
        performBlocking(__db, false, true) { _connection ->
            deleteAllFees(_connection)
        }
    }

    override fun update(feeFirestore: FeeFirestore) {
        performBlocking(__db, false, true) { _connection ->
            updateFee(_connection, this, feeFirestore)
        }
    }

    override fun getAll(): List<FeeFirestore> = performBlocking(__db, true, false) { _connection ->
        readAllFees(_connection, this)
    }

    public companion object {
        /**
         * Returns an empty list. The price conversion uses the instance held in __feesConverter,
         * not a class reported here.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun insertFee(_connection: SQLiteConnection, obj: FeeDao_Impl, feeFirestore: FeeFirestore) {
            obj.__insertAdapterOfFeeFirestore.insert(_connection, feeFirestore)
        }

        private fun insertFees(_connection: SQLiteConnection, obj: FeeDao_Impl, feeFirestores: ArrayList<FeeFirestore>) {
            // The adapter binds and runs the insert once per element. An empty list writes
            // nothing. Because insertAll runs in a transaction, a failure part-way rolls back the
            // rows already written by that call.
            obj.__insertAdapterOfFeeFirestore.insert(_connection, feeFirestores)
        }

        private fun deleteAllFees(_connection: SQLiteConnection): Unit {
            val _sql: String = "DELETE FROM Fees"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            // The finally block closes the statement even when step throws.
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun updateFee(_connection: SQLiteConnection, obj: FeeDao_Impl, feeFirestore: FeeFirestore) {
            // handle binds the entity and executes the UPDATE, and its affected-row count is
            // dropped. When no row has that id, nothing changes and no row is inserted.
            obj.__updateAdapterOfFeeFirestore.handle(_connection, feeFirestore)
        }

        private fun readAllFees(_connection: SQLiteConnection, obj: FeeDao_Impl): List<FeeFirestore> {
            val _sql: String = "SELECT * FROM Fees"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Positions are looked up by name once, before the loop, so the column order of
                // SELECT * does not matter. A missing column throws here.
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt, "fallbackName")
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
                val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
                val _result: MutableList<FeeFirestore> = mutableListOf<FeeFirestore>()
                // Each step moves to the next row. An empty table ends the loop at once and
                // returns an empty list.
                while (_stmt.step()) {
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfName)
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfFallbackName)
                    val _tmp_2: String
                    _tmp_2 = _stmt.getText(_columnIndexOfId)
                    val _tmp_3: String
                    _tmp_3 = _stmt.getText(_columnIndexOfCode)
                    val _tmp_4: String
                    _tmp_4 = _stmt.getText(_columnIndexOfPrice)
                    val _tmp_5: Map<String, Double>
                    _tmp_5 = obj.__feesConverter.feesToObjectArray(_tmp_4)
                    _result.add(FeeFirestore(_tmp, _tmp_1, _tmp_2, _tmp_3, _tmp_5))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
