/*
 * Declares Room access to stored Station records: insert one or many, update, delete all, read
 * all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.station.Station

@Dao
interface StationDao {
    fun insert(station: Station)

    fun insertAll(station: ArrayList<Station>)

    fun update(station: Station)

    fun deleteAll()

    fun getAll(): List<Station>
}
