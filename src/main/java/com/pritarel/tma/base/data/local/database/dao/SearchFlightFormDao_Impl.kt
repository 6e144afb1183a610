/*
 * Stores, reads and deletes SearchFlightForm rows through Room's connection API, one prepared
 * statement per call. Writes use three adapters built once in init. They bind an entity's eleven
 * fields, with dates and ticket turned into text by the shared typeConverters and booleans turned
 * into 1 or 0. Reads resolve column indexes by name and rebuild each row into a SearchFlightForm.
 * Blocking calls go through performBlocking, reads read-only without a transaction and writes
 * inside one, while the two observable queries bridge a Room flow to RxJava 2. The same converter
 * instance writes and parses the text columns, so both directions must agree for rows to
 * round-trip and for text comparisons to match.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.flight.Ticket
import io.reactivex.Observable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.rx2.asFlowable
import java.util.ArrayList
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase that every statement runs against. Statements are prepared and closed
 * inside each call, so no statement stays open between calls.
 */
public class SearchFlightFormDao_Impl(
  __db: RoomDatabase,
) : SearchFlightFormDao {
  /**
   * Assigned once in init and handed to every performBlocking and createFlow call below.
   */
  private val db: RoomDatabase

  /**
   * One instance serves the write adapters and all read paths, turning selectedDates and ticket
   * into column text and back again.
   */
  private val typeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Because its SQL uses INSERT OR REPLACE, a row that conflicts on a key is replaced instead of
   * making the insert fail.
   */
  private val __insertAdapterOfSearchFlightForm: EntityInsertAdapter<SearchFlightForm>

  /**
   * Matches rows by id alone. Every other field of the entity passed in is ignored.
   */
  private val __deleteAdapterOfSearchFlightForm: EntityDeleteOrUpdateAdapter<SearchFlightForm>

  /**
   * Rewrites all eleven columns of the row whose id equals the entity's id.
   */
  private val __updateAdapterOfSearchFlightForm: EntityDeleteOrUpdateAdapter<SearchFlightForm>

  /**
   * The adapters must exist before any DAO method runs, and the adapters read typeConverters from
   * bind. That is why they are built here, right after db is set.
   */
  init {
    this.db = __db
    this.__insertAdapterOfSearchFlightForm = object : EntityInsertAdapter<SearchFlightForm>() {
      // nullif(?, 0) turns a bound id of 0 into NULL, so a form built with id 0 is stored without
      // a fixed key and the table's own key rule decides it. Any other id is written as given, and
      // OR REPLACE then overwrites a row holding it. Example: id 0 adds a fresh row, while id 7
      // replaces row 7.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `SearchFlightForm` (`id`,`origin`,`destination`,`selectedDates`,`promoCode`,`ticket`,`currency`,`miles`,`secondOrigin`,`secondDestination`,`isReturn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // Bind positions 1 to 11 must follow the column order in the INSERT text. Swapping two text
      // binds would silently store values in the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: SearchFlightForm) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.origin)
        statement.bindText(3, entity.destination)
        // Dates go in as one text value, so queries compare or match them only as whole strings,
        // never as single dates.
        statement.bindText(4, typeConverters.mutabableDateListToString(entity.selectedDates))
        statement.bindText(5, entity.promoCode)
        statement.bindText(6, typeConverters.ticketToString(entity.ticket))
        statement.bindText(7, entity.currency)
        // Booleans are stored as 1 or 0. The readers treat any non-zero value as true.
        statement.bindLong(8, if (entity.miles) 1L else 0L)
        statement.bindText(9, entity.secondOrigin)
        statement.bindText(10, entity.secondDestination)
        statement.bindLong(11, if (entity.isReturn) 1L else 0L)
      }
    }
    this.__deleteAdapterOfSearchFlightForm = object : EntityDeleteOrUpdateAdapter<SearchFlightForm>() {
      // Deletes at most one row, the one keyed by the bound id. If no row has that id, nothing
      // changes.
      protected override fun createQuery(): String =
          "DELETE FROM `SearchFlightForm` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchFlightForm) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__updateAdapterOfSearchFlightForm = object : EntityDeleteOrUpdateAdapter<SearchFlightForm>() {
      // Placeholder 12 in WHERE is bound to the same id as placeholder 1 in SET, so the row keeps
      // its key. OR REPLACE settles a unique conflict by removing the other row. When no row has
      // the id, the statement changes nothing.
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `SearchFlightForm` SET `id` = ?,`origin` = ?,`destination` = ?,`selectedDates` = ?,`promoCode` = ?,`ticket` = ?,`currency` = ?,`miles` = ?,`secondOrigin` = ?,`secondDestination` = ?,`isReturn` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: SearchFlightForm) {
        // Positions 1 to 11 mirror the insert adapter's binds. Only the extra WHERE value at 12
        // differs.
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.origin)
        statement.bindText(3, entity.destination)
        statement.bindText(4, typeConverters.mutabableDateListToString(entity.selectedDates))
        statement.bindText(5, entity.promoCode)
        statement.bindText(6, typeConverters.ticketToString(entity.ticket))
        statement.bindText(7, entity.currency)
        statement.bindLong(8, if (entity.miles) 1L else 0L)
        statement.bindText(9, entity.secondOrigin)
        statement.bindText(10, entity.secondDestination)
        statement.bindLong(11, if (entity.isReturn) 1L else 0L)
        // Binding the id twice is needed because SQLite numbers each placeholder separately, even
        // when two of them take the same value.
        statement.bindLong(12, entity.id.toLong())
      }
    }
  }

  /**
   * Runs writable and inside a transaction, the two flags false and true, so the row is either
   * fully committed or not written at all.
   */
  public override fun insert(searchFlightForm: SearchFlightForm): Unit = performBlocking(db, false, true) { _connection ->
    __insertAdapterOfSearchFlightForm.insert(_connection, searchFlightForm)
  }

  /**
   * Every form in the list shares one transaction. If a bind or insert throws partway, none of the
   * list is committed. An empty list writes nothing.
   */
  public override fun insertAll(searchFlightForm: ArrayList<SearchFlightForm>): Unit = performBlocking(db, false, true) { _connection ->
    __insertAdapterOfSearchFlightForm.insert(_connection, searchFlightForm)
  }

  /**
   * Returns every stored form in whatever order SQLite yields, since the query has no ORDER BY. An
   * empty table gives an empty list.
   */
  public override fun getAll(): List<SearchFlightForm> {
    val _sql: String = "SELECT * FROM searchflightform"
    // Read-only and outside a transaction, the flags true and false, like every plain SELECT in
    // this class.
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each index is found by column name once per query. A missing column throws here, before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt, "destination")
        val _columnIndexOfSelectedDates: Int = getColumnIndexOrThrow(_stmt, "selectedDates")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTicket: Int = getColumnIndexOrThrow(_stmt, "ticket")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfSecondOrigin: Int = getColumnIndexOrThrow(_stmt, "secondOrigin")
        val _columnIndexOfSecondDestination: Int = getColumnIndexOrThrow(_stmt,
            "secondDestination")
        val _columnIndexOfIsReturn: Int = getColumnIndexOrThrow(_stmt, "isReturn")
        // Starts empty and gains one form per row. No rows means the empty list is returned as is.
        val _result: MutableList<SearchFlightForm> = ArrayList<SearchFlightForm>()
        // step() moves to the next row and returns false after the last one, which ends the loop.
        while (_stmt.step()) {
          val _item: SearchFlightForm
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int, the reverse of the toLong() used when
          // binding it.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpDestination: String
          _tmpDestination = _stmt.getText(_columnIndexOfDestination)
          val _tmpSelectedDates: List<Date>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSelectedDates)
          // Parsing relies on the text having been written by mutabableDateListToString. Text in
          // any other form depends on how the converter handles it.
          _tmpSelectedDates = typeConverters.mutableDateListStringtoObjectArray(_tmp)
          val _tmpPromoCode: String
          _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTicket: Ticket
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTicket)
          // The ticket is rebuilt from its stored text by the same converter instance that
          // serialized it.
          _tmpTicket = typeConverters.ticketStringtoObjectArray(_tmp_1)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpMiles: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMiles).toInt()
          // Only 0 reads as false, so a stored 1 and any other non-zero number both become true.
          _tmpMiles = _tmp_2 != 0
          val _tmpSecondOrigin: String
          _tmpSecondOrigin = _stmt.getText(_columnIndexOfSecondOrigin)
          val _tmpSecondDestination: String
          _tmpSecondDestination = _stmt.getText(_columnIndexOfSecondDestination)
          // The constructor takes ten values and not isReturn, so isReturn is set on the new
          // object below. toMutableList gives the form its own mutable copy of the parsed dates.
          _item = SearchFlightForm(_tmpId,_tmpOrigin,_tmpDestination,_tmpSelectedDates.toMutableList(),_tmpPromoCode,_tmpTicket,_tmpCurrency,_tmpMiles,_tmpSecondOrigin,_tmpSecondDestination)
          val _tmpIsReturn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReturn).toInt()
          _tmpIsReturn = _tmp_3 != 0
          _item.isReturn = _tmpIsReturn
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a converter
        // throws.
        _stmt.close()
      }
    }
  }

  /**
   * Returns the three rows with the highest ids, highest first. With fewer rows it returns them
   * all. Example: ids 2, 5, 9 and 11 give 11, 9, 5.
   */
  public override fun getLastThree(): List<SearchFlightForm> {
    val _sql: String = "SELECT * FROM searchflightform ORDER BY id DESC LIMIT 3"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt, "destination")
        val _columnIndexOfSelectedDates: Int = getColumnIndexOrThrow(_stmt, "selectedDates")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTicket: Int = getColumnIndexOrThrow(_stmt, "ticket")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfSecondOrigin: Int = getColumnIndexOrThrow(_stmt, "secondOrigin")
        val _columnIndexOfSecondDestination: Int = getColumnIndexOrThrow(_stmt,
            "secondDestination")
        val _columnIndexOfIsReturn: Int = getColumnIndexOrThrow(_stmt, "isReturn")
        val _result: MutableList<SearchFlightForm> = ArrayList<SearchFlightForm>()
        // Row mapping here is the same as in getAll. A change to the entity's columns has to be
        // made in every copy of this block.
        while (_stmt.step()) {
          val _item: SearchFlightForm
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpDestination: String
          _tmpDestination = _stmt.getText(_columnIndexOfDestination)
          val _tmpSelectedDates: List<Date>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSelectedDates)
          _tmpSelectedDates = typeConverters.mutableDateListStringtoObjectArray(_tmp)
          val _tmpPromoCode: String
          _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTicket: Ticket
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTicket)
          _tmpTicket = typeConverters.ticketStringtoObjectArray(_tmp_1)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpMiles: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMiles).toInt()
          _tmpMiles = _tmp_2 != 0
          val _tmpSecondOrigin: String
          _tmpSecondOrigin = _stmt.getText(_columnIndexOfSecondOrigin)
          val _tmpSecondDestination: String
          _tmpSecondDestination = _stmt.getText(_columnIndexOfSecondDestination)
          // isReturn again stays out of the constructor and is assigned right after it.
          _item = SearchFlightForm(_tmpId,_tmpOrigin,_tmpDestination,_tmpSelectedDates.toMutableList(),_tmpPromoCode,_tmpTicket,_tmpCurrency,_tmpMiles,_tmpSecondOrigin,_tmpSecondDestination)
          val _tmpIsReturn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReturn).toInt()
          _tmpIsReturn = _tmp_3 != 0
          _item.isReturn = _tmpIsReturn
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits the five highest-id forms, highest first, and emits again after each change to
   * searchflightform. Subscribers therefore receive a new list after every insert, update or
   * delete, even ones outside the top five.
   */
  public override fun getLastFiveObservable(): Observable<List<SearchFlightForm>> {
    // LIMIT 5 is applied on every re-run, so each emission holds at most five forms.
    val _sql: String = "SELECT * FROM searchflightform ORDER BY id DESC LIMIT 5"
    // Re-runs the query whenever the table changes
    val _flow: Flow<List<SearchFlightForm>> = createFlow(db, false, arrayOf("searchflightform")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt, "destination")
        val _columnIndexOfSelectedDates: Int = getColumnIndexOrThrow(_stmt, "selectedDates")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTicket: Int = getColumnIndexOrThrow(_stmt, "ticket")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfSecondOrigin: Int = getColumnIndexOrThrow(_stmt, "secondOrigin")
        val _columnIndexOfSecondDestination: Int = getColumnIndexOrThrow(_stmt,
            "secondDestination")
        val _columnIndexOfIsReturn: Int = getColumnIndexOrThrow(_stmt, "isReturn")
        val _result: MutableList<SearchFlightForm> = ArrayList<SearchFlightForm>()
        while (_stmt.step()) {
          val _item: SearchFlightForm
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpDestination: String
          _tmpDestination = _stmt.getText(_columnIndexOfDestination)
          val _tmpSelectedDates: List<Date>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSelectedDates)
          _tmpSelectedDates = typeConverters.mutableDateListStringtoObjectArray(_tmp)
          val _tmpPromoCode: String
          _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTicket: Ticket
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTicket)
          _tmpTicket = typeConverters.ticketStringtoObjectArray(_tmp_1)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpMiles: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMiles).toInt()
          _tmpMiles = _tmp_2 != 0
          val _tmpSecondOrigin: String
          _tmpSecondOrigin = _stmt.getText(_columnIndexOfSecondOrigin)
          val _tmpSecondDestination: String
          _tmpSecondDestination = _stmt.getText(_columnIndexOfSecondDestination)
          _item = SearchFlightForm(_tmpId,_tmpOrigin,_tmpDestination,_tmpSelectedDates.toMutableList(),_tmpPromoCode,_tmpTicket,_tmpCurrency,_tmpMiles,_tmpSecondOrigin,_tmpSecondDestination)
          val _tmpIsReturn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReturn).toInt()
          _tmpIsReturn = _tmp_3 != 0
          _item.isReturn = _tmpIsReturn
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // asFlowable collects the flow in this context, which keeps the database work on Room's query
    // context.
    val queryContext: CoroutineContext = db.getQueryContext()
    // filterNotNull drops null values, which RxJava 2 streams cannot carry. The Flowable is then
    // turned into an Observable, so backpressure no longer applies downstream.
    return _flow.filterNotNull().asFlowable(queryContext).toObservable()
  }

  /**
   * Same as getLastFiveObservable, but each emission holds at most the three highest-id forms.
   */
  public override fun getLastThreeObservable(): Observable<List<SearchFlightForm>> {
    val _sql: String = "SELECT * FROM searchflightform ORDER BY id DESC LIMIT 3"
    // Re-runs the query whenever the table changes
    val _flow: Flow<List<SearchFlightForm>> = createFlow(db, false, arrayOf("searchflightform")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt, "destination")
        val _columnIndexOfSelectedDates: Int = getColumnIndexOrThrow(_stmt, "selectedDates")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTicket: Int = getColumnIndexOrThrow(_stmt, "ticket")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfSecondOrigin: Int = getColumnIndexOrThrow(_stmt, "secondOrigin")
        val _columnIndexOfSecondDestination: Int = getColumnIndexOrThrow(_stmt,
            "secondDestination")
        val _columnIndexOfIsReturn: Int = getColumnIndexOrThrow(_stmt, "isReturn")
        val _result: MutableList<SearchFlightForm> = ArrayList<SearchFlightForm>()
        while (_stmt.step()) {
          val _item: SearchFlightForm
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpDestination: String
          _tmpDestination = _stmt.getText(_columnIndexOfDestination)
          val _tmpSelectedDates: List<Date>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSelectedDates)
          _tmpSelectedDates = typeConverters.mutableDateListStringtoObjectArray(_tmp)
          val _tmpPromoCode: String
          _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTicket: Ticket
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTicket)
          _tmpTicket = typeConverters.ticketStringtoObjectArray(_tmp_1)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpMiles: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMiles).toInt()
          _tmpMiles = _tmp_2 != 0
          val _tmpSecondOrigin: String
          _tmpSecondOrigin = _stmt.getText(_columnIndexOfSecondOrigin)
          val _tmpSecondDestination: String
          _tmpSecondDestination = _stmt.getText(_columnIndexOfSecondDestination)
          _item = SearchFlightForm(_tmpId,_tmpOrigin,_tmpDestination,_tmpSelectedDates.toMutableList(),_tmpPromoCode,_tmpTicket,_tmpCurrency,_tmpMiles,_tmpSecondOrigin,_tmpSecondDestination)
          val _tmpIsReturn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReturn).toInt()
          _tmpIsReturn = _tmp_3 != 0
          _item.isReturn = _tmpIsReturn
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
    // The query context again decides where the flow runs once it is bridged to Rx.
    val queryContext: CoroutineContext = db.getQueryContext()
    // Nulls are filtered before the Rx bridge, and the result is exposed as an Observable.
    return _flow.filterNotNull().asFlowable(queryContext).toObservable()
  }

  /**
   * Looks up a form whose origin and destination text match exactly, with case and spacing
   * included. No match gives null.
   */
  public override fun findExisting(origin: String, destination: String): SearchFlightForm? {
    val _sql: String = "SELECT * FROM searchflightform WHERE origin =? AND destination = ?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are numbered from 1 in the order they appear in the SQL, so origin goes to
        // 1 and destination to 2.
        _stmt.bindText(1, origin)
        _stmt.bindText(2, destination)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt, "destination")
        val _columnIndexOfSelectedDates: Int = getColumnIndexOrThrow(_stmt, "selectedDates")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTicket: Int = getColumnIndexOrThrow(_stmt, "ticket")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfSecondOrigin: Int = getColumnIndexOrThrow(_stmt, "secondOrigin")
        val _columnIndexOfSecondDestination: Int = getColumnIndexOrThrow(_stmt,
            "secondDestination")
        val _columnIndexOfIsReturn: Int = getColumnIndexOrThrow(_stmt, "isReturn")
        // Only one step() is taken. The first matching row fills the result, and any further
        // matches are ignored. With several matches, which row comes first is not fixed, since
        // there is no ORDER BY.
        val _result: SearchFlightForm?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpDestination: String
          _tmpDestination = _stmt.getText(_columnIndexOfDestination)
          val _tmpSelectedDates: List<Date>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSelectedDates)
          _tmpSelectedDates = typeConverters.mutableDateListStringtoObjectArray(_tmp)
          val _tmpPromoCode: String
          _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTicket: Ticket
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTicket)
          _tmpTicket = typeConverters.ticketStringtoObjectArray(_tmp_1)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpMiles: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMiles).toInt()
          _tmpMiles = _tmp_2 != 0
          val _tmpSecondOrigin: String
          _tmpSecondOrigin = _stmt.getText(_columnIndexOfSecondOrigin)
          val _tmpSecondDestination: String
          _tmpSecondDestination = _stmt.getText(_columnIndexOfSecondDestination)
          _result = SearchFlightForm(_tmpId,_tmpOrigin,_tmpDestination,_tmpSelectedDates.toMutableList(),_tmpPromoCode,_tmpTicket,_tmpCurrency,_tmpMiles,_tmpSecondOrigin,_tmpSecondDestination)
          val _tmpIsReturn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReturn).toInt()
          _tmpIsReturn = _tmp_3 != 0
          // isReturn is assigned after construction here as well.
          _result.isReturn = _tmpIsReturn
        } else {
          // Reached when step() finds no row, so callers must handle a missing form.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the form with this id, or null when none exists.
   */
  public override fun findExistingWithId(id: Int): SearchFlightForm? {
    val _sql: String = "SELECT * FROM searchflightform WHERE id =?"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The Int id is widened to Long for binding, the same way the adapters bind ids.
        _stmt.bindLong(1, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfDestination: Int = getColumnIndexOrThrow(_stmt, "destination")
        val _columnIndexOfSelectedDates: Int = getColumnIndexOrThrow(_stmt, "selectedDates")
        val _columnIndexOfPromoCode: Int = getColumnIndexOrThrow(_stmt, "promoCode")
        val _columnIndexOfTicket: Int = getColumnIndexOrThrow(_stmt, "ticket")
        val _columnIndexOfCurrency: Int = getColumnIndexOrThrow(_stmt, "currency")
        val _columnIndexOfMiles: Int = getColumnIndexOrThrow(_stmt, "miles")
        val _columnIndexOfSecondOrigin: Int = getColumnIndexOrThrow(_stmt, "secondOrigin")
        val _columnIndexOfSecondDestination: Int = getColumnIndexOrThrow(_stmt,
            "secondDestination")
        val _columnIndexOfIsReturn: Int = getColumnIndexOrThrow(_stmt, "isReturn")
        val _result: SearchFlightForm?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpOrigin: String
          _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          val _tmpDestination: String
          _tmpDestination = _stmt.getText(_columnIndexOfDestination)
          val _tmpSelectedDates: List<Date>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfSelectedDates)
          _tmpSelectedDates = typeConverters.mutableDateListStringtoObjectArray(_tmp)
          val _tmpPromoCode: String
          _tmpPromoCode = _stmt.getText(_columnIndexOfPromoCode)
          val _tmpTicket: Ticket
          val _tmp_1: String
          _tmp_1 = _stmt.getText(_columnIndexOfTicket)
          _tmpTicket = typeConverters.ticketStringtoObjectArray(_tmp_1)
          val _tmpCurrency: String
          _tmpCurrency = _stmt.getText(_columnIndexOfCurrency)
          val _tmpMiles: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfMiles).toInt()
          _tmpMiles = _tmp_2 != 0
          val _tmpSecondOrigin: String
          _tmpSecondOrigin = _stmt.getText(_columnIndexOfSecondOrigin)
          val _tmpSecondDestination: String
          _tmpSecondDestination = _stmt.getText(_columnIndexOfSecondDestination)
          _result = SearchFlightForm(_tmpId,_tmpOrigin,_tmpDestination,_tmpSelectedDates.toMutableList(),_tmpPromoCode,_tmpTicket,_tmpCurrency,_tmpMiles,_tmpSecondOrigin,_tmpSecondDestination)
          val _tmpIsReturn: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsReturn).toInt()
          _tmpIsReturn = _tmp_3 != 0
          _result.isReturn = _tmpIsReturn
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the row whose id equals the entity's id. The count that handle returns is discarded,
   * so deleting a missing row raises no error.
   */
  public override fun delete(searchFlightForm: SearchFlightForm): Unit = performBlocking(db, false, true) { _connection ->
    __deleteAdapterOfSearchFlightForm.handle(_connection, searchFlightForm)
  }

  /**
   * Rewrites the stored row with this entity's values. If no row has its id, nothing is inserted.
   */
  public override fun update(searchFlightForm: SearchFlightForm): Unit = performBlocking(db, false, true) { _connection ->
    __updateAdapterOfSearchFlightForm.handle(_connection, searchFlightForm)
  }

  /**
   * Empties the table inside one write transaction. The observable queries emit again afterwards,
   * which for an empty table is an empty list.
   */
  public override fun deleteAll(): Unit {
    val _sql: String = "DELETE FROM searchflightform"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() runs the DELETE. The statement returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The value passed in is bound as the LIMIT of the subquery, so it counts how many lowest-id
   * rows to delete. Example: with ids 1 to 7, passing 4 removes ids 1 to 4. Passing 0 removes
   * none, and a negative value removes every row, because SQLite treats a negative LIMIT as no
   * limit.
   */
  public override fun deleteRows(id: Int): Unit {
    val _sql: String =
        "DELETE FROM searchflightform WHERE id IN (SELECT id FROM searchflightform ORDER BY id ASC LIMIT ?)"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The bound number works as a row count, not as a key to match.
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the number of stored forms.
   */
  public override fun count(): Int {
    val _sql: String = "SELECT  count(*) FROM searchflightform"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Int
        // count(*) always yields exactly one row, so the branch that returns 0 is only a fallback.
        if (_stmt.step()) {
          val _tmp: Int
          // The count is read from column 0 and narrowed to Int.
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Removes every row with this exact origin and destination, not only the first one.
   */
  public override fun deleteRoute(origin: String, destination: String): Unit {
    val _sql: String = "DELETE FROM searchflightform WHERE origin = ? AND destination = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Binding uses a running index, 1 for origin and 2 for destination, to follow the
        // placeholders' order.
        _stmt.bindText(_argIndex, origin)
        _argIndex = 2
        _stmt.bindText(_argIndex, destination)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Counts stored forms whose origin, destination, serialized dates, promo code and serialized
   * ticket all equal the arguments. Currency, miles, the second leg and isReturn play no part in
   * the match.
   */
  public override fun existSearchFlight(
    origin: String,
    destination: String,
    selectedDates: List<Date>,
    promoCode: String,
    ticket: Ticket,
  ): Int {
    // LIMIT 1 limits the single row that count(*) produces, not the number of matches counted.
    // Three identical stored forms therefore return 3, not 1.
    val _sql: String =
        "SELECT  count(*) FROM SearchFlightForm WHERE origin = ? AND destination = ? AND selectedDates = ? AND promoCode = ? AND ticket = ? LIMIT 1"
    return performBlocking(db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, origin)
        _argIndex = 2
        _stmt.bindText(_argIndex, destination)
        _argIndex = 3
        // Dates and ticket are compared as text. A match needs the converter to produce exactly
        // the same string for equal values as it did when the row was written.
        _stmt.bindText(_argIndex, typeConverters.mutabableDateListToString(selectedDates))
        _argIndex = 4
        _stmt.bindText(_argIndex, promoCode)
        _argIndex = 5
        _stmt.bindText(_argIndex, typeConverters.ticketToString(ticket))
        val _result: Int
        // As in count(), the aggregate always yields one row, and 0 is the fallback.
        if (_stmt.step()) {
          val _tmp: Int
          _tmp = _stmt.getLong(0).toInt()
          _result = _tmp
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
   * Deletes the row with this id. A missing id changes nothing and raises no error.
   */
  public override fun delete(id: Int): Unit {
    val _sql: String = "DELETE FROM searchflightform WHERE id = ?"
    return performBlocking(db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The Int id is bound as a Long.
        _stmt.bindLong(1, id.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Exposes what converters this DAO expects to receive from outside.
   */
  public companion object {
    /**
     * Returns an empty list. The converters used here come from the typeConverters field this
     * class creates itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
