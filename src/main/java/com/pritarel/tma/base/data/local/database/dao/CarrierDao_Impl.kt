/*
 * Implements CarrierDao over a Room database. Writes go through three reusable statement adapters
 * for insert, delete and update, each binding a Carrier's text fields. Reads prepare raw SQL, step
 * through the rows and build Carrier objects by column index. Every write runs on a writable
 * connection inside a transaction through performBlocking, and plain reads run read-only with no
 * transaction. The observable query re-runs whenever the Carrier table changes and is bridged from
 * a coroutine Flow to RxJava.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.models.content.Carrier
import io.reactivex.Observable
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asFlowable

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CarrierDao_Impl(
  __db: RoomDatabase,
) : CarrierDao {
  /**
   * Database handle shared by every method; each call opens its connection through it.
   */
  private val __db: RoomDatabase

  /**
   * The adapters are built once in init and reused by each call, since they hold only the SQL text
   * and binding order for a Carrier.
   */
  private val __insertAdapterOfCarrier: EntityInsertAdapter<Carrier>

  private val __deleteAdapterOfCarrier: EntityDeleteOrUpdateAdapter<Carrier>

  private val __updateAdapterOfCarrier: EntityDeleteOrUpdateAdapter<Carrier>
  init {
    this.__db = __db
    this.__insertAdapterOfCarrier = CarrierInsertAdapter()
    this.__deleteAdapterOfCarrier = CarrierDeleteAdapter()
    this.__updateAdapterOfCarrier = CarrierUpdateAdapter()
  }

  /**
   * The arguments false, true ask for a writable connection inside a transaction. A carrier whose
   * key already exists replaces that row, following CarrierInsertAdapter's INSERT OR REPLACE.
   */
  public override fun insert(carrier: Carrier): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCarrier.insert(_connection, carrier)
  }

  /**
   * Removes only the row whose id and code both match the argument; its name and fallbackName play
   * no part.
   */
  public override fun delete(carrier: Carrier): Unit = performBlocking(__db, false, true) { _connection ->
    __deleteAdapterOfCarrier.handle(_connection, carrier)
  }

  /**
   * The whole list is written in one transaction, so an exception on any element rolls back the
   * earlier ones; an empty list writes nothing.
   */
  public override fun insertAll(carriers: ArrayList<Carrier>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfCarrier.insert(_connection, carriers)
  }

  /**
   * Each carrier is matched by its own id and code, and a carrier with no matching row changes
   * nothing and raises no error.
   */
  public override fun updateAll(carriers: ArrayList<Carrier>): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfCarrier.handleMultiple(_connection, carriers)
  }

  public override fun update(carrier: Carrier): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfCarrier.handle(_connection, carrier)
  }

  public override fun count(): Int {
    val _sql: String = "SELECT  count(*) FROM Carrier"
    // The arguments true, false ask for a read-only connection with no transaction.
    val _result: Int = performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // count(*) always yields exactly one row, so the 0 branch is only a fallback for a step
        // that returns no row.
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  /**
   * Returns a row count, not a flag: 0 means the code is absent. Nothing in the query limits the
   * result to 1, so callers should test for a value above 0.
   */
  public override fun exist(code: String): Int {
    val _sql: String = "SELECT  count(*) FROM Carrier WHERE code = ?"
    val _result: Int = performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameters are 1-based, so index 1 is the single placeholder.
        _stmt.bindText(1, code)
        if (_stmt.step()) _stmt.getLong(0).toInt() else 0
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun getAll(): List<Carrier> {
    val _sql: String = "SELECT * FROM Carrier"
    val _result: List<Carrier> = performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up by name once, before the loop, and getColumnIndexOrThrow
        // fails at once if a column the Carrier constructor needs is missing.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt, "fallbackName")
        val _list: ArrayList<Carrier> = ArrayList()
        // Each step advances one row, so an empty table returns an empty list, never null.
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpCode: String = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpFallbackName: String = _stmt.getText(_columnIndexOfFallbackName)
          _list.add(Carrier(_tmpId, _tmpCode, _tmpName, _tmpFallbackName))
        }
        _list
      } finally {
        _stmt.close()
      }
    }
    return _result
  }

  public override fun getAllCarriersObservable(): Observable<List<Carrier>> {
    val _sql: String = "SELECT * FROM Carrier"
    // Query re-run on changes to the Carrier table
    val _createFlow: Flow<List<Carrier>> = createFlow(__db, false, arrayOf("Carrier")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // Row mapping is the same as in getAll, so a change to the Carrier columns must be made in
      // both places.
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt, "fallbackName")
        val _list: ArrayList<Carrier> = ArrayList()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpCode: String = _stmt.getText(_columnIndexOfCode)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpFallbackName: String = _stmt.getText(_columnIndexOfFallbackName)
          _list.add(Carrier(_tmpId, _tmpCode, _tmpName, _tmpFallbackName))
        }
        _list
      } finally {
        _stmt.close()
      }
    }
    // filterNotNull only narrows the type, since the mapper never returns null. asFlowable
    // produces on the database query context, and toObservable adapts the Flowable to the
    // Observable return type.
    return _createFlow.filterNotNull().asFlowable(__db.getQueryContext()).toObservable()
  }

  /**
   * Clears the table in one write transaction, after which subscribers of getAllCarriersObservable
   * are re-queried and receive an empty list.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Carrier")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because every Carrier column is stored as plain text and needs no type
     * converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
