/*
 * Maps LocalizationsFireStore objects to and from SQL rows through Room's blocking helpers. The
 * insert and update go through two statement adapters built once per DAO. deleteAll and getAll
 * prepare a statement on the connection and close it in a finally block. The keys map passes
 * through a TMATypeConverters instance owned by this DAO: it becomes text on write and a map again
 * on read. Writes call performBlocking as read-write inside a transaction, while getAll calls it
 * as read-only with no transaction. In every case the calling thread waits for the result.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.firestore.LocalizationsFireStore
import kotlin.reflect.KClass

/**
 * Implements LocalizationDao over the `Localizations` table: one row per language code, its keys
 * stored as one JSON object.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LocalizationDao_Impl(
  __db: RoomDatabase,
) : LocalizationDao {
  private val __db: RoomDatabase = __db

  /**
   * Instantiated directly. Both adapters and getAll use it for the keys column.
   */
  private val __typeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfLocalizationsFireStore: EntityInsertAdapter<LocalizationsFireStore> = object : EntityInsertAdapter<LocalizationsFireStore>() {
    // OR REPLACE makes a conflicting row be replaced instead of failing the insert. For example,
    // if code is unique, inserting code "en" twice leaves one row holding the second set of keys.
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `Localizations` (`code`,`keys`) VALUES (?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: LocalizationsFireStore) {
      // Placeholders are 1-based, and their order must match the column list in the query.
      statement.bindText(1, entity.code)
      statement.bindText(2, __typeConverters.stringStringMutableMapToString(entity.keys))
    }
  }

  private val __updateAdapterOfLocalizationsFireStore: EntityDeleteOrUpdateAdapter<LocalizationsFireStore> = object : EntityDeleteOrUpdateAdapter<LocalizationsFireStore>() {
    // The third placeholder repeats the entity's code for the WHERE clause, so the update only
    // touches the row with that code. A code that is not in the table updates nothing.
    protected override fun createQuery(): String = "UPDATE OR REPLACE `Localizations` SET `code` = ?,`keys` = ? WHERE `code` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: LocalizationsFireStore) {
      statement.bindText(1, entity.code)
      statement.bindText(2, __typeConverters.stringStringMutableMapToString(entity.keys))
      statement.bindText(3, entity.code)
    }
  }

  public override fun insert(localization: LocalizationsFireStore): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLocalizationsFireStore.insert(_connection, localization)
  }

  /**
   * The whole list goes to one adapter call inside one transaction, so an exception part-way rolls
   * back the entire batch.
   */
  public override fun insertAll(localizations: ArrayList<LocalizationsFireStore>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfLocalizationsFireStore.insert(_connection, localizations)
  }

  /**
   * handle returns the number of changed rows, which this Unit method discards.
   */
  public override fun update(localization: LocalizationsFireStore): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfLocalizationsFireStore.handle(_connection, localization)
  }

  /**
   * The statement has no WHERE clause, so it removes every language row.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Localizations")
    // The finally block closes the statement even when step throws.
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The true and false arguments make this read read-only and keep it outside a transaction,
   * unlike the writes.
   */
  public override fun getAll(): List<LocalizationsFireStore> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM Localizations")
    try {
      // Indexes are looked up by name once, before the loop. getColumnIndexOrThrow throws if the
      // result set lacks the column.
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfKeys: Int = getColumnIndexOrThrow(_stmt, "keys")
      val _result: MutableList<LocalizationsFireStore> = mutableListOf()
      // step returns false after the last row, so an empty table yields an empty list, not null.
      while (_stmt.step()) {
        // The converter rebuilds the keys map from the stored text.
        _result.add(LocalizationsFireStore(
          _stmt.getText(_columnIndexOfCode),
          __typeConverters.stringStringMutableMapToObjectArray(_stmt.getText(_columnIndexOfKeys)),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list, so the database supplies no converter instances to this DAO; the
   * converter it uses is built in the constructor.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
