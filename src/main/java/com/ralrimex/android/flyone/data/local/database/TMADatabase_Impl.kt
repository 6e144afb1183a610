/*
 * Builds the SQLite schema behind TMADatabase and hands out its DAOs. When Room opens the database
 * it asks createOpenDelegate for a delegate. On a new file the delegate runs createAllTables. On
 * an upgrade Room applies migrations, and onValidateSchema then compares each of the twenty tables
 * with the layout expected here. onOpen then starts the invalidation tracker. The same twenty
 * table names appear in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables, so a table that is added or renamed must change in
 * all five places. Each DAO is built lazily around this instance and reused afterwards.
 */
package com.ralrimex.android.flyone.data.local.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate

import androidx.sqlite.execSQL
import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao
import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao_Impl
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao_Impl
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao
import com.pritarel.tma.base.data.local.database.dao.BookingClassDao_Impl
import com.pritarel.tma.base.data.local.database.dao.BookingDao
import com.pritarel.tma.base.data.local.database.dao.BookingDao_Impl
import com.pritarel.tma.base.data.local.database.dao.CarrierDao
import com.pritarel.tma.base.data.local.database.dao.CarrierDao_Impl
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao
import com.pritarel.tma.base.data.local.database.dao.ContentFirestoreDao_Impl
import com.pritarel.tma.base.data.local.database.dao.CountryDao
import com.pritarel.tma.base.data.local.database.dao.CountryDao_Impl
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao
import com.pritarel.tma.base.data.local.database.dao.CurrencyDao_Impl
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao
import com.pritarel.tma.base.data.local.database.dao.FareInfoDao_Impl
import com.pritarel.tma.base.data.local.database.dao.FeeDao
import com.pritarel.tma.base.data.local.database.dao.FeeDao_Impl
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao
import com.pritarel.tma.base.data.local.database.dao.FirebaseAppversionDao_Impl
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao
import com.pritarel.tma.base.data.local.database.dao.LocalizationDao_Impl
import com.pritarel.tma.base.data.local.database.dao.MessagesDao
import com.pritarel.tma.base.data.local.database.dao.MessagesDao_Impl
import com.pritarel.tma.base.data.local.database.dao.ProfileDao
import com.pritarel.tma.base.data.local.database.dao.ProfileDao_Impl
import com.pritarel.tma.base.data.local.database.dao.SSRDao
import com.pritarel.tma.base.data.local.database.dao.SSRDao_Impl
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao
import com.pritarel.tma.base.data.local.database.dao.SSRGroupDao_Impl
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao
import com.pritarel.tma.base.data.local.database.dao.SearchFlightFormDao_Impl
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao
import com.pritarel.tma.base.data.local.database.dao.SeatFirestoreDao_Impl
import com.pritarel.tma.base.data.local.database.dao.StationDao
import com.pritarel.tma.base.data.local.database.dao.StationDao_Impl
import com.pritarel.tma.base.data.local.database.dao.UserDao
import com.pritarel.tma.base.data.local.database.dao.UserDao_Impl

import kotlin.reflect.KClass
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection

/**
 * Holds one lazily built DAO per abstract getter of TMADatabase. It also holds the hooks that Room
 * calls to create, drop, check, clear and observe the tables.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class TMADatabase_Impl : TMADatabase() {
  /**
   * Each DAO field uses Kotlin's lazy in its default synchronized mode. The first getter call,
   * from any thread, builds the implementation once, and every later call gets that same object.
   * The DAO is handed this database instance, and no DAO is built until its getter runs.
   */
  private val _userDao: Lazy<UserDao> = lazy { UserDao_Impl(this) }

  private val _searchFlightFormDao: Lazy<SearchFlightFormDao> = lazy { SearchFlightFormDao_Impl(this) }

  private val _bookingDao: Lazy<BookingDao> = lazy { BookingDao_Impl(this) }

  private val _bookingCardDao: Lazy<BookingCardDao> = lazy { BookingCardDao_Impl(this) }

  private val _profileDao: Lazy<ProfileDao> = lazy { ProfileDao_Impl(this) }

  private val _boardingPassDao: Lazy<BoardingPassDao> = lazy { BoardingPassDao_Impl(this) }

  private val _contentFirestoreDao: Lazy<ContentFirestoreDao> = lazy { ContentFirestoreDao_Impl(this) }

  private val _sSRDao: Lazy<SSRDao> = lazy { SSRDao_Impl(this) }

  private val _stationDao: Lazy<StationDao> = lazy { StationDao_Impl(this) }

  private val _bookingClassDao: Lazy<BookingClassDao> = lazy { BookingClassDao_Impl(this) }

  private val _feeDao: Lazy<FeeDao> = lazy { FeeDao_Impl(this) }

  private val _messagesDao: Lazy<MessagesDao> = lazy { MessagesDao_Impl(this) }

  private val _fareInfoDao: Lazy<FareInfoDao> = lazy { FareInfoDao_Impl(this) }

  private val _firebaseAppversionDao: Lazy<FirebaseAppversionDao> = lazy { FirebaseAppversionDao_Impl(this) }

  private val _countryDao: Lazy<CountryDao> = lazy { CountryDao_Impl(this) }

  private val _carrierDao: Lazy<CarrierDao> = lazy { CarrierDao_Impl(this) }

  private val _currencyDao: Lazy<CurrencyDao> = lazy { CurrencyDao_Impl(this) }

  private val _sSRGroupDao: Lazy<SSRGroupDao> = lazy { SSRGroupDao_Impl(this) }

  private val _seatFirestoreDao: Lazy<SeatFirestoreDao> = lazy { SeatFirestoreDao_Impl(this) }

  /**
   * There are twenty such fields, each matched by a getter at the end of the class. A new DAO
   * needs a field here, a getter below and an entry in getRequiredTypeConverterClasses.
   */
  private val _localizationDao: Lazy<LocalizationDao> = lazy { LocalizationDao_Impl(this) }

  /**
   * Returns the object Room uses to create, drop and check the schema. The delegate keeps no state
   * of its own, so each call builds a fresh but equivalent object.
   */
  public override fun createOpenDelegate(): RoomOpenDelegate {
    // 22 is the schema version this code expects, and Room compares it with the version stored in
    // the file to decide whether migrations run. The second argument is the identity hash that
    // createAllTables writes into room_master_table. The third is a legacy hash that Room also
    // accepts when it checks the stored value.
    val _o: RoomOpenDelegate = object : RoomOpenDelegate(22, "23e7bfeeb510ff389566bcfb348407f8", "81795c778f81a5e5010887dc39c84d41") {
      // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, even when its columns
      // differ from this statement. Such a table is only caught later by onValidateSchema. Column
      // order and types here must stay in step with the TableInfo.Column entries there.
      public override fun createAllTables(connection: SQLiteConnection) {
        // User is keyed by its text id. Of its 8 columns only id, username and profiles reject
        // NULL, so a row may leave the other five empty. A second row with an existing id fails
        // with a constraint error unless the insert statement carries a conflict clause.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `User` (`id` TEXT NOT NULL, `enabled` INTEGER, `username` TEXT NOT NULL, `password` TEXT, `roles` TEXT, `profiles` TEXT NOT NULL, `membership` TEXT, `preferences` TEXT, PRIMARY KEY(`id`))")
        // The id is INTEGER PRIMARY KEY AUTOINCREMENT, which makes it SQLite's rowid.
        // AUTOINCREMENT keeps each new id above every id the table has ever held, so ids of
        // deleted forms are never reused. SQLite keeps that high mark in its sqlite_sequence
        // table. All 11 columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SearchFlightForm` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `origin` TEXT NOT NULL, `destination` TEXT NOT NULL, `selectedDates` TEXT NOT NULL, `promoCode` TEXT NOT NULL, `ticket` TEXT NOT NULL, `currency` TEXT NOT NULL, `miles` INTEGER NOT NULL, `secondOrigin` TEXT NOT NULL, `secondDestination` TEXT NOT NULL, `isReturn` INTEGER NOT NULL)")
        // Booking is keyed by reference. Of its 21 columns only promoCode, holdDateTime,
        // bookingComments, paxBags and lastUpdated may be NULL. No index is declared on userId, so
        // a query that filters on it reads every row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Booking` (`reference` TEXT NOT NULL, `recordLocators` TEXT NOT NULL, `userId` TEXT NOT NULL, `journeys` TEXT NOT NULL, `passengers` TEXT NOT NULL, `ssrs` TEXT NOT NULL, `seats` TEXT NOT NULL, `price` TEXT NOT NULL, `segmentInfo` TEXT NOT NULL, `etickets` TEXT NOT NULL, `status` TEXT NOT NULL, `type` TEXT NOT NULL, `journeyInfo` TEXT NOT NULL, `paymentHistory` TEXT NOT NULL, `promoCode` TEXT, `fees` TEXT NOT NULL, `holdDateTime` TEXT, `contactDetails` TEXT NOT NULL, `bookingComments` TEXT, `paxBags` TEXT, `lastUpdated` TEXT, PRIMARY KEY(`reference`))")
        // The key is primId, the last column, an AUTOINCREMENT rowid. id is an ordinary nullable
        // TEXT column, so several profiles may share an id or have none. Only email, name, phones,
        // travelDocuments, airline and primId are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Profile` (`id` TEXT, `address` TEXT, `dateOfBirth` TEXT, `email` TEXT NOT NULL, `ffid` TEXT, `gender` TEXT, `name` TEXT NOT NULL, `nationality` TEXT, `organization` TEXT, `phones` TEXT NOT NULL, `travelDocuments` TEXT NOT NULL, `paxType` TEXT, `membershipNumber` TEXT, `airline` TEXT NOT NULL, `primId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        // BoardingPass is keyed by barcodeData, not reference. Rows with the same reference but
        // different barcodeData coexist, while two rows with equal barcodeData collide. Of the 18
        // columns, 11 are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BoardingPass` (`reference` TEXT NOT NULL, `barcodeData` TEXT NOT NULL, `boardingPriority` INTEGER NOT NULL, `passenger` TEXT NOT NULL, `productClass` TEXT NOT NULL, `segmentationInfo` TEXT NOT NULL, `flightInfo` TEXT NOT NULL, `status` TEXT NOT NULL, `boardingPassTime` TEXT, `barcodeAllowed` INTEGER, `journeyReference` TEXT, `iatcStatus` INTEGER, `verifiedDocument` INTEGER NOT NULL, `isInhibited` INTEGER NOT NULL, `isSelectee` INTEGER NOT NULL, `tag` TEXT, `gateClosingTime` TEXT, `gateCloseOffset` INTEGER, PRIMARY KEY(`barcodeData`))")
        // The key is the pair (reference, journey), so one reference holds one card per journey
        // value. For example, ("ABC123", j1) and ("ABC123", j2) are separate rows, and a second
        // ("ABC123", j1) conflicts. Of its 25 columns, 10 are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BookingCard` (`reference` TEXT NOT NULL, `name` TEXT NOT NULL, `journey` TEXT NOT NULL, `bookingCardButtons` TEXT NOT NULL, `checkedIn` INTEGER NOT NULL, `checkedInEndDate` TEXT NOT NULL, `checkedInStartDate` TEXT NOT NULL, `departed` INTEGER NOT NULL, `departureTerminal` TEXT, `userId` TEXT NOT NULL, `bookingName` TEXT, `bookingStatus` TEXT NOT NULL, `holdDateTime` TEXT, `mmbAllowance` TEXT, `mmbMealAllowance` TEXT, `ssrs` TEXT, `fees` TEXT, `seats` TEXT, `balanceDue` TEXT, `channelType` TEXT, `iatcStatus` INTEGER, `lastUpdated` TEXT, `verifyDocumentsStartDate` TEXT, `tag` TEXT, `isInternational` INTEGER, PRIMARY KEY(`reference`, `journey`))")
        // alias is the only column in the whole schema with a DEFAULT. That default, the text
        // '[]', is stored when an INSERT leaves alias out, and onValidateSchema must carry the
        // same default text. Backticks let keywords such as order serve as column names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Station` (`code` TEXT NOT NULL, `cityName` TEXT NOT NULL, `country` TEXT NOT NULL, `name` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `alias` TEXT NOT NULL DEFAULT '[]', `terminal` TEXT NOT NULL, `timeZoneId` TEXT NOT NULL, `thumbnailURL` TEXT, `acceptsCheckin` INTEGER NOT NULL, `coordinate` TEXT NOT NULL, `routes` TEXT NOT NULL, `displayedDistance` TEXT, `distance` REAL NOT NULL, `images` TEXT NOT NULL, `html` TEXT, `isRealStation` INTEGER NOT NULL, `stationType` TEXT, `extra` TEXT, `suffix` TEXT, `descriptionAvailable` INTEGER NOT NULL, `order` INTEGER NOT NULL, `countryOrder` INTEGER NOT NULL, `countryName` TEXT, `nonActive` INTEGER NOT NULL, PRIMARY KEY(`code`))")
        // group and order are SQL keywords, which is why every name is quoted in backticks. A
        // hand-written query on this table must quote them too. The table is keyed by id, and
        // description and domesticName are its only nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SSRFirestore` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `group` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT, `domesticName` TEXT, `fallBackName` TEXT NOT NULL, `refType` TEXT NOT NULL, `image` TEXT NOT NULL, `comboSettings` TEXT NOT NULL, `order` INTEGER NOT NULL, `tags` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key is (id, identifier), so rows that share an id differ by identifier. Of its 13
        // columns, only domesticName and subGroups may be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SSRGroup` (`id` TEXT NOT NULL, `identifier` TEXT NOT NULL, `image` TEXT NOT NULL, `name` TEXT NOT NULL, `domesticName` TEXT, `fallBackName` TEXT NOT NULL, `order` INTEGER NOT NULL, `domesticOrder` INTEGER NOT NULL, `subGroups` TEXT, `subtitle` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`, `identifier`))")
        // Three NOT NULL text columns, keyed by id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `SeatFirestore` (`id` TEXT NOT NULL, `seatDisplay` TEXT NOT NULL, `seatLogic` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // One keys value per code, so writing the same code again conflicts on the primary key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Localizations` (`code` TEXT NOT NULL, `keys` TEXT NOT NULL, PRIMARY KEY(`code`))")
        // Country is keyed by id. All 9 columns, including states and the integer order, are NOT
        // NULL, so every row must supply each of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Country` (`id` TEXT NOT NULL, `countryCode` TEXT NOT NULL, `countryCode3C` TEXT NOT NULL, `currencyCode` TEXT NOT NULL, `name` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `order` INTEGER NOT NULL, `phoneCode` TEXT NOT NULL, `states` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // The key is (id, code), both NOT NULL text, so the same id may appear once for each
        // distinct code.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Carrier` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `name` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, PRIMARY KEY(`id`, `code`))")
        // Currency is keyed by id. roundingFactor is REAL and is the only nullable column of its
        // 8.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Currency` (`id` TEXT NOT NULL, `currencyCode3C` TEXT NOT NULL, `currencySymbol` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `name` TEXT NOT NULL, `order` INTEGER NOT NULL, `rates` TEXT NOT NULL, `roundingFactor` REAL, PRIMARY KEY(`id`))")
        // The key is (id, code) even though code is the seventh column, which is why
        // onValidateSchema gives code key position 2. description, disclaimer, bottomDisclaimer
        // and visibility are the nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Fares` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `name` TEXT NOT NULL, `group` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `image` TEXT NOT NULL, `code` TEXT NOT NULL, `included` INTEGER NOT NULL, `color` TEXT NOT NULL, `additionalContent` TEXT NOT NULL, `order` INTEGER NOT NULL, `description` TEXT, `disclaimer` TEXT, `bottomDisclaimer` TEXT, `visibility` INTEGER, PRIMARY KEY(`id`, `code`))")
        // name comes first, but the key is id alone, so two fees with the same code and different
        // ids are both kept. All 5 columns are NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `Fees` (`name` TEXT NOT NULL, `fallbackName` TEXT NOT NULL, `id` TEXT NOT NULL, `code` TEXT NOT NULL, `price` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // MessageEntity is keyed by id, and all 5 columns, dateTime included, are NOT NULL.
        // dateTime is TEXT, so ordering by it in SQL compares strings, not times.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `MessageEntity` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `image` TEXT NOT NULL, `dateTime` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // BookingClass is keyed by id. Of its 15 columns only domesticName, subtitle and
        // benefitsHeaders may be NULL, and active is INTEGER NOT NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `BookingClass` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `domesticName` TEXT, `fallbackName` TEXT NOT NULL, `code` TEXT NOT NULL, `fares` TEXT NOT NULL, `domesticFares` TEXT NOT NULL, `ssrs` TEXT NOT NULL, `active` INTEGER NOT NULL, `baggage` TEXT NOT NULL, `codeShareFares` TEXT NOT NULL, `subtitle` TEXT, `benefitsHeaders` TEXT, `baggageFares` TEXT NOT NULL, `carrierFares` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Most column names here are snake_case, and every column except id is nullable, so a row
        // holding only an id is valid.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `FirebaseAppVersion` (`id` TEXT NOT NULL, `min_version_code` TEXT, `min_version_name` TEXT, `updateRequired` INTEGER, `url` TEXT, `version_code` TEXT, `version_description` TEXT, `version_name` TEXT, PRIMARY KEY(`id`))")
        // ContentFirestore is keyed by id. The four date columns, summary, deepLink and
        // deepLinkText are its 7 nullable columns out of 15.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ContentFirestore` (`id` TEXT NOT NULL, `code` TEXT NOT NULL, `language` TEXT NOT NULL, `type` TEXT NOT NULL, `endDate` TEXT, `startDate` TEXT, `travelStart` TEXT, `travelEnd` TEXT, `html` TEXT NOT NULL, `images` TEXT NOT NULL, `promoCode` TEXT NOT NULL, `title` TEXT NOT NULL, `summary` TEXT, `deepLink` TEXT, `deepLinkText` TEXT, PRIMARY KEY(`id`))")
        // room_master_table is Room's own bookkeeping table, not an entity. That is why it is left
        // out of dropAllTables, the invalidation tracker and clearAllTables.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single bookkeeping row: after a destructive rebuild, the row
        // still in room_master_table is overwritten rather than duplicated. The hash written here
        // is the same literal passed to the delegate above, and the two must change together.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '23e7bfeeb510ff389566bcfb348407f8')")
      }

      // Drops every entity table but leaves room_master_table in place. Room pairs this with
      // createAllTables when it rebuilds the file destructively. IF EXISTS lets it run on a file
      // where some tables were never created. The drop order has no effect because no foreign keys
      // link the tables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `User`")
        connection.execSQL("DROP TABLE IF EXISTS `SearchFlightForm`")
        connection.execSQL("DROP TABLE IF EXISTS `Booking`")
        connection.execSQL("DROP TABLE IF EXISTS `Profile`")
        connection.execSQL("DROP TABLE IF EXISTS `BoardingPass`")
        connection.execSQL("DROP TABLE IF EXISTS `BookingCard`")
        connection.execSQL("DROP TABLE IF EXISTS `Station`")
        connection.execSQL("DROP TABLE IF EXISTS `SSRFirestore`")
        connection.execSQL("DROP TABLE IF EXISTS `SSRGroup`")
        connection.execSQL("DROP TABLE IF EXISTS `SeatFirestore`")
        connection.execSQL("DROP TABLE IF EXISTS `Localizations`")
        connection.execSQL("DROP TABLE IF EXISTS `Country`")
        connection.execSQL("DROP TABLE IF EXISTS `Carrier`")
        connection.execSQL("DROP TABLE IF EXISTS `Currency`")
        connection.execSQL("DROP TABLE IF EXISTS `Fares`")
        connection.execSQL("DROP TABLE IF EXISTS `Fees`")
        connection.execSQL("DROP TABLE IF EXISTS `MessageEntity`")
        connection.execSQL("DROP TABLE IF EXISTS `BookingClass`")
        connection.execSQL("DROP TABLE IF EXISTS `FirebaseAppVersion`")
        connection.execSQL("DROP TABLE IF EXISTS `ContentFirestore`")
      }

      // Runs after createAllTables on a brand-new file. Nothing is seeded here, so every table
      // starts empty.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // Runs once creation or migration and the identity check have passed. It attaches the
      // invalidation tracker to this connection so that observed queries learn of writes to the
      // twenty tables.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before any migration runs, triggers that Room adds for FTS content syncing are removed. No
      // table here is an FTS table, as the empty shadow table map in createInvalidationTracker
      // shows, so there are normally none to drop.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit = dropFtsSyncTriggers(connection)

      // Nothing is rebuilt after a migration. The migrations themselves must leave each table in
      // the exact shape that onValidateSchema checks.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // Checks the tables in createAllTables order. For each one it builds the expected TableInfo
      // and compares it with one read from the file. On a mismatch it returns a failed result with
      // a message. Only when all twenty match does it return success, and Room treats a failed
      // result as a failed open.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // A LinkedHashMap keeps the columns in insertion order, so the Expected text lists them as
        // declared. The comparison itself is map equality, which matches columns by name, not by
        // position.
        val _columnsUser: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        // The TableInfo.Column arguments line up with the CREATE statement. The third argument is true
        // exactly where the column is NOT NULL. The fourth is the column's 1-based position in the
        // primary key, or 0 when it is not part of the key. The fifth is the SQL default text, or
        // null when there is none. A change to a CREATE statement needs the same change here, or
        // validation fails on the next open.
        _columnsUser.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsUser.put("enabled", TableInfo.Column("enabled", "INTEGER", false, 0, null, 1))
        _columnsUser.put("username", TableInfo.Column("username", "TEXT", true, 0, null, 1))
        _columnsUser.put("password", TableInfo.Column("password", "TEXT", false, 0, null, 1))
        _columnsUser.put("roles", TableInfo.Column("roles", "TEXT", false, 0, null, 1))
        _columnsUser.put("profiles", TableInfo.Column("profiles", "TEXT", true, 0, null, 1))
        _columnsUser.put("membership", TableInfo.Column("membership", "TEXT", false, 0, null, 1))
        _columnsUser.put("preferences", TableInfo.Column("preferences", "TEXT", false, 0, null, 1))
        // The entities declare no foreign keys or indices, so these sets stay empty.
        val _foreignKeysUser: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesUser: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoUser: TableInfo = TableInfo("User", _columnsUser, _foreignKeysUser, _indicesUser)
        // read queries the live schema of the named table. A table missing from the file reads
        // back with no columns, so it fails the comparison below.
        val _existingUser: TableInfo = read(connection, "User")
        // Validation stops at the first table whose expected schema differs from what read
        // found. Tables after this one are not checked in that pass, so a failure report names
        // only one table even when several differ.
        if (!_infoUser.equals(_existingUser)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |User(com.pritarel.tma.base.models.user.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              |
              | Found:
              |""".trimMargin() + _existingUser)
        }
        // SearchFlightForm is checked with 11 columns, all NOT NULL, and only id has key position
        // 1. A column added to the CREATE statement but not here shows up as an extra column in
        // the found info, and the check fails.
        val _columnsSearchFlightForm: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSearchFlightForm.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, 1))
        _columnsSearchFlightForm.put("origin", TableInfo.Column("origin", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("destination", TableInfo.Column("destination", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("selectedDates", TableInfo.Column("selectedDates", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("promoCode", TableInfo.Column("promoCode", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("ticket", TableInfo.Column("ticket", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("currency", TableInfo.Column("currency", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("miles", TableInfo.Column("miles", "INTEGER", true, 0, null, 1))
        _columnsSearchFlightForm.put("secondOrigin", TableInfo.Column("secondOrigin", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("secondDestination", TableInfo.Column("secondDestination", "TEXT", true, 0, null, 1))
        _columnsSearchFlightForm.put("isReturn", TableInfo.Column("isReturn", "INTEGER", true, 0, null, 1))
        val _foreignKeysSearchFlightForm: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesSearchFlightForm: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoSearchFlightForm: TableInfo = TableInfo("SearchFlightForm", _columnsSearchFlightForm, _foreignKeysSearchFlightForm, _indicesSearchFlightForm)
        val _existingSearchFlightForm: TableInfo = read(connection, "SearchFlightForm")
        if (!_infoSearchFlightForm.equals(_existingSearchFlightForm)) {
          // The message joins the table name and entity class with the expected and found
          // TableInfo text. trimMargin strips the leading bars, so a failure reads as the table
          // line, then " Expected:" with one description, then " Found:" with the other.
          return RoomOpenDelegate.ValidationResult(false, """
              |SearchFlightForm(com.pritarel.tma.base.models.flight.SearchFlightForm).
              | Expected:
              |""".trimMargin() + _infoSearchFlightForm + """
              |
              | Found:
              |""".trimMargin() + _existingSearchFlightForm)
        }
        // For Booking, reference is key position 1. The 5 nullable columns are exactly those with
        // false as the third argument.
        val _columnsBooking: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBooking.put("reference", TableInfo.Column("reference", "TEXT", true, 1, null, 1))
        _columnsBooking.put("recordLocators", TableInfo.Column("recordLocators", "TEXT", true, 0, null, 1))
        _columnsBooking.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsBooking.put("journeys", TableInfo.Column("journeys", "TEXT", true, 0, null, 1))
        _columnsBooking.put("passengers", TableInfo.Column("passengers", "TEXT", true, 0, null, 1))
        _columnsBooking.put("ssrs", TableInfo.Column("ssrs", "TEXT", true, 0, null, 1))
        _columnsBooking.put("seats", TableInfo.Column("seats", "TEXT", true, 0, null, 1))
        _columnsBooking.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        _columnsBooking.put("segmentInfo", TableInfo.Column("segmentInfo", "TEXT", true, 0, null, 1))
        _columnsBooking.put("etickets", TableInfo.Column("etickets", "TEXT", true, 0, null, 1))
        _columnsBooking.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsBooking.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsBooking.put("journeyInfo", TableInfo.Column("journeyInfo", "TEXT", true, 0, null, 1))
        _columnsBooking.put("paymentHistory", TableInfo.Column("paymentHistory", "TEXT", true, 0, null, 1))
        _columnsBooking.put("promoCode", TableInfo.Column("promoCode", "TEXT", false, 0, null, 1))
        _columnsBooking.put("fees", TableInfo.Column("fees", "TEXT", true, 0, null, 1))
        _columnsBooking.put("holdDateTime", TableInfo.Column("holdDateTime", "TEXT", false, 0, null, 1))
        _columnsBooking.put("contactDetails", TableInfo.Column("contactDetails", "TEXT", true, 0, null, 1))
        _columnsBooking.put("bookingComments", TableInfo.Column("bookingComments", "TEXT", false, 0, null, 1))
        _columnsBooking.put("paxBags", TableInfo.Column("paxBags", "TEXT", false, 0, null, 1))
        _columnsBooking.put("lastUpdated", TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1))
        val _foreignKeysBooking: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesBooking: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoBooking: TableInfo = TableInfo("Booking", _columnsBooking, _foreignKeysBooking, _indicesBooking)
        val _existingBooking: TableInfo = read(connection, "Booking")
        if (!_infoBooking.equals(_existingBooking)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Booking(com.pritarel.tma.base.models.booking.Booking).
              | Expected:
              |""".trimMargin() + _infoBooking + """
              |
              | Found:
              |""".trimMargin() + _existingBooking)
        }
        // Profile lists primId last, matching the CREATE statement. Because columns are compared
        // by name, its place in the map does not matter, but its notNull flag and key position 1
        // do.
        val _columnsProfile: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsProfile.put("id", TableInfo.Column("id", "TEXT", false, 0, null, 1))
        _columnsProfile.put("address", TableInfo.Column("address", "TEXT", false, 0, null, 1))
        _columnsProfile.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, 1))
        _columnsProfile.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        _columnsProfile.put("ffid", TableInfo.Column("ffid", "TEXT", false, 0, null, 1))
        _columnsProfile.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, 1))
        _columnsProfile.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsProfile.put("nationality", TableInfo.Column("nationality", "TEXT", false, 0, null, 1))
        _columnsProfile.put("organization", TableInfo.Column("organization", "TEXT", false, 0, null, 1))
        _columnsProfile.put("phones", TableInfo.Column("phones", "TEXT", true, 0, null, 1))
        _columnsProfile.put("travelDocuments", TableInfo.Column("travelDocuments", "TEXT", true, 0, null, 1))
        _columnsProfile.put("paxType", TableInfo.Column("paxType", "TEXT", false, 0, null, 1))
        _columnsProfile.put("membershipNumber", TableInfo.Column("membershipNumber", "TEXT", false, 0, null, 1))
        _columnsProfile.put("airline", TableInfo.Column("airline", "TEXT", true, 0, null, 1))
        _columnsProfile.put("primId", TableInfo.Column("primId", "INTEGER", true, 1, null, 1))
        val _foreignKeysProfile: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesProfile: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoProfile: TableInfo = TableInfo("Profile", _columnsProfile, _foreignKeysProfile, _indicesProfile)
        val _existingProfile: TableInfo = read(connection, "Profile")
        if (!_infoProfile.equals(_existingProfile)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Profile(com.pritarel.tma.base.models.user.Profile).
              | Expected:
              |""".trimMargin() + _infoProfile + """
              |
              | Found:
              |""".trimMargin() + _existingProfile)
        }
        val _columnsBoardingPass: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBoardingPass.put("reference", TableInfo.Column("reference", "TEXT", true, 0, null, 1))
        // In BoardingPass, barcodeData is key position 1 while reference is 0, mirroring PRIMARY
        // KEY(barcodeData) in createAllTables.
        _columnsBoardingPass.put("barcodeData", TableInfo.Column("barcodeData", "TEXT", true, 1, null, 1))
        _columnsBoardingPass.put("boardingPriority", TableInfo.Column("boardingPriority", "INTEGER", true, 0, null, 1))
        _columnsBoardingPass.put("passenger", TableInfo.Column("passenger", "TEXT", true, 0, null, 1))
        _columnsBoardingPass.put("productClass", TableInfo.Column("productClass", "TEXT", true, 0, null, 1))
        _columnsBoardingPass.put("segmentationInfo", TableInfo.Column("segmentationInfo", "TEXT", true, 0, null, 1))
        _columnsBoardingPass.put("flightInfo", TableInfo.Column("flightInfo", "TEXT", true, 0, null, 1))
        _columnsBoardingPass.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsBoardingPass.put("boardingPassTime", TableInfo.Column("boardingPassTime", "TEXT", false, 0, null, 1))
        _columnsBoardingPass.put("barcodeAllowed", TableInfo.Column("barcodeAllowed", "INTEGER", false, 0, null, 1))
        _columnsBoardingPass.put("journeyReference", TableInfo.Column("journeyReference", "TEXT", false, 0, null, 1))
        _columnsBoardingPass.put("iatcStatus", TableInfo.Column("iatcStatus", "INTEGER", false, 0, null, 1))
        _columnsBoardingPass.put("verifiedDocument", TableInfo.Column("verifiedDocument", "INTEGER", true, 0, null, 1))
        _columnsBoardingPass.put("isInhibited", TableInfo.Column("isInhibited", "INTEGER", true, 0, null, 1))
        _columnsBoardingPass.put("isSelectee", TableInfo.Column("isSelectee", "INTEGER", true, 0, null, 1))
        _columnsBoardingPass.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
        _columnsBoardingPass.put("gateClosingTime", TableInfo.Column("gateClosingTime", "TEXT", false, 0, null, 1))
        _columnsBoardingPass.put("gateCloseOffset", TableInfo.Column("gateCloseOffset", "INTEGER", false, 0, null, 1))
        val _foreignKeysBoardingPass: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesBoardingPass: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoBoardingPass: TableInfo = TableInfo("BoardingPass", _columnsBoardingPass, _foreignKeysBoardingPass, _indicesBoardingPass)
        val _existingBoardingPass: TableInfo = read(connection, "BoardingPass")
        if (!_infoBoardingPass.equals(_existingBoardingPass)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BoardingPass(com.pritarel.tma.base.models.boardingpass.BoardingPass).
              | Expected:
              |""".trimMargin() + _infoBoardingPass + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPass)
        }
        val _columnsBookingCard: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookingCard.put("reference", TableInfo.Column("reference", "TEXT", true, 1, null, 1))
        _columnsBookingCard.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        // journey carries key position 2 and reference position 1, following the order in PRIMARY
        // KEY(reference, journey).
        _columnsBookingCard.put("journey", TableInfo.Column("journey", "TEXT", true, 2, null, 1))
        _columnsBookingCard.put("bookingCardButtons", TableInfo.Column("bookingCardButtons", "TEXT", true, 0, null, 1))
        _columnsBookingCard.put("checkedIn", TableInfo.Column("checkedIn", "INTEGER", true, 0, null, 1))
        _columnsBookingCard.put("checkedInEndDate", TableInfo.Column("checkedInEndDate", "TEXT", true, 0, null, 1))
        _columnsBookingCard.put("checkedInStartDate", TableInfo.Column("checkedInStartDate", "TEXT", true, 0, null, 1))
        _columnsBookingCard.put("departed", TableInfo.Column("departed", "INTEGER", true, 0, null, 1))
        _columnsBookingCard.put("departureTerminal", TableInfo.Column("departureTerminal", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("userId", TableInfo.Column("userId", "TEXT", true, 0, null, 1))
        _columnsBookingCard.put("bookingName", TableInfo.Column("bookingName", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("bookingStatus", TableInfo.Column("bookingStatus", "TEXT", true, 0, null, 1))
        _columnsBookingCard.put("holdDateTime", TableInfo.Column("holdDateTime", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("mmbAllowance", TableInfo.Column("mmbAllowance", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("mmbMealAllowance", TableInfo.Column("mmbMealAllowance", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("ssrs", TableInfo.Column("ssrs", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("fees", TableInfo.Column("fees", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("seats", TableInfo.Column("seats", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("balanceDue", TableInfo.Column("balanceDue", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("channelType", TableInfo.Column("channelType", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("iatcStatus", TableInfo.Column("iatcStatus", "INTEGER", false, 0, null, 1))
        _columnsBookingCard.put("lastUpdated", TableInfo.Column("lastUpdated", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("verifyDocumentsStartDate", TableInfo.Column("verifyDocumentsStartDate", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, 1))
        _columnsBookingCard.put("isInternational", TableInfo.Column("isInternational", "INTEGER", false, 0, null, 1))
        val _foreignKeysBookingCard: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesBookingCard: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoBookingCard: TableInfo = TableInfo("BookingCard", _columnsBookingCard, _foreignKeysBookingCard, _indicesBookingCard)
        val _existingBookingCard: TableInfo = read(connection, "BookingCard")
        if (!_infoBookingCard.equals(_existingBookingCard)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BookingCard(com.pritarel.tma.base.models.booking.BookingCard).
              | Expected:
              |""".trimMargin() + _infoBookingCard + """
              |
              | Found:
              |""".trimMargin() + _existingBookingCard)
        }
        // Station is checked with 25 columns. distance is REAL NOT NULL, and order is an ordinary
        // map key here because TableInfo names need no quoting.
        val _columnsStation: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsStation.put("code", TableInfo.Column("code", "TEXT", true, 1, null, 1))
        _columnsStation.put("cityName", TableInfo.Column("cityName", "TEXT", true, 0, null, 1))
        _columnsStation.put("country", TableInfo.Column("country", "TEXT", true, 0, null, 1))
        _columnsStation.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsStation.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        // The default is compared as SQL text including its quotes, "'[]'" rather than "[]". If
        // the DEFAULT in createAllTables changes while this string stays the same, validation
        // fails.
        _columnsStation.put("alias", TableInfo.Column("alias", "TEXT", true, 0, "'[]'", 1))
        _columnsStation.put("terminal", TableInfo.Column("terminal", "TEXT", true, 0, null, 1))
        _columnsStation.put("timeZoneId", TableInfo.Column("timeZoneId", "TEXT", true, 0, null, 1))
        _columnsStation.put("thumbnailURL", TableInfo.Column("thumbnailURL", "TEXT", false, 0, null, 1))
        _columnsStation.put("acceptsCheckin", TableInfo.Column("acceptsCheckin", "INTEGER", true, 0, null, 1))
        _columnsStation.put("coordinate", TableInfo.Column("coordinate", "TEXT", true, 0, null, 1))
        _columnsStation.put("routes", TableInfo.Column("routes", "TEXT", true, 0, null, 1))
        _columnsStation.put("displayedDistance", TableInfo.Column("displayedDistance", "TEXT", false, 0, null, 1))
        _columnsStation.put("distance", TableInfo.Column("distance", "REAL", true, 0, null, 1))
        _columnsStation.put("images", TableInfo.Column("images", "TEXT", true, 0, null, 1))
        _columnsStation.put("html", TableInfo.Column("html", "TEXT", false, 0, null, 1))
        _columnsStation.put("isRealStation", TableInfo.Column("isRealStation", "INTEGER", true, 0, null, 1))
        _columnsStation.put("stationType", TableInfo.Column("stationType", "TEXT", false, 0, null, 1))
        _columnsStation.put("extra", TableInfo.Column("extra", "TEXT", false, 0, null, 1))
        _columnsStation.put("suffix", TableInfo.Column("suffix", "TEXT", false, 0, null, 1))
        _columnsStation.put("descriptionAvailable", TableInfo.Column("descriptionAvailable", "INTEGER", true, 0, null, 1))
        _columnsStation.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsStation.put("countryOrder", TableInfo.Column("countryOrder", "INTEGER", true, 0, null, 1))
        _columnsStation.put("countryName", TableInfo.Column("countryName", "TEXT", false, 0, null, 1))
        _columnsStation.put("nonActive", TableInfo.Column("nonActive", "INTEGER", true, 0, null, 1))
        val _foreignKeysStation: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesStation: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoStation: TableInfo = TableInfo("Station", _columnsStation, _foreignKeysStation, _indicesStation)
        val _existingStation: TableInfo = read(connection, "Station")
        if (!_infoStation.equals(_existingStation)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Station(com.pritarel.tma.base.models.station.Station).
              | Expected:
              |""".trimMargin() + _infoStation + """
              |
              | Found:
              |""".trimMargin() + _existingStation)
        }
        // SSRFirestore is checked with 12 columns. Only description and domesticName carry false
        // for notNull.
        val _columnsSSRFirestore: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSSRFirestore.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSSRFirestore.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("group", TableInfo.Column("group", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsSSRFirestore.put("domesticName", TableInfo.Column("domesticName", "TEXT", false, 0, null, 1))
        _columnsSSRFirestore.put("fallBackName", TableInfo.Column("fallBackName", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("refType", TableInfo.Column("refType", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("comboSettings", TableInfo.Column("comboSettings", "TEXT", true, 0, null, 1))
        _columnsSSRFirestore.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsSSRFirestore.put("tags", TableInfo.Column("tags", "TEXT", true, 0, null, 1))
        val _foreignKeysSSRFirestore: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesSSRFirestore: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoSSRFirestore: TableInfo = TableInfo("SSRFirestore", _columnsSSRFirestore, _foreignKeysSSRFirestore, _indicesSSRFirestore)
        val _existingSSRFirestore: TableInfo = read(connection, "SSRFirestore")
        if (!_infoSSRFirestore.equals(_existingSSRFirestore)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SSRFirestore(com.pritarel.tma.base.models.ssr.SSRFireStore).
              | Expected:
              |""".trimMargin() + _infoSSRFirestore + """
              |
              | Found:
              |""".trimMargin() + _existingSSRFirestore)
        }
        // For SSRGroup, id is key position 1 and identifier is 2. domesticName and subGroups are
        // the nullable columns.
        val _columnsSSRGroup: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSSRGroup.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSSRGroup.put("identifier", TableInfo.Column("identifier", "TEXT", true, 2, null, 1))
        _columnsSSRGroup.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsSSRGroup.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsSSRGroup.put("domesticName", TableInfo.Column("domesticName", "TEXT", false, 0, null, 1))
        _columnsSSRGroup.put("fallBackName", TableInfo.Column("fallBackName", "TEXT", true, 0, null, 1))
        _columnsSSRGroup.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsSSRGroup.put("domesticOrder", TableInfo.Column("domesticOrder", "INTEGER", true, 0, null, 1))
        _columnsSSRGroup.put("subGroups", TableInfo.Column("subGroups", "TEXT", false, 0, null, 1))
        _columnsSSRGroup.put("subtitle", TableInfo.Column("subtitle", "TEXT", true, 0, null, 1))
        _columnsSSRGroup.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsSSRGroup.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsSSRGroup.put("icon", TableInfo.Column("icon", "TEXT", true, 0, null, 1))
        val _foreignKeysSSRGroup: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesSSRGroup: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoSSRGroup: TableInfo = TableInfo("SSRGroup", _columnsSSRGroup, _foreignKeysSSRGroup, _indicesSSRGroup)
        val _existingSSRGroup: TableInfo = read(connection, "SSRGroup")
        if (!_infoSSRGroup.equals(_existingSSRGroup)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SSRGroup(com.pritarel.tma.base.models.ssr.SSRGroup).
              | Expected:
              |""".trimMargin() + _infoSSRGroup + """
              |
              | Found:
              |""".trimMargin() + _existingSSRGroup)
        }
        // All three SeatFirestore columns are NOT NULL, and id is the key.
        val _columnsSeatFirestore: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsSeatFirestore.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsSeatFirestore.put("seatDisplay", TableInfo.Column("seatDisplay", "TEXT", true, 0, null, 1))
        _columnsSeatFirestore.put("seatLogic", TableInfo.Column("seatLogic", "TEXT", true, 0, null, 1))
        val _foreignKeysSeatFirestore: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesSeatFirestore: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoSeatFirestore: TableInfo = TableInfo("SeatFirestore", _columnsSeatFirestore, _foreignKeysSeatFirestore, _indicesSeatFirestore)
        val _existingSeatFirestore: TableInfo = read(connection, "SeatFirestore")
        if (!_infoSeatFirestore.equals(_existingSeatFirestore)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |SeatFirestore(com.pritarel.tma.base.models.seats.SeatFirestore).
              | Expected:
              |""".trimMargin() + _infoSeatFirestore + """
              |
              | Found:
              |""".trimMargin() + _existingSeatFirestore)
        }
        // The table is named Localizations, while the class named in the failure message below
        // differs. The table name is what read and the CREATE statement use.
        val _columnsLocalizations: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsLocalizations.put("code", TableInfo.Column("code", "TEXT", true, 1, null, 1))
        _columnsLocalizations.put("keys", TableInfo.Column("keys", "TEXT", true, 0, null, 1))
        val _foreignKeysLocalizations: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesLocalizations: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoLocalizations: TableInfo = TableInfo("Localizations", _columnsLocalizations, _foreignKeysLocalizations, _indicesLocalizations)
        val _existingLocalizations: TableInfo = read(connection, "Localizations")
        if (!_infoLocalizations.equals(_existingLocalizations)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Localizations(com.pritarel.tma.base.models.firestore.LocalizationsFireStore).
              | Expected:
              |""".trimMargin() + _infoLocalizations + """
              |
              | Found:
              |""".trimMargin() + _existingLocalizations)
        }
        // All 9 Country columns are NOT NULL. order is the single INTEGER column.
        val _columnsCountry: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCountry.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCountry.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, 1))
        _columnsCountry.put("countryCode3C", TableInfo.Column("countryCode3C", "TEXT", true, 0, null, 1))
        _columnsCountry.put("currencyCode", TableInfo.Column("currencyCode", "TEXT", true, 0, null, 1))
        _columnsCountry.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCountry.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        _columnsCountry.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsCountry.put("phoneCode", TableInfo.Column("phoneCode", "TEXT", true, 0, null, 1))
        _columnsCountry.put("states", TableInfo.Column("states", "TEXT", true, 0, null, 1))
        val _foreignKeysCountry: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesCountry: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoCountry: TableInfo = TableInfo("Country", _columnsCountry, _foreignKeysCountry, _indicesCountry)
        val _existingCountry: TableInfo = read(connection, "Country")
        if (!_infoCountry.equals(_existingCountry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Country(com.pritarel.tma.base.models.country.Country).
              | Expected:
              |""".trimMargin() + _infoCountry + """
              |
              | Found:
              |""".trimMargin() + _existingCountry)
        }
        // Carrier has a composite key: id at position 1 and code at position 2.
        val _columnsCarrier: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCarrier.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCarrier.put("code", TableInfo.Column("code", "TEXT", true, 2, null, 1))
        _columnsCarrier.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCarrier.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        val _foreignKeysCarrier: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesCarrier: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoCarrier: TableInfo = TableInfo("Carrier", _columnsCarrier, _foreignKeysCarrier, _indicesCarrier)
        val _existingCarrier: TableInfo = read(connection, "Carrier")
        if (!_infoCarrier.equals(_existingCarrier)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Carrier(com.pritarel.tma.base.models.content.Carrier).
              | Expected:
              |""".trimMargin() + _infoCarrier + """
              |
              | Found:
              |""".trimMargin() + _existingCarrier)
        }
        // roundingFactor is REAL and nullable. Together with Station's distance, it is one of only
        // two REAL columns in the schema.
        val _columnsCurrency: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsCurrency.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsCurrency.put("currencyCode3C", TableInfo.Column("currencyCode3C", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("currencySymbol", TableInfo.Column("currencySymbol", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsCurrency.put("rates", TableInfo.Column("rates", "TEXT", true, 0, null, 1))
        _columnsCurrency.put("roundingFactor", TableInfo.Column("roundingFactor", "REAL", false, 0, null, 1))
        val _foreignKeysCurrency: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesCurrency: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoCurrency: TableInfo = TableInfo("Currency", _columnsCurrency, _foreignKeysCurrency, _indicesCurrency)
        val _existingCurrency: TableInfo = read(connection, "Currency")
        if (!_infoCurrency.equals(_existingCurrency)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Currency(com.pritarel.tma.base.models.currencies.Currency).
              | Expected:
              |""".trimMargin() + _infoCurrency + """
              |
              | Found:
              |""".trimMargin() + _existingCurrency)
        }
        val _columnsFares: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFares.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFares.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsFares.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsFares.put("group", TableInfo.Column("group", "TEXT", true, 0, null, 1))
        _columnsFares.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        _columnsFares.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        // code gets key position 2 even though it is the seventh column in the map. Key position
        // follows the PRIMARY KEY clause, not column order.
        _columnsFares.put("code", TableInfo.Column("code", "TEXT", true, 2, null, 1))
        _columnsFares.put("included", TableInfo.Column("included", "INTEGER", true, 0, null, 1))
        _columnsFares.put("color", TableInfo.Column("color", "TEXT", true, 0, null, 1))
        _columnsFares.put("additionalContent", TableInfo.Column("additionalContent", "TEXT", true, 0, null, 1))
        _columnsFares.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, 1))
        _columnsFares.put("description", TableInfo.Column("description", "TEXT", false, 0, null, 1))
        _columnsFares.put("disclaimer", TableInfo.Column("disclaimer", "TEXT", false, 0, null, 1))
        _columnsFares.put("bottomDisclaimer", TableInfo.Column("bottomDisclaimer", "TEXT", false, 0, null, 1))
        _columnsFares.put("visibility", TableInfo.Column("visibility", "INTEGER", false, 0, null, 1))
        val _foreignKeysFares: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesFares: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoFares: TableInfo = TableInfo("Fares", _columnsFares, _foreignKeysFares, _indicesFares)
        val _existingFares: TableInfo = read(connection, "Fares")
        if (!_infoFares.equals(_existingFares)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Fares(com.pritarel.tma.base.models.content.FareInfo).
              | Expected:
              |""".trimMargin() + _infoFares + """
              |
              | Found:
              |""".trimMargin() + _existingFares)
        }
        // For Fees, name is the first column but has key position 0. id carries position 1 as the
        // sole key.
        val _columnsFees: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFees.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsFees.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        _columnsFees.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFees.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
        _columnsFees.put("price", TableInfo.Column("price", "TEXT", true, 0, null, 1))
        val _foreignKeysFees: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesFees: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoFees: TableInfo = TableInfo("Fees", _columnsFees, _foreignKeysFees, _indicesFees)
        val _existingFees: TableInfo = read(connection, "Fees")
        if (!_infoFees.equals(_existingFees)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Fees(com.pritarel.tma.base.models.content.FeeFirestore).
              | Expected:
              |""".trimMargin() + _infoFees + """
              |
              | Found:
              |""".trimMargin() + _existingFees)
        }
        // MessageEntity is checked with 5 columns, all NOT NULL, keyed by id.
        val _columnsMessageEntity: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsMessageEntity.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsMessageEntity.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsMessageEntity.put("description", TableInfo.Column("description", "TEXT", true, 0, null, 1))
        _columnsMessageEntity.put("image", TableInfo.Column("image", "TEXT", true, 0, null, 1))
        _columnsMessageEntity.put("dateTime", TableInfo.Column("dateTime", "TEXT", true, 0, null, 1))
        val _foreignKeysMessageEntity: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesMessageEntity: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoMessageEntity: TableInfo = TableInfo("MessageEntity", _columnsMessageEntity, _foreignKeysMessageEntity, _indicesMessageEntity)
        val _existingMessageEntity: TableInfo = read(connection, "MessageEntity")
        if (!_infoMessageEntity.equals(_existingMessageEntity)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |MessageEntity(com.pritarel.tma.base.models.push.MessageEntity).
              | Expected:
              |""".trimMargin() + _infoMessageEntity + """
              |
              | Found:
              |""".trimMargin() + _existingMessageEntity)
        }
        // BookingClass is checked with 15 columns. active is the only INTEGER one, and three text
        // columns are nullable.
        val _columnsBookingClass: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsBookingClass.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsBookingClass.put("name", TableInfo.Column("name", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("domesticName", TableInfo.Column("domesticName", "TEXT", false, 0, null, 1))
        _columnsBookingClass.put("fallbackName", TableInfo.Column("fallbackName", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("fares", TableInfo.Column("fares", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("domesticFares", TableInfo.Column("domesticFares", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("ssrs", TableInfo.Column("ssrs", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("active", TableInfo.Column("active", "INTEGER", true, 0, null, 1))
        _columnsBookingClass.put("baggage", TableInfo.Column("baggage", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("codeShareFares", TableInfo.Column("codeShareFares", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("subtitle", TableInfo.Column("subtitle", "TEXT", false, 0, null, 1))
        _columnsBookingClass.put("benefitsHeaders", TableInfo.Column("benefitsHeaders", "TEXT", false, 0, null, 1))
        _columnsBookingClass.put("baggageFares", TableInfo.Column("baggageFares", "TEXT", true, 0, null, 1))
        _columnsBookingClass.put("carrierFares", TableInfo.Column("carrierFares", "TEXT", true, 0, null, 1))
        val _foreignKeysBookingClass: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesBookingClass: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoBookingClass: TableInfo = TableInfo("BookingClass", _columnsBookingClass, _foreignKeysBookingClass, _indicesBookingClass)
        val _existingBookingClass: TableInfo = read(connection, "BookingClass")
        if (!_infoBookingClass.equals(_existingBookingClass)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |BookingClass(com.pritarel.tma.base.models.content.BookingClassFireStore).
              | Expected:
              |""".trimMargin() + _infoBookingClass + """
              |
              | Found:
              |""".trimMargin() + _existingBookingClass)
        }
        // Every FirebaseAppVersion column except id is checked as nullable, including the INTEGER
        // updateRequired.
        val _columnsFirebaseAppVersion: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsFirebaseAppVersion.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsFirebaseAppVersion.put("min_version_code", TableInfo.Column("min_version_code", "TEXT", false, 0, null, 1))
        _columnsFirebaseAppVersion.put("min_version_name", TableInfo.Column("min_version_name", "TEXT", false, 0, null, 1))
        _columnsFirebaseAppVersion.put("updateRequired", TableInfo.Column("updateRequired", "INTEGER", false, 0, null, 1))
        _columnsFirebaseAppVersion.put("url", TableInfo.Column("url", "TEXT", false, 0, null, 1))
        _columnsFirebaseAppVersion.put("version_code", TableInfo.Column("version_code", "TEXT", false, 0, null, 1))
        _columnsFirebaseAppVersion.put("version_description", TableInfo.Column("version_description", "TEXT", false, 0, null, 1))
        _columnsFirebaseAppVersion.put("version_name", TableInfo.Column("version_name", "TEXT", false, 0, null, 1))
        val _foreignKeysFirebaseAppVersion: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesFirebaseAppVersion: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoFirebaseAppVersion: TableInfo = TableInfo("FirebaseAppVersion", _columnsFirebaseAppVersion, _foreignKeysFirebaseAppVersion, _indicesFirebaseAppVersion)
        val _existingFirebaseAppVersion: TableInfo = read(connection, "FirebaseAppVersion")
        if (!_infoFirebaseAppVersion.equals(_existingFirebaseAppVersion)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |FirebaseAppVersion(com.pritarel.tma.base.models.content.FirebaseAppVersion).
              | Expected:
              |""".trimMargin() + _infoFirebaseAppVersion + """
              |
              | Found:
              |""".trimMargin() + _existingFirebaseAppVersion)
        }
        // ContentFirestore is the last table checked. It is reached only when every earlier table
        // matched.
        val _columnsContentFirestore: MutableMap<String, TableInfo.Column> = LinkedHashMap()
        _columnsContentFirestore.put("id", TableInfo.Column("id", "TEXT", true, 1, null, 1))
        _columnsContentFirestore.put("code", TableInfo.Column("code", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("language", TableInfo.Column("language", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("type", TableInfo.Column("type", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("endDate", TableInfo.Column("endDate", "TEXT", false, 0, null, 1))
        _columnsContentFirestore.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, 1))
        _columnsContentFirestore.put("travelStart", TableInfo.Column("travelStart", "TEXT", false, 0, null, 1))
        _columnsContentFirestore.put("travelEnd", TableInfo.Column("travelEnd", "TEXT", false, 0, null, 1))
        _columnsContentFirestore.put("html", TableInfo.Column("html", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("images", TableInfo.Column("images", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("promoCode", TableInfo.Column("promoCode", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("title", TableInfo.Column("title", "TEXT", true, 0, null, 1))
        _columnsContentFirestore.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null, 1))
        _columnsContentFirestore.put("deepLink", TableInfo.Column("deepLink", "TEXT", false, 0, null, 1))
        _columnsContentFirestore.put("deepLinkText", TableInfo.Column("deepLinkText", "TEXT", false, 0, null, 1))
        val _foreignKeysContentFirestore: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _indicesContentFirestore: MutableSet<Nothing> = mutableSetOf<Nothing>()
        val _infoContentFirestore: TableInfo = TableInfo("ContentFirestore", _columnsContentFirestore, _foreignKeysContentFirestore, _indicesContentFirestore)
        val _existingContentFirestore: TableInfo = read(connection, "ContentFirestore")
        if (!_infoContentFirestore.equals(_existingContentFirestore)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |ContentFirestore(com.pritarel.tma.base.models.content.ContentFirestore).
              | Expected:
              |""".trimMargin() + _infoContentFirestore + """
              |
              | Found:
              |""".trimMargin() + _existingContentFirestore)
        }
        // Reached only when all twenty tables matched. A success result carries no message.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _o
  }

  /**
   * The tracker watches the twenty entity tables for writes so that observers of queries on them
   * are notified. Both maps stay empty because no FTS shadow tables or database views are
   * declared.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf<String, String>()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf<String, Set<String>>()
    // Writes to a table missing from this list are not reported to observers, so the list must
    // grow with createAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "User", "SearchFlightForm", "Booking", "Profile", "BoardingPass", "BookingCard", "Station", "SSRFirestore", "SSRGroup", "SeatFirestore", "Localizations", "Country", "Carrier", "Currency", "Fares", "Fees", "MessageEntity", "BookingClass", "FirebaseAppVersion", "ContentFirestore")
  }

  /**
   * Deletes every row in the twenty tables without dropping them. false tells Room that no foreign
   * keys link these tables, which matches the empty foreign key sets in onValidateSchema.
   * room_master_table is not listed, so the identity row survives.
   */
  public override fun clearAllTables() {
    super.performClear(false, "User", "SearchFlightForm", "Booking", "Profile", "BoardingPass", "BookingCard", "Station", "SSRFirestore", "SSRGroup", "SeatFirestore", "Localizations", "Country", "Carrier", "Currency", "Fares", "Fees", "MessageEntity", "BookingClass", "FirebaseAppVersion", "ContentFirestore")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation requires. Room uses this
   * map to check that every required converter was supplied when the database was built.
   */
  public override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchFlightFormDao::class, SearchFlightFormDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookingDao::class, BookingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookingCardDao::class, BookingCardDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProfileDao::class, ProfileDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BoardingPassDao::class, BoardingPassDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ContentFirestoreDao::class, ContentFirestoreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SSRDao::class, SSRDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(StationDao::class, StationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BookingClassDao::class, BookingClassDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FeeDao::class, FeeDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessagesDao::class, MessagesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FareInfoDao::class, FareInfoDao_Impl.requiredConverters)
    _typeConvertersMap.put(FirebaseAppversionDao::class, FirebaseAppversionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CountryDao::class, CountryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CarrierDao::class, CarrierDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrencyDao::class, CurrencyDao_Impl.requiredConverters)
    _typeConvertersMap.put(SSRGroupDao::class, SSRGroupDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SeatFirestoreDao::class, SeatFirestoreDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocalizationDao::class, LocalizationDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty because neither auto migration below needs a spec instance, so the builder
   * does not have to supply one.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf<KClass<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  /**
   * Only the steps from 13 to 14 and from 15 to 16 are automatic, and the specs map passed in is
   * not read. No other step toward version 22 comes from this list.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: ArrayList<Migration> = arrayListOf()
    _autoMigrations.add(TMADatabase_AutoMigration_13_14_Impl())
    _autoMigrations.add(TMADatabase_AutoMigration_15_16_Impl())
    return _autoMigrations
  }

  /**
   * Each getter returns the lazily built instance: the first call constructs it and every later
   * call returns that same object.
   */
  public override fun userDao(): UserDao = _userDao.value

  public override fun searchFlightFormDao(): SearchFlightFormDao = _searchFlightFormDao.value

  public override fun bookingDao(): BookingDao = _bookingDao.value

  public override fun bookingCardDao(): BookingCardDao = _bookingCardDao.value

  public override fun profileDao(): ProfileDao = _profileDao.value

  public override fun boardingPassDao(): BoardingPassDao = _boardingPassDao.value

  /**
   * Getter names mix Dao and DAO suffixes. Each is an override, so its name and return type are
   * fixed by TMADatabase, and callers use them as declared there.
   */
  public override fun contentFirestoreDAO(): ContentFirestoreDao = _contentFirestoreDao.value

  public override fun ssrDAO(): SSRDao = _sSRDao.value

  public override fun stationDAO(): StationDao = _stationDao.value

  public override fun bookingClassDAO(): BookingClassDao = _bookingClassDao.value

  public override fun feeDAO(): FeeDao = _feeDao.value

  public override fun messagesDao(): MessagesDao = _messagesDao.value

  public override fun fareInfoDAO(): FareInfoDao = _fareInfoDao.value

  public override fun firebaseAppVersionDAO(): FirebaseAppversionDao = _firebaseAppversionDao.value

  public override fun countryDAO(): CountryDao = _countryDao.value

  public override fun carrierDAO(): CarrierDao = _carrierDao.value

  public override fun currencyDAO(): CurrencyDao = _currencyDao.value

  public override fun ssrGroupDAO(): SSRGroupDao = _sSRGroupDao.value

  public override fun seatDAO(): SeatFirestoreDao = _seatFirestoreDao.value

  /**
   * This is the last of twenty getters, one for each lazy field at the top of the class.
   */
  public override fun localizationDAO(): LocalizationDao = _localizationDao.value
}
