/*
 * Room-generated data access for the `FirebaseAppVersion` table, which holds one row per
 * FirebaseAppVersion object. Two adapters built in init hold the INSERT OR REPLACE and UPDATE OR
 * REPLACE statements, and each public method passes a companion helper to performBlocking with a
 * connection. Apart from id, every column is nullable: the write side binds SQL NULL for a null
 * property, and the read side checks isNull before reading. The updateRequired Boolean is stored
 * as an integer and converted inline in both directions, so no type converter is involved.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import com.pritarel.tma.base.models.content.FirebaseAppVersion
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.util.performBlocking
import kotlin.reflect.KClass
import androidx.room.util.getColumnIndexOrThrow

@Suppress(
    "ArrayInDataClass",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RemoveRedundantQualifierName",
    "UNCHECKED_CAST",
    "LocalVariableName",
)
/**
 * Writes run in a transaction through performBlocking. getAll is passed as read-only and without a
 * transaction.
 */
public class FirebaseAppversionDao_Impl(
    private val __db: RoomDatabase,
) : FirebaseAppversionDao {
    /**
     * Shared by insert and insertAll. A row that conflicts on a unique key is replaced rather than
     * making the call fail.
     */
    private val __insertAdapterOfFirebaseAppVersion: EntityInsertAdapter<FirebaseAppVersion>

    private val __updateAdapterOfFirebaseAppVersion: EntityDeleteOrUpdateAdapter<FirebaseAppVersion>
    init {
        this.__insertAdapterOfFirebaseAppVersion = object : EntityInsertAdapter<FirebaseAppVersion>() {
            // The column list fixes the parameter order, and bind must follow it exactly: id is 1,
            // min_version_code is 2, through to version_name at 8.
            public override fun createQuery(): String = "INSERT OR REPLACE INTO `FirebaseAppVersion` (`id`,`min_version_code`,`min_version_name`,`updateRequired`,`url`,`version_code`,`version_description`,`version_name`) VALUES (?,?,?,?,?,?,?,?)"

            public override fun bind(statement: SQLiteStatement, entity: FirebaseAppVersion) {
                // id is bound with no null branch, unlike every later column.
                statement.bindText(1, entity.id)
                // A null property binds SQL NULL rather than text, so readAllVersions can tell a
                // missing value apart from any string.
                val _tmpMin_version_code: String? = entity.min_version_code
                if (_tmpMin_version_code == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpMin_version_code)
                }
                val _tmpMin_version_name: String? = entity.min_version_name
                if (_tmpMin_version_name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpMin_version_name)
                }
                val _tmpUpdateRequired: Int?
                val _tmp: Boolean? = entity.updateRequired
                // The nullable Boolean becomes 1 for true, 0 for false and stays null for null.
                // For example, updateRequired = false is stored as 0, and a null value takes the
                // bindNull branch below.
                _tmpUpdateRequired = if (_tmp == null) null else if (_tmp) 1 else 0
                if (_tmpUpdateRequired == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpUpdateRequired.toLong())
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpUrl)
                }
                val _tmpVersion_code: String? = entity.version_code
                if (_tmpVersion_code == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpVersion_code)
                }
                val _tmpVersion_description: String? = entity.version_description
                if (_tmpVersion_description == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpVersion_description)
                }
                val _tmpVersion_name: String? = entity.version_name
                if (_tmpVersion_name == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpVersion_name)
                }
            }
        }
        // Binds the same eight values as the insert adapter, in the same order, plus the id a
        // second time for the WHERE clause.
        this.__updateAdapterOfFirebaseAppVersion = object : EntityDeleteOrUpdateAdapter<FirebaseAppVersion>() {
            public override fun createQuery(): String = "UPDATE OR REPLACE `FirebaseAppVersion` SET `id` = ?,`min_version_code` = ?,`min_version_name` = ?,`updateRequired` = ?,`url` = ?,`version_code` = ?,`version_description` = ?,`version_name` = ? WHERE `id` = ?"

            public override fun bind(statement: SQLiteStatement, entity: FirebaseAppVersion) {
                statement.bindText(1, entity.id)
                val _tmpMin_version_code: String? = entity.min_version_code
                if (_tmpMin_version_code == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, _tmpMin_version_code)
                }
                val _tmpMin_version_name: String? = entity.min_version_name
                if (_tmpMin_version_name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, _tmpMin_version_name)
                }
                val _tmpUpdateRequired: Int?
                val _tmp: Boolean? = entity.updateRequired
                _tmpUpdateRequired = if (_tmp == null) null else if (_tmp) 1 else 0
                if (_tmpUpdateRequired == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpUpdateRequired.toLong())
                }
                val _tmpUrl: String? = entity.url
                if (_tmpUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, _tmpUrl)
                }
                val _tmpVersion_code: String? = entity.version_code
                if (_tmpVersion_code == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, _tmpVersion_code)
                }
                val _tmpVersion_description: String? = entity.version_description
                if (_tmpVersion_description == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, _tmpVersion_description)
                }
                val _tmpVersion_name: String? = entity.version_name
                if (_tmpVersion_name == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, _tmpVersion_name)
                }
                // Parameter 9 selects the row by the entity's id. Parameter 1 has already set id
                // to that same value, so the key is unchanged.
                statement.bindText(9, entity.id)
            }
        }
    }

    override fun insert(firebaseAppVersion: FirebaseAppVersion) {
        performBlocking(__db, false, true) { _connection ->
            insertVersion(_connection, this, firebaseAppVersion)
        }
    }

    override fun insertAll(firebaseAppVersions: ArrayList<FirebaseAppVersion>) {
        performBlocking(__db, false, true) { _connection ->
            insertVersions(_connection, this, firebaseAppVersions)
        }
    }

    override fun deleteAll() {
        performBlocking(__db, false, true) { _connection ->
            deleteAllVersions(_connection)
        }
    }

    override fun update(firebaseAppVersion: FirebaseAppVersion) {
        performBlocking(__db, false, true) { _connection ->
            updateVersion(_connection, this, firebaseAppVersion)
        }
    }

    /**
     * No converter instance is needed here, so, unlike the insert and update helpers, the read
     * helper takes only the connection.
     */
    override fun getAll(): List<FirebaseAppVersion> = performBlocking(__db, true, false) { _connection ->
        readAllVersions(_connection)
    }

    public companion object {
        /**
         * Returns an empty list, and this class holds no converter instance either. Its only
         * non-text field, updateRequired, is converted inline in bind and in readAllVersions.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()

        private fun insertVersion(_connection: SQLiteConnection, obj: FirebaseAppversionDao_Impl, version: FirebaseAppVersion) {
            obj.__insertAdapterOfFirebaseAppVersion.insert(_connection, version)
        }

        private fun insertVersions(_connection: SQLiteConnection, obj: FirebaseAppversionDao_Impl, firebaseAppVersions: ArrayList<FirebaseAppVersion>) {
            // The adapter runs the insert once per element. An empty list writes nothing. Because
            // insertAll runs in a transaction, a failure on one element rolls back the earlier
            // ones from the same call.
            obj.__insertAdapterOfFirebaseAppVersion.insert(_connection, firebaseAppVersions)
        }

        private fun deleteAllVersions(_connection: SQLiteConnection): Unit {
            val _sql: String = "DELETE FROM FirebaseAppVersion"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // A DELETE yields no rows, so one step runs it to completion. The finally block
                // closes the statement even if that step throws.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }

        private fun updateVersion(_connection: SQLiteConnection, obj: FirebaseAppversionDao_Impl, version: FirebaseAppVersion) {
            // Executes the UPDATE for the entity's id and drops the affected-row count. When no
            // row matches, the table is left unchanged and nothing is inserted.
            obj.__updateAdapterOfFirebaseAppVersion.handle(_connection, version)
        }

        private fun readAllVersions(_connection: SQLiteConnection): List<FirebaseAppVersion> {
            val _sql: String = "SELECT * FROM FirebaseAppVersion"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // All eight positions are resolved by name before the loop, so the column order of
                // SELECT * does not matter. A missing column throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfMinVersionCode: Int = getColumnIndexOrThrow(_stmt, "min_version_code")
                val _columnIndexOfMinVersionName: Int = getColumnIndexOrThrow(_stmt, "min_version_name")
                val _columnIndexOfUpdateRequired: Int = getColumnIndexOrThrow(_stmt, "updateRequired")
                val _columnIndexOfUrl: Int = getColumnIndexOrThrow(_stmt, "url")
                val _columnIndexOfVersionCode: Int = getColumnIndexOrThrow(_stmt, "version_code")
                val _columnIndexOfVersionDescription: Int = getColumnIndexOrThrow(_stmt, "version_description")
                val _columnIndexOfVersionName: Int = getColumnIndexOrThrow(_stmt, "version_name")
                val _result: MutableList<FirebaseAppVersion> = mutableListOf<FirebaseAppVersion>()
                // Each iteration builds one FirebaseAppVersion. An empty table skips the loop and
                // returns an empty list.
                while (_stmt.step()) {
                    val _tmpId: String
                    // id is read without an isNull check, matching the write side, which binds it
                    // as text with no null branch.
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpMin_version_code: String?
                    if (_stmt.isNull(_columnIndexOfMinVersionCode)) {
                        _tmpMin_version_code = null
                    } else {
                        _tmpMin_version_code = _stmt.getText(_columnIndexOfMinVersionCode)
                    }
                    val _tmpMin_version_name: String?
                    if (_stmt.isNull(_columnIndexOfMinVersionName)) {
                        _tmpMin_version_name = null
                    } else {
                        _tmpMin_version_name = _stmt.getText(_columnIndexOfMinVersionName)
                    }
                    val _tmpUpdateRequired: Boolean?
                    val _tmp: Int?
                    if (_stmt.isNull(_columnIndexOfUpdateRequired)) {
                        _tmp = null
                    } else {
                        // The stored integer is read as a Long and narrowed to Int before being
                        // turned into a Boolean.
                        _tmp = _stmt.getLong(_columnIndexOfUpdateRequired).toInt()
                    }
                    // NULL stays null, 0 becomes false and any other value becomes true. For
                    // example, a stored 1 gives true and a stored 0 gives false.
                    _tmpUpdateRequired = _tmp?.let { it != 0 }
                    val _tmpUrl: String?
                    if (_stmt.isNull(_columnIndexOfUrl)) {
                        _tmpUrl = null
                    } else {
                        _tmpUrl = _stmt.getText(_columnIndexOfUrl)
                    }
                    val _tmpVersion_code: String?
                    if (_stmt.isNull(_columnIndexOfVersionCode)) {
                        _tmpVersion_code = null
                    } else {
                        _tmpVersion_code = _stmt.getText(_columnIndexOfVersionCode)
                    }
                    val _tmpVersion_description: String?
                    if (_stmt.isNull(_columnIndexOfVersionDescription)) {
                        _tmpVersion_description = null
                    } else {
                        _tmpVersion_description = _stmt.getText(_columnIndexOfVersionDescription)
                    }
                    val _tmpVersion_name: String?
                    if (_stmt.isNull(_columnIndexOfVersionName)) {
                        _tmpVersion_name = null
                    } else {
                        _tmpVersion_name = _stmt.getText(_columnIndexOfVersionName)
                    }
                    // The constructor is called positionally, so argument order must match the
                    // property order of FirebaseAppVersion. A swap between two String? fields
                    // would compile but misplace data.
                    _result.add(FirebaseAppVersion(_tmpId, _tmpMin_version_code, _tmpMin_version_name, _tmpUpdateRequired, _tmpUrl, _tmpVersion_code, _tmpVersion_description, _tmpVersion_name))
                }
                return _result
            } finally {
                _stmt.close()
            }
        }
    }
}
