/*
 * Stores FareInfo records in the SQLite table `Fares` and reads them back, implementing
 * FareInfoDao over a RoomDatabase. Insert and update adapters are built once in init; each binds
 * fifteen FareInfo fields to numbered placeholders in a fixed column order. getAll reverses those
 * conversions column by column. Booleans are stored as 0 or 1, nullable fields become SQL NULL,
 * and additionalContent becomes text through the shared TMATypeConverters instance. Writes run
 * through performBlocking in a transaction that blocks the caller. Reads run read-only without a
 * transaction.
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
import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.shared.AdditionalContent

@Suppress("DEPRECATION")
@StabilityInferred(parameters = 0)
public class FareInfoDao_Impl(
  __db: RoomDatabase,
) : FareInfoDao {
  private val __db: RoomDatabase

  /**
   * The same converter object serializes additionalContent in both adapters and parses it in
   * getAll, so the text format on write and read stays matched.
   */
  private val __tMATypeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfFareInfo: EntityInsertAdapter<FareInfo>

  private val __updateAdapterOfFareInfo: EntityDeleteOrUpdateAdapter<FareInfo>
  init {
    this.__db = __db
    // INSERT OR REPLACE removes any existing row whose unique key clashes with the new one, then
    // inserts it. Re-inserting a fare with the same key therefore overwrites it instead of
    // failing.
    this.__insertAdapterOfFareInfo = object : EntityInsertAdapter<FareInfo>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Fares` (`id`,`title`,`name`,`group`,`fallbackName`,`image`,`code`,`included`,`color`,`additionalContent`,`order`,`description`,`disclaimer`,`bottomDisclaimer`,`visibility`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: FareInfo) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.group)
        statement.bindText(5, entity.fallbackName)
        statement.bindText(6, entity.image)
        statement.bindText(7, entity.code)
        // SQLite has no boolean type, so included is stored as an integer: true becomes 1 and
        // false becomes 0.
        val _tmp: Int = if (entity.included) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.color)
        // The list is flattened into one text column. additionalContentStringtoObjectArray in
        // getAll must parse this format.
        statement.bindText(10, __tMATypeConverters.additionalContentArrayToString(entity.additionalContent))
        statement.bindLong(11, entity.order.toLong())
        // description, disclaimer and bottomDisclaimer are optional. Each null is bound as SQL
        // NULL so getAll can tell it apart from an empty string.
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        val _tmpDisclaimer: String? = entity.disclaimer
        if (_tmpDisclaimer == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDisclaimer)
        }
        val _tmpBottomDisclaimer: String? = entity.bottomDisclaimer
        if (_tmpBottomDisclaimer == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpBottomDisclaimer)
        }
        // visibility has three states. null is stored as NULL, true as 1 and false as 0, so a
        // missing value survives the round trip.
        val _tmpVisibility: Int?
        val _tmp_1: Boolean? = entity.visibility
        _tmpVisibility = if (_tmp_1 == null) null else if (_tmp_1) 1 else 0
        if (_tmpVisibility == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpVisibility.toLong())
        }
      }
    }
    // The row is chosen by both id and code through placeholders 16 and 17. Both come from the
    // same entity that sets columns 1 and 7, so neither key column is changed. If no row matches
    // both values, nothing is updated.
    this.__updateAdapterOfFareInfo = object : EntityDeleteOrUpdateAdapter<FareInfo>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Fares` SET `id` = ?,`title` = ?,`name` = ?,`group` = ?,`fallbackName` = ?,`image` = ?,`code` = ?,`included` = ?,`color` = ?,`additionalContent` = ?,`order` = ?,`description` = ?,`disclaimer` = ?,`bottomDisclaimer` = ?,`visibility` = ? WHERE `id` = ? AND `code` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: FareInfo) {
        // The bind order must match the column order in the SET clause. Moving one line would
        // write a value into the wrong column.
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.title)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.group)
        statement.bindText(5, entity.fallbackName)
        statement.bindText(6, entity.image)
        statement.bindText(7, entity.code)
        val _tmp: Int = if (entity.included) 1 else 0
        statement.bindLong(8, _tmp.toLong())
        statement.bindText(9, entity.color)
        statement.bindText(10, __tMATypeConverters.additionalContentArrayToString(entity.additionalContent))
        statement.bindLong(11, entity.order.toLong())
        val _tmpDescription: String? = entity.description
        if (_tmpDescription == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpDescription)
        }
        val _tmpDisclaimer: String? = entity.disclaimer
        if (_tmpDisclaimer == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDisclaimer)
        }
        val _tmpBottomDisclaimer: String? = entity.bottomDisclaimer
        if (_tmpBottomDisclaimer == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpBottomDisclaimer)
        }
        val _tmpVisibility: Int?
        val _tmp_1: Boolean? = entity.visibility
        _tmpVisibility = if (_tmp_1 == null) null else if (_tmp_1) 1 else 0
        if (_tmpVisibility == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpVisibility.toLong())
        }
        // These extra bindings feed the WHERE clause. They are separate from placeholders 1 and 7,
        // even though they carry the same values.
        statement.bindText(16, entity.id)
        statement.bindText(17, entity.code)
      }
    }
  }

  public override fun insert(fareinfo: FareInfo) {
    // The write runs inside a transaction on a writable connection. If binding or stepping throws,
    // the insert is rolled back and the exception reaches the caller.
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      __insertAdapterOfFareInfo.insert(_connection, fareinfo)
    }
  }

  /**
   * All fares in the list are inserted in a single transaction, so they are stored together or not
   * at all. An empty list writes nothing.
   */
  public override fun insertAll(fareinfos: ArrayList<FareInfo>) {
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      __insertAdapterOfFareInfo.insert(_connection, fareinfos)
    }
  }

  /**
   * handle binds fareInfo to the update adapter's statement and executes it on the given
   * connection.
   */
  public override fun update(fareInfo: FareInfo) {
    performBlocking(__db,
      /* isReadOnly = */false,
      /* inTransaction = */true,
    ) { _connection ->
      __updateAdapterOfFareInfo.handle(_connection, fareInfo)
    }
  }

  /**
   * DELETE without a WHERE clause clears every fare in one step. The statement is closed in
   * finally even if the step fails.
   */
  public override fun deleteAll() {
    val _sql: String = "DELETE FROM Fares"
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
   * The query has no ORDER BY, so rows come back in SQLite's own order. Callers that need the
   * `order` column as a sort key must sort the list themselves.
   */
  public override fun getAll(): List<FareInfo> {
    val _sql: String = "SELECT * FROM Fares"
    return performBlocking(__db,
      /* isReadOnly = */true,
      /* inTransaction = */false,
    ) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each index is resolved by column name once, before reading rows. A renamed or missing
        // column throws immediately instead of for each row.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfGroup: Int = getColumnIndexOrThrow(_stmt, "group")
        val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt,
            "fallbackName")
        val _columnIndexOfImage: Int = getColumnIndexOrThrow(_stmt, "image")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
        val _columnIndexOfIncluded: Int = getColumnIndexOrThrow(_stmt, "included")
        val _columnIndexOfColor: Int = getColumnIndexOrThrow(_stmt, "color")
        val _columnIndexOfAdditionalContent: Int = getColumnIndexOrThrow(_stmt,
            "additionalContent")
        val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfDisclaimer: Int = getColumnIndexOrThrow(_stmt, "disclaimer")
        val _columnIndexOfBottomDisclaimer: Int = getColumnIndexOrThrow(_stmt,
            "bottomDisclaimer")
        val _columnIndexOfVisibility: Int = getColumnIndexOrThrow(_stmt, "visibility")
        val _result: MutableList<FareInfo> = mutableListOf()
        while (_stmt.step()) {
          val _item: FareInfo
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTitle: String
          _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpGroup: String
          _tmpGroup = _stmt.getText(_columnIndexOfGroup)
          val _tmpFallbackName: String
          _tmpFallbackName = _stmt.getText(_columnIndexOfFallbackName)
          val _tmpImage: String
          _tmpImage = _stmt.getText(_columnIndexOfImage)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpIncluded: Boolean
          val _tmp: Int
          // Any non-zero value is read as true, so 1 gives true and 0 gives false, matching what
          // the adapters write.
          _tmp = _stmt.getLong(_columnIndexOfIncluded).toInt()
          _tmpIncluded = _tmp != 0
          val _tmpColor: String
          _tmpColor = _stmt.getText(_columnIndexOfColor)
          val _tmpAdditionalContent: ArrayList<AdditionalContent>
          val _tmp_1: String
          // The stored text is parsed back into an ArrayList by the shared converter.
          _tmp_1 = _stmt.getText(_columnIndexOfAdditionalContent)
          _tmpAdditionalContent = __tMATypeConverters.additionalContentStringtoObjectArray(_tmp_1)
          val _tmpOrder: Int
          _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
          // The null check must come before getText so that SQL NULL becomes a Kotlin null and not
          // a value read from an empty column.
          val _tmpDescription: String?
          if (_stmt.isNull(_columnIndexOfDescription)) {
            _tmpDescription = null
          } else {
            _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          }
          val _tmpDisclaimer: String?
          if (_stmt.isNull(_columnIndexOfDisclaimer)) {
            _tmpDisclaimer = null
          } else {
            _tmpDisclaimer = _stmt.getText(_columnIndexOfDisclaimer)
          }
          val _tmpBottomDisclaimer: String?
          if (_stmt.isNull(_columnIndexOfBottomDisclaimer)) {
            _tmpBottomDisclaimer = null
          } else {
            _tmpBottomDisclaimer = _stmt.getText(_columnIndexOfBottomDisclaimer)
          }
          // Reading visibility undoes the three-state write: NULL gives null, 0 gives false and
          // any other number gives true.
          val _tmpVisibility: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(_columnIndexOfVisibility)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfVisibility).toInt()
          }
          _tmpVisibility = if (_tmp_2 == null) null else _tmp_2 != 0
          // The constructor arguments are positional, so their order must follow FareInfo's
          // parameter list.
          _item =
              FareInfo(_tmpId,_tmpTitle,_tmpName,_tmpGroup,_tmpFallbackName,_tmpImage,_tmpCode,_tmpIncluded,_tmpColor,_tmpAdditionalContent,_tmpOrder,_tmpDescription,_tmpDisclaimer,_tmpBottomDisclaimer,_tmpVisibility)
          _result.add(_item)
        }
        // If the table has no rows, the loop never runs and an empty list is returned.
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
