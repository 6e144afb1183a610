/*
 * Persists SSRFireStore entities in twelve columns of the SSRFirestore table. comboSettings and
 * tags become text, and order is stored as an integer. Insert and update share bindSSR, so both
 * statements must list the columns in the same order; update then appends the id as its WHERE
 * argument. Writes run inside a transaction through performBlocking. getAll reads without a
 * transaction and rebuilds each entity from positional constructor arguments. A TMATypeConverters
 * owned by this DAO turns comboSettings and tags into text and back.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.ssr.SSRFireStore
import kotlin.reflect.KClass

/**
 * Implements SSRDao over the `SSRFirestore` table, keyed by id.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class SSRDao_Impl(
  __db: RoomDatabase,
) : SSRDao {
  private val __db: RoomDatabase = __db

  /**
   * Converts comboSettings and tags in both directions.
   */
  private val __typeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfSSRFireStore: EntityInsertAdapter<SSRFireStore> = object : EntityInsertAdapter<SSRFireStore>() {
    // The backquotes let group and order, both SQL keywords, serve as column names. The twelve
    // columns must stay in the order that bindSSR binds them.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `SSRFirestore` (`id`,`code`,`group`,`name`,`description`,`domesticName`,`fallBackName`,`refType`,`image`,`comboSettings`,`order`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: SSRFireStore) {
      bindSSR(statement, entity)
    }
  }

  private val __updateAdapterOfSSRFireStore: EntityDeleteOrUpdateAdapter<SSRFireStore> = object : EntityDeleteOrUpdateAdapter<SSRFireStore>() {
    // SET id repeats the value in the WHERE clause, so the key itself never changes. An id that is
    // not in the table updates nothing.
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `SSRFirestore` SET `id` = ?,`code` = ?,`group` = ?,`name` = ?,`description` = ?,`domesticName` = ?,`fallBackName` = ?,`refType` = ?,`image` = ?,`comboSettings` = ?,`order` = ?,`tags` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: SSRFireStore) {
      bindSSR(statement, entity)
      // Index 13 is the WHERE placeholder, after the twelve SET placeholders that bindSSR fills.
      statement.bindText(13, entity.id)
    }
  }

  // Binds the twelve columns in table order, from index 1.
  private fun bindSSR(statement: SQLiteStatement, entity: SSRFireStore) {
    statement.bindText(1, entity.id)
    statement.bindText(2, entity.code)
    statement.bindText(3, entity.group)
    statement.bindText(4, entity.name)
    // Nullable fields are bound as SQL NULL explicitly, because bindText takes a non-null String.
    val _tmpDescription: String? = entity.description
    if (_tmpDescription == null) statement.bindNull(5) else statement.bindText(5, _tmpDescription)
    val _tmpDomesticName: String? = entity.domesticName
    if (_tmpDomesticName == null) statement.bindNull(6) else statement.bindText(6, _tmpDomesticName)
    statement.bindText(7, entity.fallBackName)
    statement.bindText(8, entity.refType)
    statement.bindText(9, entity.image)
    // Written as text here and parsed back by comboSettingsToObjectArray in getAll, so both
    // converters must agree on the format.
    statement.bindText(10, __typeConverters.compoSettingsToString(entity.comboSettings))
    // The Int is widened to a SQLite integer, and getAll narrows it back with toInt. Any Int
    // written here round-trips unchanged; for example, 7 is stored as 7L and read back as 7.
    statement.bindLong(11, entity.order.toLong())
    // Tags come back through primArrayStringtoObjectArray and then toMutableList, giving a mutable
    // list.
    statement.bindText(12, __typeConverters.primStringArrayToString(entity.tags))
  }

  public override fun insert(ssr: SSRFireStore): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSSRFireStore.insert(_connection, ssr)
  }

  /**
   * The whole list is inserted in one transaction, so a failure leaves none of it stored.
   */
  public override fun insertAll(data: ArrayList<SSRFireStore>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfSSRFireStore.insert(_connection, data)
  }

  public override fun update(ssr: SSRFireStore): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfSSRFireStore.handle(_connection, ssr)
  }

  /**
   * The statement has no WHERE clause, so it removes every SSR row.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM SSRFirestore")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getAll(): List<SSRFireStore> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM SSRFirestore")
    try {
      // Indexes are resolved by name once, so the column order of SELECT * does not matter. A
      // missing column throws before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfDomesticName: Int = getColumnIndexOrThrow(_stmt, "domesticName")
      val _columnIndexOfFallBackName: Int = getColumnIndexOrThrow(_stmt, "fallBackName")
      val _columnIndexOfRefType: Int = getColumnIndexOrThrow(_stmt, "refType")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfComboSettings: Int = getColumnIndexOrThrow(_stmt, "comboSettings")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
      val _columnIndexOfTags: Int = getColumnIndexOrThrow(_stmt, "tags")
      val _result: MutableList<SSRFireStore> = mutableListOf()
      while (_stmt.step()) {
        // Arguments are positional and must follow the SSRFireStore constructor order. description
        // and domesticName turn NULL into null; the other columns are read as non-null text.
        _result.add(SSRFireStore(
          _stmt.getText(_columnIndexOfId),
          _stmt.getText(_columnIndexOfCode),
          _stmt.getText(_columnIndexOfGroup),
          _stmt.getText(_columnIndexOfName),
          if (_stmt.isNull(_columnIndexOfDescription)) null else _stmt.getText(_columnIndexOfDescription),
          if (_stmt.isNull(_columnIndexOfDomesticName)) null else _stmt.getText(_columnIndexOfDomesticName),
          _stmt.getText(_columnIndexOfFallBackName),
          _stmt.getText(_columnIndexOfRefType),
          _stmt.getText(_columnIndexOfImage),
          __typeConverters.comboSettingsToObjectArray(_stmt.getText(_columnIndexOfComboSettings)),
          _stmt.getLong(_columnIndexOfOrder).toInt(),
          __typeConverters.primArrayStringtoObjectArray(_stmt.getText(_columnIndexOfTags)).toMutableList(),
        ))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list, because the DAO builds its own converter instance.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
