/*
 * Declares Room data access on FareInfo rows: single and batch insert, update, clear all, read
 * all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.content.FareInfo

@Dao
interface FareInfoDao {
    fun insert(fareinfo: FareInfo)

    fun insertAll(fareinfos: ArrayList<FareInfo>)

    fun update(fareInfo: FareInfo)

    fun deleteAll()

    fun getAll(): List<FareInfo>
}
