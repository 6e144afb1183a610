/*
 * Keeps the booking cards for a given list of card references in step with the server. needsFetch
 * goes remote when forced or when any reference has no stored card. loadLocal gathers the stored
 * cards for every reference. saveLocal stamps each fetched card with the user id and the current
 * time, then replaces any stored card for the same journey. The owner repository supplies the
 * service, DAO and preferences.
 */
package app.repository

import app.sync.CallSync
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardReference
import com.pritarel.tma.base.models.booking.BookingCardRequest
import app.date.DateUtils
import io.reactivex.Single
import java.util.Date

class BookingCardSync(
    private val owner: BookingRepository,
    private val forceRefresh: Boolean,
    private val cardRefs: List<BookingCardReference>,
    remoteConfig: RemoteConfig
) : CallSync(remoteConfig) {
    override fun createCall(): Single<*> {
        val request = BookingCardRequest(cardRefs)
        return owner.tmaService.getBookingCards(request, remoteConfig.defaultHeaderMap())
    }

    override fun loadLocal(): MutableList<BookingCard>? {
        val outList = mutableListOf<BookingCard>()
        // Cards are appended in reference order. A duplicated reference adds its cards twice.
        cardRefs.forEach {
            val list = owner.bookingCardDao.getAllByReference(it.reference)
            outList.addAll(list)
        }
        return outList
    }

    override fun needsFetch(): Boolean {
        if (forceRefresh) {
            return true
        }
        // Returns on the first reference whose exist count is 0. An empty reference list without
        // force gives false, so nothing is fetched.
        cardRefs.forEach {
            if (owner.bookingCardDao.exist(it.reference) == 0) {
                return true
            }
        }
        return false
    }

    override fun saveLocal(result: Any) {
        result as MutableList<BookingCard>

        result.forEach {
            val preferences = owner.preferences
            val bookingCardDao = owner.bookingCardDao
            // The user id is the subject of the stored access token.
            it.userId = preferences.getAccessToken().sub
            if (it.bookingStatus == null) {
                it.bookingStatus = ""
            }
            // If formatting fails, lastUpdated is set to null and the save continues.
            it.lastUpdated = try { DateUtils.dateTimeFormat.format(Date()) } catch (e: Exception) { null }
            // The old card is deleted only when the owner finds a matching journey. Otherwise the
            // new card is inserted alongside any stored ones.
            val jRef = BookingRepository.findJourneyByOrigin(owner, it.reference, it.journey)
            if (jRef != null) {
                bookingCardDao.deleteByReferenceAndJourney(it.reference, jRef)
            }
            bookingCardDao.insert(it)
        }
    }
}
