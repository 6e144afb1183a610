/*
 * Loads one booking by reference and last name and caches it under its reference. needsFetch skips
 * the network when a cached copy exists, unless a refresh is forced. saveLocal tags the booking
 * with the token subject, fills in a missing price and the current timestamp, then updates the
 * stored row or inserts a new one.
 */
package app.repository

import android.util.Log
import app.sync.CallSync
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.flight.Price
import app.date.DateUtils
import io.reactivex.Single
import java.util.Date

class BookingSync(
    private val owner: BookingRepository,
    private val forceRefresh: Boolean,
    private val reference: String,
    private val lastName: String,
    remoteConfig: RemoteConfig
) : CallSync(remoteConfig) {
    override fun createCall(): Single<*> {
        return owner.tmaService.getBooking(reference, lastName, remoteConfig.defaultHeaderMap())
    }

    override fun loadLocal(): Booking? {
        return owner.bookingDao.findById(reference)
    }

    override fun needsFetch(): Boolean {
        if (forceRefresh) {
            return true
        }
        // exist returns a count. Zero means nothing is stored under the reference, so a fetch is
        // needed.
        return owner.bookingDao.exist(reference) == 0
    }

    override fun saveLocal(result: Any) {
        result as Booking
        Log.e("GetBooking", "Booking fetched")

        val preferences = owner.preferences
        val bookingDao = owner.bookingDao
        result.userId = preferences.getAccessToken().sub

        // A booking received without a price is stored with a default Price object.
        if (result.price == null) {
            result.price = Price()
        }

        result.lastUpdated = try { DateUtils.dateTimeFormat.format(Date()) } catch (e: Exception) { null }
        // Checks the returned booking's own reference, not the requested one. A count above zero
        // updates the row; otherwise the booking is inserted.
        if (bookingDao.exist(result.reference) > 0) {
            Log.e("GetBooking", "Updating")
            bookingDao.update(result)
        } else {
            Log.e("GetBooking", "Inserting")
            bookingDao.insert(result)
        }
    }
}
