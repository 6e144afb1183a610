/*
 * Stores Booking objects in the SQLite table Booking through Room. Each nested field becomes a
 * text column on the way in and is turned back into objects on the way out. The init block builds
 * three reusable adapters, one each for insert, delete and update; their bind methods map entity
 * fields to numbered statement parameters, and the write methods hand a connection to one of them.
 * Reads and the bulk deletes prepare their own SQL, step through the rows and close the statement
 * in a finally block. Every method runs through performBlocking: writes run read-write inside a
 * transaction, and reads run read-only outside one.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.booking.Booking
import kotlin.reflect.KClass

/**
 * Silences compiler warnings for the whole class and has no effect at runtime.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class BookingDao_Impl(
  __db: RoomDatabase,
) : BookingDao {
  /**
   * Database handle that every performBlocking call receives; it supplies the connection that each
   * adapter and prepared statement works on. It is assigned once in init, before the adapters are
   * built.
   */
  private val __db: RoomDatabase

  /**
   * Converter owned by this DAO and used by all three adapters and all four row readers. Each
   * nested field passes through a pair of its methods: one turns the value into text when binding,
   * and the other turns it back into objects when reading. Each pair must agree on the text
   * format.
   */
  private val typeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Writes a full row with INSERT OR REPLACE; it is built once in init and reused by insert and
   * insertAll.
   */
  private val __insertAdapterOfBooking: EntityInsertAdapter<Booking>

  /**
   * Deletes by the reference column only, so only that field of the passed Booking affects which
   * row goes.
   */
  private val __deleteAdapterOfBooking: EntityDeleteOrUpdateAdapter<Booking>

  /**
   * Rewrites every column of the row matched by reference; update and updateAll share it.
   */
  private val __updateAdapterOfBooking: EntityDeleteOrUpdateAdapter<Booking>
  /**
   * Kotlin runs property initializers and init blocks in declaration order, so typeConverters is
   * already set when the adapter objects below capture it.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfBooking = object : EntityInsertAdapter<Booking>() {
      // The statement has twenty-one columns and twenty-one placeholders, and this column order
      // fixes the parameter numbers used in bind. Adding a column means changing the list, the
      // placeholder count and the bind indexes together. With OR REPLACE, a row that breaks a
      // uniqueness constraint is deleted before the new one is written, so the insert overwrites
      // that row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Booking` (`reference`,`recordLocators`,`userId`,`journeys`,`passengers`,`ssrs`,`seats`,`price`,`segmentInfo`,`etickets`,`status`,`type`,`journeyInfo`,`paymentHistory`,`promoCode`,`fees`,`holdDateTime`,`contactDetails`,`bookingComments`,`paxBags`,`lastUpdated`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Binds parameters 1 to 21 in the same order as the column list. Plain strings (reference,
      // userId, status, type) are bound directly; nested values are first turned into text by the
      // matching typeConverters method.
      protected override fun bind(statement: SQLiteStatement, entity: Booking) {
        statement.bindText(1, entity.reference)
        // The readers decode this text with recordLocatorToObjectArray, so that method must read
        // the format this one writes.
        val _tmp: String = typeConverters.recordLocatorToString(entity.recordLocators)
        statement.bindText(2, _tmp)
        statement.bindText(3, entity.userId)
        val _tmp_1: String = typeConverters.journeyArrayToString(entity.journeys)
        statement.bindText(4, _tmp_1)
        val _tmp_2: String = typeConverters.passengerArrayToString(entity.passengers)
        statement.bindText(5, _tmp_2)
        val _tmp_3: String = typeConverters.ssrArrayToString(entity.ssrs)
        statement.bindText(6, _tmp_3)
        val _tmp_4: String = typeConverters.seatsArrayToString(entity.seats)
        statement.bindText(7, _tmp_4)
        val _tmp_5: String = typeConverters.priceToString(entity.price)
        statement.bindText(8, _tmp_5)
        val _tmp_6: String = typeConverters.segmentInfoArrayToString(entity.segmentInfo)
        statement.bindText(9, _tmp_6)
        val _tmp_7: String = typeConverters.eticketArrayToString(entity.etickets)
        statement.bindText(10, _tmp_7)
        statement.bindText(11, entity.status)
        statement.bindText(12, entity.type)
        val _tmp_8: String = typeConverters.journeyInfoArrayToString(entity.journeyInfo)
        statement.bindText(13, _tmp_8)
        val _tmp_9: String = typeConverters.paymentHistoriesToString(entity.paymentHistory)
        statement.bindText(14, _tmp_9)
        // bindText takes no null, so a null promoCode is bound as SQL NULL. The readers map it
        // back to null through an isNull check.
        val _tmp_10: String? = entity.promoCode
        if (_tmp_10 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_10)
        }
        // fees is bound as non-null text, and the readers decode it with feeStringToObjectArray
        // without an isNull check.
        val _tmp_11: String = typeConverters.feeObjectsToString(entity.fees)
        statement.bindText(16, _tmp_11)
        val _tmp_12: String? = entity.holdDateTime
        if (_tmp_12 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_12)
        }
        // contactDetails uses the same converter as passengers, so both columns hold text in one
        // format, and the readers decode both with passengerStringtoObjectArray.
        val _tmp_13: String = typeConverters.passengerArrayToString(entity.contactDetails)
        statement.bindText(18, _tmp_13)
        // This converter may return null; a null result is stored as SQL NULL, and on read that
        // null is handed straight back to bookingCommentsStringToObjectArray.
        val _tmp_14: String? = typeConverters.bookingCommentsArrayToString(entity.bookingComments)
        if (_tmp_14 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_14)
        }
        // paxBags follows the same pattern: a null converter result becomes SQL NULL and is passed
        // back as null to paxBagsStringToObjectArray on read.
        val _tmp_15: String? = typeConverters.paxBagsArrayToString(entity.paxBags)
        if (_tmp_15 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_15)
        }
        // lastUpdated is stored as text exactly as held on the entity; no conversion or format
        // check happens here.
        val _tmp_16: String? = entity.lastUpdated
        if (_tmp_16 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_16)
        }
      }
    }
    this.__deleteAdapterOfBooking = object : EntityDeleteOrUpdateAdapter<Booking>() {
      // Because only the reference is bound, a Booking whose other fields differ from the stored
      // row still deletes it. If no row has that reference, nothing is removed and no error is
      // raised.
      protected override fun createQuery(): String = "DELETE FROM `Booking` WHERE `reference` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: Booking) {
        statement.bindText(1, entity.reference)
      }
    }
    this.__updateAdapterOfBooking = object : EntityDeleteOrUpdateAdapter<Booking>() {
      // SET lists the same 21 columns in the same order as the insert, and parameter 22 is the
      // WHERE key. With OR REPLACE, a constraint conflict caused by the new values removes the
      // conflicting row rather than aborting the statement.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `Booking` SET `reference` = ?,`recordLocators` = ?,`userId` = ?,`journeys` = ?,`passengers` = ?,`ssrs` = ?,`seats` = ?,`price` = ?,`segmentInfo` = ?,`etickets` = ?,`status` = ?,`type` = ?,`journeyInfo` = ?,`paymentHistory` = ?,`promoCode` = ?,`fees` = ?,`holdDateTime` = ?,`contactDetails` = ?,`bookingComments` = ?,`paxBags` = ?,`lastUpdated` = ? WHERE `reference` = ?"

      // Parameters 1 to 21 are bound exactly as in the insert adapter, so the two bind methods
      // must change together when a column changes.
      protected override fun bind(statement: SQLiteStatement, entity: Booking) {
        statement.bindText(1, entity.reference)
        val _tmp: String = typeConverters.recordLocatorToString(entity.recordLocators)
        statement.bindText(2, _tmp)
        statement.bindText(3, entity.userId)
        val _tmp_1: String = typeConverters.journeyArrayToString(entity.journeys)
        statement.bindText(4, _tmp_1)
        val _tmp_2: String = typeConverters.passengerArrayToString(entity.passengers)
        statement.bindText(5, _tmp_2)
        val _tmp_3: String = typeConverters.ssrArrayToString(entity.ssrs)
        statement.bindText(6, _tmp_3)
        val _tmp_4: String = typeConverters.seatsArrayToString(entity.seats)
        statement.bindText(7, _tmp_4)
        val _tmp_5: String = typeConverters.priceToString(entity.price)
        statement.bindText(8, _tmp_5)
        val _tmp_6: String = typeConverters.segmentInfoArrayToString(entity.segmentInfo)
        statement.bindText(9, _tmp_6)
        val _tmp_7: String = typeConverters.eticketArrayToString(entity.etickets)
        statement.bindText(10, _tmp_7)
        statement.bindText(11, entity.status)
        statement.bindText(12, entity.type)
        val _tmp_8: String = typeConverters.journeyInfoArrayToString(entity.journeyInfo)
        statement.bindText(13, _tmp_8)
        val _tmp_9: String = typeConverters.paymentHistoriesToString(entity.paymentHistory)
        statement.bindText(14, _tmp_9)
        val _tmp_10: String? = entity.promoCode
        if (_tmp_10 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_10)
        }
        val _tmp_11: String = typeConverters.feeObjectsToString(entity.fees)
        statement.bindText(16, _tmp_11)
        val _tmp_12: String? = entity.holdDateTime
        if (_tmp_12 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_12)
        }
        val _tmp_13: String = typeConverters.passengerArrayToString(entity.contactDetails)
        statement.bindText(18, _tmp_13)
        val _tmp_14: String? = typeConverters.bookingCommentsArrayToString(entity.bookingComments)
        if (_tmp_14 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_14)
        }
        val _tmp_15: String? = typeConverters.paxBagsArrayToString(entity.paxBags)
        if (_tmp_15 == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmp_15)
        }
        val _tmp_16: String? = entity.lastUpdated
        if (_tmp_16 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmp_16)
        }
        // Parameter 22 is the same entity.reference as parameter 1, so the row is found by its
        // current reference and that reference is set to itself. For example, a Booking with
        // reference R1 changes only the row R1, and a reference not in the table changes nothing.
        // This update therefore cannot change a row's reference.
        statement.bindText(22, entity.reference)
      }
    }
  }

  /**
   * The false, true flags make this call read-write inside a transaction. The adapter prepares its
   * INSERT on the given connection and binds this booking.
   */
  public override fun insert(booking: Booking): Unit = performBlocking(__db, false, true) {
      _connection ->
    __insertAdapterOfBooking.insert(_connection, booking)
  }

  /**
   * All bookings are inserted inside one transaction, so if any insert throws, performBlocking
   * rolls back the whole batch. A later entry with the same key as an earlier one replaces it
   * because of OR REPLACE, and an empty list writes nothing.
   */
  public override fun insertAll(bookings: ArrayList<Booking>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __insertAdapterOfBooking.insert(_connection, bookings)
  }

  /**
   * Removes the row whose reference equals booking.reference; the deleted-row count that handle
   * produces is discarded.
   */
  public override fun delete(booking: Booking): Unit = performBlocking(__db, false, true) {
      _connection ->
    __deleteAdapterOfBooking.handle(_connection, booking)
  }

  /**
   * Updates one row by reference. A booking that is not yet stored is not inserted; the call
   * simply changes zero rows.
   */
  public override fun update(booking: Booking): Unit = performBlocking(__db, false, true) {
      _connection ->
    __updateAdapterOfBooking.handle(_connection, booking)
  }

  /**
   * handleMultiple runs the update once per booking within the same transaction, so either all
   * updates apply or, if an exception is thrown, none do.
   */
  public override fun updateAll(bookings: ArrayList<Booking>): Unit = performBlocking(__db,
      false, true) { _connection ->
    __updateAdapterOfBooking.handleMultiple(_connection, bookings)
  }

  /**
   * Clears the whole table. The statement has no parameters, one step runs it, and closing in
   * finally frees it even when step throws.
   */
  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM Booking")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Has the same effect as delete(booking) but needs only the key string, so no Booking object has
   * to be built.
   */
  public override fun deleteByReference(reference: String): Unit = performBlocking(__db, false,
      true) { _connection ->
    val _sql: String = "DELETE FROM Booking WHERE reference = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, reference)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Removes every booking stored under this userId in one statement; this may be many rows or
   * none.
   */
  public override fun deleteByUserId(userId: String): Unit = performBlocking(__db, false, true) {
      _connection ->
    val _sql: String = "DELETE FROM Booking WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      _stmt.bindText(1, userId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The true, false flags make this call read-only and outside a transaction. It returns the row
   * whose reference matches, or null when none does, and LIMIT 1 stops after the first match.
   */
  public override fun findById(reference: String): Booking? = performBlocking(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM Booking WHERE reference = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, reference)
      // Column positions are looked up by name once the statement is prepared, so the order in
      // which SELECT * returns columns does not matter. A missing column makes the call throw
      // instead of reading the wrong field.
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfRecordLocators: Int = getColumnIndexOrThrow(_stmt, "recordLocators")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfJourneys: Int = getColumnIndexOrThrow(_stmt, "journeys")
      val _columnIndexOfPassengers: Int = getColumnIndexOrThrow(_stmt, "passengers")
      val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
      val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfSegmentInfo: Int = getColumnIndexOrThrow(_stmt, "segmentInfo")
      val _columnIndexOfEtickets: Int = getColumnIndexOrThrow(_stmt, "etickets")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfJourneyInfo: Int = getColumnIndexOrThrow(_stmt, "journeyInfo")
      val _columnIndexOfPaymentHistory: Int = getColumnIndexOrThrow(_stmt, "paymentHistory")
      val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
      val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
      val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
      val _columnIndexOfContactDetails: Int = getColumnIndexOrThrow(_stmt, "contactDetails")
      val _columnIndexOfBookingComments: Int = getColumnIndexOrThrow(_stmt, "bookingComments")
      val _columnIndexOfPaxBags: Int = getColumnIndexOrThrow(_stmt, "paxBags")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _result: Booking?
      if (_stmt.step()) {
        // Booking is built with its no-argument constructor and then filled field by field, so the
        // entity must keep that constructor and settable properties.
        _result = Booking()
        _result.reference = _stmt.getText(_columnIndexOfReference)
        // Columns bound from a non-null converter result are read with getText and no isNull
        // check. Each is decoded by the converter that mirrors the one used in bind.
        val _tmp: String = _stmt.getText(_columnIndexOfRecordLocators)
        _result.recordLocators = typeConverters.recordLocatorToObjectArray(_tmp)
        _result.userId = _stmt.getText(_columnIndexOfUserId)
        val _tmp_1: String = _stmt.getText(_columnIndexOfJourneys)
        _result.journeys = typeConverters.journeyStringtoObjectArray(_tmp_1)
        val _tmp_2: String = _stmt.getText(_columnIndexOfPassengers)
        _result.passengers = typeConverters.passengerStringtoObjectArray(_tmp_2)
        val _tmp_3: String = _stmt.getText(_columnIndexOfSsrs)
        _result.ssrs = typeConverters.ssrStringtoObjectArray(_tmp_3)
        val _tmp_4: String = _stmt.getText(_columnIndexOfSeats)
        _result.seats = typeConverters.seatsStringtoObjectArray(_tmp_4)
        val _tmp_5: String = _stmt.getText(_columnIndexOfPrice)
        _result.price = typeConverters.priceObject(_tmp_5)
        val _tmp_6: String = _stmt.getText(_columnIndexOfSegmentInfo)
        _result.segmentInfo = typeConverters.segmentInfoStringtoObjectArray(_tmp_6)
        val _tmp_7: String = _stmt.getText(_columnIndexOfEtickets)
        _result.etickets = typeConverters.eticketStringtoObjectArray(_tmp_7)
        _result.status = _stmt.getText(_columnIndexOfStatus)
        _result.type = _stmt.getText(_columnIndexOfType)
        val _tmp_8: String = _stmt.getText(_columnIndexOfJourneyInfo)
        // arrayJourneyInfoToObjectArray is the reading side of journeyInfoArrayToString; the names
        // differ, but the pair must agree on format.
        _result.journeyInfo = typeConverters.arrayJourneyInfoToObjectArray(_tmp_8)
        val _tmp_9: String = _stmt.getText(_columnIndexOfPaymentHistory)
        _result.paymentHistory = typeConverters.paymentStringToObjectArray(_tmp_9)
        // promoCode, holdDateTime and lastUpdated may be NULL, so each is checked with isNull
        // first and set to null instead of being read as text.
        if (_stmt.isNull(_columnIndexOfPromoCode)) {
          _result.promoCode = null
        } else {
          _result.promoCode = _stmt.getText(_columnIndexOfPromoCode)
        }
        val _tmp_10: String = _stmt.getText(_columnIndexOfFees)
        _result.fees = typeConverters.feeStringToObjectArray(_tmp_10)
        if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
          _result.holdDateTime = null
        } else {
          _result.holdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
        }
        val _tmp_11: String = _stmt.getText(_columnIndexOfContactDetails)
        _result.contactDetails = typeConverters.passengerStringtoObjectArray(_tmp_11)
        // For bookingComments and paxBags, the possibly null text is collected first and then
        // passed to the converter. The converter therefore decides what a stored NULL becomes on
        // the entity.
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfBookingComments)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfBookingComments)
        }
        _result.bookingComments = typeConverters.bookingCommentsStringToObjectArray(_tmp_12)
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfPaxBags)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPaxBags)
        }
        _result.paxBags = typeConverters.paxBagsStringToObjectArray(_tmp_13)
        if (_stmt.isNull(_columnIndexOfLastUpdated)) {
          _result.lastUpdated = null
        } else {
          _result.lastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
        }
      } else {
        _result = null
      }
      // Returning from the lambda still runs the finally block, so the statement is closed on both
      // the found and the not-found path.
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts the rows with this reference instead of loading them; a result above zero means the
   * booking is stored. Runs read-only with no transaction.
   */
  public override fun exist(reference: String): Int = performBlocking(__db, true, false) {
      _connection ->
    val _sql: String = "SELECT  count(*) FROM Booking WHERE reference = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, reference)
      val _result: Int
      // count(*) without GROUP BY yields one row even when nothing matches, and that row then
      // holds 0; the else branch is a fallback for step returning no row. getLong reads SQLite's
      // 64-bit integer, and toInt narrows it to the declared Int.
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns the total number of stored bookings, read the same way as in exist but without a
   * filter; an empty table gives 0.
   */
  public override fun count(): Int = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT  count(*) FROM Booking"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads every stored booking. The query has no ORDER BY, so rows come back in whatever order
   * SQLite returns them, and an empty table gives an empty list, never null.
   */
  public override fun getAll(): List<Booking> = performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Booking"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      // The indexes are resolved once before the loop and reused for every row.
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfRecordLocators: Int = getColumnIndexOrThrow(_stmt, "recordLocators")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfJourneys: Int = getColumnIndexOrThrow(_stmt, "journeys")
      val _columnIndexOfPassengers: Int = getColumnIndexOrThrow(_stmt, "passengers")
      val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
      val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfSegmentInfo: Int = getColumnIndexOrThrow(_stmt, "segmentInfo")
      val _columnIndexOfEtickets: Int = getColumnIndexOrThrow(_stmt, "etickets")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfJourneyInfo: Int = getColumnIndexOrThrow(_stmt, "journeyInfo")
      val _columnIndexOfPaymentHistory: Int = getColumnIndexOrThrow(_stmt, "paymentHistory")
      val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
      val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
      val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
      val _columnIndexOfContactDetails: Int = getColumnIndexOrThrow(_stmt, "contactDetails")
      val _columnIndexOfBookingComments: Int = getColumnIndexOrThrow(_stmt, "bookingComments")
      val _columnIndexOfPaxBags: Int = getColumnIndexOrThrow(_stmt, "paxBags")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _result: MutableList<Booking> = mutableListOf()
      // Each step moves to the next row, and the loop ends when step returns false. A fresh
      // Booking is created per row, so the list holds distinct objects.
      while (_stmt.step()) {
        val _item: Booking
        _item = Booking()
        _item.reference = _stmt.getText(_columnIndexOfReference)
        val _tmp: String = _stmt.getText(_columnIndexOfRecordLocators)
        _item.recordLocators = typeConverters.recordLocatorToObjectArray(_tmp)
        _item.userId = _stmt.getText(_columnIndexOfUserId)
        val _tmp_1: String = _stmt.getText(_columnIndexOfJourneys)
        _item.journeys = typeConverters.journeyStringtoObjectArray(_tmp_1)
        val _tmp_2: String = _stmt.getText(_columnIndexOfPassengers)
        _item.passengers = typeConverters.passengerStringtoObjectArray(_tmp_2)
        val _tmp_3: String = _stmt.getText(_columnIndexOfSsrs)
        _item.ssrs = typeConverters.ssrStringtoObjectArray(_tmp_3)
        val _tmp_4: String = _stmt.getText(_columnIndexOfSeats)
        _item.seats = typeConverters.seatsStringtoObjectArray(_tmp_4)
        val _tmp_5: String = _stmt.getText(_columnIndexOfPrice)
        _item.price = typeConverters.priceObject(_tmp_5)
        val _tmp_6: String = _stmt.getText(_columnIndexOfSegmentInfo)
        _item.segmentInfo = typeConverters.segmentInfoStringtoObjectArray(_tmp_6)
        val _tmp_7: String = _stmt.getText(_columnIndexOfEtickets)
        _item.etickets = typeConverters.eticketStringtoObjectArray(_tmp_7)
        _item.status = _stmt.getText(_columnIndexOfStatus)
        _item.type = _stmt.getText(_columnIndexOfType)
        val _tmp_8: String = _stmt.getText(_columnIndexOfJourneyInfo)
        _item.journeyInfo = typeConverters.arrayJourneyInfoToObjectArray(_tmp_8)
        val _tmp_9: String = _stmt.getText(_columnIndexOfPaymentHistory)
        _item.paymentHistory = typeConverters.paymentStringToObjectArray(_tmp_9)
        if (_stmt.isNull(_columnIndexOfPromoCode)) {
          _item.promoCode = null
        } else {
          _item.promoCode = _stmt.getText(_columnIndexOfPromoCode)
        }
        val _tmp_10: String = _stmt.getText(_columnIndexOfFees)
        _item.fees = typeConverters.feeStringToObjectArray(_tmp_10)
        if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
          _item.holdDateTime = null
        } else {
          _item.holdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
        }
        val _tmp_11: String = _stmt.getText(_columnIndexOfContactDetails)
        _item.contactDetails = typeConverters.passengerStringtoObjectArray(_tmp_11)
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfBookingComments)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfBookingComments)
        }
        _item.bookingComments = typeConverters.bookingCommentsStringToObjectArray(_tmp_12)
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfPaxBags)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPaxBags)
        }
        _item.paxBags = typeConverters.paxBagsStringToObjectArray(_tmp_13)
        if (_stmt.isNull(_columnIndexOfLastUpdated)) {
          _item.lastUpdated = null
        } else {
          _item.lastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
        }
        // The list grows in row order; the finally block closes the statement after the loop, or
        // earlier if a converter throws.
        _result.add(_item)
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns bookings stored under exactly this userId. The body is the same row mapping as getAll,
   * plus one bound parameter, and no match gives an empty list.
   */
  public override fun getAllById(userId: String): List<Booking> = performBlocking(__db, true,
      false) { _connection ->
    val _sql: String = "SELECT * FROM Booking WHERE userId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfRecordLocators: Int = getColumnIndexOrThrow(_stmt, "recordLocators")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfJourneys: Int = getColumnIndexOrThrow(_stmt, "journeys")
      val _columnIndexOfPassengers: Int = getColumnIndexOrThrow(_stmt, "passengers")
      val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
      val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfSegmentInfo: Int = getColumnIndexOrThrow(_stmt, "segmentInfo")
      val _columnIndexOfEtickets: Int = getColumnIndexOrThrow(_stmt, "etickets")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfJourneyInfo: Int = getColumnIndexOrThrow(_stmt, "journeyInfo")
      val _columnIndexOfPaymentHistory: Int = getColumnIndexOrThrow(_stmt, "paymentHistory")
      val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
      val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
      val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
      val _columnIndexOfContactDetails: Int = getColumnIndexOrThrow(_stmt, "contactDetails")
      val _columnIndexOfBookingComments: Int = getColumnIndexOrThrow(_stmt, "bookingComments")
      val _columnIndexOfPaxBags: Int = getColumnIndexOrThrow(_stmt, "paxBags")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _result: MutableList<Booking> = mutableListOf()
      // The mapping below must stay identical to the ones in getAll, findById and
      // getAnonymousBookings; a column change needs editing in all four.
      while (_stmt.step()) {
        val _item: Booking
        _item = Booking()
        _item.reference = _stmt.getText(_columnIndexOfReference)
        val _tmp: String = _stmt.getText(_columnIndexOfRecordLocators)
        _item.recordLocators = typeConverters.recordLocatorToObjectArray(_tmp)
        _item.userId = _stmt.getText(_columnIndexOfUserId)
        val _tmp_1: String = _stmt.getText(_columnIndexOfJourneys)
        _item.journeys = typeConverters.journeyStringtoObjectArray(_tmp_1)
        val _tmp_2: String = _stmt.getText(_columnIndexOfPassengers)
        _item.passengers = typeConverters.passengerStringtoObjectArray(_tmp_2)
        val _tmp_3: String = _stmt.getText(_columnIndexOfSsrs)
        _item.ssrs = typeConverters.ssrStringtoObjectArray(_tmp_3)
        val _tmp_4: String = _stmt.getText(_columnIndexOfSeats)
        _item.seats = typeConverters.seatsStringtoObjectArray(_tmp_4)
        val _tmp_5: String = _stmt.getText(_columnIndexOfPrice)
        _item.price = typeConverters.priceObject(_tmp_5)
        val _tmp_6: String = _stmt.getText(_columnIndexOfSegmentInfo)
        _item.segmentInfo = typeConverters.segmentInfoStringtoObjectArray(_tmp_6)
        val _tmp_7: String = _stmt.getText(_columnIndexOfEtickets)
        _item.etickets = typeConverters.eticketStringtoObjectArray(_tmp_7)
        _item.status = _stmt.getText(_columnIndexOfStatus)
        _item.type = _stmt.getText(_columnIndexOfType)
        val _tmp_8: String = _stmt.getText(_columnIndexOfJourneyInfo)
        _item.journeyInfo = typeConverters.arrayJourneyInfoToObjectArray(_tmp_8)
        val _tmp_9: String = _stmt.getText(_columnIndexOfPaymentHistory)
        _item.paymentHistory = typeConverters.paymentStringToObjectArray(_tmp_9)
        if (_stmt.isNull(_columnIndexOfPromoCode)) {
          _item.promoCode = null
        } else {
          _item.promoCode = _stmt.getText(_columnIndexOfPromoCode)
        }
        val _tmp_10: String = _stmt.getText(_columnIndexOfFees)
        _item.fees = typeConverters.feeStringToObjectArray(_tmp_10)
        if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
          _item.holdDateTime = null
        } else {
          _item.holdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
        }
        val _tmp_11: String = _stmt.getText(_columnIndexOfContactDetails)
        _item.contactDetails = typeConverters.passengerStringtoObjectArray(_tmp_11)
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfBookingComments)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfBookingComments)
        }
        _item.bookingComments = typeConverters.bookingCommentsStringToObjectArray(_tmp_12)
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfPaxBags)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPaxBags)
        }
        _item.paxBags = typeConverters.paxBagsStringToObjectArray(_tmp_13)
        if (_stmt.isNull(_columnIndexOfLastUpdated)) {
          _item.lastUpdated = null
        } else {
          _item.lastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
        }
        _result.add(_item)
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns bookings whose userId differs from the given one. For example, with userId u1 and rows
   * for u1, u2 and u3, the rows for u2 and u3 come back. A row whose userId were NULL would not
   * match, because a comparison with NULL is never true in SQL.
   */
  public override fun getAnonymousBookings(userId: String): List<Booking> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Booking WHERE userId != ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
      val _columnIndexOfRecordLocators: Int = getColumnIndexOrThrow(_stmt, "recordLocators")
      val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
      val _columnIndexOfJourneys: Int = getColumnIndexOrThrow(_stmt, "journeys")
      val _columnIndexOfPassengers: Int = getColumnIndexOrThrow(_stmt, "passengers")
      val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
      val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
      val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
      val _columnIndexOfSegmentInfo: Int = getColumnIndexOrThrow(_stmt, "segmentInfo")
      val _columnIndexOfEtickets: Int = getColumnIndexOrThrow(_stmt, "etickets")
      val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfJourneyInfo: Int = getColumnIndexOrThrow(_stmt, "journeyInfo")
      val _columnIndexOfPaymentHistory: Int = getColumnIndexOrThrow(_stmt, "paymentHistory")
      val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
      val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
      val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
      val _columnIndexOfContactDetails: Int = getColumnIndexOrThrow(_stmt, "contactDetails")
      val _columnIndexOfBookingComments: Int = getColumnIndexOrThrow(_stmt, "bookingComments")
      val _columnIndexOfPaxBags: Int = getColumnIndexOrThrow(_stmt, "paxBags")
      val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
      val _result: MutableList<Booking> = mutableListOf()
      // Rows are mapped exactly as in getAll; only the WHERE filter differs.
      while (_stmt.step()) {
        val _item: Booking
        _item = Booking()
        _item.reference = _stmt.getText(_columnIndexOfReference)
        val _tmp: String = _stmt.getText(_columnIndexOfRecordLocators)
        _item.recordLocators = typeConverters.recordLocatorToObjectArray(_tmp)
        _item.userId = _stmt.getText(_columnIndexOfUserId)
        val _tmp_1: String = _stmt.getText(_columnIndexOfJourneys)
        _item.journeys = typeConverters.journeyStringtoObjectArray(_tmp_1)
        val _tmp_2: String = _stmt.getText(_columnIndexOfPassengers)
        _item.passengers = typeConverters.passengerStringtoObjectArray(_tmp_2)
        val _tmp_3: String = _stmt.getText(_columnIndexOfSsrs)
        _item.ssrs = typeConverters.ssrStringtoObjectArray(_tmp_3)
        val _tmp_4: String = _stmt.getText(_columnIndexOfSeats)
        _item.seats = typeConverters.seatsStringtoObjectArray(_tmp_4)
        val _tmp_5: String = _stmt.getText(_columnIndexOfPrice)
        _item.price = typeConverters.priceObject(_tmp_5)
        val _tmp_6: String = _stmt.getText(_columnIndexOfSegmentInfo)
        _item.segmentInfo = typeConverters.segmentInfoStringtoObjectArray(_tmp_6)
        val _tmp_7: String = _stmt.getText(_columnIndexOfEtickets)
        _item.etickets = typeConverters.eticketStringtoObjectArray(_tmp_7)
        _item.status = _stmt.getText(_columnIndexOfStatus)
        _item.type = _stmt.getText(_columnIndexOfType)
        val _tmp_8: String = _stmt.getText(_columnIndexOfJourneyInfo)
        _item.journeyInfo = typeConverters.arrayJourneyInfoToObjectArray(_tmp_8)
        val _tmp_9: String = _stmt.getText(_columnIndexOfPaymentHistory)
        _item.paymentHistory = typeConverters.paymentStringToObjectArray(_tmp_9)
        if (_stmt.isNull(_columnIndexOfPromoCode)) {
          _item.promoCode = null
        } else {
          _item.promoCode = _stmt.getText(_columnIndexOfPromoCode)
        }
        val _tmp_10: String = _stmt.getText(_columnIndexOfFees)
        _item.fees = typeConverters.feeStringToObjectArray(_tmp_10)
        if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
          _item.holdDateTime = null
        } else {
          _item.holdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
        }
        val _tmp_11: String = _stmt.getText(_columnIndexOfContactDetails)
        _item.contactDetails = typeConverters.passengerStringtoObjectArray(_tmp_11)
        val _tmp_12: String?
        if (_stmt.isNull(_columnIndexOfBookingComments)) {
          _tmp_12 = null
        } else {
          _tmp_12 = _stmt.getText(_columnIndexOfBookingComments)
        }
        _item.bookingComments = typeConverters.bookingCommentsStringToObjectArray(_tmp_12)
        val _tmp_13: String?
        if (_stmt.isNull(_columnIndexOfPaxBags)) {
          _tmp_13 = null
        } else {
          _tmp_13 = _stmt.getText(_columnIndexOfPaxBags)
        }
        _item.paxBags = typeConverters.paxBagsStringToObjectArray(_tmp_13)
        if (_stmt.isNull(_columnIndexOfLastUpdated)) {
          _item.lastUpdated = null
        } else {
          _item.lastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
        }
        _result.add(_item)
      }
      return@performBlocking _result
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so the database is not asked to provide any converter instance; this
     * class creates its own TMATypeConverters in a field initializer.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
