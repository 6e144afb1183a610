/*
 * Implements BookingClassDao by storing and loading BookingClassFireStore objects in the SQLite
 * table BookingClass through Room. The constructor builds two adapters once, for insert and
 * update, and both bind the 15 fields in the same column order. List, map and carrier-fare fields
 * are turned into text by a single shared TMATypeConverters instance, and the active flag is
 * stored as 0 or 1. getAll reverses these conversions row by row, so each to-text converter must
 * round-trip with its matching from-text converter. Every public method runs through
 * performBlocking on the shared database: writes run inside a transaction, and reads run read-only
 * without one.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.content.BookingClassFireStore
import kotlin.reflect.KClass

@Suppress("unchecked_cast", "LocalVariableName")
public class BookingClassDao_Impl(
  __db: RoomDatabase,
) : BookingClassDao {
  private val __db: RoomDatabase

  /**
   * This one instance serves the insert binder, the update binder and getAll, so writes and reads
   * use the same conversions.
   */
  private val __tMATypeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfBookingClassFireStore: EntityInsertAdapter<BookingClassFireStore>

  private val __updateAdapterOfBookingClassFireStore:
      EntityDeleteOrUpdateAdapter<BookingClassFireStore>
  init {
    this.__db = __db
    // The adapter keeps the SQL from createQuery and calls bind once for each entity it writes.
    this.__insertAdapterOfBookingClassFireStore = object :
        EntityInsertAdapter<BookingClassFireStore>() {
      // On a uniqueness conflict, OR REPLACE deletes the clashing row before inserting this one.
      // Calling insert twice with the same id therefore leaves one row holding the second object's
      // values.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BookingClass` (`id`,`name`,`domesticName`,`fallbackName`,`code`,`fares`,`domesticFares`,`ssrs`,`active`,`baggage`,`codeShareFares`,`subtitle`,`benefitsHeaders`,`baggageFares`,`carrierFares`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are numbered from 1 and must match the column list in createQuery. Reordering
      // either side without the other would put values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: BookingClassFireStore) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        // Only domesticName, subtitle and benefitsHeaders are nullable here, so only they get an
        // explicit bindNull branch. The other text fields are bound directly.
        val _tmpDomesticName: String? = entity.domesticName
        if (_tmpDomesticName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDomesticName)
        }
        statement.bindText(4, entity.fallbackName)
        statement.bindText(5, entity.code)
        statement.bindText(6, __tMATypeConverters.stringArrayToString(entity.fares))
        statement.bindText(7, __tMATypeConverters.stringArrayToString(entity.domesticFares))
        statement.bindText(8, __tMATypeConverters.stringArrayToString(entity.ssrs))
        // SQLite has no boolean type, so true is stored as 1 and false as 0.
        val _tmp: Int = if (entity.active) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindText(10, entity.baggage)
        statement.bindText(11, __tMATypeConverters.stringArrayToString(entity.codeShareFares))
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSubtitle)
        }
        val _tmpBenefitsHeaders: String? = entity.benefitsHeaders
        if (_tmpBenefitsHeaders == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpBenefitsHeaders)
        }
        // baggageFares is a map, and carrierFares has its own converter. Both end up as text in a
        // single column.
        statement.bindText(14,
            __tMATypeConverters.stringStringMutableMapToString(entity.baggageFares))
        statement.bindText(15, __tMATypeConverters.carrierFaresToString(entity.carrierFares))
      }
    }
    // This binder repeats the insert binder's first 15 positions and adds a 16th for the WHERE
    // clause.
    this.__updateAdapterOfBookingClassFireStore = object :
        EntityDeleteOrUpdateAdapter<BookingClassFireStore>() {
      // The row is found by id and every column is overwritten, including id with the same value.
      // If no row has that id, the statement changes nothing and inserts nothing.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `BookingClass` SET `id` = ?,`name` = ?,`domesticName` = ?,`fallbackName` = ?,`code` = ?,`fares` = ?,`domesticFares` = ?,`ssrs` = ?,`active` = ?,`baggage` = ?,`codeShareFares` = ?,`subtitle` = ?,`benefitsHeaders` = ?,`baggageFares` = ?,`carrierFares` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookingClassFireStore) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmpDomesticName: String? = entity.domesticName
        if (_tmpDomesticName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpDomesticName)
        }
        statement.bindText(4, entity.fallbackName)
        statement.bindText(5, entity.code)
        statement.bindText(6, __tMATypeConverters.stringArrayToString(entity.fares))
        statement.bindText(7, __tMATypeConverters.stringArrayToString(entity.domesticFares))
        statement.bindText(8, __tMATypeConverters.stringArrayToString(entity.ssrs))
        val _tmp: Int = if (entity.active) 1 else 0
        statement.bindLong(9, _tmp.toLong())
        statement.bindText(10, entity.baggage)
        statement.bindText(11, __tMATypeConverters.stringArrayToString(entity.codeShareFares))
        val _tmpSubtitle: String? = entity.subtitle
        if (_tmpSubtitle == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpSubtitle)
        }
        val _tmpBenefitsHeaders: String? = entity.benefitsHeaders
        if (_tmpBenefitsHeaders == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpBenefitsHeaders)
        }
        statement.bindText(14,
            __tMATypeConverters.stringStringMutableMapToString(entity.baggageFares))
        statement.bindText(15, __tMATypeConverters.carrierFaresToString(entity.carrierFares))
        // Position 16 is the entity's own id, so the lookup key and the new id are always equal.
        // An update can therefore never move a row to a different id.
        statement.bindText(16, entity.id)
      }
    }
  }

  /**
   * performBlocking's flags here mean not read-only and inside a transaction. An exception from
   * the adapter propagates out of this call.
   */
  public override fun insert(bookingClass: BookingClassFireStore): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfBookingClassFireStore.insert(_connection, bookingClass)
  }

  /**
   * handle binds the entity and runs the UPDATE. The count of changed rows is not returned to the
   * caller.
   */
  public override fun update(bookingClass: BookingClassFireStore): Unit = performBlocking(__db,
      false, true) { _connection ->
    __updateAdapterOfBookingClassFireStore.handle(_connection, bookingClass)
  }

  /**
   * Each element is bound and inserted in turn inside one transaction. A failure on any element
   * therefore rolls back the whole batch, and an empty list writes nothing.
   */
  public override fun insertAll(bookingClass: ArrayList<BookingClassFireStore>): Unit =
      performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfBookingClassFireStore.insert(_connection, bookingClass)
  }

  /**
   * A single step runs the unconditional DELETE. The finally block closes the statement even if
   * the step throws.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM BookingClass"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The flags here mean read-only and without a transaction. Each row becomes one
   * BookingClassFireStore, in the order SQLite returns them.
   */
  public override fun getAll(): List<BookingClassFireStore> = performBlocking(__db, true, false)
      { _connection ->
    val _sql: String = "SELECT * FROM BookingClass"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // SELECT * gives no fixed column order, so each index is looked up by name before the loop.
      // A missing column throws here, before any row is read.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfDomesticName: Int = getColumnIndexOrThrow(_stmt, "domesticName")
      val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt, "fallbackName")
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfFares: Int = getColumnIndexOrThrow(_stmt, "fares")
      val _columnIndexOfDomesticFares: Int = getColumnIndexOrThrow(_stmt, "domesticFares")
      val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
      val _columnIndexOfActive: Int = getColumnIndexOrThrow(_stmt, "active")
      val _columnIndexOfBaggage: Int = getColumnIndexOrThrow(_stmt, "baggage")
      val _columnIndexOfCodeShareFares: Int = getColumnIndexOrThrow(_stmt, "codeShareFares")
      val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
      val _columnIndexOfBenefitsHeaders: Int = getColumnIndexOrThrow(_stmt, "benefitsHeaders")
      val _columnIndexOfBaggageFares: Int = getColumnIndexOrThrow(_stmt, "baggageFares")
      val _columnIndexOfCarrierFares: Int = getColumnIndexOrThrow(_stmt, "carrierFares")
      val _result: MutableList<BookingClassFireStore> = mutableListOf()
      // step returns false after the last row, so an empty table yields an empty list.
      while (_stmt.step()) {
        val _item: BookingClassFireStore
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpDomesticName: String?
        if (_stmt.isNull(_columnIndexOfDomesticName)) {
          _tmpDomesticName = null
        } else {
          _tmpDomesticName = _stmt.getText(_columnIndexOfDomesticName)
        }
        val _tmpFallbackName: String
        _tmpFallbackName = _stmt.getText(_columnIndexOfFallbackName)
        val _tmpCode: String
        _tmpCode = _stmt.getText(_columnIndexOfCode)
        val _tmp_1: String
        _tmp_1 = _stmt.getText(_columnIndexOfFares)
        // Each text column is decoded with the converter that matches the one used when binding.
        // For example, fares was written by stringArrayToString and is read back with
        // arrayStringtoObjectArray.
        val _tmpFares = __tMATypeConverters.arrayStringtoObjectArray(_tmp_1)
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfDomesticFares)
        val _tmpDomesticFares = __tMATypeConverters.arrayStringtoObjectArray(_tmp_3)
        val _tmp_5: String
        _tmp_5 = _stmt.getText(_columnIndexOfSsrs)
        val _tmpSsrs = __tMATypeConverters.arrayStringtoObjectArray(_tmp_5)
        val _tmpActive: Boolean
        val _tmp_6: Int
        // Any non-zero value reads back as true. For example, a stored 1 gives true and a stored 0
        // gives false.
        _tmp_6 = _stmt.getLong(_columnIndexOfActive).toInt()
        _tmpActive = _tmp_6 != 0
        val _tmpBaggage: String
        _tmpBaggage = _stmt.getText(_columnIndexOfBaggage)
        val _tmp_8: String
        _tmp_8 = _stmt.getText(_columnIndexOfCodeShareFares)
        val _tmpCodeShareFares = __tMATypeConverters.arrayStringtoObjectArray(_tmp_8)
        val _tmpSubtitle: String?
        if (_stmt.isNull(_columnIndexOfSubtitle)) {
          _tmpSubtitle = null
        } else {
          _tmpSubtitle = _stmt.getText(_columnIndexOfSubtitle)
        }
        val _tmpBenefitsHeaders: String?
        if (_stmt.isNull(_columnIndexOfBenefitsHeaders)) {
          _tmpBenefitsHeaders = null
        } else {
          _tmpBenefitsHeaders = _stmt.getText(_columnIndexOfBenefitsHeaders)
        }
        val _tmp_9: String
        _tmp_9 = _stmt.getText(_columnIndexOfBaggageFares)
        // baggageFares is decoded back into a map, and carrierFares uses its own decoder.
        val _tmpBaggageFares = __tMATypeConverters.stringStringMutableMapToObjectArray(_tmp_9)
        val _tmp_10: String
        _tmp_10 = _stmt.getText(_columnIndexOfCarrierFares)
        val _tmpCarrierFares = __tMATypeConverters.carrierFaresToObject(_tmp_10)
        // The arguments are passed by position, so their order must follow the
        // BookingClassFireStore constructor's parameter order.
        _item =
            BookingClassFireStore(_tmpId,_tmpName,_tmpDomesticName,_tmpFallbackName,_tmpCode,_tmpFares,_tmpDomesticFares,_tmpSsrs,_tmpActive,_tmpBaggage,_tmpCodeShareFares,_tmpSubtitle,_tmpBenefitsHeaders,_tmpBaggageFares,_tmpCarrierFares)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * The result is true when at least one row's codeShareFares text is exactly '{}'. Any other
   * stored text for an empty value would not match.
   */
  public override fun isAnyCodeShareFareEmpty(): Boolean = performBlocking(__db, true, false)
      { _connection ->
    val _sql: String = "SELECT EXISTS (SELECT 1 FROM BookingClass WHERE codeShareFares == '{}') AS result"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Boolean
      // SELECT EXISTS always yields one row holding 0 or 1, so an empty table reads as 0 and gives
      // false. The else branch is only a fallback.
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * No converters are listed for outside supply, because this class creates its own
     * TMATypeConverters instance.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
