/*
 * Stores push messages as rows of five text columns. They are read back either once, as a list, or
 * as a Flow that re-runs its query. The insert adapter is built once. The other statements are
 * prepared per call and closed in finally. Both reads share readMessage, which turns the current
 * row into a MessageEntity.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.pritarel.tma.base.models.push.MessageEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

/**
 * Implements MessagesDao over the `MessageEntity` table, keyed by id.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class MessagesDao_Impl(
  __db: RoomDatabase,
) : MessagesDao {
  private val __db: RoomDatabase = __db

  private val __insertAdapterOfMessageEntity: EntityInsertAdapter<MessageEntity> = object : EntityInsertAdapter<MessageEntity>() {
    // OR REPLACE overwrites a row whose id is already stored, so receiving the same message id
    // again keeps a single row.
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `MessageEntity` (`id`,`title`,`description`,`image`,`dateTime`) VALUES (?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: MessageEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.title)
      statement.bindText(3, entity.description)
      statement.bindText(4, entity.image)
      statement.bindText(5, entity.dateTime)
    }
  }

  /**
   * The whole list is written in one transaction; an empty list writes nothing.
   */
  public override fun insertAll(messages: List<MessageEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfMessageEntity.insert(_connection, messages)
  }

  public override fun deleteAll(): Unit = performBlocking(__db, false, true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM MessageEntity")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public override fun getAll(): List<MessageEntity> = performBlocking(__db, true, false) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM MessageEntity")
    try {
      val _result: MutableList<MessageEntity> = mutableListOf()
      // The query has no ORDER BY, so the list follows SQLite's scan order, not dateTime.
      while (_stmt.step()) {
        _result.add(readMessage(_stmt))
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Emits the message again whenever the table changes; null while no message has this id.
   */
  public override fun getMessageById(key: String): Flow<MessageEntity?> = createFlow(__db, false, arrayOf("MessageEntity")) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM MessageEntity WHERE id = ?")
    try {
      // createFlow re-runs this block after each change to the MessageEntity table, so the
      // statement is prepared, bound and closed on every run.
      _stmt.bindText(1, key)
      // Only the first row is read. An unknown id yields null instead of an exception.
      if (_stmt.step()) readMessage(_stmt) else null
    } finally {
      _stmt.close()
    }
  }

  /**
   * Resolves each column by name on every call, so it works for any statement that selects these
   * five columns in any order. It reads the row the statement currently points at.
   */
  private fun readMessage(_stmt: SQLiteStatement): MessageEntity = MessageEntity(
    _stmt.getText(getColumnIndexOrThrow(_stmt, "id")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "title")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "description")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "image")),
    _stmt.getText(getColumnIndexOrThrow(_stmt, "dateTime")),
  )

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
