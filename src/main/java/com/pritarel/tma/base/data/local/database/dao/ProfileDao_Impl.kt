/*
 * Stores and loads Profile records in a Room-managed SQLite table named Profile and implements the
 * ProfileDao contract. Writes go through three adapters: insert, update and delete. Each adapter
 * binds a Profile's fields to positional SQL parameters, and the nested Address, Name,
 * Organization, phone list and travel-document list are flattened to text through one shared
 * TMATypeConverters. Read methods run a query, look up column positions by name, then rebuild each
 * Profile and set its primId afterwards because the constructor does not take it. Every method
 * runs synchronously through performBlocking: writes use a writable connection inside a
 * transaction, and reads use a read-only connection without one.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.user.Address
import com.pritarel.tma.base.models.user.Name
import com.pritarel.tma.base.models.user.Organization
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import kotlin.reflect.KClass

/**
 * Takes the RoomDatabase whose connections every method borrows through performBlocking. It keeps
 * no state between calls other than the converter instance and the three adapters.
 */
public class ProfileDao_Impl(
  private val db: RoomDatabase,
) : ProfileDao {
  /**
   * This single instance is used by both the write adapters and every read path. The text a field
   * is written as must therefore be the text the matching read converter parses back, for example
   * nameToString paired with nameObject.
   */
  private val typeConverters: TMATypeConverters = TMATypeConverters()

  /**
   * Used only by insert(). Because of OR REPLACE, if the new row clashes with an existing row on a
   * unique or primary key, SQLite deletes the old row and writes this one in its place instead of
   * failing.
   */
  private val insertAdapter: EntityInsertAdapter<Profile> = object :
      EntityInsertAdapter<Profile>() {
    // The fifteen placeholders follow the column list in order, and bind() below must fill them in
    // that same order. nullif(?, 0) turns a bound primId of 0 into NULL. An entity whose primId is
    // still 0 is therefore written with NULL in that column, and the table definition decides what
    // value the row ends up with.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `Profile` (`id`,`address`,`dateOfBirth`,`email`,`ffid`,`gender`,`name`,`nationality`,`organization`,`phones`,`travelDocuments`,`paxType`,`membershipNumber`,`airline`,`primId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

    // Fills parameters 1 to 15 in the order of the column list. Nullable Kotlin properties go
    // through an explicit null check so that a missing value is stored as SQL NULL rather than as
    // text.
    protected override fun bind(statement: SQLiteStatement, entity: Profile) {
      val _tmp: String? = entity.id
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      val _tmp_1: Address? = entity.address
      // The address goes to the converter even when it is null, so addressToString decides how a
      // missing address is stored. The null check that follows only handles whatever the converter
      // returns.
      val _tmp_2: String? = typeConverters.addressToString(_tmp_1)
      if (_tmp_2 == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp_2)
      }
      val _tmp_3: String? = entity.dateOfBirth
      if (_tmp_3 == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp_3)
      }
      // Email, name, phones, travelDocuments and airline are bound without any null handling.
      // These are the same fields that the read methods later take with getText and no isNull
      // check.
      statement.bindText(4, entity.email)
      val _tmp_4: String? = entity.ffid
      if (_tmp_4 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_4)
      }
      val _tmp_5: String? = entity.gender
      if (_tmp_5 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_5)
      }
      // Name is always converted to text and bound. Changing what nameToString produces also
      // changes what the LIKE patterns in the name-search queries below can match.
      statement.bindText(7, typeConverters.nameToString(entity.name))
      val _tmp_6: String? = entity.nationality
      if (_tmp_6 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_6)
      }
      val _tmp_7: Organization? = entity.organization
      // Unlike address, organization is checked for null before the converter runs, so
      // organisationToString never receives null and a missing organization is stored as NULL.
      val _tmp_8: String? = if (_tmp_7 == null) {
        null
      } else {
        typeConverters.organisationToString(_tmp_7)
      }
      if (_tmp_8 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_8)
      }
      // The phone and travel-document lists are each stored as one text value in a single column.
      // The read path splits them back into ArrayLists with phoneStringtoObjectArray and
      // travelDocumentsToObjectArray.
      statement.bindText(10, typeConverters.phoneArrayToString(entity.phones))
      statement.bindText(11, typeConverters.travelDocumentArrayToString(entity.travelDocuments))
      val _tmp_9: String? = entity.paxType
      if (_tmp_9 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_9)
      }
      val _tmp_10: String? = entity.membershipNumber
      if (_tmp_10 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_10)
      }
      statement.bindText(14, entity.airline)
      // primId is bound as a raw long here. The nullif in the query above then maps 0 to NULL.
      statement.bindLong(15, entity.primId)
    }
  }

  /**
   * Used only by delete(). The row is found by primId alone, so the other fields of the passed
   * Profile have no effect on which row is removed.
   */
  private val deleteAdapter: EntityDeleteOrUpdateAdapter<Profile> = object :
      EntityDeleteOrUpdateAdapter<Profile>() {
    protected override fun createQuery(): String = "DELETE FROM `Profile` WHERE `primId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Profile) {
      // Only parameter 1 exists in the DELETE query, so only primId is bound.
      statement.bindLong(1, entity.primId)
    }
  }

  /**
   * Used only by update(). It rewrites every column of the row whose primId equals the entity's
   * primId.
   */
  private val updateAdapter: EntityDeleteOrUpdateAdapter<Profile> = object :
      EntityDeleteOrUpdateAdapter<Profile>() {
    // The query has sixteen placeholders. The first fifteen are the SET values in column order,
    // and the sixteenth is the WHERE key. With OR REPLACE, if the new values clash with another
    // row on a unique key, that other row is removed so the update can go through.
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `Profile` SET `id` = ?,`address` = ?,`dateOfBirth` = ?,`email` = ?,`ffid` = ?,`gender` = ?,`name` = ?,`nationality` = ?,`organization` = ?,`phones` = ?,`travelDocuments` = ?,`paxType` = ?,`membershipNumber` = ?,`airline` = ?,`primId` = ? WHERE `primId` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Profile) {
      val _tmp: String? = entity.id
      if (_tmp == null) {
        statement.bindNull(1)
      } else {
        statement.bindText(1, _tmp)
      }
      val _tmp_1: Address? = entity.address
      val _tmp_2: String? = typeConverters.addressToString(_tmp_1)
      if (_tmp_2 == null) {
        statement.bindNull(2)
      } else {
        statement.bindText(2, _tmp_2)
      }
      val _tmp_3: String? = entity.dateOfBirth
      if (_tmp_3 == null) {
        statement.bindNull(3)
      } else {
        statement.bindText(3, _tmp_3)
      }
      statement.bindText(4, entity.email)
      val _tmp_4: String? = entity.ffid
      if (_tmp_4 == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmp_4)
      }
      val _tmp_5: String? = entity.gender
      if (_tmp_5 == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmp_5)
      }
      statement.bindText(7, typeConverters.nameToString(entity.name))
      val _tmp_6: String? = entity.nationality
      if (_tmp_6 == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmp_6)
      }
      val _tmp_7: Organization? = entity.organization
      val _tmp_8: String? = if (_tmp_7 == null) {
        null
      } else {
        typeConverters.organisationToString(_tmp_7)
      }
      if (_tmp_8 == null) {
        statement.bindNull(9)
      } else {
        statement.bindText(9, _tmp_8)
      }
      statement.bindText(10, typeConverters.phoneArrayToString(entity.phones))
      statement.bindText(11, typeConverters.travelDocumentArrayToString(entity.travelDocuments))
      val _tmp_9: String? = entity.paxType
      if (_tmp_9 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmp_9)
      }
      val _tmp_10: String? = entity.membershipNumber
      if (_tmp_10 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmp_10)
      }
      statement.bindText(14, entity.airline)
      // primId is bound twice: once as the new value in SET (parameter 15) and once as the row
      // selector in WHERE (parameter 16). The key therefore stays the same and only the other
      // columns change.
      statement.bindLong(15, entity.primId)
      statement.bindLong(16, entity.primId)
    }
  }

  /**
   * Runs on a writable connection inside a transaction, so a failure while binding or inserting
   * leaves the table as it was. The adapter's result is not returned, because the method's type is
   * Unit.
   */
  public override fun insert(profile: Profile): Unit = performBlocking(db, false, true) { _connection
      ->
    insertAdapter.insert(_connection, profile)
  }

  /**
   * If no row has the entity's primId, the UPDATE matches nothing and the call completes without
   * an error and without adding a row.
   */
  public override fun update(profile: Profile): Unit = performBlocking(db, false, true) { _connection
      ->
    updateAdapter.handle(_connection, profile)
  }

  /**
   * Removes at most the row keyed by profile.primId. A Profile with no matching row causes no
   * change and no error.
   */
  public override fun delete(profile: Profile): Unit = performBlocking(db, false, true) { _connection
      ->
    deleteAdapter.handle(_connection, profile)
  }

  /**
   * Read-only and without a transaction, as with every query method here. The prepared statement
   * is closed in finally even when stepping throws.
   */
  public override fun count(): Int = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT  count(*) FROM Profile"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _result: Int
      // An aggregate count(*) without GROUP BY produces exactly one row, even on an empty table,
      // where the value is 0. The else branch returning 0 is only reached if no row comes back.
      if (_stmt.step()) {
        val _tmp: Int
        // SQLite returns the count as a 64-bit value, and toInt keeps only its low 32 bits. A
        // count above Int.MAX_VALUE would not survive the conversion.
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

  public override fun existWithEmail(email: String): Int = performBlocking(db, true, false) { _connection
      ->
    val _sql: String = "SELECT  count(*) FROM Profile WHERE email = ? LIMIT 1"
    // LIMIT 1 limits the number of result rows, not the number of rows counted. If three profiles
    // share the email, the single result row holds 3, so callers get the number of matches, not 0
    // or 1. The comparison is exact: a stored NULL email never equals the argument.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, email)
      val _result: Int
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

  /**
   * Returns how many rows have the given primId, using the same single-row count pattern as
   * existWithEmail.
   */
  public override fun exist(id: String): Int = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT  count(*) FROM Profile WHERE primId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id string is bound as text against primId. Whether a text value compares equal to the
      // stored key follows SQLite's type-affinity rules for that column.
      _stmt.bindText(_argIndex, id)
      val _result: Int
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

  /**
   * Counts profiles whose stored name text contains both given names, each placed inside a fixed
   * surrounding pattern. This only works as long as the text produced by nameToString contains
   * those surrounding characters.
   */
  public override fun existProfileNameLastName(firstName: String, lastName: String): Int =
      performBlocking(db, true, false) { _connection ->
    val _sql: String =
        "SELECT  count(*) FROM Profile WHERE name LIKE ('%first\":\"' || ? || '\"%') AND name LIKE ('%last\":\"' ||? || '\"%') LIMIT 1"
    // For firstName "Ann", the first pattern becomes %first":"Ann"% and matches any name text
    // containing first":"Ann". The closing quote means "Ann" does not match a stored "Anna".
    // Inside the bound values, % and _ still act as LIKE wildcards, and for ASCII letters SQLite's
    // LIKE ignores case by default.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstName)
      _argIndex = 2
      _stmt.bindText(_argIndex, lastName)
      val _result: Int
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

  /**
   * Counts profiles that match on all five criteria at once. The name parts are matched loosely,
   * as substrings, while dateOfBirth, email and gender must be exactly equal.
   */
  public override fun existProfile(
    firstName: String,
    lastName: String,
    dob: String,
    email: String,
    gender: String,
  ): Int = performBlocking(db, true, false) { _connection ->
    val _sql: String =
        "SELECT  count(*) FROM Profile WHERE name LIKE '%' || ? || '%' AND name LIKE '%' ||? || '%' AND dateOfBirth = ? AND email = ? AND gender = ? LIMIT 1"
    // Each name part only needs to appear somewhere in the stored name text. An empty firstName
    // gives '%%', which matches every non-null name, and "Jo" matches any name containing "Jo",
    // such as "John". Both parts may even match the same portion of the text.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstName)
      _argIndex = 2
      _stmt.bindText(_argIndex, lastName)
      _argIndex = 3
      // dob, email and gender are compared with =, so a row where dateOfBirth or gender is NULL
      // never matches, whatever string is passed.
      _stmt.bindText(_argIndex, dob)
      _argIndex = 4
      _stmt.bindText(_argIndex, email)
      _argIndex = 5
      _stmt.bindText(_argIndex, gender)
      val _result: Int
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

  /**
   * Returns the first profile whose name text contains both substrings, or null when none does. It
   * uses the same loose substring rules as existProfile.
   */
  public override fun findByName(firstName: String, lastName: String): Profile? =
      performBlocking(db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM Profile WHERE name LIKE '%' || ? || '%' AND name LIKE '%' ||? || '%' LIMIT 1"
    // With LIMIT 1 and no ORDER BY, when several profiles match, which one comes back is up to
    // SQLite's scan order.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, firstName)
      _argIndex = 2
      _stmt.bindText(_argIndex, lastName)
      // Column positions are looked up by name once, before stepping. getColumnIndexOrThrow throws
      // if the result set lacks a column, so a schema without one of these fifteen columns fails
      // here rather than while reading a row.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfFfid: Int = getColumnIndexOrThrow(_stmt, "ffid")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
      val _columnIndexOfPhones: Int = getColumnIndexOrThrow(_stmt, "phones")
      val _columnIndexOfTravelDocuments: Int = getColumnIndexOrThrow(_stmt, "travelDocuments")
      val _columnIndexOfPaxType: Int = getColumnIndexOrThrow(_stmt, "paxType")
      val _columnIndexOfMembershipNumber: Int = getColumnIndexOrThrow(_stmt, "membershipNumber")
      val _columnIndexOfAirline: Int = getColumnIndexOrThrow(_stmt, "airline")
      val _columnIndexOfPrimId: Int = getColumnIndexOrThrow(_stmt, "primId")
      // Holds null unless step() finds a row. The method then returns the single mapped Profile or
      // null.
      val _result: Profile?
      if (_stmt.step()) {
        // Every nullable column is checked with isNull before getText, so a stored SQL NULL
        // becomes a Kotlin null rather than being read as text.
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        // The raw address text, possibly null, goes straight to addressObject, which decides what
        // a NULL column turns into.
        val _tmpAddress_1: Address? = typeConverters.addressObject(_tmpAddress)
        val _tmpDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        }
        val _tmpEmail: String
        // email, name, phones, travelDocuments and airline are read with getText and no null
        // check. They are handed to Profile parameters typed as non-null String or ArrayList.
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpFfid: String?
        if (_stmt.isNull(_columnIndexOfFfid)) {
          _tmpFfid = null
        } else {
          _tmpFfid = _stmt.getText(_columnIndexOfFfid)
        }
        val _tmpGender: String?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        // Parses the stored name text back into a Name object. This is the inverse of nameToString
        // in the write adapters.
        val _tmpName_1: Name = typeConverters.nameObject(_tmpName)
        val _tmpNationality: String?
        if (_stmt.isNull(_columnIndexOfNationality)) {
          _tmpNationality = null
        } else {
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        }
        val _tmpOrganization: String?
        if (_stmt.isNull(_columnIndexOfOrganization)) {
          _tmpOrganization = null
        } else {
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
        }
        // organisationObject receives the nullable text directly, so it handles the NULL case on
        // reading, even though the writers skip the converter for a null Organization.
        val _tmpOrganization_1: Organization? = typeConverters.organisationObject(_tmpOrganization)
        val _tmpPhones: String
        _tmpPhones = _stmt.getText(_columnIndexOfPhones)
        // The phone and travel-document columns are each expanded from one text value into a fresh
        // ArrayList for this Profile.
        val _tmpPhones_1: ArrayList<Phone> = typeConverters.phoneStringtoObjectArray(_tmpPhones)
        val _tmpTravelDocuments: String
        _tmpTravelDocuments = _stmt.getText(_columnIndexOfTravelDocuments)
        val _tmpTravelDocuments_1: ArrayList<TravelDocument> =
            typeConverters.travelDocumentsToObjectArray(_tmpTravelDocuments)
        val _tmpPaxType: String?
        if (_stmt.isNull(_columnIndexOfPaxType)) {
          _tmpPaxType = null
        } else {
          _tmpPaxType = _stmt.getText(_columnIndexOfPaxType)
        }
        val _tmpMembershipNumber: String?
        if (_stmt.isNull(_columnIndexOfMembershipNumber)) {
          _tmpMembershipNumber = null
        } else {
          _tmpMembershipNumber = _stmt.getText(_columnIndexOfMembershipNumber)
        }
        val _tmpAirline: String
        _tmpAirline = _stmt.getText(_columnIndexOfAirline)
        // The constructor takes fourteen values in this fixed order, which differs from nothing
        // but must stay aligned with Profile's parameter list. primId is not among them.
        _result =
            Profile(_tmpId, _tmpAddress_1, _tmpDateOfBirth, _tmpEmail, _tmpFfid, _tmpGender,
            _tmpName_1, _tmpNationality, _tmpOrganization_1, _tmpPhones_1, _tmpTravelDocuments_1,
            _tmpPaxType, _tmpMembershipNumber, _tmpAirline)
        // primId is assigned after construction because the constructor has no parameter for it.
        // Without this line, a loaded Profile would keep whatever default primId it starts with,
        // and a later update or delete would then target the wrong key.
        _result.primId = _stmt.getLong(_columnIndexOfPrimId)
      } else {
        // No matching row leaves the result null rather than throwing.
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads the one profile whose primId equals the given id, or null. Its mapping is the same as
   * findByName, field for field.
   */
  public override fun findById(id: String): Profile? = performBlocking(db, true, false) { _connection
      ->
    val _sql: String = "SELECT * FROM Profile WHERE primId = ? LIMIT 1"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      // The id is bound as text, as in exist(), so the same comparison rules apply to this lookup.
      _stmt.bindText(_argIndex, id)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfFfid: Int = getColumnIndexOrThrow(_stmt, "ffid")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
      val _columnIndexOfPhones: Int = getColumnIndexOrThrow(_stmt, "phones")
      val _columnIndexOfTravelDocuments: Int = getColumnIndexOrThrow(_stmt, "travelDocuments")
      val _columnIndexOfPaxType: Int = getColumnIndexOrThrow(_stmt, "paxType")
      val _columnIndexOfMembershipNumber: Int = getColumnIndexOrThrow(_stmt, "membershipNumber")
      val _columnIndexOfAirline: Int = getColumnIndexOrThrow(_stmt, "airline")
      val _columnIndexOfPrimId: Int = getColumnIndexOrThrow(_stmt, "primId")
      val _result: Profile?
      if (_stmt.step()) {
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpAddress_1: Address? = typeConverters.addressObject(_tmpAddress)
        val _tmpDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        }
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpFfid: String?
        if (_stmt.isNull(_columnIndexOfFfid)) {
          _tmpFfid = null
        } else {
          _tmpFfid = _stmt.getText(_columnIndexOfFfid)
        }
        val _tmpGender: String?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpName_1: Name = typeConverters.nameObject(_tmpName)
        val _tmpNationality: String?
        if (_stmt.isNull(_columnIndexOfNationality)) {
          _tmpNationality = null
        } else {
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        }
        val _tmpOrganization: String?
        if (_stmt.isNull(_columnIndexOfOrganization)) {
          _tmpOrganization = null
        } else {
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
        }
        val _tmpOrganization_1: Organization? = typeConverters.organisationObject(_tmpOrganization)
        val _tmpPhones: String
        _tmpPhones = _stmt.getText(_columnIndexOfPhones)
        val _tmpPhones_1: ArrayList<Phone> = typeConverters.phoneStringtoObjectArray(_tmpPhones)
        val _tmpTravelDocuments: String
        _tmpTravelDocuments = _stmt.getText(_columnIndexOfTravelDocuments)
        val _tmpTravelDocuments_1: ArrayList<TravelDocument> =
            typeConverters.travelDocumentsToObjectArray(_tmpTravelDocuments)
        val _tmpPaxType: String?
        if (_stmt.isNull(_columnIndexOfPaxType)) {
          _tmpPaxType = null
        } else {
          _tmpPaxType = _stmt.getText(_columnIndexOfPaxType)
        }
        val _tmpMembershipNumber: String?
        if (_stmt.isNull(_columnIndexOfMembershipNumber)) {
          _tmpMembershipNumber = null
        } else {
          _tmpMembershipNumber = _stmt.getText(_columnIndexOfMembershipNumber)
        }
        val _tmpAirline: String
        _tmpAirline = _stmt.getText(_columnIndexOfAirline)
        _result =
            Profile(_tmpId, _tmpAddress_1, _tmpDateOfBirth, _tmpEmail, _tmpFfid, _tmpGender,
            _tmpName_1, _tmpNationality, _tmpOrganization_1, _tmpPhones_1, _tmpTravelDocuments_1,
            _tmpPaxType, _tmpMembershipNumber, _tmpAirline)
        _result.primId = _stmt.getLong(_columnIndexOfPrimId)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Maps every row of the table into a Profile list. An empty table gives an empty list, not null.
   */
  public override fun selectAll(): List<Profile> = performBlocking(db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM Profile"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfFfid: Int = getColumnIndexOrThrow(_stmt, "ffid")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
      val _columnIndexOfPhones: Int = getColumnIndexOrThrow(_stmt, "phones")
      val _columnIndexOfTravelDocuments: Int = getColumnIndexOrThrow(_stmt, "travelDocuments")
      val _columnIndexOfPaxType: Int = getColumnIndexOrThrow(_stmt, "paxType")
      val _columnIndexOfMembershipNumber: Int = getColumnIndexOrThrow(_stmt, "membershipNumber")
      val _columnIndexOfAirline: Int = getColumnIndexOrThrow(_stmt, "airline")
      val _columnIndexOfPrimId: Int = getColumnIndexOrThrow(_stmt, "primId")
      val _result: MutableList<Profile> = mutableListOf()
      // step() returns false after the last row, so the loop maps each row exactly once, in the
      // order SQLite returns them. No ORDER BY is given.
      while (_stmt.step()) {
        val _item: Profile
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpAddress_1: Address? = typeConverters.addressObject(_tmpAddress)
        val _tmpDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        }
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpFfid: String?
        if (_stmt.isNull(_columnIndexOfFfid)) {
          _tmpFfid = null
        } else {
          _tmpFfid = _stmt.getText(_columnIndexOfFfid)
        }
        val _tmpGender: String?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpName_1: Name = typeConverters.nameObject(_tmpName)
        val _tmpNationality: String?
        if (_stmt.isNull(_columnIndexOfNationality)) {
          _tmpNationality = null
        } else {
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        }
        val _tmpOrganization: String?
        if (_stmt.isNull(_columnIndexOfOrganization)) {
          _tmpOrganization = null
        } else {
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
        }
        val _tmpOrganization_1: Organization? = typeConverters.organisationObject(_tmpOrganization)
        val _tmpPhones: String
        _tmpPhones = _stmt.getText(_columnIndexOfPhones)
        val _tmpPhones_1: ArrayList<Phone> = typeConverters.phoneStringtoObjectArray(_tmpPhones)
        val _tmpTravelDocuments: String
        _tmpTravelDocuments = _stmt.getText(_columnIndexOfTravelDocuments)
        val _tmpTravelDocuments_1: ArrayList<TravelDocument> =
            typeConverters.travelDocumentsToObjectArray(_tmpTravelDocuments)
        val _tmpPaxType: String?
        if (_stmt.isNull(_columnIndexOfPaxType)) {
          _tmpPaxType = null
        } else {
          _tmpPaxType = _stmt.getText(_columnIndexOfPaxType)
        }
        val _tmpMembershipNumber: String?
        if (_stmt.isNull(_columnIndexOfMembershipNumber)) {
          _tmpMembershipNumber = null
        } else {
          _tmpMembershipNumber = _stmt.getText(_columnIndexOfMembershipNumber)
        }
        val _tmpAirline: String
        _tmpAirline = _stmt.getText(_columnIndexOfAirline)
        _item =
            Profile(_tmpId, _tmpAddress_1, _tmpDateOfBirth, _tmpEmail, _tmpFfid, _tmpGender,
            _tmpName_1, _tmpNationality, _tmpOrganization_1, _tmpPhones_1, _tmpTravelDocuments_1,
            _tmpPaxType, _tmpMembershipNumber, _tmpAirline)
        // As in the single-row methods, primId is filled in after construction so that each listed
        // Profile can be passed back to update() or delete().
        _item.primId = _stmt.getLong(_columnIndexOfPrimId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every profile whose nationality is present and non-empty. Each row is mapped exactly
   * as in selectAll.
   */
  public override fun findEmergencyContacts(): List<Profile> = performBlocking(db, true, false) {
      _connection ->
    val _sql: String = "SELECT * FROM PROFILE WHERE nationality IS NOT NULL AND nationality !='' "
    // SQLite identifiers are case-insensitive, so PROFILE names the same table as Profile. The
    // condition excludes both NULL and the empty string, while a nationality of only spaces still
    // passes.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfFfid: Int = getColumnIndexOrThrow(_stmt, "ffid")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
      val _columnIndexOfPhones: Int = getColumnIndexOrThrow(_stmt, "phones")
      val _columnIndexOfTravelDocuments: Int = getColumnIndexOrThrow(_stmt, "travelDocuments")
      val _columnIndexOfPaxType: Int = getColumnIndexOrThrow(_stmt, "paxType")
      val _columnIndexOfMembershipNumber: Int = getColumnIndexOrThrow(_stmt, "membershipNumber")
      val _columnIndexOfAirline: Int = getColumnIndexOrThrow(_stmt, "airline")
      val _columnIndexOfPrimId: Int = getColumnIndexOrThrow(_stmt, "primId")
      val _result: MutableList<Profile> = mutableListOf()
      while (_stmt.step()) {
        val _item: Profile
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpAddress_1: Address? = typeConverters.addressObject(_tmpAddress)
        val _tmpDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        }
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpFfid: String?
        if (_stmt.isNull(_columnIndexOfFfid)) {
          _tmpFfid = null
        } else {
          _tmpFfid = _stmt.getText(_columnIndexOfFfid)
        }
        val _tmpGender: String?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpName_1: Name = typeConverters.nameObject(_tmpName)
        val _tmpNationality: String?
        if (_stmt.isNull(_columnIndexOfNationality)) {
          _tmpNationality = null
        } else {
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        }
        val _tmpOrganization: String?
        if (_stmt.isNull(_columnIndexOfOrganization)) {
          _tmpOrganization = null
        } else {
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
        }
        val _tmpOrganization_1: Organization? = typeConverters.organisationObject(_tmpOrganization)
        val _tmpPhones: String
        _tmpPhones = _stmt.getText(_columnIndexOfPhones)
        val _tmpPhones_1: ArrayList<Phone> = typeConverters.phoneStringtoObjectArray(_tmpPhones)
        val _tmpTravelDocuments: String
        _tmpTravelDocuments = _stmt.getText(_columnIndexOfTravelDocuments)
        val _tmpTravelDocuments_1: ArrayList<TravelDocument> =
            typeConverters.travelDocumentsToObjectArray(_tmpTravelDocuments)
        val _tmpPaxType: String?
        if (_stmt.isNull(_columnIndexOfPaxType)) {
          _tmpPaxType = null
        } else {
          _tmpPaxType = _stmt.getText(_columnIndexOfPaxType)
        }
        val _tmpMembershipNumber: String?
        if (_stmt.isNull(_columnIndexOfMembershipNumber)) {
          _tmpMembershipNumber = null
        } else {
          _tmpMembershipNumber = _stmt.getText(_columnIndexOfMembershipNumber)
        }
        val _tmpAirline: String
        _tmpAirline = _stmt.getText(_columnIndexOfAirline)
        _item =
            Profile(_tmpId, _tmpAddress_1, _tmpDateOfBirth, _tmpEmail, _tmpFfid, _tmpGender,
            _tmpName_1, _tmpNationality, _tmpOrganization_1, _tmpPhones_1, _tmpTravelDocuments_1,
            _tmpPaxType, _tmpMembershipNumber, _tmpAirline)
        _item.primId = _stmt.getLong(_columnIndexOfPrimId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns every profile whose email is present and non-empty, mapped exactly as in selectAll.
   */
  public override fun findContacts(): List<Profile> = performBlocking(db, true, false) { _connection
      ->
    val _sql: String = "SELECT * FROM Profile WHERE email IS NOT NULL AND email != '' "
    // The write path always binds email as text, so the IS NOT NULL test only matters for rows
    // written some other way. The != '' test leaves out profiles saved with an empty email.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfAddress: Int = getColumnIndexOrThrow(_stmt, "address")
      val _columnIndexOfDateOfBirth: Int = getColumnIndexOrThrow(_stmt, "dateOfBirth")
      val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
      val _columnIndexOfFfid: Int = getColumnIndexOrThrow(_stmt, "ffid")
      val _columnIndexOfGender: Int = getColumnIndexOrThrow(_stmt, "gender")
      val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
      val _columnIndexOfNationality: Int = getColumnIndexOrThrow(_stmt, "nationality")
      val _columnIndexOfOrganization: Int = getColumnIndexOrThrow(_stmt, "organization")
      val _columnIndexOfPhones: Int = getColumnIndexOrThrow(_stmt, "phones")
      val _columnIndexOfTravelDocuments: Int = getColumnIndexOrThrow(_stmt, "travelDocuments")
      val _columnIndexOfPaxType: Int = getColumnIndexOrThrow(_stmt, "paxType")
      val _columnIndexOfMembershipNumber: Int = getColumnIndexOrThrow(_stmt, "membershipNumber")
      val _columnIndexOfAirline: Int = getColumnIndexOrThrow(_stmt, "airline")
      val _columnIndexOfPrimId: Int = getColumnIndexOrThrow(_stmt, "primId")
      val _result: MutableList<Profile> = mutableListOf()
      while (_stmt.step()) {
        val _item: Profile
        val _tmpId: String?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getText(_columnIndexOfId)
        }
        val _tmpAddress: String?
        if (_stmt.isNull(_columnIndexOfAddress)) {
          _tmpAddress = null
        } else {
          _tmpAddress = _stmt.getText(_columnIndexOfAddress)
        }
        val _tmpAddress_1: Address? = typeConverters.addressObject(_tmpAddress)
        val _tmpDateOfBirth: String?
        if (_stmt.isNull(_columnIndexOfDateOfBirth)) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = _stmt.getText(_columnIndexOfDateOfBirth)
        }
        val _tmpEmail: String
        _tmpEmail = _stmt.getText(_columnIndexOfEmail)
        val _tmpFfid: String?
        if (_stmt.isNull(_columnIndexOfFfid)) {
          _tmpFfid = null
        } else {
          _tmpFfid = _stmt.getText(_columnIndexOfFfid)
        }
        val _tmpGender: String?
        if (_stmt.isNull(_columnIndexOfGender)) {
          _tmpGender = null
        } else {
          _tmpGender = _stmt.getText(_columnIndexOfGender)
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpName_1: Name = typeConverters.nameObject(_tmpName)
        val _tmpNationality: String?
        if (_stmt.isNull(_columnIndexOfNationality)) {
          _tmpNationality = null
        } else {
          _tmpNationality = _stmt.getText(_columnIndexOfNationality)
        }
        val _tmpOrganization: String?
        if (_stmt.isNull(_columnIndexOfOrganization)) {
          _tmpOrganization = null
        } else {
          _tmpOrganization = _stmt.getText(_columnIndexOfOrganization)
        }
        val _tmpOrganization_1: Organization? = typeConverters.organisationObject(_tmpOrganization)
        val _tmpPhones: String
        _tmpPhones = _stmt.getText(_columnIndexOfPhones)
        val _tmpPhones_1: ArrayList<Phone> = typeConverters.phoneStringtoObjectArray(_tmpPhones)
        val _tmpTravelDocuments: String
        _tmpTravelDocuments = _stmt.getText(_columnIndexOfTravelDocuments)
        val _tmpTravelDocuments_1: ArrayList<TravelDocument> =
            typeConverters.travelDocumentsToObjectArray(_tmpTravelDocuments)
        val _tmpPaxType: String?
        if (_stmt.isNull(_columnIndexOfPaxType)) {
          _tmpPaxType = null
        } else {
          _tmpPaxType = _stmt.getText(_columnIndexOfPaxType)
        }
        val _tmpMembershipNumber: String?
        if (_stmt.isNull(_columnIndexOfMembershipNumber)) {
          _tmpMembershipNumber = null
        } else {
          _tmpMembershipNumber = _stmt.getText(_columnIndexOfMembershipNumber)
        }
        val _tmpAirline: String
        _tmpAirline = _stmt.getText(_columnIndexOfAirline)
        _item =
            Profile(_tmpId, _tmpAddress_1, _tmpDateOfBirth, _tmpEmail, _tmpFfid, _tmpGender,
            _tmpName_1, _tmpNationality, _tmpOrganization_1, _tmpPhones_1, _tmpTravelDocuments_1,
            _tmpPaxType, _tmpMembershipNumber, _tmpAirline)
        _item.primId = _stmt.getLong(_columnIndexOfPrimId)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Empties the table inside a write transaction. It returns nothing about how many rows were
   * removed.
   */
  public override fun deleteAll(): Unit = performBlocking(db, false, true) { _connection ->
    val _sql: String = "DELETE FROM Profile"
    // A DELETE completes in a single step(). The use block closes the statement afterwards, even
    // if step() throws.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  /**
   * The empty list fits the fact that this class creates its own TMATypeConverters instance
   * instead of having one supplied to it.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
