/*
 * Stores and reads SeatFirestore rows, each an id plus seatDisplay and seatLogic objects that
 * TMATypeConverters turns into text columns and back. Adapters built in init bind the three values
 * in column order. Every write method runs through performBlocking on a writable connection inside
 * a transaction. getAll reads rows read-only and rebuilds each entity through its constructor,
 * with writes and reads sharing one converter instance so both use the same text form.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.seats.SeatDisplay
import com.pritarel.tma.base.models.seats.SeatFirestore
import com.pritarel.tma.base.models.seats.SeatLogic
import java.util.ArrayList
import kotlin.reflect.KClass

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class SeatFirestoreDao_Impl(
  __db: RoomDatabase,
) : SeatFirestoreDao {
  private val __db: RoomDatabase

  private val __typeConverters: TMATypeConverters

  private val __insertAdapterOfSeatFirestore: EntityInsertAdapter<SeatFirestore>

  private val __updateAdapterOfSeatFirestore: EntityDeleteOrUpdateAdapter<SeatFirestore>
  init {
    this.__db = __db
    this.__typeConverters = TMATypeConverters()
    // OR REPLACE lets an insert with an existing id overwrite that row. Both object fields are
    // always converted and bound as text, with no null branch.
    this.__insertAdapterOfSeatFirestore = object : EntityInsertAdapter<SeatFirestore>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SeatFirestore` (`id`,`seatDisplay`,`seatLogic`) VALUES (?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: SeatFirestore) {
        statement.bindText(1, entity.id)
        val _tmp: String = __typeConverters.seatDisplayToString(entity.seatDisplay)
        statement.bindText(2, _tmp)
        val _tmp_1: String = __typeConverters.seatLogicToString(entity.seatLogic)
        statement.bindText(3, _tmp_1)
      }
    }
    // Index 4 rebinds id for the WHERE clause. An update therefore rewrites the converted columns
    // of the row with the same id and leaves other rows untouched.
    this.__updateAdapterOfSeatFirestore = object : EntityDeleteOrUpdateAdapter<SeatFirestore>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `SeatFirestore` SET `id` = ?,`seatDisplay` = ?,`seatLogic` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SeatFirestore) {
        statement.bindText(1, entity.id)
        val _tmp: String = __typeConverters.seatDisplayToString(entity.seatDisplay)
        statement.bindText(2, _tmp)
        val _tmp_1: String = __typeConverters.seatLogicToString(entity.seatLogic)
        statement.bindText(3, _tmp_1)
        statement.bindText(4, entity.id)
      }
    }
  }

  public override fun deleteAll() {
    val _sql: String = "DELETE FROM SeatFirestore"
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step executes the DELETE, which yields no rows. The finally block closes the
        // statement even if step throws.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun insert(seat: SeatFirestore) {
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      __insertAdapterOfSeatFirestore.insert(_connection, seat)
    }
  }

  /**
   * All seats are inserted in one transaction, so an empty list writes nothing.
   */
  public override fun insertAll(seats: ArrayList<SeatFirestore>) {
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      __insertAdapterOfSeatFirestore.insert(_connection, seats)
    }
  }

  public override fun update(seat: SeatFirestore) {
    performBlocking(
        __db,
        false,
        true,
    ) { _connection ->
      __updateAdapterOfSeatFirestore.handle(_connection, seat)
    }
  }

  /**
   * Read-only and without a transaction. The query has no ORDER BY, so row order is whatever
   * SQLite returns.
   */
  public override fun getAll(): List<SeatFirestore> = performBlocking(
      __db,
      true,
      false,
  ) { _connection ->
    val _sql: String = "SELECT * FROM SeatFirestore"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfSeatDisplay: Int = getColumnIndexOrThrow(_stmt, "seatDisplay")
      val _columnIndexOfSeatLogic: Int = getColumnIndexOrThrow(_stmt, "seatLogic")
      val _result: MutableList<SeatFirestore> = mutableListOf()
      while (_stmt.step()) {
        // Values are gathered into locals first because the entity is built through its
        // three-argument constructor rather than by setting fields.
        val _item: SeatFirestore
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpSeatDisplay: SeatDisplay
        val _tmp: String
        // Both text columns are read with getText without an isNull check, and the text is passed
        // to the converters to rebuild the objects.
        _tmp = _stmt.getText(_columnIndexOfSeatDisplay)
        _tmpSeatDisplay = __typeConverters.seatDisplayToObjectArray(_tmp)
        val _tmpSeatLogic: SeatLogic
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfSeatLogic)
        _tmpSeatLogic = __typeConverters.seatLogicToObjectArray(_tmp_1)
        _item = com.pritarel.tma.base.models.seats.SeatFirestore(_tmpId,_tmpSeatDisplay,
            _tmpSeatLogic)
        _result.add(_item)
      }
      // An empty table yields an empty list.
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
