/*
 * Reads and writes ContentFirestore rows in a Room database through a DAO implementation. Inserts
 * and updates pass each entity to an adapter that binds its fifteen fields to a prepared
 * statement, in the same order as the columns named in that adapter's SQL. getAll reverses that
 * mapping row by row. The images, deepLink and deepLinkText fields go through one shared
 * TMATypeConverters instance: to text on the way in and back to objects on the way out. Each DAO
 * method runs synchronously through performBlocking on the database passed in, and the writes run
 * in a transaction.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.`data`.local.database.TMATypeConverters
import com.pritarel.tma.base.models.content.ContentFirestore
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ContentFirestoreDao_Impl(
  __db: RoomDatabase,
) : ContentFirestoreDao {
  /**
   * Database whose connections every DAO method borrows through performBlocking; it is set once in
   * init.
   */
  private val __db: RoomDatabase

  /**
   * One converter instance shared by both bind adapters and getAll, so stored text and the objects
   * rebuilt from it go through the same conversion pair.
   */
  private val __tmaTypeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Built once in init and reused by both insert and insertAll.
   */
  private val __insertAdapterOfContentFirestore: EntityInsertAdapter<ContentFirestore>

  /**
   * Used only by update, which matches the row by the entity's current id.
   */
  private val __updateAdapterOfContentFirestore: EntityDeleteOrUpdateAdapter<ContentFirestore>
  init {
    this.__db = __db
    this.__insertAdapterOfContentFirestore = object : EntityInsertAdapter<ContentFirestore>() {
      // OR REPLACE means an insert that breaks a uniqueness constraint, such as a repeated key,
      // replaces the existing row instead of failing, so inserting stored content again overwrites
      // it.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `ContentFirestore` (`id`,`code`,`language`,`type`,`endDate`,`startDate`,`travelStart`,`travelEnd`,`html`,`images`,`promoCode`,`title`,`summary`,`deepLink`,`deepLinkText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based and must follow the column list above: 1 is id, 5 is endDate and
      // 15 is deepLinkText. Adding a column means changing the SQL and every index after it
      // together.
      protected override fun bind(statement: SQLiteStatement, entity: ContentFirestore) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.language)
        statement.bindText(4, entity.type)
        // Nullable fields are bound with bindNull rather than bindText, so an absent date is
        // stored as SQL NULL and getAll reads it back as null.
        val _tmpEndDate: String? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEndDate)
        }
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStartDate)
        }
        val _tmpTravelStart: String? = entity.travelStart
        if (_tmpTravelStart == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTravelStart)
        }
        val _tmpTravelEnd: String? = entity.travelEnd
        if (_tmpTravelEnd == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTravelEnd)
        }
        statement.bindText(9, entity.html)
        // The images list is stored as one text value made by the converter, and getAll turns it
        // back with arrayStringtoObjectArray, so the two converter methods must agree on the
        // format.
        statement.bindText(10, __tmaTypeConverters.stringArrayToString(entity.images))
        statement.bindText(11, entity.promoCode)
        statement.bindText(12, entity.title)
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSummary)
        }
        // The converter result may be null, and that case is written as NULL rather than as text.
        val _tmp: String? = __tmaTypeConverters.deepLinkToString(entity.deepLink)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmp_1: String? = __tmaTypeConverters.deepLinkTextToString(entity.deepLinkText)
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfContentFirestore = object : EntityDeleteOrUpdateAdapter<ContentFirestore>() {
      // OR REPLACE applies if the new values break a uniqueness constraint: the other conflicting
      // row is removed and this one is updated.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `ContentFirestore` SET `id` = ?,`code` = ?,`language` = ?,`type` = ?,`endDate` = ?,`startDate` = ?,`travelStart` = ?,`travelEnd` = ?,`html` = ?,`images` = ?,`promoCode` = ?,`title` = ?,`summary` = ?,`deepLink` = ?,`deepLinkText` = ? WHERE `id` = ?"

      // Binds the same fifteen values as the insert adapter, then the WHERE value at index 16.
      protected override fun bind(statement: SQLiteStatement, entity: ContentFirestore) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.code)
        statement.bindText(3, entity.language)
        statement.bindText(4, entity.type)
        val _tmpEndDate: String? = entity.endDate
        if (_tmpEndDate == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpEndDate)
        }
        val _tmpStartDate: String? = entity.startDate
        if (_tmpStartDate == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpStartDate)
        }
        val _tmpTravelStart: String? = entity.travelStart
        if (_tmpTravelStart == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTravelStart)
        }
        val _tmpTravelEnd: String? = entity.travelEnd
        if (_tmpTravelEnd == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpTravelEnd)
        }
        statement.bindText(9, entity.html)
        statement.bindText(10, __tmaTypeConverters.stringArrayToString(entity.images))
        statement.bindText(11, entity.promoCode)
        statement.bindText(12, entity.title)
        val _tmpSummary: String? = entity.summary
        if (_tmpSummary == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpSummary)
        }
        val _tmp: String? = __tmaTypeConverters.deepLinkToString(entity.deepLink)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmp_1: String? = __tmaTypeConverters.deepLinkTextToString(entity.deepLinkText)
        if (_tmp_1 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_1)
        }
        // Index 16 fills WHERE id = ?, so the row is found by the entity's own id, and an entity
        // whose id is not stored changes no row.
        statement.bindText(16, entity.id)
      }
    }
  }

  /**
   * The two flags ask performBlocking for a writable connection inside a transaction.
   */
  public override fun insert(contentFirestore: ContentFirestore): Unit = performBlocking(__db,
      false, true) { _connection ->
          __insertAdapterOfContentFirestore.insert(_connection, contentFirestore)
      }

  /**
   * All entities go through the same insert statement in one transaction, so a failure partway
   * rolls back the rows written by this call.
   */
  public override fun insertAll(contentFirestores: ArrayList<ContentFirestore>): Unit =
      performBlocking(__db, false, true) { _connection ->
          __insertAdapterOfContentFirestore.insert(_connection, contentFirestores)
      }

  /**
   * handle runs the UPDATE once for this entity in a writable transaction.
   */
  public override fun update(contentFirestore: ContentFirestore): Unit = performBlocking(__db,
      false, true) { _connection ->
          __updateAdapterOfContentFirestore.handle(_connection, contentFirestore)
      }

  /**
   * Returns every stored row in whatever order SQLite yields, since the query has no ORDER BY; an
   * empty table gives an empty list.
   */
  public override fun getAll(): List<ContentFirestore> {
    val _sql: String = "SELECT * FROM ContentFirestore"
    // The flags true, false request a read-only connection without a transaction.
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by name once before the loop, so the mapping does not depend on
        // the column order of SELECT *, and a missing column throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfLanguage: Int = getColumnIndexOrThrow(_stmt, "language")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "endDate")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "startDate")
        val _columnIndexOfTravelStart: Int = getColumnIndexOrThrow(_stmt, "travelStart")
        val _columnIndexOfTravelEnd: Int = getColumnIndexOrThrow(_stmt, "travelEnd")
        val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
        val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSummary: Int = getColumnIndexOrThrow(_stmt, "summary")
        val _columnIndexOfDeepLink: Int = getColumnIndexOrThrow(_stmt, "deepLink")
        val _columnIndexOfDeepLinkText: Int = getColumnIndexOrThrow(_stmt, "deepLinkText")
        val _result: MutableList<ContentFirestore> = mutableListOf()
        // step returns true for each row and false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpCode: String = _stmt.getText(_columnIndexOfCode)
          val _tmpLanguage: String = _stmt.getText(_columnIndexOfLanguage)
          val _tmpType: String = _stmt.getText(_columnIndexOfType)
          // Nullable columns are checked with isNull first, so a stored NULL becomes null instead
          // of being read as text.
          val _tmpEndDate: String? = if (_stmt.isNull(_columnIndexOfEndDate)) null else
              _stmt.getText(_columnIndexOfEndDate)
          val _tmpStartDate: String? = if (_stmt.isNull(_columnIndexOfStartDate)) null else
              _stmt.getText(_columnIndexOfStartDate)
          val _tmpTravelStart: String? = if (_stmt.isNull(_columnIndexOfTravelStart)) null else
              _stmt.getText(_columnIndexOfTravelStart)
          val _tmpTravelEnd: String? = if (_stmt.isNull(_columnIndexOfTravelEnd)) null else
              _stmt.getText(_columnIndexOfTravelEnd)
          val _tmpHtml: String = _stmt.getText(_columnIndexOfHtml)
          val _tmp: String = _stmt.getText(_columnIndexOfImages)
          val _tmpImages = __tmaTypeConverters.arrayStringtoObjectArray(_tmp)
          val _tmpPromoCode: String = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpSummary: String? = if (_stmt.isNull(_columnIndexOfSummary)) null else
              _stmt.getText(_columnIndexOfSummary)
          val _tmp_1: String? = if (_stmt.isNull(_columnIndexOfDeepLink)) null else
              _stmt.getText(_columnIndexOfDeepLink)
          // deepLink and deepLinkText are passed to their converters even when null, so the
          // converter decides what a NULL column turns into.
          val _tmpDeepLink = __tmaTypeConverters.deepLinkToObjectArray(_tmp_1)
          val _tmp_2: String? = if (_stmt.isNull(_columnIndexOfDeepLinkText)) null else
              _stmt.getText(_columnIndexOfDeepLinkText)
          val _tmpDeepLinkText = __tmaTypeConverters.deepLinkTextToObjectArray(_tmp_2)
          // Constructor arguments are positional and must keep the entity's parameter order.
          _result.add(ContentFirestore(_tmpId, _tmpCode, _tmpLanguage, _tmpType, _tmpEndDate,
              _tmpStartDate, _tmpTravelStart, _tmpTravelEnd, _tmpHtml, _tmpImages, _tmpPromoCode,
              _tmpTitle, _tmpSummary, _tmpDeepLink, _tmpDeepLinkText))
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or conversion
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row in a writable transaction; on an empty table it changes nothing.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM ContentFirestore"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE yields no rows, so one step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports no converter classes to be supplied from outside; the one converter used here is
     * built in the field above.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
