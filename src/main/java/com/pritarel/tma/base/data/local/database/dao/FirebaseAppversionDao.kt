/*
 * Declares Room data access on FirebaseAppVersion rows: single and batch insert, clear all, update
 * and read all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.content.FirebaseAppVersion

@Dao
interface FirebaseAppversionDao {
    fun insert(firebaseAppVersion: FirebaseAppVersion)

    fun insertAll(firebaseAppVersions: ArrayList<FirebaseAppVersion>)

    fun deleteAll()

    fun update(firebaseAppVersion: FirebaseAppVersion)

    fun getAll(): List<FirebaseAppVersion>
}
