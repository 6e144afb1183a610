/*
 * Declares Room data access on Booking rows: writes, deletes by reference or user id, lookups and
 * counts.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.booking.Booking

@Dao
interface BookingDao {
    fun insert(booking: Booking)

    fun insertAll(bookings: ArrayList<Booking>)

    fun delete(booking: Booking)

    fun update(booking: Booking)

    fun updateAll(bookings: ArrayList<Booking>)

    fun deleteAll()

    fun deleteByReference(reference: String)

    fun deleteByUserId(userId: String)

    /**
     * Nullable return: Room gives null when no row matches the reference.
     */
    fun findById(reference: String): Booking?

    fun exist(reference: String): Int

    fun count(): Int

    fun getAll(): List<Booking>

    fun getAllById(userId: String): List<Booking>

    fun getAnonymousBookings(userId: String): List<Booking>
}
