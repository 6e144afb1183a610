/*
 * Backs the home screen with Hilt-injected repositories: its properties read repository LiveData
 * on each access, and its methods forward station, user and content lookups or run RxJava work.
 * retrieveUpcomingBookingCard and loadLastSearches subscribe on the io scheduler, deliver on the
 * main scheduler and add their subscriptions to one CompositeDisposable, which onCleared clears.
 * The booking lookup toggles showLoadingDialog around its request and reports through
 * latestBookingCardResult.
 */
package com.ralrimex.android.flyone.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardReference
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.utils.TMADateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import app.repository.BookingRepository
import app.repository.ContentRepository
import app.repository.FlightSearchRepository
import app.repository.StationRepository
import app.repository.UserRepository
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    var bookingRepository: BookingRepository,
    var contentRepository: ContentRepository,
    var userRepository: UserRepository,
    var stationRepository: StationRepository,
    var flightRepository: FlightSearchRepository,
    var schedulersFacade: RxSchedulers,
) : ViewModel() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    var latestBookingCardResult = SingleLiveEvent<BookingCard?>()
    var logoutResult = SingleLiveEvent<Unit>()
    var showLoadingDialog = MutableLiveData<Boolean>()

    /**
     * Custom getters read the repository on each access, so the screen shares the repository's
     * LiveData instead of holding its own.
     */
    val bookingCards get() = bookingRepository.cartLiveData

    val lastSearches get() = flightRepository.searchFormLive

    val searchFlightForm get() = flightRepository.searchForm

    val userResult get() = userRepository.userLiveData

    fun deleteLastSearches() {
        flightRepository.searchFlightFormDao.deleteAll()
    }

    /**
     * Expects a non-empty list whose bookings each have a journey with a segment, and whose
     * earliest booking has a named passenger.
     */
    fun retrieveUpcomingBookingCard(bookings: List<Booking>) {
        // Orders by the parsed departure time of each booking's first segment, earliest first, so
        // a booking leaving at 08:00 sorts ahead of one at 14:00 that day.
        val sortedBookings = bookings.sortedBy { TMADateUtils.formatLongDate.parse(it.journeys.first().segments.first().departure).time }
        val reference = sortedBookings.first().reference
        // The earliest booking's reference and its first passenger's last name form the single key
        // sent to the search.
        val lastName = sortedBookings.first().passengers.first().name!!.last
        disposables.add(
            bookingRepository.searchBookingsByPassengers(
                bookingCardRef = listOf(BookingCardReference(reference, lastName)),
                isShowSpinner = true
            )
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.value = true }
                .doFinally { showLoadingDialog.value = false }
                .subscribe(
                    {
                        // A null data field leaves the last value in place; an empty list posts
                        // null, otherwise the first card is posted.
                        it.data?.let { bookingList -> latestBookingCardResult.value = if (bookingList.isEmpty()) null else bookingList.first() }
                    },
                    {
                        // A failed search posts null, the same as finding no booking.
                        latestBookingCardResult.value = null
                    }
                )
        )
    }

    fun getStationName(code: String?): String = stationRepository.getStationName(code)

    fun getTimeZone(destination: String): TimeZone = stationRepository.getStationTimeZone(destination)

    fun getFirstTimeZone(journey: Journey) = getTimeZone(journey.segments.first().origin)

    fun getLastTimeZone(journey: Journey) = getTimeZone(journey.segments.last().destination)

    fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()

    fun getAddonImageUrl(imageName: String) = contentRepository.getAddonImage(imageName)

    /**
     * Returns the first profile's first name, or an empty string when logged out or when the user,
     * its data, profiles or name is missing.
     */
    fun getUserName(): String {
        if (isUserLoggedIn()) {
            val user = userRepository.userLiveData.value
            return user?.data?.profiles?.first()?.name?.first ?: ""
        } else {
            return ""
        }
    }

    /**
     * Copies each emission of the DAO's observable into searchFormLive, which lastSearches
     * exposes.
     */
    fun loadLastSearches() {
        disposables.add(
            flightRepository.searchFlightFormDao.getLastThreeObservable()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .subscribe { flightRepository.searchFormLive.value = it }
        )
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}
