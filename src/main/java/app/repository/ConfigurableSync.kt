/*
 * Runs one of two syncs, chosen by which constructor is used: the signed-in user's booking cards
 * (mode 0) or the station list (mode 1). Every override switches on mode and casts owner and
 * preferencesOrList to the types that constructor stored, so the three fields must stay
 * consistent. The station path uses an ETag: the stored tag is sent unless a refresh is forced,
 * and saveLocal stores the tag from the response headers. afterSave then hands the station list to
 * the repository.
 */
package app.repository

import app.sync.RequestSync
import com.pritarel.tma.base.data.local.preferences.TMAPreferences
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardReference
import com.pritarel.tma.base.models.booking.BookingCardRequest
import app.date.DateUtils
import com.pritarel.tma.base.models.station.Station
import io.reactivex.Observable
import okhttp3.Headers
import java.util.ArrayList
import java.util.Date

// mode 0 syncs the booking cards of the user, mode 1 the stations
class ConfigurableSync : RequestSync {
    /**
     * Set only by the constructors. 0 and 1 are the only values any branch tests.
     */
    private var mode: Int = 0
    /**
     * Holds a StationRepository in mode 1 and a BookingRepository in mode 0.
     */
    private lateinit var owner: Any
    private var forceRefresh: Boolean = false
    /**
     * Holds TMAPreferences in mode 1 and the card reference list in mode 0.
     */
    private lateinit var preferencesOrList: Any

    internal constructor(
        owner: StationRepository,
        preferences: TMAPreferences,
        forceRefresh: Boolean,
        remoteConfig: RemoteConfig
    ) : super(remoteConfig) {
        this.mode = 1
        this.owner = owner
        this.preferencesOrList = preferences
        this.forceRefresh = forceRefresh
    }

    internal constructor(
        owner: BookingRepository,
        forceRefresh: Boolean,
        cardRefs: ArrayList<BookingCardReference>,
        remoteConfig: RemoteConfig
    ) : super(remoteConfig) {
        this.mode = 0
        this.owner = owner
        this.forceRefresh = forceRefresh
        this.preferencesOrList = cardRefs
    }

    override fun createRequest(): Observable<*> {
        return if (mode == 0) {
            val bvm = (owner as BookingRepository)
            val request = BookingCardRequest(preferencesOrList as ArrayList<BookingCardReference>)
            // The user id in the request is the access token subject.
            bvm.tmaService.getBookingCardsForUser(bvm.preferences.getAccessToken().sub, request, remoteConfig.defaultHeaderMap())
        } else {
            val preferences = preferencesOrList as TMAPreferences
            val owner = (owner as StationRepository)
            // When forced, sends the literal "refresh" in place of the stored station ETag.
            val eTag = if (forceRefresh)
                "refresh"
            else
                preferences.getETagForCollection("station")
            owner.service.getFireStoreStations(eTag, remoteConfig.defaultHeaderMap())
        }
    }

    override fun loadLocal(): Any? {
        return if (mode == 0) {
            val bvm = (owner as BookingRepository)
            // Returns every stored booking card, not only the ones named in the card references.
            ArrayList(bvm.bookingCardDao.getAll())
        } else {
            val repository = (owner as StationRepository)
            val l = repository.dao.getAll()
            // A null DAO result stays null instead of becoming an empty list.
            if (l != null) ArrayList(l) else null
        }
    }

    override fun needsFetch(): Boolean {
        return if (mode == 0) {
            // Booking cards are fetched only when forced. Stations are always fetched.
            forceRefresh
        } else {
            true
        }
    }

    /**
     * Acts in station mode only. A null result does nothing, and a list is passed to the owner's
     * fillStations.
     */
    override fun afterSave(result: Any?) {
        if (mode == 1) {
            val r = result as ArrayList<*>?
            if (r != null) {
                @Suppress("UNCHECKED_CAST") (owner as StationRepository).fillStations(r as ArrayList<Station>)
            }
        }
    }

    override fun saveLocal(result: Any, headers: Headers) {
        if (mode == 0) {
            result as MutableList<BookingCard>
            val bvm = (owner as BookingRepository)
            val userId = bvm.preferences.getAccessToken().sub
            // An empty token subject skips the whole save, so no card is stored without a user id.
            if (!userId.isEmpty()) {
                result.forEach {
                    it.userId = userId

                    // Null or blank statuses are normalised to an empty string.
                    if (it.bookingStatus.isNullOrBlank()) {
                        it.bookingStatus = ""
                    }

                    it.lastUpdated = try { DateUtils.dateTimeFormat.format(Date()) } catch (e: Exception) { null }

                    // An existing card is replaced only when the owner resolves a journey for the
                    // card's reference and journey.
                    val jRef = BookingRepository.findJourneyByOrigin(bvm, it.reference, it.journey)
                    val bookingCardDao = bvm.bookingCardDao
                    if (jRef != null) {
                        bookingCardDao.deleteByReferenceAndJourney(it.reference, jRef)
                    }
                    bookingCardDao.insert(it)
                }
            }
        } else {
            @Suppress("UNCHECKED_CAST") result as ArrayList<Station>
            val tmaPreferences = preferencesOrList as TMAPreferences
            val srRepository = owner as StationRepository

            // An empty station list leaves both the in-memory list and the database as they were.
            // A non-empty list fully replaces both.
            if (result.isNotEmpty()) {
                srRepository.stations.clear()
                srRepository.stations.addAll(result)

                srRepository.dao.deleteAll()
                srRepository.dao.insertAll(result)
            }

            // The ETag is stored even when the list was empty, as long as the header is present
            // and non-empty.
            val eTag = headers["ETag"]
            if (eTag != null && eTag.isNotEmpty()) {
                tmaPreferences.setETagForCollection("station", eTag)
            }
        }
    }
}
