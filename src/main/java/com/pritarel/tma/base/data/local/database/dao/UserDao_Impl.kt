/*
 * Persists User entities in the User table. Insert, update and delete adapters are built once, and
 * raw statements handle clearing, counting and lookup. Insert and update share bindUser, so their
 * column lists must stay in the same order, and update appends the id as its WHERE argument.
 * Roles, profiles, membership and preferences become text through a TMATypeConverters this DAO
 * owns, and findById turns them back with the matching read methods. delete and deleteAll suspend
 * through performSuspending; the other methods block the calling thread through performBlocking.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.data.local.database.TMATypeConverters
import com.pritarel.tma.base.models.user.User
import kotlin.reflect.KClass

/**
 * Implements UserDao over the `User` table, keyed by id. Lists and objects are stored as JSON
 * text through TMATypeConverters.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UserDao_Impl(
  __db: RoomDatabase,
) : UserDao {
  private val __db: RoomDatabase = __db

  private val __typeConverters: TMATypeConverters = TMATypeConverters()

  private val __insertAdapterOfUser: EntityInsertAdapter<User> = object : EntityInsertAdapter<User>() {
    // OR REPLACE overwrites a row that conflicts on a key, so inserting an id that is already
    // stored leaves one row holding the new values.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `User` (`id`,`enabled`,`username`,`password`,`roles`,`profiles`,`membership`,`preferences`) VALUES (?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: User) {
      bindUser(statement, entity)
    }
  }

  private val __deleteAdapterOfUser: EntityDeleteOrUpdateAdapter<User> = object : EntityDeleteOrUpdateAdapter<User>() {
    // Only the id is bound, so delete removes by key whatever the other fields of the passed User
    // hold.
    protected override fun createQuery(): String = "DELETE FROM `User` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: User) {
      statement.bindText(1, entity.id)
    }
  }

  private val __updateAdapterOfUser: EntityDeleteOrUpdateAdapter<User> = object : EntityDeleteOrUpdateAdapter<User>() {
    // Placeholder 9 is the WHERE id, so the key is unchanged. An id that is not in the table
    // updates nothing.
    protected override fun createQuery(): String =
        "UPDATE OR REPLACE `User` SET `id` = ?,`enabled` = ?,`username` = ?,`password` = ?,`roles` = ?,`profiles` = ?,`membership` = ?,`preferences` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: User) {
      bindUser(statement, entity)
      statement.bindText(9, entity.id)
    }
  }

  // Binds the eight columns in table order, from index 1.
  private fun bindUser(statement: SQLiteStatement, entity: User) {
    statement.bindText(1, entity.id)
    val _tmpEnabled: Boolean? = entity.enabled
    // The nullable Boolean is stored as 1, 0 or NULL. findById reads any nonzero value as true: 1
    // gives true, 0 gives false and NULL gives null.
    if (_tmpEnabled == null) statement.bindNull(2) else statement.bindLong(2, if (_tmpEnabled) 1L else 0L)
    statement.bindText(3, entity.username)
    val _tmpPassword: String? = entity.password
    if (_tmpPassword == null) statement.bindNull(4) else statement.bindText(4, _tmpPassword)
    val _tmpRoles: ArrayList<String>? = entity.roles
    // roles alone may be bound as NULL. profiles, membership and preferences are always passed to
    // their converters.
    if (_tmpRoles == null) statement.bindNull(5) else statement.bindText(5, __typeConverters.stringArrayToString(_tmpRoles))
    statement.bindText(6, __typeConverters.profileArrayToString(entity.profiles))
    statement.bindText(7, __typeConverters.membershipArrayToString(entity.membership))
    statement.bindText(8, __typeConverters.userPreferencesToString(entity.preferences))
  }

  public override fun insert(accessToken: User): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfUser.insert(_connection, accessToken)
  }

  public override fun update(accessToken: User): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfUser.handle(_connection, accessToken)
  }

  /**
   * Suspends instead of blocking, unlike insert and update, so it must be called from a coroutine.
   */
  public override suspend fun delete(model: User): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfUser.handle(_connection, model)
  }

  /**
   * The statement has no WHERE clause, so it removes every user row.
   */
  public override suspend fun deleteAll(): Unit = performSuspending(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM User")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * COUNT(*) always returns one row; the else 0 only covers a step that returns false. The Long
   * count is narrowed to Int.
   */
  public override fun count(): Int = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM User")
    try {
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Counts the rows with this id. Because id is the key, the result is 0 or 1.
   */
  public override fun exist(id: String): Int = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT COUNT(*) FROM User WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      if (_stmt.step()) _stmt.getLong(0).toInt() else 0
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns null when no user has this id.
   */
  public override fun findById(id: String): User? = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM User WHERE id = ?")
    try {
      _stmt.bindText(1, id)
      // Columns are resolved before step, so a missing column throws even when no row matches.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _columnIndexOfEnabled: Int = getColumnIndexOrThrow(_stmt, "enabled")
      val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
      val _columnIndexOfPassword: Int = getColumnIndexOrThrow(_stmt, "password")
      val _columnIndexOfRoles: Int = getColumnIndexOrThrow(_stmt, "roles")
      val _columnIndexOfProfiles: Int = getColumnIndexOrThrow(_stmt, "profiles")
      val _columnIndexOfMembership: Int = getColumnIndexOrThrow(_stmt, "membership")
      val _columnIndexOfPreferences: Int = getColumnIndexOrThrow(_stmt, "preferences")
      // Only the first matching row is read.
      if (_stmt.step()) {
        // A NULL roles column skips its converter and yields null directly. NULL membership and
        // preferences are still passed to their converters, as null.
        User(
          _stmt.getText(_columnIndexOfId),
          if (_stmt.isNull(_columnIndexOfEnabled)) null else _stmt.getLong(_columnIndexOfEnabled) != 0L,
          _stmt.getText(_columnIndexOfUsername),
          if (_stmt.isNull(_columnIndexOfPassword)) null else _stmt.getText(_columnIndexOfPassword),
          if (_stmt.isNull(_columnIndexOfRoles)) null
          else __typeConverters.arrayStringtoObjectArray(_stmt.getText(_columnIndexOfRoles)),
          __typeConverters.profileStringtoObjectArray(_stmt.getText(_columnIndexOfProfiles)),
          __typeConverters.memberShipStringtoObjectArray(
              if (_stmt.isNull(_columnIndexOfMembership)) null else _stmt.getText(_columnIndexOfMembership)),
          __typeConverters.userPreferenceObject(
              if (_stmt.isNull(_columnIndexOfPreferences)) null else _stmt.getText(_columnIndexOfPreferences)),
        )
      } else {
        null
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Returns an empty list, because this DAO constructs its own converter instance.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
