/*
 * Backs the booking screens by passing calls through to the booking, flight-search, station, user
 * and preference stores, so cart, booking state and search form live in those repositories rather
 * than here. Most properties are getters over repository fields and LiveData, so every reader sees
 * the current repository value. resetBookingFlow returns cart, search and state to a blank search
 * step, and logout and clean build on the same reset. Network work runs two ways: reserveCart uses
 * a coroutine on the IO dispatcher, while loadFareRules uses an Rx Single tracked in disposables,
 * and both report through LiveData or SingleLiveEvent.
 */
package com.ralrimex.android.flyone.ui.booking

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.station.Station
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences
import app.location.LocationViewModel
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.repository.ServiceCall as BookingResource
import app.repository.BookingRepository
import app.repository.FlightSearchRepository
import app.repository.StationRepository
import app.repository.UserRepository
import retrofit2.Response

@HiltViewModel
class BookingViewModel @Inject constructor(
    private var flyonePreferences: FlyonePreferences,
    var bookingRepository: BookingRepository,
    var userRepository: UserRepository,
    var stationRepository: StationRepository,
    var flightRepository: FlightSearchRepository,
    var schedulersFacade: RxSchedulers
) : ViewModel() {

    /**
     * Assigned from outside this class; logout drops the reference by setting it to null.
     */
    var locationManager: LocationViewModel? = null

    /**
     * clean() only clears this container, so later subscriptions can still be added; onCleared
     * disposes it for good.
     */
    private val disposables: io.reactivex.disposables.CompositeDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }

    /**
     * Reads the repository's LiveData on each access, so observers share the cart instance held by
     * the repository.
     */
    val observableCart: MutableLiveData<CartRequest>
        get() = bookingRepository.cartRequestLiveData

    val bookingState: MutableLiveData<BookingState>
        get() = bookingRepository.bookingStateLiveData
    /**
     * reserveCart failures are posted here too, as an error with code -1.
     */
    var searchResult = MutableLiveData<Resource<List<Journey>>>()
    var showLoadingDialog = MutableLiveData<Boolean>()
    /**
     * One-shot events for call results, kept apart from the persistent LiveData above.
     */
    var createCartResult = SingleLiveEvent<Resource<*>>()
    var reserveCartResult = SingleLiveEvent<Response<CartRequest>>()
    var ssrAvailabilityResult = SingleLiveEvent<Resource<*>>()
    var addSSRSResult = SingleLiveEvent<Resource<*>>()


    /**
     * Cancels pending Rx work before resetting, so a late fare-rules result cannot arrive after
     * the reset.
     */
    fun clean() {
        disposables.clear()
        flightRepository.searchForm = SearchFlightForm()
        resetBookingFlow()
    }

    /**
     * Once disposed, a CompositeDisposable disposes anything added to it straight away, so no Rx
     * call started after this keeps running.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    /**
     * Uses setValue on the repository LiveData, so it must be called on the main thread.
     */
    fun resetBookingFlow() {
        bookingRepository.cartRequest = CartRequest()
        bookingRepository.lastCartRequest = null
        // Overwrites the stored booking reference and last name.
        flyonePreferences.saveBookingReference("", "")
        bookingRepository.cartRequestLiveData.value = null
        bookingRepository.bookingStateLiveData.value = BookingState.SEARCH_FLIGHT
        flightRepository.recentSearches = ArrayList()
        flightRepository.searchForm = SearchFlightForm()
        bookingRepository.pendingCartRequest = null
    }

    fun getDisplayedStation(code: String): String {
        return stationRepository.getStationLabel(code)
    }

    fun getStationName(code: String?): String? {
        return stationRepository.getStationName(code)
    }

    val stations: List<Station>
        get() = stationRepository.stations

    fun getCarrierName(carrierCode: String?): String? {
        return flightRepository.getCarrierName(carrierCode)
    }

    fun getAircraftName(aircraftCode: String?): String? {
        return flightRepository.getAircraftName(aircraftCode)
    }

    fun getTimeZone(destination: String): TimeZone {
        return stationRepository.getStationTimeZone(destination)
    }

    fun refreshJourneyReferences(cart: CartRequest) {
        // Each journey of the given cart (as the server returned it) gives its reference, and those
        // of its segments, to the cart request's first journey of the same origin and destination
        // that has not taken one yet, so a duplicate route keeps its own reference.
        val refreshed = mutableListOf<Journey>()
        // Matching uses identity (===), so two equal-looking journeys count separately. Example:
        // server journeys X→Y(r1), X→Y(r2) against local X→Y, X→Y give r1 to the first local one
        // and r2 to the second.
        cart.journeys.forEach { sourceJourney ->
            cartRequest.journeys.firstOrNull { journey -> refreshed.none { it === journey } && journey.origin == sourceJourney.origin && journey.destination == sourceJourney.destination }
                ?.let { destJourney ->
                    refreshed.add(destJourney)
                    destJourney.reference = sourceJourney.reference

                    // Segments are not tracked like journeys, so each server segment writes to the
                    // first local segment of the same route. Server segments without a local match
                    // are skipped.
                    sourceJourney.segments.forEach { sourceSegment ->
                        destJourney.segments.firstOrNull {
                            it.origin == sourceSegment.origin && it.destination ==
                                sourceSegment.destination
                        }?.let { destSegment ->
                            destSegment.reference = sourceSegment.reference
                        }
                    }
                }
        }
    }

    /**
     * first() throws when the journey has no segments, and last() below does the same.
     */
    fun getFirstTimeZone(journey: Journey): TimeZone {
        return getTimeZone(journey.segments.first().origin)
    }

    fun getLastTimeZone(journey: Journey): TimeZone {
        return getTimeZone(journey.segments.last().destination)
    }

    /**
     * Same repository field as cart below. Read it again after reserveCart, because that call can
     * replace the instance.
     */
    val cartRequest: CartRequest
        get() = bookingRepository.cartRequest

    /**
     * Clears user data and state before dropping locationManager; the state write uses setValue
     * and needs the main thread.
     */
    fun logout() {
        bookingRepository.clearUserData()
        userRepository.logout()
        bookingRepository.bookingStateLiveData.value = BookingState.SEARCH_FLIGHT
        locationManager = null
    }

    /**
     * Uses postValue, so the refreshed sorted list may arrive on the main thread after the call
     * returns.
     */
    fun deleteBooking(reference: String) {
        bookingRepository.bookingDao.deleteByReference(reference)
        bookingRepository.bookingsLiveData.postValue(Resource.success(bookingRepository.sortedBookings))
    }

    val searchFlightForm: SearchFlightForm
        get() = flightRepository.searchForm

    fun setSearchForm(searchFlightForm: SearchFlightForm) {
        flightRepository.searchForm = searchFlightForm
    }

    /**
     * Matches the form's id, not its position in the list; the return stops at the first match.
     * With no match, or a null list, the current form stays.
     */
    fun loadSelectedSearch(selectedIndex: Int) {
        flightRepository.searchFormLive.value?.forEach { searchForm ->
            if (searchForm.id == selectedIndex) {
                flightRepository.searchForm = searchForm
                return
            }
        }
    }

    fun saveBookingReference(reference: String, lastname: String) {
        flyonePreferences.saveBookingReference(reference, lastname)
    }

    val cart: CartRequest
        get() = bookingRepository.cartRequest

    fun setBookingState(bookingState: BookingState) {
        bookingRepository.bookingStateLiveData.value = bookingState
    }

    var bookingDetailResult = MutableLiveData<Resource<CartRequest>>()

    /**
     * Runs on the IO dispatcher, so results go out with postValue. A response without a body still
     * counts as success: the old cart is kept, posted again, and the raw response is sent on.
     */
    fun reserveCart() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                bookingRepository.tmaService.reserveCart(
                    cart.id,
                    bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { res ->
                res.body()?.let { bookingRepository.cartRequest = it }
                bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                reserveCartResult.postValue(res)
            }.onFailure {
                // Only exceptions thrown by the call reach this branch; a response with an error
                // status goes to onSuccess.
                searchResult.postValue(Resource.error(-1, it.localizedMessage))
            }
        }
    }

    var fareRulesResult = SingleLiveEvent<Resource<*>>()

    /**
     * The fare-rules request comes from the current cart. The loading flag turns on at subscribe
     * and off in doFinally, on success or error alike.
     */
    fun loadFareRules() {
        cartRequest.requestFor(CartRequest.fareRules).let { cartRequest ->
            BookingResource(
                bookingRepository,
                cartRequest,
                bookingRepository.remoteConfig,
                0
            ).asSingle<Any?>().let {
                // Added to disposables so that clean() or onCleared can cancel it.
                disposables.add(it
                    .subscribeOn(schedulersFacade.ioScheduler)
                    .observeOn(schedulersFacade.mainScheduler)
                    .doOnSubscribe { showLoadingDialog.postValue(true) }
                    .doFinally { showLoadingDialog.postValue(false) }
                    .subscribe({ result -> run { fareRulesResult.postValue(result) } }
                    ) { error ->
                        fareRulesResult.postValue(Resource.error<Any?>(-1, error.localizedMessage))
                    }
                )
            }
        }
    }

    var fairsRuleComparaisonResult = SingleLiveEvent<Resource<*>>()
}
