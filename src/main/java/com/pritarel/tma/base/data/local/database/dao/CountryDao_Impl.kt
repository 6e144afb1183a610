/*
 * Reads and writes Country rows in a Room database through a DAO implementation. insert, insertAll
 * and update hand entities to two adapters that bind nine fields in the column order of their SQL.
 * A shared TMATypeConverters instance turns the states list into text, and getAll maps rows back,
 * restoring the list with the paired converter. Each DAO method runs synchronously via
 * performBlocking: writes run in a transaction and reads use a read-only connection.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.`data`.local.database.TMATypeConverters
import com.pritarel.tma.base.models.country.Country
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CountryDao_Impl(
  __db: RoomDatabase,
) : CountryDao {
  /**
   * Set once in init and used by every DAO method.
   */
  private val __db: RoomDatabase

  /**
   * Shared by both adapters and getAll, so states is written and read with the matching converter
   * pair.
   */
  private val __tmaTypeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfCountry: EntityInsertAdapter<Country>

  /**
   * Used only by update, which locates the row by id.
   */
  private val __updateAdapterOfCountry: EntityDeleteOrUpdateAdapter<Country>
  init {
    this.__db = __db
    this.__insertAdapterOfCountry = object : EntityInsertAdapter<Country>() {
      // An insert that breaks a uniqueness constraint replaces the existing row rather than
      // failing, so inserting a country that is already stored overwrites it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Country` (`id`,`countryCode`,`countryCode3C`,`currencyCode`,`name`,`fallbackName`,`order`,`phoneCode`,`states`) VALUES (?,?,?,?,?,?,?,?,?)"

      // Index 7 is order, the only numeric column: its Int is widened to Long, so 3 is bound as
      // 3L.
      protected override fun bind(statement: SQLiteStatement, entity: Country) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.countryCode)
        statement.bindText(3, entity.countryCode3C)
        statement.bindText(4, entity.currencyCode)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.fallbackName)
        statement.bindLong(7, entity.order.toLong())
        statement.bindText(8, entity.phoneCode)
        // states is stored as one text value; getAll reverses it with statesListToObjectArray.
        statement.bindText(9, __tmaTypeConverters.statesListToString(entity.states))
      }
    }
    this.__updateAdapterOfCountry = object : EntityDeleteOrUpdateAdapter<Country>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Country` SET `id` = ?,`countryCode` = ?,`countryCode3C` = ?,`currencyCode` = ?,`name` = ?,`fallbackName` = ?,`order` = ?,`phoneCode` = ?,`states` = ? WHERE `id` = ?"

      // Binds the same nine values as the insert adapter, then the id again at 10 for WHERE id =
      // ?, so update finds the row by its own id and changes nothing if that id is absent.
      protected override fun bind(statement: SQLiteStatement, entity: Country) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.countryCode)
        statement.bindText(3, entity.countryCode3C)
        statement.bindText(4, entity.currencyCode)
        statement.bindText(5, entity.name)
        statement.bindText(6, entity.fallbackName)
        statement.bindLong(7, entity.order.toLong())
        statement.bindText(8, entity.phoneCode)
        statement.bindText(9, __tmaTypeConverters.statesListToString(entity.states))
        statement.bindText(10, entity.id)
      }
    }
  }

  /**
   * The flags false, true give a writable connection inside a transaction.
   */
  public override fun insert(country: Country): Unit = performBlocking(__db, false,
      true) { _connection ->
      __insertAdapterOfCountry.insert(_connection, country)
  }

  /**
   * Every country in the list goes through one insert statement within one transaction.
   */
  public override fun insertAll(countries: ArrayList<Country>): Unit = performBlocking(__db,
      false, true) { _connection ->
      __insertAdapterOfCountry.insert(_connection, countries)
  }

  public override fun update(country: Country): Unit = performBlocking(__db, false, true) {
      _connection ->
      __updateAdapterOfCountry.handle(_connection, country)
  }

  /**
   * There is no ORDER BY, so rows come back in SQLite's order; the order column is loaded but not
   * used for sorting here.
   */
  public override fun getAll(): List<Country> {
    val _sql: String = "SELECT * FROM Country"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Looked up by name before the loop, so the column order of SELECT * does not matter, and
        // a missing column throws before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCountryCode: Int = getColumnIndexOrThrow(_stmt, "countryCode")
        val _columnIndexOfCountryCode3C: Int = getColumnIndexOrThrow(_stmt, "countryCode3C")
        val _columnIndexOfCurrencyCode: Int = getColumnIndexOrThrow(_stmt, "currencyCode")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt, "fallbackName")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfPhoneCode: Int = getColumnIndexOrThrow(_stmt, "phoneCode")
        val _columnIndexOfStates: Int = getColumnIndexOrThrow(_stmt, "states")
        val _result: MutableList<Country> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpCountryCode: String = _stmt.getText(_columnIndexOfCountryCode)
          val _tmpCountryCode3C: String = _stmt.getText(_columnIndexOfCountryCode3C)
          val _tmpCurrencyCode: String = _stmt.getText(_columnIndexOfCurrencyCode)
          val _tmpName: String = _stmt.getText(_columnIndexOfName)
          val _tmpFallbackName: String = _stmt.getText(_columnIndexOfFallbackName)
          // Reads the stored Long and narrows it back to Int; values written by insert came from
          // an Int, so 3L returns as 3.
          val _tmpOrder: Int = _stmt.getLong(_columnIndexOfOrder).toInt()
          val _tmpPhoneCode: String = _stmt.getText(_columnIndexOfPhoneCode)
          val _tmp: String = _stmt.getText(_columnIndexOfStates)
          val _tmpStates = __tmaTypeConverters.statesListToObjectArray(_tmp)
          _result.add(Country(_tmpId, _tmpCountryCode, _tmpCountryCode3C, _tmpCurrencyCode,
              _tmpName, _tmpFallbackName, _tmpOrder, _tmpPhoneCode, _tmpStates))
        }
        _result
      } finally {
        // finally closes the statement even if mapping a row throws.
        _stmt.close()
      }
    }
  }

  /**
   * Clears the table in a writable transaction; one step is enough because DELETE yields no rows.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM Country"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * No externally supplied converters are reported, since the converter instance above is
     * created directly.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
