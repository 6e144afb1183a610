/*
 * Stores Currency records in the SQLite table `Currency` and reads them back, implementing
 * CurrencyDao over a RoomDatabase. Two statement adapters are built once in init and hold the SQL;
 * they bind each Currency field to a numbered placeholder. insert and insertAll go through the
 * insert adapter, and update goes through the update adapter. Every write runs via performBlocking
 * inside a transaction and blocks the calling thread, while getAll reads without one. One
 * TMATypeConverters instance turns the rates map into text on write and back into a map on read.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.currencies.Currency

@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
public class CurrencyDao_Impl(
  __db: RoomDatabase,
) : CurrencyDao {
  private val __db: RoomDatabase

  /**
   * One converter instance is shared by both adapters and getAll, so the text written for rates is
   * read back by the same object.
   */
  private val __tMATypeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfCurrency: EntityInsertAdapter<Currency>

  private val __updateAdapterOfCurrency: EntityDeleteOrUpdateAdapter<Currency>
  init {
    this.__db = __db
    // INSERT OR REPLACE means that if a row already uses the same unique key, that row is removed
    // and the new one takes its place, so inserting a currency twice leaves one row with the later
    // values.
    this.__insertAdapterOfCurrency = object : EntityInsertAdapter<Currency>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Currency` (`id`,`currencyCode3C`,`currencySymbol`,`fallbackName`,`name`,`order`,`rates`,`roundingFactor`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: Currency) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.currencyCode3C)
        statement.bindText(3, entity.currencySymbol)
        statement.bindText(4, entity.fallbackName)
        statement.bindText(5, entity.name)
        statement.bindLong(6, entity.order.toLong())
        // rates is stored as a single text column. feesToObjectArray in getAll must read the
        // format that feesToString writes here.
        statement.bindText(7, __tMATypeConverters.feesToString(entity.rates))
        val _tmpRoundingFactor: Double? = entity.roundingFactor
        // roundingFactor is the only nullable field, so a Kotlin null becomes SQL NULL instead of
        // a number.
        if (_tmpRoundingFactor == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8,
              _tmpRoundingFactor)
        }
      }
    }
    // Placeholders 1 to 8 set the new values and placeholder 9 selects the row. Because both come
    // from entity.id, the id never changes. If no row has that id, nothing is written.
    this.__updateAdapterOfCurrency = object : EntityDeleteOrUpdateAdapter<Currency>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Currency` SET `id` = ?,`currencyCode3C` = ?,`currencySymbol` = ?,`fallbackName` = ?,`name` = ?,`order` = ?,`rates` = ?,`roundingFactor` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Currency) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.currencyCode3C)
        statement.bindText(3, entity.currencySymbol)
        statement.bindText(4, entity.fallbackName)
        statement.bindText(5, entity.name)
        statement.bindLong(6, entity.order.toLong())
        statement.bindText(7, __tMATypeConverters.feesToString(entity.rates))
        val _tmpRoundingFactor: Double? = entity.roundingFactor
        if (_tmpRoundingFactor == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8,
              _tmpRoundingFactor)
        }
        statement.bindText(9, entity.id)
      }
    }
  }

  public override fun insert(currency: Currency) {
    // performBlocking runs the block on a connection from __db and waits for it to finish. The
    // write flag and the transaction roll back the insert if binding or stepping throws.
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      __insertAdapterOfCurrency.insert(_connection, currency)
    }
  }

  /**
   * The whole list is inserted in one transaction, so a failure partway leaves none of the rows.
   * An empty list writes nothing.
   */
  public override fun insertAll(currencies: ArrayList<Currency>) {
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      __insertAdapterOfCurrency.insert(_connection, currencies)
    }
  }

  /**
   * handle binds the entity to the update adapter's statement and executes it on the given
   * connection.
   */
  public override fun update(currency: Currency) {
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      __updateAdapterOfCurrency.handle(_connection, currency)
    }
  }

  /**
   * A DELETE needs only one step. The finally block closes the statement even if step throws.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM Currency"
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The read is marked read-only and runs without a transaction. The query has no ORDER BY, so the
   * `order` column is not used to sort the result.
   */
  public override fun getAll(): List<Currency> {
    val _sql: String = "SELECT * FROM Currency"
    return performBlocking(__db,
      /* isReadOnly = */true,
      /* inTransaction = */false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are looked up by name once, before the loop. A missing column throws here
        // instead of producing a half-built list.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCurrencyCode3C: Int = getColumnIndexOrThrow(_stmt,
            "currencyCode3C")
        val _columnIndexOfCurrencySymbol: Int = getColumnIndexOrThrow(_stmt,
            "currencySymbol")
        val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt,
            "fallbackName")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfRates: Int = getColumnIndexOrThrow(_stmt, "rates")
        val _columnIndexOfRoundingFactor: Int = getColumnIndexOrThrow(_stmt,
            "roundingFactor")
        val _result: MutableList<Currency> = mutableListOf()
        while (_stmt.step()) {
          val _item: Currency
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpCurrencyCode3C: String
          _tmpCurrencyCode3C = _stmt.getText(_columnIndexOfCurrencyCode3C)
          val _tmpCurrencySymbol: String
          _tmpCurrencySymbol = _stmt.getText(_columnIndexOfCurrencySymbol)
          val _tmpFallbackName: String
          _tmpFallbackName = _stmt.getText(_columnIndexOfFallbackName)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpOrder: Int
          // The value was written from an Int, so narrowing it back keeps it, for example 3 stored
          // as 3L reads back as 3.
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpRates: Map<String, Double>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfRates)
          _tmpRates = __tMATypeConverters.feesToObjectArray(_tmp)
          val _tmpRoundingFactor: Double?
          if (_stmt.isNull(_columnIndexOfRoundingFactor)) {
            _tmpRoundingFactor = null
          } else {
            _tmpRoundingFactor = _stmt.getDouble(_columnIndexOfRoundingFactor)
          }
          _item =
              Currency(_tmpId,_tmpCurrencyCode3C,_tmpCurrencySymbol,_tmpFallbackName,_tmpName,_tmpOrder,_tmpRates,_tmpRoundingFactor)
          _result.add(_item)
        }
        // An empty table gives an empty list, not null.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The converter is created in a field of this class, so this list is empty.
   */
  public companion object {
    public val requiredConverters: List<KClass<*>>
      get() = emptyList()
  }
}
