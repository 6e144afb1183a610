/*
 * Stores and reads SSRGroup rows in a SQLite table of the same name through a Room database. Two
 * statement adapters, built once in init, bind an entity's thirteen fields to positional
 * parameters in the same column order, with subGroups turned into text by the shared
 * TMATypeConverters instance. Each write method runs inside performBlocking on a writable
 * connection within a transaction. getAll runs read-only and maps each row back into a new
 * SSRGroup, using the same converter so stored text and parsed lists stay in one format.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.ssr.SSRGroup
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import java.util.ArrayList
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class SSRGroupDao_Impl(
  __db: RoomDatabase,
) : SSRGroupDao {
  /**
   * Every method borrows a connection from this database through performBlocking.
   */
  private val __db: RoomDatabase

  private val __typeConverters: TMATypeConverters

  private val __insertAdapterOfSSRGroup: EntityInsertAdapter<SSRGroup>

  private val __updateAdapterOfSSRGroup: EntityDeleteOrUpdateAdapter<SSRGroup>
  init {
    this.__db = __db
    this.__typeConverters = TMATypeConverters()
    // Prepared once and reused. The thirteen placeholders follow the column list. OR REPLACE makes
    // an insert whose key collides with an existing row replace that row instead of failing.
    this.__insertAdapterOfSSRGroup = object : EntityInsertAdapter<SSRGroup>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SSRGroup` (`id`,`identifier`,`image`,`name`,`domesticName`,`fallBackName`,`order`,`domesticOrder`,`subGroups`,`subtitle`,`title`,`description`,`icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SSRGroup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.identifier)
        statement.bindText(3, entity.image)
        statement.bindText(4, entity.name)
        // domesticName is the only nullable plain text field, so index 5 gets an explicit
        // bindNull.
        val _tmpDomesticName: String? = entity.domesticName
        if (_tmpDomesticName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDomesticName)
        }
        statement.bindText(6, entity.fallBackName)
        // order and domesticOrder are Ints widened to SQLite integers. For example, order 3 is
        // bound as 3L and getAll reads it back as 3.
        statement.bindLong(7, entity.order.toLong())
        statement.bindLong(8, entity.domesticOrder.toLong())
        // A null list is bound as NULL without calling the converter. A non-null list is stored at
        // index 9 as the converter's string.
        val _tmpSubGroups: List<SSRSubGroup>? = entity.subGroups
        val _tmp_subGroups: String?
        _tmp_subGroups = if (_tmpSubGroups == null) {
          null
        } else {
          __typeConverters.subGroupsToString(_tmpSubGroups)
        }
        if (_tmp_subGroups == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_subGroups)
        }
        statement.bindText(10, entity.subtitle)
        statement.bindText(11, entity.title)
        statement.bindText(12, entity.description)
        statement.bindText(13, entity.icon)
      }
    }
    // Sets all thirteen columns, then picks the row with the id and identifier pair at indices 14
    // and 15. Because the same values are rebound into id and identifier, an update never moves a
    // row to a new key. An entity whose pair matches no row changes nothing.
    this.__updateAdapterOfSSRGroup = object : EntityDeleteOrUpdateAdapter<SSRGroup>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `SSRGroup` SET `id` = ?,`identifier` = ?,`image` = ?,`name` = ?,`domesticName` = ?,`fallBackName` = ?,`order` = ?,`domesticOrder` = ?,`subGroups` = ?,`subtitle` = ?,`title` = ?,`description` = ?,`icon` = ? WHERE `id` = ? AND `identifier` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SSRGroup) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.identifier)
        statement.bindText(3, entity.image)
        statement.bindText(4, entity.name)
        val _tmpDomesticName: String? = entity.domesticName
        if (_tmpDomesticName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpDomesticName)
        }
        statement.bindText(6, entity.fallBackName)
        statement.bindLong(7, entity.order.toLong())
        statement.bindLong(8, entity.domesticOrder.toLong())
        val _tmpSubGroups: List<SSRSubGroup>? = entity.subGroups
        val _tmp_subGroups: String?
        _tmp_subGroups = if (_tmpSubGroups == null) {
          null
        } else {
          __typeConverters.subGroupsToString(_tmpSubGroups)
        }
        if (_tmp_subGroups == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmp_subGroups)
        }
        statement.bindText(10, entity.subtitle)
        statement.bindText(11, entity.title)
        statement.bindText(12, entity.description)
        statement.bindText(13, entity.icon)
        statement.bindText(14, entity.id)
        statement.bindText(15, entity.identifier)
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM SSRGroup"
    // The arguments mean not read-only and inside a transaction, so the delete is applied as a
    // whole or not at all.
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The DELETE yields no rows, so one step executes it and the returned flag is ignored.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insert(ssrGroup: SSRGroup) {
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      __insertAdapterOfSSRGroup.insert(_connection, ssrGroup)
    }
  }

  /**
   * The adapter runs the insert for each element within the one transaction, so an empty list
   * writes nothing.
   */
  public override fun insertAll(ssrGroups: ArrayList<SSRGroup>) {
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      __insertAdapterOfSSRGroup.insert(_connection, ssrGroups)
    }
  }

  /**
   * handle runs the UPDATE for this entity only. A row that does not exist is not inserted.
   */
  public override fun update(ssrGroup: SSRGroup) {
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      __updateAdapterOfSSRGroup.handle(_connection, ssrGroup)
    }
  }

  /**
   * Read-only and without a transaction. The query has no ORDER BY, so rows come back in whatever
   * order SQLite yields, not sorted by order or domesticOrder.
   */
  public override fun getAll(): List<SSRGroup> = performBlocking(
      __db,
      true,
      false,
  ) { _connection ->
    val _sql: String = "SELECT * FROM SSRGroup"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // Column positions are looked up by name once before the loop. A missing column throws
      // rather than reading the wrong field.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
      val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDomesticName: Int = getColumnIndexOrThrow(_stmt, "domesticName")
      val _columnIndexOfFallBackName: Int = getColumnIndexOrThrow(_stmt, "fallBackName")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
      val _columnIndexOfDomesticOrder: Int = getColumnIndexOrThrow(_stmt, "domesticOrder")
      val _columnIndexOfSubGroups: Int = getColumnIndexOrThrow(_stmt, "subGroups")
      val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
      val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
      val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
      val _columnIndexOfIcon: Int = getColumnIndexOrThrow(_stmt, "icon")
      val _result: MutableList<SSRGroup> = mutableListOf()
      while (_stmt.step()) {
        // The entity is created with its defaults, then filled column by column.
        val _item: SSRGroup
        _item = SSRGroup()
        _item.id = _stmt.getText(_columnIndexOfId)
        _item.identifier = _stmt.getText(_columnIndexOfIdentifier)
        _item.image = _stmt.getText(_columnIndexOfImage)
        _item.name = _stmt.getText(_columnIndexOfName)
        // A NULL domesticName is restored as null, matching how the insert adapter writes it.
        if (_stmt.isNull(_columnIndexOfDomesticName)) {
          _item.domesticName = null
        } else {
          _item.domesticName = _stmt.getText(_columnIndexOfDomesticName)
        }
        _item.fallBackName = _stmt.getText(_columnIndexOfFallBackName)
        _item.order = _stmt.getLong(_columnIndexOfOrder).toInt()
        _item.domesticOrder = _stmt.getLong(_columnIndexOfDomesticOrder).toInt()
        val _tmp: String?
        if (_stmt.isNull(_columnIndexOfSubGroups)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(_columnIndexOfSubGroups)
        }
        _item.subGroups = __typeConverters.subGroupsToObjectArray(_tmp).toMutableList()
        _item.subtitle = _stmt.getText(_columnIndexOfSubtitle)
        _item.title = _stmt.getText(_columnIndexOfTitle)
        _item.description = _stmt.getText(_columnIndexOfDescription)
        _item.icon = _stmt.getText(_columnIndexOfIcon)
        _result.add(_item)
      }
      // An empty table yields an empty list, not null.
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
