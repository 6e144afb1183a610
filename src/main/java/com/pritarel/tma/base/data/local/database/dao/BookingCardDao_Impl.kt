/*
 * Stores BookingCard objects in one SQLite table through Room and reads them back. Three adapters
 * are built in the constructor: an insert that replaces on conflict, a delete matched on reference
 * plus journey, and an update matched the same way. The other methods prepare their own SQL on
 * each call. Every call goes through performBlocking on the stored RoomDatabase, with writes in a
 * transaction and reads marked read-only, and closes its statement in a finally block. One shared
 * TMATypeConverters instance turns complex fields into text on write and back on read, so each
 * pair of conversions must stay inverse.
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
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardButtons
import com.pritarel.tma.base.models.booking.BookingCardJourney
import com.pritarel.tma.base.models.booking.BookingName
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.booking.MMBAllowance
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.ssr.SSR
import kotlin.reflect.KClass
import java.math.BigDecimal

/**
 * Implements BookingCardDao against the RoomDatabase passed in. The instance holds no per-call
 * state beyond its adapters and converter, so the same object serves every method call that
 * follows.
 */
public class BookingCardDao_Impl(
  __db: RoomDatabase,
) : BookingCardDao {
  /**
   * The database handed to performBlocking in every method. It supplies the SQLiteConnection each
   * lambda receives, so this class opens no connection itself and only prepares and closes
   * statements on the one it is given.
   */
  private val __db: RoomDatabase

  /**
   * The converter shared by all three adapters and every query. It is created here rather than
   * obtained from the database, and getRequiredConverters at the bottom lists none. Any change to
   * how a converter writes text must be matched by its reading counterpart, or rows written before
   * the change stop decoding.
   */
  private val __typeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Writes all 25 columns. It is built once in init and reused by both insert and insertAll, so
   * its SQL and bind code are the single place where the write column order is defined.
   */
  private val __insertAdapterOfBookingCard: EntityInsertAdapter<BookingCard>

  /**
   * Matches rows only on reference and the text form of journey. Only delete(booking) uses it;
   * deleteByReferenceAndJourney builds the same WHERE clause by hand.
   */
  private val __deleteAdapterOfBookingCard: EntityDeleteOrUpdateAdapter<BookingCard>

  /**
   * Rewrites all 25 columns of the row whose reference and journey match the card. update and
   * updateAll both use it.
   */
  private val __updateAdapterOfBookingCard: EntityDeleteOrUpdateAdapter<BookingCard>

  /**
   * __typeConverters is declared above this block, and Kotlin runs property initializers and init
   * blocks in declaration order, so the converter already exists when the adapters below are
   * created and when their bind functions later call it.
   */
  init {
    // this. selects the property; the bare name is the constructor parameter.
    this.__db = __db
    this.__insertAdapterOfBookingCard = object : EntityInsertAdapter<BookingCard>() {
      // With INSERT OR REPLACE, a new row that conflicts with an existing row on a primary key or
      // unique constraint causes SQLite to delete the old row and insert this one. Inserting the
      // same card twice therefore overwrites instead of throwing. The column order in this list
      // fixes the placeholder numbers 1 to 25 that bind must use.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `BookingCard` (`reference`,`name`,`journey`,`bookingCardButtons`,`checkedIn`,`checkedInEndDate`,`checkedInStartDate`,`departed`,`departureTerminal`,`userId`,`bookingName`,`bookingStatus`,`holdDateTime`,`mmbAllowance`,`mmbMealAllowance`,`ssrs`,`fees`,`seats`,`balanceDue`,`channelType`,`iatcStatus`,`lastUpdated`,`verifyDocumentsStartDate`,`tag`,`isInternational`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are filled by position. Moving a column in the SQL without renumbering here
      // would put values into the wrong columns without any error. Non-null properties are bound
      // directly. Nullable ones are checked first, so a Kotlin null becomes SQL NULL rather than
      // being passed to bindText.
      protected override fun bind(statement: SQLiteStatement, entity: BookingCard) {
        // reference, name, userId, bookingStatus and the two check-in dates are bound without null
        // checks. The read methods assign these columns to non-null String locals, so the card
        // type requires them.
        statement.bindText(1, entity.reference)
        statement.bindText(2, entity.name)
        // Journey is stored as the converter's text. delete, update, existJourney and
        // deleteByReferenceAndJourney all compare against that same converter output. The
        // conversion must give identical text for equal journeys, or those lookups miss the row.
        statement.bindText(3, __typeConverters.flyoneJourneyToString(entity.journey))
        // The buttons object is stored as text too. Reads reject a row whose text converts back to
        // null, so this value must round-trip to non-null.
        statement.bindText(4, __typeConverters.FlyoneButtonsToString(entity.bookingCardButtons))
        // SQLite has no boolean storage class. true is stored as 1 and false as 0, and the readers
        // turn these back with != 0.
        statement.bindLong(5, if (entity.checkedIn) 1L else 0L)
        statement.bindText(6, entity.checkedInEndDate)
        statement.bindText(7, entity.checkedInStartDate)
        statement.bindLong(8, if (entity.departed) 1L else 0L)
        val _tmpDepartureTerminal: String? = entity.departureTerminal
        // A null departureTerminal is bound as SQL NULL. Readers check isNull before getText, so
        // it comes back as null.
        if (_tmpDepartureTerminal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDepartureTerminal)
        }
        statement.bindText(10, entity.userId)
        val _tmp: BookingName? = entity.bookingName
        // The null check is on the converter's output, not on the property. A null BookingName and
        // a converter that yields null both end up as SQL NULL in column 11.
        val _tmp_1: String? = __typeConverters.bookingNameToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_1)
        }
        statement.bindText(12, entity.bookingStatus)
        val _tmpHoldDateTime: String? = entity.holdDateTime
        if (_tmpHoldDateTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpHoldDateTime)
        }
        val _tmp_2: MMBAllowance? = entity.mmbAllowance
        // mmbAllowance here and mmbMealAllowance at position 15 share one converter. Both columns
        // hold text in the same format and are read back by the same mmbAllowanceObject.
        val _tmp_3: String? = __typeConverters.mmbAllowanceToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_3)
        }
        val _tmp_4: MMBAllowance? = entity.mmbMealAllowance
        val _tmp_5: String? = __typeConverters.mmbAllowanceToString(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_5)
        }
        val _tmp_6: ArrayList<SSR>? = entity.ssrs
        // ssrs, fees and seats are each flattened to one text value per row. Changing a single
        // list element means writing the whole card again; no statement here updates part of a
        // list.
        val _tmp_7: String? = __typeConverters.ssrArrayToString(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_7)
        }
        val _tmp_8: ArrayList<FeeObject>? = entity.fees
        val _tmp_9: String? = __typeConverters.feeObjectsToString(_tmp_8)
        if (_tmp_9 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_9)
        }
        val _tmp_10: ArrayList<SeatsForSegment>? = entity.seats
        val _tmp_11: String? = __typeConverters.seatsArrayToString(_tmp_10)
        if (_tmp_11 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_11)
        }
        val _tmp_12: BigDecimal? = entity.balanceDue
        // The BigDecimal balance is stored as the text balanceDueToString returns and rebuilt by
        // balanceDueObject on read.
        val _tmp_13: String? = __typeConverters.balanceDueToString(_tmp_12)
        if (_tmp_13 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_13)
        }
        val _tmpChannelType: String? = entity.channelType
        if (_tmpChannelType == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpChannelType)
        }
        val _tmpIatcStatus: Boolean? = entity.iatcStatus
        // Nullable booleans have three stored states: null binds SQL NULL, true binds 1 and false
        // binds 0. For example, iatcStatus = false stores 0 in column 21, not NULL, and reads back
        // as false rather than null.
        val _tmp_14: Int? = if (_tmpIatcStatus == null) null else if (_tmpIatcStatus) 1 else 0
        if (_tmp_14 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_14.toLong())
        }
        val _tmpLastUpdated: String? = entity.lastUpdated
        if (_tmpLastUpdated == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLastUpdated)
        }
        val _tmpVerifyDocumentsStartDate: String? = entity.verifyDocumentsStartDate
        if (_tmpVerifyDocumentsStartDate == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpVerifyDocumentsStartDate)
        }
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpTag)
        }
        val _tmpIsInternational: Boolean? = entity.isInternational
        // isInternational uses the same three-state mapping at position 25, the last placeholder.
        // The highest index bound must equal the 25 question marks in the SQL.
        val _tmp_15: Int? = if (_tmpIsInternational == null) null else if (_tmpIsInternational) 1 else 0
        if (_tmp_15 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_15.toLong())
        }
      }
    }
    // The delete names only reference and journey, so the other 23 fields of the card passed in
    // are ignored. A card with out-of-date field values still deletes the row whose key pair
    // matches.
    this.__deleteAdapterOfBookingCard = object : EntityDeleteOrUpdateAdapter<BookingCard>() {
      protected override fun createQuery(): String =
          "DELETE FROM `BookingCard` WHERE `reference` = ? AND `journey` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: BookingCard) {
        statement.bindText(1, entity.reference)
        // Journey goes through the same converter as on insert, so the comparison is text against
        // the stored text.
        statement.bindText(2, __typeConverters.flyoneJourneyToString(entity.journey))
      }
    }
    // UPDATE OR REPLACE sets every column, including the two key columns, on the row found by
    // those key columns. If the new values would collide with another row under a unique
    // constraint, SQLite removes that other row instead of failing. When no row matches, nothing
    // changes and nothing is inserted.
    this.__updateAdapterOfBookingCard = object : EntityDeleteOrUpdateAdapter<BookingCard>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `BookingCard` SET `reference` = ?,`name` = ?,`journey` = ?,`bookingCardButtons` = ?,`checkedIn` = ?,`checkedInEndDate` = ?,`checkedInStartDate` = ?,`departed` = ?,`departureTerminal` = ?,`userId` = ?,`bookingName` = ?,`bookingStatus` = ?,`holdDateTime` = ?,`mmbAllowance` = ?,`mmbMealAllowance` = ?,`ssrs` = ?,`fees` = ?,`seats` = ?,`balanceDue` = ?,`channelType` = ?,`iatcStatus` = ?,`lastUpdated` = ?,`verifyDocumentsStartDate` = ?,`tag` = ?,`isInternational` = ? WHERE `reference` = ? AND `journey` = ?"

      // Positions 1 to 25 mirror the insert adapter's bind exactly. Positions 26 and 27 are added
      // for the WHERE clause, so both bind bodies must change together whenever a column is added.
      protected override fun bind(statement: SQLiteStatement, entity: BookingCard) {
        statement.bindText(1, entity.reference)
        statement.bindText(2, entity.name)
        statement.bindText(3, __typeConverters.flyoneJourneyToString(entity.journey))
        statement.bindText(4, __typeConverters.FlyoneButtonsToString(entity.bookingCardButtons))
        statement.bindLong(5, if (entity.checkedIn) 1L else 0L)
        statement.bindText(6, entity.checkedInEndDate)
        statement.bindText(7, entity.checkedInStartDate)
        statement.bindLong(8, if (entity.departed) 1L else 0L)
        val _tmpDepartureTerminal: String? = entity.departureTerminal
        if (_tmpDepartureTerminal == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpDepartureTerminal)
        }
        statement.bindText(10, entity.userId)
        val _tmp: BookingName? = entity.bookingName
        val _tmp_1: String? = __typeConverters.bookingNameToString(_tmp)
        if (_tmp_1 == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp_1)
        }
        statement.bindText(12, entity.bookingStatus)
        val _tmpHoldDateTime: String? = entity.holdDateTime
        if (_tmpHoldDateTime == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpHoldDateTime)
        }
        val _tmp_2: MMBAllowance? = entity.mmbAllowance
        val _tmp_3: String? = __typeConverters.mmbAllowanceToString(_tmp_2)
        if (_tmp_3 == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp_3)
        }
        val _tmp_4: MMBAllowance? = entity.mmbMealAllowance
        val _tmp_5: String? = __typeConverters.mmbAllowanceToString(_tmp_4)
        if (_tmp_5 == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmp_5)
        }
        val _tmp_6: ArrayList<SSR>? = entity.ssrs
        val _tmp_7: String? = __typeConverters.ssrArrayToString(_tmp_6)
        if (_tmp_7 == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmp_7)
        }
        val _tmp_8: ArrayList<FeeObject>? = entity.fees
        val _tmp_9: String? = __typeConverters.feeObjectsToString(_tmp_8)
        if (_tmp_9 == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmp_9)
        }
        val _tmp_10: ArrayList<SeatsForSegment>? = entity.seats
        val _tmp_11: String? = __typeConverters.seatsArrayToString(_tmp_10)
        if (_tmp_11 == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmp_11)
        }
        val _tmp_12: BigDecimal? = entity.balanceDue
        val _tmp_13: String? = __typeConverters.balanceDueToString(_tmp_12)
        if (_tmp_13 == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmp_13)
        }
        val _tmpChannelType: String? = entity.channelType
        if (_tmpChannelType == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpChannelType)
        }
        val _tmpIatcStatus: Boolean? = entity.iatcStatus
        val _tmp_14: Int? = if (_tmpIatcStatus == null) null else if (_tmpIatcStatus) 1 else 0
        if (_tmp_14 == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmp_14.toLong())
        }
        val _tmpLastUpdated: String? = entity.lastUpdated
        if (_tmpLastUpdated == null) {
          statement.bindNull(22)
        } else {
          statement.bindText(22, _tmpLastUpdated)
        }
        val _tmpVerifyDocumentsStartDate: String? = entity.verifyDocumentsStartDate
        if (_tmpVerifyDocumentsStartDate == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpVerifyDocumentsStartDate)
        }
        val _tmpTag: String? = entity.tag
        if (_tmpTag == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpTag)
        }
        val _tmpIsInternational: Boolean? = entity.isInternational
        val _tmp_15: Int? = if (_tmpIsInternational == null) null else if (_tmpIsInternational) 1 else 0
        if (_tmp_15 == null) {
          statement.bindNull(25)
        } else {
          statement.bindLong(25, _tmp_15.toLong())
        }
        // The WHERE values come from the same entity as the SET values, so the key is set to what
        // it already is. This statement cannot move a card to a new reference or journey, because
        // the row it looks for is the new pair. Changing a key needs a delete of the old pair and
        // an insert.
        statement.bindText(26, entity.reference)
        statement.bindText(27, __typeConverters.flyoneJourneyToString(entity.journey))
      }
    }
  }

  /**
   * Writes one card. performBlocking(__db, false, true) marks the work as not read-only and runs
   * it in a transaction. Because this is not a suspend function, the caller's thread waits until
   * the write finishes.
   */
  public override fun insert(booking: BookingCard) {
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBookingCard.insert(_connection, booking)
    }
  }

  /**
   * All cards are written inside one transaction. If any insert throws, the exception leaves
   * performBlocking and the rows already written from this list are rolled back with it. An empty
   * list writes nothing. If two cards in the list collide on a unique key, the later one replaces
   * the earlier.
   */
  public override fun insertAll(bookings: ArrayList<BookingCard>): Unit {
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      __insertAdapterOfBookingCard.insert(_connection, bookings)
    }
  }

  /**
   * handle reports how many rows changed, but that count is dropped here. A caller cannot tell
   * whether a matching row existed; existJourney answers that before the call.
   */
  public override fun update(booking: BookingCard) {
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      __updateAdapterOfBookingCard.handle(_connection, booking)
    }
  }

  /**
   * handleMultiple runs the update once per card inside one transaction. Cards with no matching
   * row are skipped without error, and the per-card counts are not returned.
   */
  public override fun updateAll(bookings: ArrayList<BookingCard>): Unit {
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      __updateAdapterOfBookingCard.handleMultiple(_connection, bookings)
    }
  }

  /**
   * Removes the row whose reference and journey equal the card's. As with update, the number of
   * rows deleted is not returned.
   */
  public override fun delete(booking: BookingCard) {
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      __deleteAdapterOfBookingCard.handle(_connection, booking)
    }
  }

  /**
   * Returns a count, not a yes/no. A reference stored with two journeys gives 2, and an unknown
   * reference gives 0. Existence tests should compare with > 0, not == 1.
   */
  public override fun exist(reference: String): Int {
    val _sql: String = "SELECT  count(*) FROM BookingCard WHERE reference = ?"
    // performBlocking(__db, true, false) marks this as a read-only call that opens no transaction,
    // the pattern every query below shares.
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        val _result: Int
        // count(*) always returns exactly one row, so the else branch giving 0 only covers step
        // returning false. getLong reads the count as Long, and toInt narrows it to the Int the
        // interface returns.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        // finally closes the statement even when binding or stepping throws.
        _stmt.close()
      }
    }
  }

  /**
   * Counts rows matching both reference and journey. Journey is converted with the same
   * flyoneJourneyToString used on write, so a match requires byte-identical text. For any stored
   * pair the result is 0 or the number of rows holding it.
   */
  public override fun existJourney(reference: String, journey: BookingCardJourney): Int {
    val _sql: String = "SELECT  count(*) FROM BookingCard WHERE reference = ? AND journey = ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        // Placeholders are numbered from 1 in the order they appear in the SQL: 1 is reference, 2
        // is journey.
        _argIndex = 2
        _stmt.bindText(_argIndex, __typeConverters.flyoneJourneyToString(journey))
        val _result: Int
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Loads one card by reference and throws IllegalStateException through error() when none exists,
   * so callers that may pass an unknown reference should check exist first. With LIMIT 1 and no
   * ORDER BY, when the reference is stored with several journeys, SQLite returns one of them in no
   * defined order.
   */
  public override fun findById(reference: String): BookingCard {
    val _sql: String = "SELECT * FROM BookingCard WHERE reference = ? LIMIT 1"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        // Column positions are resolved by name once, before stepping. getColumnIndexOrThrow
        // throws if the result lacks a column, so a schema that drops or renames one fails here
        // before any row is decoded.
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt, "journey")
        val _columnIndexOfBookingCardButtons: Int = getColumnIndexOrThrow(_stmt, "bookingCardButtons")
        val _columnIndexOfCheckedIn: Int = getColumnIndexOrThrow(_stmt, "checkedIn")
        val _columnIndexOfCheckedInEndDate: Int = getColumnIndexOrThrow(_stmt, "checkedInEndDate")
        val _columnIndexOfCheckedInStartDate: Int = getColumnIndexOrThrow(_stmt, "checkedInStartDate")
        val _columnIndexOfDeparted: Int = getColumnIndexOrThrow(_stmt, "departed")
        val _columnIndexOfDepartureTerminal: Int = getColumnIndexOrThrow(_stmt, "departureTerminal")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfBookingStatus: Int = getColumnIndexOrThrow(_stmt, "bookingStatus")
        val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
        val _columnIndexOfMmbAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbAllowance")
        val _columnIndexOfMmbMealAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbMealAllowance")
        val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
        val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
        val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfChannelType: Int = getColumnIndexOrThrow(_stmt, "channelType")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfVerifyDocumentsStartDate: Int = getColumnIndexOrThrow(_stmt, "verifyDocumentsStartDate")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsInternational: Int = getColumnIndexOrThrow(_stmt, "isInternational")
        val _result: BookingCard
        // step moves to the first result row and returns false when there is none, which sends
        // control to the error branch.
        if (_stmt.step()) {
          val _tmpreference: String
          _tmpreference = _stmt.getText(_columnIndexOfReference)
          val _tmpname: String
          _tmpname = _stmt.getText(_columnIndexOfName)
          val _tmpjourney: BookingCardJourney?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfJourney)
          // Journey text is read without an isNull check, and the converted value must not be
          // null. If the converter returns null for the stored text, the whole read fails through
          // error() instead of producing a card with a missing journey.
          _tmpjourney = __typeConverters.flyoneJourneyObject(_tmp)
          if (_tmpjourney == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardJourney', but it was NULL.")
          }
          val _tmpbookingCardButtons: BookingCardButtons?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBookingCardButtons)
          // Buttons follow the same rule as journey: a null conversion result aborts the read.
          _tmpbookingCardButtons = __typeConverters.FlyoneButtonsObject(_tmp_1)
          if (_tmpbookingCardButtons == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardButtons', but it was NULL.")
          }
          val _tmpcheckedIn: Boolean
          val _tmp_2: Int
          // Stored integers become booleans by != 0. For example, 1 or 2 reads as true and 0 reads
          // as false.
          _tmp_2 = _stmt.getLong(_columnIndexOfCheckedIn).toInt()
          _tmpcheckedIn = _tmp_2 != 0
          val _tmpcheckedInEndDate: String
          _tmpcheckedInEndDate = _stmt.getText(_columnIndexOfCheckedInEndDate)
          val _tmpcheckedInStartDate: String
          _tmpcheckedInStartDate = _stmt.getText(_columnIndexOfCheckedInStartDate)
          val _tmpdeparted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDeparted).toInt()
          _tmpdeparted = _tmp_3 != 0
          // Nullable text columns are tested with isNull first, so SQL NULL becomes Kotlin null
          // rather than going through getText.
          val _tmpdepartureTerminal: String?
          if (_stmt.isNull(_columnIndexOfDepartureTerminal)) {
            _tmpdepartureTerminal = null
          } else {
            _tmpdepartureTerminal = _stmt.getText(_columnIndexOfDepartureTerminal)
          }
          val _tmpuserId: String
          _tmpuserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpbookingName: BookingName?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBookingName)
          }
          // The converter receives null for a NULL column, and its result is used as is. Unlike
          // journey and buttons, there is no non-null check, so a bookingName that fails to
          // convert yields a card with a null name instead of an error.
          _tmpbookingName = __typeConverters.bookingNameObject(_tmp_4)
          val _tmpbookingStatus: String
          _tmpbookingStatus = _stmt.getText(_columnIndexOfBookingStatus)
          val _tmpholdDateTime: String?
          if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
            _tmpholdDateTime = null
          } else {
            _tmpholdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
          }
          val _tmpmmbAllowance: MMBAllowance?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfMmbAllowance)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMmbAllowance)
          }
          _tmpmmbAllowance = __typeConverters.mmbAllowanceObject(_tmp_5)
          val _tmpmmbMealAllowance: MMBAllowance?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMmbMealAllowance)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMmbMealAllowance)
          }
          _tmpmmbMealAllowance = __typeConverters.mmbAllowanceObject(_tmp_6)
          val _tmpssrs: ArrayList<SSR>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSsrs)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSsrs)
          }
          _tmpssrs = __typeConverters.ssrStringtoObjectArray(_tmp_7)
          val _tmpfees: ArrayList<FeeObject>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfFees)
          }
          _tmpfees = __typeConverters.feeStringToObjectArray(_tmp_8)
          val _tmpseats: ArrayList<SeatsForSegment>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSeats)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSeats)
          }
          _tmpseats = __typeConverters.seatsStringtoObjectArray(_tmp_9)
          val _tmpbalanceDue: BigDecimal?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfBalanceDue)
          }
          // The balance text becomes BigDecimal through balanceDueObject; a NULL column passes
          // null to the converter.
          _tmpbalanceDue = __typeConverters.balanceDueObject(_tmp_10)
          val _tmpchannelType: String?
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpchannelType = null
          } else {
            _tmpchannelType = _stmt.getText(_columnIndexOfChannelType)
          }
          val _tmpiatcStatus: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          // Three-state read: NULL stays null, 0 becomes false, and any other value becomes true.
          // A row written with iatcStatus = null therefore reads back as null, not false.
          _tmpiatcStatus = _tmp_11?.let { it != 0 }
          val _tmplastUpdated: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmplastUpdated = null
          } else {
            _tmplastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmpverifyDocumentsStartDate: String?
          if (_stmt.isNull(_columnIndexOfVerifyDocumentsStartDate)) {
            _tmpverifyDocumentsStartDate = null
          } else {
            _tmpverifyDocumentsStartDate = _stmt.getText(_columnIndexOfVerifyDocumentsStartDate)
          }
          val _tmptag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmptag = null
          } else {
            _tmptag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpisInternational: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfIsInternational)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfIsInternational).toInt()
          }
          _tmpisInternational = _tmp_12?.let { it != 0 }
          // The constructor arguments are positional, in the same 25-column order as the table.
          // Reordering BookingCard's constructor parameters requires reordering this call and the
          // three identical calls in the list queries.
          _result = BookingCard(_tmpreference,_tmpname,_tmpjourney,_tmpbookingCardButtons,_tmpcheckedIn,_tmpcheckedInEndDate,_tmpcheckedInStartDate,_tmpdeparted,_tmpdepartureTerminal,_tmpuserId,_tmpbookingName,_tmpbookingStatus,_tmpholdDateTime,_tmpmmbAllowance,_tmpmmbMealAllowance,_tmpssrs,_tmpfees,_tmpseats,_tmpbalanceDue,_tmpchannelType,_tmpiatcStatus,_tmplastUpdated,_tmpverifyDocumentsStartDate,_tmptag,_tmpisInternational)
        } else {
          // An empty result is an error here rather than null, because the declared return type is
          // the non-nullable BookingCard.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.pritarel.tma.base.models.booking.BookingCard>.")
        }
        _result
      } finally {
        // The statement is closed whether the method returns a card or throws through error() or a
        // converter.
        _stmt.close()
      }
    }
  }

  /**
   * Returns every card in the table, in no defined order since the query has no ORDER BY. An empty
   * table yields an empty list, not an error.
   */
  public override fun getAll(): List<BookingCard> {
    val _sql: String = "SELECT * FROM BookingCard"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt, "journey")
        val _columnIndexOfBookingCardButtons: Int = getColumnIndexOrThrow(_stmt, "bookingCardButtons")
        val _columnIndexOfCheckedIn: Int = getColumnIndexOrThrow(_stmt, "checkedIn")
        val _columnIndexOfCheckedInEndDate: Int = getColumnIndexOrThrow(_stmt, "checkedInEndDate")
        val _columnIndexOfCheckedInStartDate: Int = getColumnIndexOrThrow(_stmt, "checkedInStartDate")
        val _columnIndexOfDeparted: Int = getColumnIndexOrThrow(_stmt, "departed")
        val _columnIndexOfDepartureTerminal: Int = getColumnIndexOrThrow(_stmt, "departureTerminal")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfBookingStatus: Int = getColumnIndexOrThrow(_stmt, "bookingStatus")
        val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
        val _columnIndexOfMmbAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbAllowance")
        val _columnIndexOfMmbMealAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbMealAllowance")
        val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
        val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
        val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfChannelType: Int = getColumnIndexOrThrow(_stmt, "channelType")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfVerifyDocumentsStartDate: Int = getColumnIndexOrThrow(_stmt, "verifyDocumentsStartDate")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsInternational: Int = getColumnIndexOrThrow(_stmt, "isInternational")
        // A fresh list is built per call and returned as read-only List, so callers do not share
        // state between calls.
        val _result: MutableList<BookingCard> = mutableListOf<BookingCard>()
        // Each step decodes one row with the same per-column rules as findById. A row whose
        // journey or buttons convert to null aborts the whole call, so one bad row makes getAll
        // throw instead of skipping that row.
        while (_stmt.step()) {
          val _item: BookingCard
          val _tmpreference: String
          _tmpreference = _stmt.getText(_columnIndexOfReference)
          val _tmpname: String
          _tmpname = _stmt.getText(_columnIndexOfName)
          val _tmpjourney: BookingCardJourney?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfJourney)
          _tmpjourney = __typeConverters.flyoneJourneyObject(_tmp)
          if (_tmpjourney == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardJourney', but it was NULL.")
          }
          val _tmpbookingCardButtons: BookingCardButtons?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBookingCardButtons)
          _tmpbookingCardButtons = __typeConverters.FlyoneButtonsObject(_tmp_1)
          if (_tmpbookingCardButtons == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardButtons', but it was NULL.")
          }
          val _tmpcheckedIn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCheckedIn).toInt()
          _tmpcheckedIn = _tmp_2 != 0
          val _tmpcheckedInEndDate: String
          _tmpcheckedInEndDate = _stmt.getText(_columnIndexOfCheckedInEndDate)
          val _tmpcheckedInStartDate: String
          _tmpcheckedInStartDate = _stmt.getText(_columnIndexOfCheckedInStartDate)
          val _tmpdeparted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDeparted).toInt()
          _tmpdeparted = _tmp_3 != 0
          val _tmpdepartureTerminal: String?
          if (_stmt.isNull(_columnIndexOfDepartureTerminal)) {
            _tmpdepartureTerminal = null
          } else {
            _tmpdepartureTerminal = _stmt.getText(_columnIndexOfDepartureTerminal)
          }
          val _tmpuserId: String
          _tmpuserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpbookingName: BookingName?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBookingName)
          }
          _tmpbookingName = __typeConverters.bookingNameObject(_tmp_4)
          val _tmpbookingStatus: String
          _tmpbookingStatus = _stmt.getText(_columnIndexOfBookingStatus)
          val _tmpholdDateTime: String?
          if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
            _tmpholdDateTime = null
          } else {
            _tmpholdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
          }
          val _tmpmmbAllowance: MMBAllowance?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfMmbAllowance)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMmbAllowance)
          }
          _tmpmmbAllowance = __typeConverters.mmbAllowanceObject(_tmp_5)
          val _tmpmmbMealAllowance: MMBAllowance?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMmbMealAllowance)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMmbMealAllowance)
          }
          _tmpmmbMealAllowance = __typeConverters.mmbAllowanceObject(_tmp_6)
          val _tmpssrs: ArrayList<SSR>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSsrs)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSsrs)
          }
          _tmpssrs = __typeConverters.ssrStringtoObjectArray(_tmp_7)
          val _tmpfees: ArrayList<FeeObject>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfFees)
          }
          _tmpfees = __typeConverters.feeStringToObjectArray(_tmp_8)
          val _tmpseats: ArrayList<SeatsForSegment>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSeats)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSeats)
          }
          _tmpseats = __typeConverters.seatsStringtoObjectArray(_tmp_9)
          val _tmpbalanceDue: BigDecimal?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfBalanceDue)
          }
          _tmpbalanceDue = __typeConverters.balanceDueObject(_tmp_10)
          val _tmpchannelType: String?
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpchannelType = null
          } else {
            _tmpchannelType = _stmt.getText(_columnIndexOfChannelType)
          }
          val _tmpiatcStatus: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpiatcStatus = _tmp_11?.let { it != 0 }
          val _tmplastUpdated: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmplastUpdated = null
          } else {
            _tmplastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmpverifyDocumentsStartDate: String?
          if (_stmt.isNull(_columnIndexOfVerifyDocumentsStartDate)) {
            _tmpverifyDocumentsStartDate = null
          } else {
            _tmpverifyDocumentsStartDate = _stmt.getText(_columnIndexOfVerifyDocumentsStartDate)
          }
          val _tmptag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmptag = null
          } else {
            _tmptag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpisInternational: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfIsInternational)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfIsInternational).toInt()
          }
          _tmpisInternational = _tmp_12?.let { it != 0 }
          _item = BookingCard(_tmpreference,_tmpname,_tmpjourney,_tmpbookingCardButtons,_tmpcheckedIn,_tmpcheckedInEndDate,_tmpcheckedInStartDate,_tmpdeparted,_tmpdepartureTerminal,_tmpuserId,_tmpbookingName,_tmpbookingStatus,_tmpholdDateTime,_tmpmmbAllowance,_tmpmmbMealAllowance,_tmpssrs,_tmpfees,_tmpseats,_tmpbalanceDue,_tmpchannelType,_tmpiatcStatus,_tmplastUpdated,_tmpverifyDocumentsStartDate,_tmptag,_tmpisInternational)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns cards whose userId equals the argument exactly. SQLite's = on text uses binary
   * comparison by default, so "User1" and "user1" count as different ids. No match gives an empty
   * list.
   */
  public override fun getAllById(userId: String): List<BookingCard> {
    val _sql: String = "SELECT * FROM BookingCard WHERE userId = ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The id is the only bound value; everything after this matches getAll's decoding.
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt, "journey")
        val _columnIndexOfBookingCardButtons: Int = getColumnIndexOrThrow(_stmt, "bookingCardButtons")
        val _columnIndexOfCheckedIn: Int = getColumnIndexOrThrow(_stmt, "checkedIn")
        val _columnIndexOfCheckedInEndDate: Int = getColumnIndexOrThrow(_stmt, "checkedInEndDate")
        val _columnIndexOfCheckedInStartDate: Int = getColumnIndexOrThrow(_stmt, "checkedInStartDate")
        val _columnIndexOfDeparted: Int = getColumnIndexOrThrow(_stmt, "departed")
        val _columnIndexOfDepartureTerminal: Int = getColumnIndexOrThrow(_stmt, "departureTerminal")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfBookingStatus: Int = getColumnIndexOrThrow(_stmt, "bookingStatus")
        val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
        val _columnIndexOfMmbAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbAllowance")
        val _columnIndexOfMmbMealAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbMealAllowance")
        val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
        val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
        val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfChannelType: Int = getColumnIndexOrThrow(_stmt, "channelType")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfVerifyDocumentsStartDate: Int = getColumnIndexOrThrow(_stmt, "verifyDocumentsStartDate")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsInternational: Int = getColumnIndexOrThrow(_stmt, "isInternational")
        val _result: MutableList<BookingCard> = mutableListOf<BookingCard>()
        // Rows decode with the same rules as getAll; a failed journey or buttons conversion throws
        // for the whole call.
        while (_stmt.step()) {
          val _item: BookingCard
          val _tmpreference: String
          _tmpreference = _stmt.getText(_columnIndexOfReference)
          val _tmpname: String
          _tmpname = _stmt.getText(_columnIndexOfName)
          val _tmpjourney: BookingCardJourney?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfJourney)
          _tmpjourney = __typeConverters.flyoneJourneyObject(_tmp)
          if (_tmpjourney == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardJourney', but it was NULL.")
          }
          val _tmpbookingCardButtons: BookingCardButtons?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBookingCardButtons)
          _tmpbookingCardButtons = __typeConverters.FlyoneButtonsObject(_tmp_1)
          if (_tmpbookingCardButtons == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardButtons', but it was NULL.")
          }
          val _tmpcheckedIn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCheckedIn).toInt()
          _tmpcheckedIn = _tmp_2 != 0
          val _tmpcheckedInEndDate: String
          _tmpcheckedInEndDate = _stmt.getText(_columnIndexOfCheckedInEndDate)
          val _tmpcheckedInStartDate: String
          _tmpcheckedInStartDate = _stmt.getText(_columnIndexOfCheckedInStartDate)
          val _tmpdeparted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDeparted).toInt()
          _tmpdeparted = _tmp_3 != 0
          val _tmpdepartureTerminal: String?
          if (_stmt.isNull(_columnIndexOfDepartureTerminal)) {
            _tmpdepartureTerminal = null
          } else {
            _tmpdepartureTerminal = _stmt.getText(_columnIndexOfDepartureTerminal)
          }
          val _tmpuserId: String
          _tmpuserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpbookingName: BookingName?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBookingName)
          }
          _tmpbookingName = __typeConverters.bookingNameObject(_tmp_4)
          val _tmpbookingStatus: String
          _tmpbookingStatus = _stmt.getText(_columnIndexOfBookingStatus)
          val _tmpholdDateTime: String?
          if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
            _tmpholdDateTime = null
          } else {
            _tmpholdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
          }
          val _tmpmmbAllowance: MMBAllowance?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfMmbAllowance)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMmbAllowance)
          }
          _tmpmmbAllowance = __typeConverters.mmbAllowanceObject(_tmp_5)
          val _tmpmmbMealAllowance: MMBAllowance?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMmbMealAllowance)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMmbMealAllowance)
          }
          _tmpmmbMealAllowance = __typeConverters.mmbAllowanceObject(_tmp_6)
          val _tmpssrs: ArrayList<SSR>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSsrs)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSsrs)
          }
          _tmpssrs = __typeConverters.ssrStringtoObjectArray(_tmp_7)
          val _tmpfees: ArrayList<FeeObject>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfFees)
          }
          _tmpfees = __typeConverters.feeStringToObjectArray(_tmp_8)
          val _tmpseats: ArrayList<SeatsForSegment>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSeats)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSeats)
          }
          _tmpseats = __typeConverters.seatsStringtoObjectArray(_tmp_9)
          val _tmpbalanceDue: BigDecimal?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfBalanceDue)
          }
          _tmpbalanceDue = __typeConverters.balanceDueObject(_tmp_10)
          val _tmpchannelType: String?
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpchannelType = null
          } else {
            _tmpchannelType = _stmt.getText(_columnIndexOfChannelType)
          }
          val _tmpiatcStatus: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpiatcStatus = _tmp_11?.let { it != 0 }
          val _tmplastUpdated: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmplastUpdated = null
          } else {
            _tmplastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmpverifyDocumentsStartDate: String?
          if (_stmt.isNull(_columnIndexOfVerifyDocumentsStartDate)) {
            _tmpverifyDocumentsStartDate = null
          } else {
            _tmpverifyDocumentsStartDate = _stmt.getText(_columnIndexOfVerifyDocumentsStartDate)
          }
          val _tmptag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmptag = null
          } else {
            _tmptag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpisInternational: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfIsInternational)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfIsInternational).toInt()
          }
          _tmpisInternational = _tmp_12?.let { it != 0 }
          _item = BookingCard(_tmpreference,_tmpname,_tmpjourney,_tmpbookingCardButtons,_tmpcheckedIn,_tmpcheckedInEndDate,_tmpcheckedInStartDate,_tmpdeparted,_tmpdepartureTerminal,_tmpuserId,_tmpbookingName,_tmpbookingStatus,_tmpholdDateTime,_tmpmmbAllowance,_tmpmmbMealAllowance,_tmpssrs,_tmpfees,_tmpseats,_tmpbalanceDue,_tmpchannelType,_tmpiatcStatus,_tmplastUpdated,_tmpverifyDocumentsStartDate,_tmptag,_tmpisInternational)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Unlike findById, returns every row for the reference, one per stored journey. It returns an
   * empty list instead of throwing when nothing matches, so it is the non-throwing way to read a
   * reference.
   */
  public override fun getAllByReference(reference: String): List<BookingCard> {
    val _sql: String = "SELECT * FROM BookingCard WHERE reference = ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt, "journey")
        val _columnIndexOfBookingCardButtons: Int = getColumnIndexOrThrow(_stmt, "bookingCardButtons")
        val _columnIndexOfCheckedIn: Int = getColumnIndexOrThrow(_stmt, "checkedIn")
        val _columnIndexOfCheckedInEndDate: Int = getColumnIndexOrThrow(_stmt, "checkedInEndDate")
        val _columnIndexOfCheckedInStartDate: Int = getColumnIndexOrThrow(_stmt, "checkedInStartDate")
        val _columnIndexOfDeparted: Int = getColumnIndexOrThrow(_stmt, "departed")
        val _columnIndexOfDepartureTerminal: Int = getColumnIndexOrThrow(_stmt, "departureTerminal")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfBookingStatus: Int = getColumnIndexOrThrow(_stmt, "bookingStatus")
        val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
        val _columnIndexOfMmbAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbAllowance")
        val _columnIndexOfMmbMealAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbMealAllowance")
        val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
        val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
        val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfChannelType: Int = getColumnIndexOrThrow(_stmt, "channelType")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfVerifyDocumentsStartDate: Int = getColumnIndexOrThrow(_stmt, "verifyDocumentsStartDate")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsInternational: Int = getColumnIndexOrThrow(_stmt, "isInternational")
        val _result: MutableList<BookingCard> = mutableListOf<BookingCard>()
        // Decoding per row is the same as in the other list queries.
        while (_stmt.step()) {
          val _item: BookingCard
          val _tmpreference: String
          _tmpreference = _stmt.getText(_columnIndexOfReference)
          val _tmpname: String
          _tmpname = _stmt.getText(_columnIndexOfName)
          val _tmpjourney: BookingCardJourney?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfJourney)
          _tmpjourney = __typeConverters.flyoneJourneyObject(_tmp)
          if (_tmpjourney == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardJourney', but it was NULL.")
          }
          val _tmpbookingCardButtons: BookingCardButtons?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBookingCardButtons)
          _tmpbookingCardButtons = __typeConverters.FlyoneButtonsObject(_tmp_1)
          if (_tmpbookingCardButtons == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardButtons', but it was NULL.")
          }
          val _tmpcheckedIn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCheckedIn).toInt()
          _tmpcheckedIn = _tmp_2 != 0
          val _tmpcheckedInEndDate: String
          _tmpcheckedInEndDate = _stmt.getText(_columnIndexOfCheckedInEndDate)
          val _tmpcheckedInStartDate: String
          _tmpcheckedInStartDate = _stmt.getText(_columnIndexOfCheckedInStartDate)
          val _tmpdeparted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDeparted).toInt()
          _tmpdeparted = _tmp_3 != 0
          val _tmpdepartureTerminal: String?
          if (_stmt.isNull(_columnIndexOfDepartureTerminal)) {
            _tmpdepartureTerminal = null
          } else {
            _tmpdepartureTerminal = _stmt.getText(_columnIndexOfDepartureTerminal)
          }
          val _tmpuserId: String
          _tmpuserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpbookingName: BookingName?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBookingName)
          }
          _tmpbookingName = __typeConverters.bookingNameObject(_tmp_4)
          val _tmpbookingStatus: String
          _tmpbookingStatus = _stmt.getText(_columnIndexOfBookingStatus)
          val _tmpholdDateTime: String?
          if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
            _tmpholdDateTime = null
          } else {
            _tmpholdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
          }
          val _tmpmmbAllowance: MMBAllowance?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfMmbAllowance)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMmbAllowance)
          }
          _tmpmmbAllowance = __typeConverters.mmbAllowanceObject(_tmp_5)
          val _tmpmmbMealAllowance: MMBAllowance?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMmbMealAllowance)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMmbMealAllowance)
          }
          _tmpmmbMealAllowance = __typeConverters.mmbAllowanceObject(_tmp_6)
          val _tmpssrs: ArrayList<SSR>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSsrs)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSsrs)
          }
          _tmpssrs = __typeConverters.ssrStringtoObjectArray(_tmp_7)
          val _tmpfees: ArrayList<FeeObject>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfFees)
          }
          _tmpfees = __typeConverters.feeStringToObjectArray(_tmp_8)
          val _tmpseats: ArrayList<SeatsForSegment>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSeats)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSeats)
          }
          _tmpseats = __typeConverters.seatsStringtoObjectArray(_tmp_9)
          val _tmpbalanceDue: BigDecimal?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfBalanceDue)
          }
          _tmpbalanceDue = __typeConverters.balanceDueObject(_tmp_10)
          val _tmpchannelType: String?
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpchannelType = null
          } else {
            _tmpchannelType = _stmt.getText(_columnIndexOfChannelType)
          }
          val _tmpiatcStatus: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpiatcStatus = _tmp_11?.let { it != 0 }
          val _tmplastUpdated: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmplastUpdated = null
          } else {
            _tmplastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmpverifyDocumentsStartDate: String?
          if (_stmt.isNull(_columnIndexOfVerifyDocumentsStartDate)) {
            _tmpverifyDocumentsStartDate = null
          } else {
            _tmpverifyDocumentsStartDate = _stmt.getText(_columnIndexOfVerifyDocumentsStartDate)
          }
          val _tmptag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmptag = null
          } else {
            _tmptag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpisInternational: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfIsInternational)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfIsInternational).toInt()
          }
          _tmpisInternational = _tmp_12?.let { it != 0 }
          _item = BookingCard(_tmpreference,_tmpname,_tmpjourney,_tmpbookingCardButtons,_tmpcheckedIn,_tmpcheckedInEndDate,_tmpcheckedInStartDate,_tmpdeparted,_tmpdepartureTerminal,_tmpuserId,_tmpbookingName,_tmpbookingStatus,_tmpholdDateTime,_tmpmmbAllowance,_tmpmmbMealAllowance,_tmpssrs,_tmpfees,_tmpseats,_tmpbalanceDue,_tmpchannelType,_tmpiatcStatus,_tmplastUpdated,_tmpverifyDocumentsStartDate,_tmptag,_tmpisInternational)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Selects rows whose userId differs from the argument; passing "u1" returns cards stored under
   * "u2" or any other id. In SQL a comparison with NULL is never true, so a row whose userId is
   * NULL is not returned either.
   */
  public override fun getAnonymousBookings(userId: String): List<BookingCard> {
    val _sql: String = "SELECT * FROM BookingCard WHERE userId != ?"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfReference: Int = getColumnIndexOrThrow(_stmt, "reference")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfJourney: Int = getColumnIndexOrThrow(_stmt, "journey")
        val _columnIndexOfBookingCardButtons: Int = getColumnIndexOrThrow(_stmt, "bookingCardButtons")
        val _columnIndexOfCheckedIn: Int = getColumnIndexOrThrow(_stmt, "checkedIn")
        val _columnIndexOfCheckedInEndDate: Int = getColumnIndexOrThrow(_stmt, "checkedInEndDate")
        val _columnIndexOfCheckedInStartDate: Int = getColumnIndexOrThrow(_stmt, "checkedInStartDate")
        val _columnIndexOfDeparted: Int = getColumnIndexOrThrow(_stmt, "departed")
        val _columnIndexOfDepartureTerminal: Int = getColumnIndexOrThrow(_stmt, "departureTerminal")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "userId")
        val _columnIndexOfBookingName: Int = getColumnIndexOrThrow(_stmt, "bookingName")
        val _columnIndexOfBookingStatus: Int = getColumnIndexOrThrow(_stmt, "bookingStatus")
        val _columnIndexOfHoldDateTime: Int = getColumnIndexOrThrow(_stmt, "holdDateTime")
        val _columnIndexOfMmbAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbAllowance")
        val _columnIndexOfMmbMealAllowance: Int = getColumnIndexOrThrow(_stmt, "mmbMealAllowance")
        val _columnIndexOfSsrs: Int = getColumnIndexOrThrow(_stmt, "ssrs")
        val _columnIndexOfFees: Int = getColumnIndexOrThrow(_stmt, "fees")
        val _columnIndexOfSeats: Int = getColumnIndexOrThrow(_stmt, "seats")
        val _columnIndexOfBalanceDue: Int = getColumnIndexOrThrow(_stmt, "balanceDue")
        val _columnIndexOfChannelType: Int = getColumnIndexOrThrow(_stmt, "channelType")
        val _columnIndexOfIatcStatus: Int = getColumnIndexOrThrow(_stmt, "iatcStatus")
        val _columnIndexOfLastUpdated: Int = getColumnIndexOrThrow(_stmt, "lastUpdated")
        val _columnIndexOfVerifyDocumentsStartDate: Int = getColumnIndexOrThrow(_stmt, "verifyDocumentsStartDate")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfIsInternational: Int = getColumnIndexOrThrow(_stmt, "isInternational")
        val _result: MutableList<BookingCard> = mutableListOf<BookingCard>()
        // Each row is decoded exactly as in getAll, with the same throwing cases for journey and
        // buttons.
        while (_stmt.step()) {
          val _item: BookingCard
          val _tmpreference: String
          _tmpreference = _stmt.getText(_columnIndexOfReference)
          val _tmpname: String
          _tmpname = _stmt.getText(_columnIndexOfName)
          val _tmpjourney: BookingCardJourney?
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfJourney)
          _tmpjourney = __typeConverters.flyoneJourneyObject(_tmp)
          if (_tmpjourney == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardJourney', but it was NULL.")
          }
          val _tmpbookingCardButtons: BookingCardButtons?
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfBookingCardButtons)
          _tmpbookingCardButtons = __typeConverters.FlyoneButtonsObject(_tmp_1)
          if (_tmpbookingCardButtons == null) {
            error("Expected NON-NULL 'com.pritarel.tma.base.models.booking.BookingCardButtons', but it was NULL.")
          }
          val _tmpcheckedIn: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCheckedIn).toInt()
          _tmpcheckedIn = _tmp_2 != 0
          val _tmpcheckedInEndDate: String
          _tmpcheckedInEndDate = _stmt.getText(_columnIndexOfCheckedInEndDate)
          val _tmpcheckedInStartDate: String
          _tmpcheckedInStartDate = _stmt.getText(_columnIndexOfCheckedInStartDate)
          val _tmpdeparted: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDeparted).toInt()
          _tmpdeparted = _tmp_3 != 0
          val _tmpdepartureTerminal: String?
          if (_stmt.isNull(_columnIndexOfDepartureTerminal)) {
            _tmpdepartureTerminal = null
          } else {
            _tmpdepartureTerminal = _stmt.getText(_columnIndexOfDepartureTerminal)
          }
          val _tmpuserId: String
          _tmpuserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpbookingName: BookingName?
          val _tmp_4: String?
          if (_stmt.isNull(_columnIndexOfBookingName)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(_columnIndexOfBookingName)
          }
          _tmpbookingName = __typeConverters.bookingNameObject(_tmp_4)
          val _tmpbookingStatus: String
          _tmpbookingStatus = _stmt.getText(_columnIndexOfBookingStatus)
          val _tmpholdDateTime: String?
          if (_stmt.isNull(_columnIndexOfHoldDateTime)) {
            _tmpholdDateTime = null
          } else {
            _tmpholdDateTime = _stmt.getText(_columnIndexOfHoldDateTime)
          }
          val _tmpmmbAllowance: MMBAllowance?
          val _tmp_5: String?
          if (_stmt.isNull(_columnIndexOfMmbAllowance)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(_columnIndexOfMmbAllowance)
          }
          _tmpmmbAllowance = __typeConverters.mmbAllowanceObject(_tmp_5)
          val _tmpmmbMealAllowance: MMBAllowance?
          val _tmp_6: String?
          if (_stmt.isNull(_columnIndexOfMmbMealAllowance)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getText(_columnIndexOfMmbMealAllowance)
          }
          _tmpmmbMealAllowance = __typeConverters.mmbAllowanceObject(_tmp_6)
          val _tmpssrs: ArrayList<SSR>?
          val _tmp_7: String?
          if (_stmt.isNull(_columnIndexOfSsrs)) {
            _tmp_7 = null
          } else {
            _tmp_7 = _stmt.getText(_columnIndexOfSsrs)
          }
          _tmpssrs = __typeConverters.ssrStringtoObjectArray(_tmp_7)
          val _tmpfees: ArrayList<FeeObject>?
          val _tmp_8: String?
          if (_stmt.isNull(_columnIndexOfFees)) {
            _tmp_8 = null
          } else {
            _tmp_8 = _stmt.getText(_columnIndexOfFees)
          }
          _tmpfees = __typeConverters.feeStringToObjectArray(_tmp_8)
          val _tmpseats: ArrayList<SeatsForSegment>?
          val _tmp_9: String?
          if (_stmt.isNull(_columnIndexOfSeats)) {
            _tmp_9 = null
          } else {
            _tmp_9 = _stmt.getText(_columnIndexOfSeats)
          }
          _tmpseats = __typeConverters.seatsStringtoObjectArray(_tmp_9)
          val _tmpbalanceDue: BigDecimal?
          val _tmp_10: String?
          if (_stmt.isNull(_columnIndexOfBalanceDue)) {
            _tmp_10 = null
          } else {
            _tmp_10 = _stmt.getText(_columnIndexOfBalanceDue)
          }
          _tmpbalanceDue = __typeConverters.balanceDueObject(_tmp_10)
          val _tmpchannelType: String?
          if (_stmt.isNull(_columnIndexOfChannelType)) {
            _tmpchannelType = null
          } else {
            _tmpchannelType = _stmt.getText(_columnIndexOfChannelType)
          }
          val _tmpiatcStatus: Boolean?
          val _tmp_11: Int?
          if (_stmt.isNull(_columnIndexOfIatcStatus)) {
            _tmp_11 = null
          } else {
            _tmp_11 = _stmt.getLong(_columnIndexOfIatcStatus).toInt()
          }
          _tmpiatcStatus = _tmp_11?.let { it != 0 }
          val _tmplastUpdated: String?
          if (_stmt.isNull(_columnIndexOfLastUpdated)) {
            _tmplastUpdated = null
          } else {
            _tmplastUpdated = _stmt.getText(_columnIndexOfLastUpdated)
          }
          val _tmpverifyDocumentsStartDate: String?
          if (_stmt.isNull(_columnIndexOfVerifyDocumentsStartDate)) {
            _tmpverifyDocumentsStartDate = null
          } else {
            _tmpverifyDocumentsStartDate = _stmt.getText(_columnIndexOfVerifyDocumentsStartDate)
          }
          val _tmptag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmptag = null
          } else {
            _tmptag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpisInternational: Boolean?
          val _tmp_12: Int?
          if (_stmt.isNull(_columnIndexOfIsInternational)) {
            _tmp_12 = null
          } else {
            _tmp_12 = _stmt.getLong(_columnIndexOfIsInternational).toInt()
          }
          _tmpisInternational = _tmp_12?.let { it != 0 }
          _item = BookingCard(_tmpreference,_tmpname,_tmpjourney,_tmpbookingCardButtons,_tmpcheckedIn,_tmpcheckedInEndDate,_tmpcheckedInStartDate,_tmpdeparted,_tmpdepartureTerminal,_tmpuserId,_tmpbookingName,_tmpbookingStatus,_tmpholdDateTime,_tmpmmbAllowance,_tmpmmbMealAllowance,_tmpssrs,_tmpfees,_tmpseats,_tmpbalanceDue,_tmpchannelType,_tmpiatcStatus,_tmplastUpdated,_tmpverifyDocumentsStartDate,_tmptag,_tmpisInternational)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Empties the table inside one write transaction. The number of rows removed is not reported.
   */
  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM BookingCard"
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A DELETE returns no rows, so a single step runs it to completion.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes every journey stored under the reference, whereas delete(booking) and
   * deleteByReferenceAndJourney remove a single key pair.
   */
  public override fun deleteByReference(reference: String): Unit {
    val _sql: String = "DELETE FROM BookingCard WHERE reference = ?"
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Has the same effect as delete(booking) but takes the key directly, so no full BookingCard is
   * needed.
   */
  public override fun deleteByReferenceAndJourney(reference: String, journey: BookingCardJourney):
      Unit {
    val _sql: String = "DELETE FROM BookingCard WHERE reference = ? AND journey = ?"
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, reference)
        _argIndex = 2
        // Uses the same journey converter as the insert, so the bound text equals what was stored
        // for that journey.
        _stmt.bindText(_argIndex, __typeConverters.flyoneJourneyToString(journey))
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes all cards stored under that userId. For a given non-null id, getAllById and
   * getAnonymousBookings together cover exactly the rows this leaves alone and the rest.
   */
  public override fun deleteByUserId(userId: String): Unit {
    val _sql: String = "DELETE FROM BookingCard WHERE userId = ?"
    performBlocking(__db, false, true) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts all rows in the table, one per stored reference and journey pair, and returns 0 on an
   * empty table.
   */
  public override fun count(): Int {
    val _sql: String = "SELECT  count(*) FROM BookingCard"
    return performBlocking(__db, true, false) { _connection: SQLiteConnection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // count(*) always yields one row; the 0 branch only covers a step that returns false.
        if (_stmt.step()) {
          _result = _stmt.getLong(0).toInt()
        } else {
          _result = 0
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Lets the database ask which converter classes must be supplied from outside for this DAO.
   */
  public companion object {
    /**
     * The list is empty because every conversion here goes through the TMATypeConverters instance
     * this class builds itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
