/*
 * Gives Room access to stored SeatFirestore records: insert one seat or an ArrayList, update,
 * delete all, read all.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.seats.SeatFirestore
import java.util.ArrayList

@Dao
interface SeatFirestoreDao {
    fun deleteAll()

    fun insert(seat: SeatFirestore)

    fun insertAll(seats: ArrayList<SeatFirestore>)

    fun update(seat: SeatFirestore)

    fun getAll(): List<SeatFirestore>
}
