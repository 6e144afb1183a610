/*
 * Saves and loads Station entities in the `Station` table of a Room database. The two adapters
 * built in init turn each Station into 25 positional statement parameters, in the same order as
 * the column lists in their SQL. Object and list fields are first flattened to text by one shared
 * TMATypeConverters instance, and booleans are stored as 1 or 0. getAll reverses that mapping
 * column by column to rebuild Station objects. Every public method runs its work through
 * performBlocking on the one RoomDatabase: the write methods pass false, true and getAll passes
 * true, false.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.station.Coordinate
import com.pritarel.tma.base.models.station.Images
import com.pritarel.tma.base.models.station.Route
import com.pritarel.tma.base.models.station.Station
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StationDao_Impl(
  __db: RoomDatabase,
) : StationDao {
  /**
   * Database that every performBlocking call runs on; it is set in init before either adapter is
   * built.
   */
  private val db: RoomDatabase

  /**
   * One converter instance shared by both adapters and getAll, so a value written as text is read
   * back by the matching inverse method on the same object.
   */
  private val _tmaTypeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Reused by insert and insertAll; its statement text and binding logic are fixed once in init.
   */
  private val __insertAdapterOfStation: EntityInsertAdapter<Station>

  /**
   * Used only by update; its binding adds a 26th parameter for the WHERE clause.
   */
  private val __updateAdapterOfStation: EntityDeleteOrUpdateAdapter<Station>

  init {
    this.db = __db
    // With INSERT OR REPLACE, a new row that conflicts with an existing row on a uniqueness
    // constraint makes SQLite delete the old row and store the new one, so inserting a Station
    // that already exists overwrites it instead of failing.
    this.__insertAdapterOfStation = object : EntityInsertAdapter<Station>() {
      override fun createQuery(): String =
          "INSERT OR REPLACE INTO `Station` (`code`,`cityName`,`country`,`name`,`fallbackName`,`alias`,`terminal`,`timeZoneId`,`thumbnailURL`,`acceptsCheckin`,`coordinate`,`routes`,`displayedDistance`,`distance`,`images`,`html`,`isRealStation`,`stationType`,`extra`,`suffix`,`descriptionAvailable`,`order`,`countryOrder`,`countryName`,`nonActive`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Parameter indexes start at 1 and must follow the column order in createQuery exactly;
      // moving a bind without also moving its column would store values under the wrong column.
      override fun bind(statement: SQLiteStatement, entity: Station) {
        statement.bindText(1, entity.code)
        statement.bindText(2, entity.cityName)
        statement.bindText(3, entity.country)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.fallbackName)
        // The alias list is stored as a single text value; getAll turns it back into a list with
        // primArrayStringtoObjectArray, so the two converter methods must stay inverses of each
        // other.
        val _tmp: String = _tmaTypeConverters.primStringArrayToString(entity.alias)
        statement.bindText(6, _tmp)
        statement.bindText(7, entity.terminal)
        statement.bindText(8, entity.timeZoneId)
        // Nullable fields take bindNull explicitly, so the column holds SQL NULL, which getAll
        // detects with isNull and turns back into Kotlin null.
        val _tmpThumbnailURL: String? = entity.thumbnailURL
        if (_tmpThumbnailURL == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpThumbnailURL)
        }
        // Booleans become integers, true as 1 and false as 0; getAll reads any nonzero value as
        // true.
        val _tmp_1: Int = if (entity.acceptsCheckin) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        // Coordinate, routes and images are each stored as one text value produced by the shared
        // converter.
        val _tmp_2: String = _tmaTypeConverters.coordinateToString(entity.coordinate)
        statement.bindText(11, _tmp_2)
        val _tmp_3: String = _tmaTypeConverters.routesToString(entity.routes)
        statement.bindText(12, _tmp_3)
        val _tmpDisplayedDistance: String? = entity.displayedDistance
        if (_tmpDisplayedDistance == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDisplayedDistance)
        }
        // The Float distance is widened to a double for storage and narrowed again in getAll, so
        // 1.5f is stored as 1.5 and comes back as 1.5f.
        statement.bindDouble(14, entity.distance.toDouble())
        val _tmp_4: String = _tmaTypeConverters.imagesToString(entity.images)
        statement.bindText(15, _tmp_4)
        val _tmpHtml: String? = entity.html
        if (_tmpHtml == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpHtml)
        }
        val _tmp_5: Int = if (entity.isRealStation) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmpStationType: String? = entity.stationType
        if (_tmpStationType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpStationType)
        }
        val _tmpExtra: String? = entity.extra
        if (_tmpExtra == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpExtra)
        }
        val _tmpSuffix: String? = entity.suffix
        if (_tmpSuffix == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpSuffix)
        }
        val _tmp_6: Int = if (entity.descriptionAvailable) 1 else 0
        statement.bindLong(21, _tmp_6.toLong())
        // Int fields are widened to long; getAll narrows them back with toInt, which returns the
        // original value because it started as an Int.
        statement.bindLong(22, entity.order.toLong())
        statement.bindLong(23, entity.countryOrder.toLong())
        val _tmpCountryName: String? = entity.countryName
        if (_tmpCountryName == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCountryName)
        }
        val _tmp_7: Int = if (entity.nonActive) 1 else 0
        statement.bindLong(25, _tmp_7.toLong())
      }
    }
    // UPDATE OR REPLACE matches rows on `code`, and a uniqueness conflict caused by the new values
    // replaces the conflicting row instead of aborting the statement.
    this.__updateAdapterOfStation = object : EntityDeleteOrUpdateAdapter<Station>() {
      override fun createQuery(): String =
          "UPDATE OR REPLACE `Station` SET `code` = ?,`cityName` = ?,`country` = ?,`name` = ?,`fallbackName` = ?,`alias` = ?,`terminal` = ?,`timeZoneId` = ?,`thumbnailURL` = ?,`acceptsCheckin` = ?,`coordinate` = ?,`routes` = ?,`displayedDistance` = ?,`distance` = ?,`images` = ?,`html` = ?,`isRealStation` = ?,`stationType` = ?,`extra` = ?,`suffix` = ?,`descriptionAvailable` = ?,`order` = ?,`countryOrder` = ?,`countryName` = ?,`nonActive` = ? WHERE `code` = ?"

      // Binds the same 25 values in the same order as the insert adapter, then the key for the
      // WHERE clause.
      override fun bind(statement: SQLiteStatement, entity: Station) {
        statement.bindText(1, entity.code)
        statement.bindText(2, entity.cityName)
        statement.bindText(3, entity.country)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.fallbackName)
        val _tmp: String = _tmaTypeConverters.primStringArrayToString(entity.alias)
        statement.bindText(6, _tmp)
        statement.bindText(7, entity.terminal)
        statement.bindText(8, entity.timeZoneId)
        val _tmpThumbnailURL: String? = entity.thumbnailURL
        if (_tmpThumbnailURL == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpThumbnailURL)
        }
        val _tmp_1: Int = if (entity.acceptsCheckin) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmp_2: String = _tmaTypeConverters.coordinateToString(entity.coordinate)
        statement.bindText(11, _tmp_2)
        val _tmp_3: String = _tmaTypeConverters.routesToString(entity.routes)
        statement.bindText(12, _tmp_3)
        val _tmpDisplayedDistance: String? = entity.displayedDistance
        if (_tmpDisplayedDistance == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpDisplayedDistance)
        }
        statement.bindDouble(14, entity.distance.toDouble())
        val _tmp_4: String = _tmaTypeConverters.imagesToString(entity.images)
        statement.bindText(15, _tmp_4)
        val _tmpHtml: String? = entity.html
        if (_tmpHtml == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpHtml)
        }
        val _tmp_5: Int = if (entity.isRealStation) 1 else 0
        statement.bindLong(17, _tmp_5.toLong())
        val _tmpStationType: String? = entity.stationType
        if (_tmpStationType == null) {
          statement.bindNull(18)
        } else {
          statement.bindText(18, _tmpStationType)
        }
        val _tmpExtra: String? = entity.extra
        if (_tmpExtra == null) {
          statement.bindNull(19)
        } else {
          statement.bindText(19, _tmpExtra)
        }
        val _tmpSuffix: String? = entity.suffix
        if (_tmpSuffix == null) {
          statement.bindNull(20)
        } else {
          statement.bindText(20, _tmpSuffix)
        }
        val _tmp_6: Int = if (entity.descriptionAvailable) 1 else 0
        statement.bindLong(21, _tmp_6.toLong())
        statement.bindLong(22, entity.order.toLong())
        statement.bindLong(23, entity.countryOrder.toLong())
        val _tmpCountryName: String? = entity.countryName
        if (_tmpCountryName == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpCountryName)
        }
        val _tmp_7: Int = if (entity.nonActive) 1 else 0
        statement.bindLong(25, _tmp_7.toLong())
        // Parameter 26 is the WHERE key. It is the same entity.code bound at index 1, so an update
        // can only change the row whose code the Station already has; it cannot rename that key.
        statement.bindText(26, entity.code)
      }
    }
  }

  /**
   * Writes one Station through the insert adapter in a transactional, non-read-only block.
   */
  public override fun insert(station: Station): Unit = performBlocking(db, false,
      true) { _connection ->
    __insertAdapterOfStation.insert(_connection, station)
  }

  /**
   * The whole list is written inside one performBlocking call, so all items share one transaction.
   * An empty list writes nothing. If two items conflict on a unique column, the later one replaces
   * the earlier.
   */
  public override fun insertAll(station: ArrayList<Station>): Unit =
      performBlocking(db, false, true) { _connection ->
    __insertAdapterOfStation.insert(_connection, station)
  }

  /**
   * The count of changed rows from handle is discarded. If no stored row has this code, nothing is
   * changed and no error is raised.
   */
  public override fun update(station: Station): Unit = performBlocking(db, false,
      true) { _connection ->
    __updateAdapterOfStation.handle(_connection, station)
  }

  /**
   * Removes every row from the table. SQLite matches the lowercase name `station` to `Station`
   * because table names are not case-sensitive.
   */
  public override fun deleteAll(): Unit = performBlocking(db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM station")
    // The finally block closes the prepared statement even when step throws.
    try {
      // A DELETE returns no rows, so a single step runs the whole statement.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Runs as a read-only block without a transaction, selecting every column of every row in no
   * specified order.
   */
  public override fun getAll(): List<Station> = performBlocking(db, true, false) { _connection ->
    val _stmt: SQLiteStatement =
        _connection.prepare("SELECT * FROM station")
    try {
      // Each column index is looked up once by name before the loop; if a column is missing, the
      // lookup throws before any row is read.
      val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "code")
      val _columnIndexOfCityName: Int = getColumnIndexOrThrow(_stmt, "cityName")
      val _columnIndexOfCountry: Int = getColumnIndexOrThrow(_stmt, "country")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfFallbackName: Int = getColumnIndexOrThrow(_stmt, "fallbackName")
      val _columnIndexOfAlias: Int = getColumnIndexOrThrow(_stmt, "alias")
      val _columnIndexOfTerminal: Int = getColumnIndexOrThrow(_stmt, "terminal")
      val _columnIndexOfTimeZoneId: Int = getColumnIndexOrThrow(_stmt, "timeZoneId")
      val _columnIndexOfThumbnailURL: Int = getColumnIndexOrThrow(_stmt, "thumbnailURL")
      val _columnIndexOfAcceptsCheckin: Int = getColumnIndexOrThrow(_stmt, "acceptsCheckin")
      val _columnIndexOfCoordinate: Int = getColumnIndexOrThrow(_stmt, "coordinate")
      val _columnIndexOfRoutes: Int = getColumnIndexOrThrow(_stmt, "routes")
      val _columnIndexOfDisplayedDistance: Int = getColumnIndexOrThrow(_stmt, "displayedDistance")
      val _columnIndexOfDistance: Int = getColumnIndexOrThrow(_stmt, "distance")
      val _columnIndexOfImages: Int = getColumnIndexOrThrow(_stmt, "images")
      val _columnIndexOfHtml: Int = getColumnIndexOrThrow(_stmt, "html")
      val _columnIndexOfIsRealStation: Int = getColumnIndexOrThrow(_stmt, "isRealStation")
      val _columnIndexOfStationType: Int = getColumnIndexOrThrow(_stmt, "stationType")
      val _columnIndexOfExtra: Int = getColumnIndexOrThrow(_stmt, "extra")
      val _columnIndexOfSuffix: Int = getColumnIndexOrThrow(_stmt, "suffix")
      val _columnIndexOfDescriptionAvailable: Int =
          getColumnIndexOrThrow(_stmt, "descriptionAvailable")
      val _columnIndexOfOrder: Int = getColumnIndexOrThrow(_stmt, "order")
      val _columnIndexOfCountryOrder: Int = getColumnIndexOrThrow(_stmt, "countryOrder")
      val _columnIndexOfCountryName: Int = getColumnIndexOrThrow(_stmt, "countryName")
      val _columnIndexOfNonActive: Int = getColumnIndexOrThrow(_stmt, "nonActive")
      // An empty table skips the loop and yields an empty list.
      val _result: MutableList<Station> = mutableListOf()
      // step returns true while a row is available and false after the last one.
      while (_stmt.step()) {
        val _item: Station
        val _tmpCode: String
        // Non-nullable text columns are read without an isNull check, which relies on the adapters
        // always binding text for them.
        _tmpCode = _stmt.getText(_columnIndexOfCode)
        val _tmpCityName: String
        _tmpCityName = _stmt.getText(_columnIndexOfCityName)
        val _tmpCountry: String
        _tmpCountry = _stmt.getText(_columnIndexOfCountry)
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpFallbackName: String
        _tmpFallbackName = _stmt.getText(_columnIndexOfFallbackName)
        val _tmpAlias: List<String>
        val _tmp: String
        _tmp = _stmt.getText(_columnIndexOfAlias)
        // Rebuilds the alias list from the text written by primStringArrayToString.
        _tmpAlias = _tmaTypeConverters.primArrayStringtoObjectArray(_tmp)
        val _tmpTerminal: String
        _tmpTerminal = _stmt.getText(_columnIndexOfTerminal)
        val _tmpTimeZoneId: String
        _tmpTimeZoneId = _stmt.getText(_columnIndexOfTimeZoneId)
        val _tmpThumbnailURL: String?
        if (_stmt.isNull(_columnIndexOfThumbnailURL)) {
          _tmpThumbnailURL = null
        } else {
          _tmpThumbnailURL = _stmt.getText(_columnIndexOfThumbnailURL)
        }
        val _tmpAcceptsCheckin: Boolean
        val _tmp_1: Int
        _tmp_1 = _stmt.getLong(_columnIndexOfAcceptsCheckin).toInt()
        // Any nonzero stored integer reads as true, so 1 becomes true and 0 becomes false.
        _tmpAcceptsCheckin = _tmp_1 != 0
        val _tmpCoordinate: Coordinate
        val _tmp_2: String
        _tmp_2 = _stmt.getText(_columnIndexOfCoordinate)
        // Coordinate, routes and images are rebuilt from their stored text by the converter
        // methods that match the ones used on write.
        _tmpCoordinate = _tmaTypeConverters.coordinateStringtoObjectArray(_tmp_2)
        val _tmpRoutes: List<Route>
        val _tmp_3: String
        _tmp_3 = _stmt.getText(_columnIndexOfRoutes)
        _tmpRoutes = _tmaTypeConverters.routesToObjectArray(_tmp_3)
        val _tmpDisplayedDistance: String?
        if (_stmt.isNull(_columnIndexOfDisplayedDistance)) {
          _tmpDisplayedDistance = null
        } else {
          _tmpDisplayedDistance = _stmt.getText(_columnIndexOfDisplayedDistance)
        }
        val _tmpDistance: Float
        _tmpDistance = _stmt.getDouble(_columnIndexOfDistance).toFloat()
        val _tmpImages: Images
        val _tmp_4: String
        _tmp_4 = _stmt.getText(_columnIndexOfImages)
        _tmpImages = _tmaTypeConverters.imagesToObjectArray(_tmp_4)
        val _tmpHtml: String?
        if (_stmt.isNull(_columnIndexOfHtml)) {
          _tmpHtml = null
        } else {
          _tmpHtml = _stmt.getText(_columnIndexOfHtml)
        }
        val _tmpIsRealStation: Boolean
        val _tmp_5: Int
        _tmp_5 = _stmt.getLong(_columnIndexOfIsRealStation).toInt()
        _tmpIsRealStation = _tmp_5 != 0
        val _tmpStationType: String?
        if (_stmt.isNull(_columnIndexOfStationType)) {
          _tmpStationType = null
        } else {
          _tmpStationType = _stmt.getText(_columnIndexOfStationType)
        }
        val _tmpExtra: String?
        if (_stmt.isNull(_columnIndexOfExtra)) {
          _tmpExtra = null
        } else {
          _tmpExtra = _stmt.getText(_columnIndexOfExtra)
        }
        val _tmpSuffix: String?
        if (_stmt.isNull(_columnIndexOfSuffix)) {
          _tmpSuffix = null
        } else {
          _tmpSuffix = _stmt.getText(_columnIndexOfSuffix)
        }
        val _tmpDescriptionAvailable: Boolean
        val _tmp_6: Int
        _tmp_6 = _stmt.getLong(_columnIndexOfDescriptionAvailable).toInt()
        _tmpDescriptionAvailable = _tmp_6 != 0
        val _tmpOrder: Int
        // Narrowed to Int with toInt, which keeps the low 32 bits; values written from an Int come
        // back unchanged.
        _tmpOrder = _stmt.getLong(_columnIndexOfOrder).toInt()
        val _tmpCountryOrder: Int
        _tmpCountryOrder = _stmt.getLong(_columnIndexOfCountryOrder).toInt()
        val _tmpCountryName: String?
        if (_stmt.isNull(_columnIndexOfCountryName)) {
          _tmpCountryName = null
        } else {
          _tmpCountryName = _stmt.getText(_columnIndexOfCountryName)
        }
        val _tmpNonActive: Boolean
        val _tmp_7: Int
        _tmp_7 = _stmt.getLong(_columnIndexOfNonActive).toInt()
        _tmpNonActive = _tmp_7 != 0
        // Arguments are passed by position, so their order must match the Station constructor's
        // parameter order.
        _item =
            Station(_tmpCode,_tmpCityName,_tmpCountry,_tmpName,_tmpFallbackName,_tmpAlias,_tmpTerminal,_tmpTimeZoneId,_tmpThumbnailURL,_tmpAcceptsCheckin,_tmpCoordinate,_tmpRoutes,_tmpDisplayedDistance,_tmpDistance,_tmpImages,_tmpHtml,_tmpIsRealStation,_tmpStationType,_tmpExtra,_tmpSuffix,_tmpDescriptionAvailable,_tmpOrder,_tmpCountryOrder,_tmpCountryName,_tmpNonActive)
        _result.add(_item)
      }
      // The list is the value of the performBlocking block and so becomes the method's return
      // value.
      _result
    } finally {
      // Always closes the statement, including when a column lookup or a converter throws.
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, so Room provides no converter instances to this class; it creates its
     * own TMATypeConverters in a field instead.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
