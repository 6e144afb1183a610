/*
 * Declares Room data access on BookingClassFireStore rows: single and batch writes, reading all
 * rows and clearing the table.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.content.BookingClassFireStore

@Dao
interface BookingClassDao {
    fun insert(bookingClass: BookingClassFireStore)

    fun update(bookingClass: BookingClassFireStore)

    fun insertAll(bookingClass: ArrayList<BookingClassFireStore>)

    fun deleteAll()

    fun getAll(): List<BookingClassFireStore>

    /**
     * Returns a Boolean, unlike the Int-returning exist checks of the other DAOs.
     */
    fun isAnyCodeShareFareEmpty(): Boolean
}
