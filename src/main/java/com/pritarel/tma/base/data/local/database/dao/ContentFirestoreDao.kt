/*
 * Declares Room data access on ContentFirestore rows: single and batch writes, update, read all
 * and clear all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.content.ContentFirestore

@Dao
interface ContentFirestoreDao {
    fun insert(contentFirestore: ContentFirestore)

    fun insertAll(contentFirestores: ArrayList<ContentFirestore>)

    fun update(contentFirestore: ContentFirestore)

    fun getAll(): List<ContentFirestore>

    fun deleteAll()
}
