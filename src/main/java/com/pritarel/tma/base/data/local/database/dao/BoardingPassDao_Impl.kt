/*
 * Stores BoardingPass objects as rows of the BoardingPass table and reads them back. Each public
 * DAO method hands a block to performBlocking, which runs it on a pooled connection: writes run
 * inside a transaction and reads run without one. The block calls a companion helper that either
 * drives one of three entity adapters or prepares its own SQL. The adapters and the readers share
 * one TMATypeConverters instance, which turns the passenger, segmentation and flight objects into
 * text columns and back. Each statement that a helper prepares itself is bound, stepped and closed
 * within that one helper call.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.boardingpass.BoardingPassPassenger
import com.pritarel.tma.base.models.boardingpass.SegmentationInfo
import com.pritarel.tma.base.models.flight.FlightInfo
import kotlin.reflect.KClass

/**
 * Implements BoardingPassDao against the RoomDatabase passed in. Nothing is cached between calls,
 * so every call goes back to the database, and two calls can see different data if a write lands
 * between them.
 */
public class BoardingPassDao_Impl(
  __db: RoomDatabase,
) : BoardingPassDao {
  /**
   * Database whose connection pool every public method borrows through performBlocking; it is
   * assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Single converter instance used by the insert and update adapters and, through the dao
   * argument, by the companion readers. Its to-string and to-object methods must stay exact
   * inverses, or a pass that is written and read back will not equal the one stored.
   */
  private val __tMATypeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Writes a whole BoardingPass as one row and replaces any row it conflicts with.
   */
  private val __insertAdapterOfBoardingPass: EntityInsertAdapter<BoardingPass>

  /**
   * Removes the row whose barcodeData equals the entity's; the entity's other fields play no part
   * in choosing the row.
   */
  private val __deleteAdapterOfBoardingPass: EntityDeleteOrUpdateAdapter<BoardingPass>

  /**
   * Rewrites every column of the row found by the entity's barcodeData.
   */
  private val __updateAdapterOfBoardingPass: EntityDeleteOrUpdateAdapter<BoardingPass>
  /**
   * Property initialisers and this block run in source order, so the converter field is already
   * set when the adapters are created and later bound.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfBoardingPass = object : EntityInsertAdapter<BoardingPass>() {
      // The eighteen placeholders follow the column list, and bind fills them by the same 1-based
      // position, so adding or moving a column means changing both the list and every index after
      // it. OR REPLACE makes SQLite delete any row that would break a uniqueness constraint before
      // inserting, so inserting a pass whose key is already stored overwrites that row instead of
      // failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BoardingPass` (`reference`,`barcodeData`,`boardingPriority`,`passenger`,`productClass`,`segmentationInfo`,`flightInfo`,`status`,`boardingPassTime`,`barcodeAllowed`,`journeyReference`,`iatcStatus`,`verifiedDocument`,`isInhibited`,`isSelectee`,`tag`,`gateClosingTime`,`gateCloseOffset`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Fills parameter slots 1 to 18 from the entity. Non-null String fields are bound directly,
      // and nullable ones are null-checked first so that an absent value is stored as SQL NULL
      // rather than as text.
      protected override fun bind(statement: SQLiteStatement, entity: BoardingPass) {
        statement.bindText(1, entity.reference)
        statement.bindText(2, entity.barcodeData)
        // SQLite has no boolean type, so true is stored as 1 and false as 0; the readers turn any
        // nonzero value back into true.
        val _tmp: Int = if (entity.boardingPriority) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        // The passenger object is flattened into one text column;
        // boardingPassPassengerStringtoObject must accept exactly this form when rows are read.
        val _tmp_1: String =
            __tMATypeConverters.boardingPassPassengerString(entity.passenger)
        statement.bindText(4, _tmp_1)
        statement.bindText(5, entity.productClass)
        // The whole segmentation list becomes one text column, so SQL cannot filter on single
        // segments; segmentationArrayObject rebuilds the list on read.
        val _tmp_2: String = __tMATypeConverters.segmentationInfoArrayToString(entity.segmentationInfo)
        statement.bindText(6, _tmp_2)
        // Pairs with flightInfoObject, which the readers use to rebuild the FlightInfo.
        val _tmp_3: String = __tMATypeConverters.flightInfoToString(entity.flightInfo)
        statement.bindText(7, _tmp_3)
        statement.bindText(8, entity.status)
        val _tmpBoardingPassTime: String? = entity.boardingPassTime
        if (_tmpBoardingPassTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBoardingPassTime)
        }
        // A nullable Boolean has three stored states. For example, null binds NULL, false binds 0
        // and true binds 1, and the readers map them back to null, false and true.
        val _tmpBarcodeAllowed: Boolean? = entity.barcodeAllowed
        val _tmp_4: Int?
        if (_tmpBarcodeAllowed == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = if (_tmpBarcodeAllowed) 1 else 0
        }
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4.toLong())
        }
        val _tmpJourneyReference: String? = entity.journeyReference
        if (_tmpJourneyReference == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpJourneyReference)
        }
        // Same three-state mapping as barcodeAllowed, placed in slot 12.
        val _tmpIatcStatus: Boolean? = entity.iatcStatus
        val _tmp_5: Int?
        if (_tmpIatcStatus == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = if (_tmpIatcStatus) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_5.toLong())
        }
        // The non-null flags in slots 13 to 15 always bind 0 or 1 and never NULL.
        val _tmp_6: Int = if (entity.verifiedDocument) 1 else 0
        statement.bindLong(13, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isInhibited) 1 else 0
        statement.bindLong(14, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isSelectee) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTag)
        }
        val _tmpGateClosingTime: String? = entity.gateClosingTime
        if (_tmpGateClosingTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGateClosingTime)
        }
        // The Int offset is widened to Long for binding, so every Int value fits; a null offset is
        // stored as NULL.
        val _tmpGateCloseOffset: Int? = entity.gateCloseOffset
        if (_tmpGateCloseOffset == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpGateCloseOffset.toLong())
        }
      }
    }
    // Deletes key on barcodeData alone, the same column used by the update's WHERE clause.
    this.__deleteAdapterOfBoardingPass = BoardingPassDeleteAdapter()
    // Its bind repeats the insert adapter's slots 1 to 18 and adds one more slot for the WHERE
    // clause.
    this.__updateAdapterOfBoardingPass = object : EntityDeleteOrUpdateAdapter<BoardingPass>() {
      // Rewrites every column of the matching row. If the new values collide with another row's
      // uniqueness constraint, SQLite removes that other row instead of failing. When no row has
      // the given barcodeData, nothing changes and no error is raised.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `BoardingPass` SET `reference` = ?,`barcodeData` = ?,`boardingPriority` = ?,`passenger` = ?,`productClass` = ?,`segmentationInfo` = ?,`flightInfo` = ?,`status` = ?,`boardingPassTime` = ?,`barcodeAllowed` = ?,`journeyReference` = ?,`iatcStatus` = ?,`verifiedDocument` = ?,`isInhibited` = ?,`isSelectee` = ?,`tag` = ?,`gateClosingTime` = ?,`gateCloseOffset` = ? WHERE `barcodeData` = ?"

      // Slots 1 to 18 must stay in step with the insert adapter's bind, because both follow the
      // same column order.
      protected override fun bind(statement: SQLiteStatement, entity: BoardingPass) {
        statement.bindText(1, entity.reference)
        statement.bindText(2, entity.barcodeData)
        val _tmp: Int = if (entity.boardingPriority) 1 else 0
        statement.bindLong(3, _tmp.toLong())
        val _tmp_1: String =
            __tMATypeConverters.boardingPassPassengerString(entity.passenger)
        statement.bindText(4, _tmp_1)
        statement.bindText(5, entity.productClass)
        val _tmp_2: String = __tMATypeConverters.segmentationInfoArrayToString(entity.segmentationInfo)
        statement.bindText(6, _tmp_2)
        val _tmp_3: String = __tMATypeConverters.flightInfoToString(entity.flightInfo)
        statement.bindText(7, _tmp_3)
        statement.bindText(8, entity.status)
        val _tmpBoardingPassTime: String? = entity.boardingPassTime
        if (_tmpBoardingPassTime == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpBoardingPassTime)
        }
        val _tmpBarcodeAllowed: Boolean? = entity.barcodeAllowed
        val _tmp_4: Int?
        if (_tmpBarcodeAllowed == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = if (_tmpBarcodeAllowed) 1 else 0
        }
        if (_tmp_4 == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmp_4.toLong())
        }
        val _tmpJourneyReference: String? = entity.journeyReference
        if (_tmpJourneyReference == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpJourneyReference)
        }
        val _tmpIatcStatus: Boolean? = entity.iatcStatus
        val _tmp_5: Int?
        if (_tmpIatcStatus == null) {
          _tmp_5 = null
        } else {
          _tmp_5 = if (_tmpIatcStatus) 1 else 0
        }
        if (_tmp_5 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_5.toLong())
        }
        val _tmp_6: Int = if (entity.verifiedDocument) 1 else 0
        statement.bindLong(13, _tmp_6.toLong())
        val _tmp_7: Int = if (entity.isInhibited) 1 else 0
        statement.bindLong(14, _tmp_7.toLong())
        val _tmp_8: Int = if (entity.isSelectee) 1 else 0
        statement.bindLong(15, _tmp_8.toLong())
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpTag)
        }
        val _tmpGateClosingTime: String? = entity.gateClosingTime
        if (_tmpGateClosingTime == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGateClosingTime)
        }
        val _tmpGateCloseOffset: Int? = entity.gateCloseOffset
        if (_tmpGateCloseOffset == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpGateCloseOffset.toLong())
        }
        // Slot 19 is the WHERE key, taken from the entity itself. An entity whose barcodeData has
        // been changed therefore matches the row holding the new value, not the old one, and the
        // old row is left untouched.
        statement.bindText(19, entity.barcodeData)
      }
    }
  }

  /**
   * Runs the insert in a write transaction and blocks the calling thread until it commits. An
   * exception from binding or from the converter rolls the transaction back and reaches the
   * caller.
   */
  public override fun insert(boardingPass: BoardingPass): Unit = performBlocking(
      db = __db,
      isReadOnly = false,
      inTransaction = true,
      block = { _connection -> insertBoardingPass(_connection, boardingPass, this@BoardingPassDao_Impl) }
  )

  /**
   * All passes go into one transaction, so if any element throws, none of the list is kept. An
   * empty list commits without writing anything.
   */
  public override fun insertAll(boardingPasses: ArrayList<BoardingPass>): Unit =
      performBlocking(
          db = __db,
          isReadOnly = false,
          inTransaction = true,
          block = { _connection -> insertAllBoardingPasses(_connection, boardingPasses, this@BoardingPassDao_Impl) }
      )

  /**
   * Deleting a pass whose barcodeData is not stored changes nothing and raises no error.
   */
  public override fun delete(boardingPass: BoardingPass): Unit = performBlocking(
      db = __db,
      isReadOnly = false,
      inTransaction = true,
      block = { _connection -> deleteBoardingPass(_connection, boardingPass, this@BoardingPassDao_Impl) }
  )

  /**
   * Single-row update in its own write transaction. The adapter's affected-row count is not
   * returned, so the caller cannot tell whether any row matched.
   */
  public override fun update(boardingPass: BoardingPass): Unit = performBlocking(
      db = __db,
      isReadOnly = false,
      inTransaction = true,
      block = { _connection -> updateBoardingPass(_connection, boardingPass, this@BoardingPassDao_Impl) }
  )

  /**
   * Every element is updated within one transaction. Elements with no matching row change nothing,
   * and the rest still apply.
   */
  public override fun updateAll(boardingPasses: ArrayList<BoardingPass>): Unit =
      performBlocking(
          db = __db,
          isReadOnly = false,
          inTransaction = true,
          block = { _connection -> updateAllBoardingPasses(_connection, boardingPasses, this@BoardingPassDao_Impl) }
      )

  /**
   * Read-only and outside a transaction. Returns an empty list when no row has that journey
   * reference.
   */
  public override fun findByJourneyRef(reference: String): List<BoardingPass> =
      performBlocking(
          db = __db,
          isReadOnly = true,
          inTransaction = false,
          block = { _connection -> findByJourneyRefQuery(_connection, reference, this@BoardingPassDao_Impl) }
      )

  /**
   * Looks rows up by the reference column, which the adapters do not key on, so the result is a
   * list that may hold several passes or none.
   */
  public override fun findById(reference: String): List<BoardingPass> =
      performBlocking(
          db = __db,
          isReadOnly = true,
          inTransaction = false,
          block = { _connection -> findByIdQuery(_connection, reference, this@BoardingPassDao_Impl) }
      )

  /**
   * Removes the passes of one journey in a single write transaction.
   */
  public override fun deleteByRefs(journeyReference: String): Unit =
      performBlocking(
          db = __db,
          isReadOnly = false,
          inTransaction = true,
          block = { _connection -> deleteByRefsQuery(_connection, journeyReference) }
      )

  /**
   * Removes every row that carries the given reference, which can be more than one row.
   */
  public override fun deleteWithReference(reference: String): Unit =
      performBlocking(
          db = __db,
          isReadOnly = false,
          inTransaction = true,
          block = { _connection -> deleteWithReferenceQuery(_connection, reference) }
      )

  /**
   * Total row count, read without a transaction.
   */
  public override fun count(): Int = performBlocking(
      db = __db,
      isReadOnly = true,
      inTransaction = false,
      block = { _connection -> countQuery(_connection) }
  )

  /**
   * Returns how many rows match both the reference and the barcode string; 0 means no such pair is
   * stored.
   */
  public override fun exist(reference: String, boardingPass: String): Int =
      performBlocking(
          db = __db,
          isReadOnly = true,
          inTransaction = false,
          block = { _connection -> existQuery(_connection, reference, boardingPass) }
      )

  /**
   * Loads the whole table. The converted columns of every row are parsed, so the cost grows with
   * the number of rows.
   */
  public override fun getAll(): List<BoardingPass> = performBlocking(
      db = __db,
      isReadOnly = true,
      inTransaction = false,
      block = { _connection -> getAllQuery(_connection, this@BoardingPassDao_Impl) }
  )

  /**
   * Empties the table inside a write transaction; the table itself remains.
   */
  public override fun deleteAll(): Unit = performBlocking(
      db = __db,
      isReadOnly = false,
      inTransaction = true,
      block = { _connection -> deleteAllQuery(_connection) }
  )

  /**
   * These helpers take the connection that performBlocking opened. Where they need the adapters or
   * the converter, they also take the dao instance, because companion code has no other way to
   * reach instance fields.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()

    // Binds through the insert adapter and steps it on the caller's connection, inside the
    // transaction that performBlocking opened.
    private fun insertBoardingPass(
      _connection: SQLiteConnection,
      boardingPass: BoardingPass,
      dao: BoardingPassDao_Impl,
    ) {
      dao.__insertAdapterOfBoardingPass.insert(_connection, boardingPass)
    }

    // The adapter's list overload inserts the elements one after another in list order. Because of
    // OR REPLACE, a later element that shares a key with an earlier one ends up stored.
    private fun insertAllBoardingPasses(
      _connection: SQLiteConnection,
      boardingPasses: ArrayList<BoardingPass>,
      dao: BoardingPassDao_Impl,
    ) {
      dao.__insertAdapterOfBoardingPass.insert(_connection, boardingPasses)
    }

    // handle returns the number of rows deleted, and that number is discarded here.
    private fun deleteBoardingPass(
      _connection: SQLiteConnection,
      boardingPass: BoardingPass,
      dao: BoardingPassDao_Impl,
    ) {
      dao.__deleteAdapterOfBoardingPass.handle(_connection, boardingPass)
    }

    // Same pattern as the delete helper but with the update adapter; the affected-row count is
    // discarded.
    private fun updateBoardingPass(
      _connection: SQLiteConnection,
      boardingPass: BoardingPass,
      dao: BoardingPassDao_Impl,
    ) {
      dao.__updateAdapterOfBoardingPass.handle(_connection, boardingPass)
    }

    // handleMultiple applies the update once per element. The combined count it returns is
    // discarded.
    private fun updateAllBoardingPasses(
      _connection: SQLiteConnection,
      boardingPasses: ArrayList<BoardingPass>,
      dao: BoardingPassDao_Impl,
    ) {
      dao.__updateAdapterOfBoardingPass.handleMultiple(_connection, boardingPasses)
    }

    private fun deleteByRefsQuery(_connection: SQLiteConnection, journeyReference: String) {
      // With one bound value the IN list holds a single item, so this acts as journeyReference =
      // ?. Rows whose journeyReference is NULL never match, because comparing with NULL is never
      // true.
      val _sql: String = "DELETE FROM BoardingPass WHERE journeyReference IN (?)"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // SQLite parameter indexes start at 1.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, journeyReference)
        // A DELETE yields no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or stepping throws.
        _stmt.close()
      }
    }

    private fun deleteWithReferenceQuery(_connection: SQLiteConnection, reference: String) {
      val _sql: String = "DELETE FROM BoardingPass WHERE reference = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun countQuery(_connection: SQLiteConnection): Int {
      // count(*) without GROUP BY always yields exactly one row, which holds 0 for an empty table.
      val _sql: String = "SELECT  count(*) FROM BoardingPass"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // The 0 fallback applies only if step finds no row, which the aggregate above does not
        // produce.
        if (_stmt.step()) {
          val _tmp: Int
          // The Long count is narrowed to Int with toInt, which keeps only the low 32 bits.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun existQuery(
      _connection: SQLiteConnection,
      reference: String,
      boardingPass: String,
    ): Int {
      // LIMIT 1 applies to the single aggregate row, so the returned value is the count of all
      // rows that match both columns.
      val _sql: String = "SELECT  count(*) FROM BoardingPass WHERE reference = ? AND barcodeData = ? LIMIT 1"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        // The second parameter is the barcode string, compared against barcodeData.
        _argIndex = 2
        _stmt.bindText(_argIndex, boardingPass)
        val _result: Int
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
        } else {
          _result = 0
        }
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun getAllQuery(_connection: SQLiteConnection, dao: BoardingPassDao_Impl):
        List<BoardingPass> {
      // There is no ORDER BY, so the list comes back in whatever order SQLite returns the rows.
      val _sql: String = "SELECT * FROM BoardingPass"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Columns are found by name, so the order of SELECT * does not matter. A missing column
        // throws before any row is read.
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfBarcodeData: Int = getColumnIndexOrThrow(_stmt, "barcodeData")
        val _columnIndexOfBoardingPriority: Int = getColumnIndexOrThrow(_stmt, "boardingPriority")
        val _columnIndexOfPassenger: Int = getColumnIndexOrThrow(_stmt, "passenger")
        val _columnIndexOfProductClass: Int = getColumnIndexOrThrow(_stmt, "productClass")
        val _columnIndexOfSegmentationInfo: Int = getColumnIndexOrThrow(_stmt, "segmentationInfo")
        val _columnIndexOfFlightInfo: Int = getColumnIndexOrThrow(_stmt, "flightInfo")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfBoardingPassTime: Int = getColumnIndexOrThrow(_stmt, "boardingPassTime")
        val _columnIndexOfBarcodeAllowed: Int = getColumnIndexOrThrow(_stmt, "barcodeAllowed")
        val _columnIndexOfJourneyReference: Int = getColumnIndexOrThrow(_stmt, "journeyReference")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfVerifiedDocument: Int = getColumnIndexOrThrow(_stmt, "verifiedDocument")
        val _columnIndexOfIsInhibited: Int = getColumnIndexOrThrow(_stmt, "isInhibited")
        val _columnIndexOfIsSelectee: Int = getColumnIndexOrThrow(_stmt, "isSelectee")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfGateClosingTime: Int = getColumnIndexOrThrow(_stmt, "gateClosingTime")
        val _columnIndexOfGateCloseOffset: Int = getColumnIndexOrThrow(_stmt, "gateCloseOffset")
        val _result: MutableList<BoardingPass> = mutableListOf()
        // Each step moves to the next row and returns false after the last one, which ends the
        // loop.
        while (_stmt.step()) {
          val _item: BoardingPass
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpBarcodeData: String
          _tmpBarcodeData = _stmt.getText(_columnIndexOfBarcodeData)
          val _tmpBoardingPriority: Boolean
          val _tmp: Int
          // Any nonzero stored value reads as true, for example 1 or 2, and only 0 reads as false.
          _tmp = _stmt.getLong(_columnIndexOfBoardingPriority).toInt()
          _tmpBoardingPriority = _tmp != 0
          val _tmpPassenger: BoardingPassPassenger
          val _tmp_1: String
          // Non-null columns are read without a null check, and the converter that follows must
          // accept the text the write side produced.
          _tmp_1 = _stmt.getText(_columnIndexOfPassenger)
          // Parsing happens per row, so one value the converter cannot parse throws and aborts the
          // whole list.
          _tmpPassenger = dao.__tMATypeConverters.boardingPassPassengerStringtoObject(_tmp_1)
          val _tmpProductClass: String
          _tmpProductClass = _stmt.getText(_columnIndexOfProductClass)
          val _tmpSegmentationInfo: ArrayList<SegmentationInfo>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSegmentationInfo)
          _tmpSegmentationInfo = dao.__tMATypeConverters.segmentationArrayObject(_tmp_2)
          val _tmpFlightInfo: FlightInfo
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFlightInfo)
          _tmpFlightInfo = dao.__tMATypeConverters.flightInfoObject(_tmp_3)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          // Nullable columns are checked with isNull first, so a stored NULL becomes a Kotlin null
          // instead of being read as text.
          val _tmpBoardingPassTime: String?
          if (_stmt.isNull(_columnIndexOfBoardingPassTime)) {
            _tmpBoardingPassTime = null
          } else {
            _tmpBoardingPassTime = _stmt.getText(_columnIndexOfBoardingPassTime)
          }
          val _tmpBarcodeAllowed: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfBarcodeAllowed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfBarcodeAllowed).toInt()
          }
          // let keeps null as null; otherwise a stored 0 gives false and 1 gives true.
          _tmpBarcodeAllowed = _tmp_4?.let { it != 0 }
          val _tmpJourneyReference: String?
          if (_stmt.isNull(_columnIndexOfJourneyReference)) {
            _tmpJourneyReference = null
          } else {
            _tmpJourneyReference = _stmt.getText(_columnIndexOfJourneyReference)
          }
          val _tmpIatcStatus: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpIatcStatus = _tmp_5?.let { it != 0 }
          val _tmpVerifiedDocument: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfVerifiedDocument).toInt()
          _tmpVerifiedDocument = _tmp_6 != 0
          val _tmpIsInhibited: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsInhibited).toInt()
          _tmpIsInhibited = _tmp_7 != 0
          val _tmpIsSelectee: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSelectee).toInt()
          _tmpIsSelectee = _tmp_8 != 0
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpGateClosingTime: String?
          if (_stmt.isNull(_columnIndexOfGateClosingTime)) {
            _tmpGateClosingTime = null
          } else {
            _tmpGateClosingTime = _stmt.getText(_columnIndexOfGateClosingTime)
          }
          val _tmpGateCloseOffset: Int?
          if (_stmt.isNull(_columnIndexOfGateCloseOffset)) {
            _tmpGateCloseOffset = null
          } else {
            // The stored Long is narrowed to Int, so a value written from an Int comes back
            // unchanged.
            _tmpGateCloseOffset = _stmt.getLong(_columnIndexOfGateCloseOffset).toInt()
          }
          // Arguments are positional and must follow the BoardingPass constructor order, which
          // here matches the table's column order.
          _item =
              BoardingPass(_tmpReference,_tmpBarcodeData,_tmpBoardingPriority,_tmpPassenger,_tmpProductClass,_tmpSegmentationInfo,_tmpFlightInfo,_tmpStatus,_tmpBoardingPassTime,_tmpBarcodeAllowed,_tmpJourneyReference,_tmpIatcStatus,_tmpVerifiedDocument,_tmpIsInhibited,_tmpIsSelectee,_tmpTag,_tmpGateClosingTime,_tmpGateCloseOffset)
          _result.add(_item)
        }
        // An empty table gives an empty list, never null.
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun deleteAllQuery(_connection: SQLiteConnection) {
      // With no WHERE clause, every row is removed.
      val _sql: String = "DELETE FROM BoardingPass"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }

    private fun findByJourneyRefQuery(
      _connection: SQLiteConnection,
      journeyReference: String,
      dao: BoardingPassDao_Impl,
    ): List<BoardingPass> {
      // Plain equality match, so rows whose journeyReference is NULL are never returned.
      val _sql: String = "SELECT * FROM BoardingPass WHERE journeyReference = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The parameter must be bound before the first step call below.
        _stmt.bindText(_argIndex, journeyReference)
        // From here on the row mapping is the same as in getAllQuery; a change to one of the three
        // readers needs the same change in the other two.
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfBarcodeData: Int = getColumnIndexOrThrow(_stmt, "barcodeData")
        val _columnIndexOfBoardingPriority: Int = getColumnIndexOrThrow(_stmt, "boardingPriority")
        val _columnIndexOfPassenger: Int = getColumnIndexOrThrow(_stmt, "passenger")
        val _columnIndexOfProductClass: Int = getColumnIndexOrThrow(_stmt, "productClass")
        val _columnIndexOfSegmentationInfo: Int = getColumnIndexOrThrow(_stmt, "segmentationInfo")
        val _columnIndexOfFlightInfo: Int = getColumnIndexOrThrow(_stmt, "flightInfo")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfBoardingPassTime: Int = getColumnIndexOrThrow(_stmt, "boardingPassTime")
        val _columnIndexOfBarcodeAllowed: Int = getColumnIndexOrThrow(_stmt, "barcodeAllowed")
        val _columnIndexOfJourneyReference: Int = getColumnIndexOrThrow(_stmt, "journeyReference")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfVerifiedDocument: Int = getColumnIndexOrThrow(_stmt, "verifiedDocument")
        val _columnIndexOfIsInhibited: Int = getColumnIndexOrThrow(_stmt, "isInhibited")
        val _columnIndexOfIsSelectee: Int = getColumnIndexOrThrow(_stmt, "isSelectee")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfGateClosingTime: Int = getColumnIndexOrThrow(_stmt, "gateClosingTime")
        val _columnIndexOfGateCloseOffset: Int = getColumnIndexOrThrow(_stmt, "gateCloseOffset")
        val _result: MutableList<BoardingPass> = mutableListOf()
        while (_stmt.step()) {
          val _item: BoardingPass
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpBarcodeData: String
          _tmpBarcodeData = _stmt.getText(_columnIndexOfBarcodeData)
          val _tmpBoardingPriority: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfBoardingPriority).toInt()
          _tmpBoardingPriority = _tmp != 0
          val _tmpPassenger: BoardingPassPassenger
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfPassenger)
          _tmpPassenger = dao.__tMATypeConverters.boardingPassPassengerStringtoObject(_tmp_1)
          val _tmpProductClass: String
          _tmpProductClass = _stmt.getText(_columnIndexOfProductClass)
          val _tmpSegmentationInfo: ArrayList<SegmentationInfo>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSegmentationInfo)
          _tmpSegmentationInfo = dao.__tMATypeConverters.segmentationArrayObject(_tmp_2)
          val _tmpFlightInfo: FlightInfo
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFlightInfo)
          _tmpFlightInfo = dao.__tMATypeConverters.flightInfoObject(_tmp_3)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpBoardingPassTime: String?
          if (_stmt.isNull(_columnIndexOfBoardingPassTime)) {
            _tmpBoardingPassTime = null
          } else {
            _tmpBoardingPassTime = _stmt.getText(_columnIndexOfBoardingPassTime)
          }
          val _tmpBarcodeAllowed: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfBarcodeAllowed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfBarcodeAllowed).toInt()
          }
          _tmpBarcodeAllowed = _tmp_4?.let { it != 0 }
          val _tmpJourneyReference: String?
          if (_stmt.isNull(_columnIndexOfJourneyReference)) {
            _tmpJourneyReference = null
          } else {
            _tmpJourneyReference = _stmt.getText(_columnIndexOfJourneyReference)
          }
          val _tmpIatcStatus: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpIatcStatus = _tmp_5?.let { it != 0 }
          val _tmpVerifiedDocument: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfVerifiedDocument).toInt()
          _tmpVerifiedDocument = _tmp_6 != 0
          val _tmpIsInhibited: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsInhibited).toInt()
          _tmpIsInhibited = _tmp_7 != 0
          val _tmpIsSelectee: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSelectee).toInt()
          _tmpIsSelectee = _tmp_8 != 0
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpGateClosingTime: String?
          if (_stmt.isNull(_columnIndexOfGateClosingTime)) {
            _tmpGateClosingTime = null
          } else {
            _tmpGateClosingTime = _stmt.getText(_columnIndexOfGateClosingTime)
          }
          val _tmpGateCloseOffset: Int?
          if (_stmt.isNull(_columnIndexOfGateCloseOffset)) {
            _tmpGateCloseOffset = null
          } else {
            _tmpGateCloseOffset = _stmt.getLong(_columnIndexOfGateCloseOffset).toInt()
          }
          _item =
              BoardingPass(_tmpReference,_tmpBarcodeData,_tmpBoardingPriority,_tmpPassenger,_tmpProductClass,_tmpSegmentationInfo,_tmpFlightInfo,_tmpStatus,_tmpBoardingPassTime,_tmpBarcodeAllowed,_tmpJourneyReference,_tmpIatcStatus,_tmpVerifiedDocument,_tmpIsInhibited,_tmpIsSelectee,_tmpTag,_tmpGateClosingTime,_tmpGateCloseOffset)
          _result.add(_item)
        }
        // Empty when no pass belongs to that journey.
        return _result
      } finally {
        _stmt.close()
      }
    }

    private fun findByIdQuery(
      _connection: SQLiteConnection,
      reference: String,
      dao: BoardingPassDao_Impl,
    ): List<BoardingPass> {
      // Equality on reference. Update and delete key on barcodeData instead, so more than one row
      // can carry the same reference.
      val _sql: String = "SELECT * FROM BoardingPass WHERE reference = ?"
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfBarcodeData: Int = getColumnIndexOrThrow(_stmt, "barcodeData")
        val _columnIndexOfBoardingPriority: Int = getColumnIndexOrThrow(_stmt, "boardingPriority")
        val _columnIndexOfPassenger: Int = getColumnIndexOrThrow(_stmt, "passenger")
        val _columnIndexOfProductClass: Int = getColumnIndexOrThrow(_stmt, "productClass")
        val _columnIndexOfSegmentationInfo: Int = getColumnIndexOrThrow(_stmt, "segmentationInfo")
        val _columnIndexOfFlightInfo: Int = getColumnIndexOrThrow(_stmt, "flightInfo")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfBoardingPassTime: Int = getColumnIndexOrThrow(_stmt, "boardingPassTime")
        val _columnIndexOfBarcodeAllowed: Int = getColumnIndexOrThrow(_stmt, "barcodeAllowed")
        val _columnIndexOfJourneyReference: Int = getColumnIndexOrThrow(_stmt, "journeyReference")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfVerifiedDocument: Int = getColumnIndexOrThrow(_stmt, "verifiedDocument")
        val _columnIndexOfIsInhibited: Int = getColumnIndexOrThrow(_stmt, "isInhibited")
        val _columnIndexOfIsSelectee: Int = getColumnIndexOrThrow(_stmt, "isSelectee")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfGateClosingTime: Int = getColumnIndexOrThrow(_stmt, "gateClosingTime")
        val _columnIndexOfGateCloseOffset: Int = getColumnIndexOrThrow(_stmt, "gateCloseOffset")
        val _result: MutableList<BoardingPass> = mutableListOf()
        // Every matching row is mapped, not only the first.
        while (_stmt.step()) {
          val _item: BoardingPass
          val _tmpReference: String
          _tmpReference = _stmt.getText(_columnIndexOfReference)
          val _tmpBarcodeData: String
          _tmpBarcodeData = _stmt.getText(_columnIndexOfBarcodeData)
          val _tmpBoardingPriority: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfBoardingPriority).toInt()
          _tmpBoardingPriority = _tmp != 0
          val _tmpPassenger: BoardingPassPassenger
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfPassenger)
          _tmpPassenger = dao.__tMATypeConverters.boardingPassPassengerStringtoObject(_tmp_1)
          val _tmpProductClass: String
          _tmpProductClass = _stmt.getText(_columnIndexOfProductClass)
          val _tmpSegmentationInfo: ArrayList<SegmentationInfo>
          val _tmp_2: String
          _tmp_2 = _stmt.getText(_columnIndexOfSegmentationInfo)
          _tmpSegmentationInfo = dao.__tMATypeConverters.segmentationArrayObject(_tmp_2)
          val _tmpFlightInfo: FlightInfo
          val _tmp_3: String
          _tmp_3 = _stmt.getText(_columnIndexOfFlightInfo)
          _tmpFlightInfo = dao.__tMATypeConverters.flightInfoObject(_tmp_3)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpBoardingPassTime: String?
          if (_stmt.isNull(_columnIndexOfBoardingPassTime)) {
            _tmpBoardingPassTime = null
          } else {
            _tmpBoardingPassTime = _stmt.getText(_columnIndexOfBoardingPassTime)
          }
          val _tmpBarcodeAllowed: Boolean?
          val _tmp_4: Int?
          if (_stmt.isNull(_columnIndexOfBarcodeAllowed)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfBarcodeAllowed).toInt()
          }
          _tmpBarcodeAllowed = _tmp_4?.let { it != 0 }
          val _tmpJourneyReference: String?
          if (_stmt.isNull(_columnIndexOfJourneyReference)) {
            _tmpJourneyReference = null
          } else {
            _tmpJourneyReference = _stmt.getText(_columnIndexOfJourneyReference)
          }
          val _tmpIatcStatus: Boolean?
          val _tmp_5: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpIatcStatus = _tmp_5?.let { it != 0 }
          val _tmpVerifiedDocument: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfVerifiedDocument).toInt()
          _tmpVerifiedDocument = _tmp_6 != 0
          val _tmpIsInhibited: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsInhibited).toInt()
          _tmpIsInhibited = _tmp_7 != 0
          val _tmpIsSelectee: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsSelectee).toInt()
          _tmpIsSelectee = _tmp_8 != 0
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpGateClosingTime: String?
          if (_stmt.isNull(_columnIndexOfGateClosingTime)) {
            _tmpGateClosingTime = null
          } else {
            _tmpGateClosingTime = _stmt.getText(_columnIndexOfGateClosingTime)
          }
          val _tmpGateCloseOffset: Int?
          if (_stmt.isNull(_columnIndexOfGateCloseOffset)) {
            _tmpGateCloseOffset = null
          } else {
            _tmpGateCloseOffset = _stmt.getLong(_columnIndexOfGateCloseOffset).toInt()
          }
          _item =
              BoardingPass(_tmpReference,_tmpBarcodeData,_tmpBoardingPriority,_tmpPassenger,_tmpProductClass,_tmpSegmentationInfo,_tmpFlightInfo,_tmpStatus,_tmpBoardingPassTime,_tmpBarcodeAllowed,_tmpJourneyReference,_tmpIatcStatus,_tmpVerifiedDocument,_tmpIsInhibited,_tmpIsSelectee,_tmpTag,_tmpGateClosingTime,_tmpGateCloseOffset)
          _result.add(_item)
        }
        // Empty when no pass has that reference.
        return _result
      } finally {
        // The statement is closed whether the mapping succeeds or a converter throws.
        _stmt.close()
      }
    }
  }
}
