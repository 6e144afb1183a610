/*
 * Declares Room data access on BookingCard rows: writes, clearing and counting, and lookups by
 * reference, user id or journey.
 */
package com.pritarel.tma.base.data.local.database.dao

import androidx.room.Dao
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardJourney

@Dao
interface BookingCardDao {
    fun insert(booking: BookingCard)

    fun insertAll(bookings: ArrayList<BookingCard>)

    fun update(booking: BookingCard)

    fun updateAll(bookings: ArrayList<BookingCard>)

    fun delete(booking: BookingCard)

    fun exist(reference: String): Int

    /**
     * Matches a reference together with a BookingCardJourney. deleteByReferenceAndJourney below
     * takes the same pair.
     */
    fun existJourney(reference: String, journey: BookingCardJourney): Int

    /**
     * Declared non-null, unlike BookingDao.findById, so the signature gives callers no null case
     * to check.
     */
    fun findById(reference: String): BookingCard

    fun getAll(): List<BookingCard>

    fun getAllById(userId: String): List<BookingCard>

    fun getAllByReference(reference: String): List<BookingCard>

    fun getAnonymousBookings(userId: String): List<BookingCard>

    fun deleteAll()

    fun deleteByReference(reference: String)

    fun deleteByReferenceAndJourney(reference: String, journey: BookingCardJourney)

    fun deleteByUserId(userId: String)

    fun count(): Int
}
