/*
 * Backs the flight search screen by passing reads and writes through to the booking, user, station
 * and flight search repositories, so the search form, selected travellers, cart and recent
 * searches are held there and not in the view model. The screen observes the LiveData fields.
 * loadValidDates is the one asynchronous path: it fetches available dates for the outbound and
 * return directions one after the other on the IO dispatcher and posts both lists together to
 * validDatesResult.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.AvailableDatesResponse
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.station.Station
import com.pritarel.tma.base.models.user.Profile
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import app.repository.BookingRepository
import app.repository.FlightSearchRepository
import app.repository.StationRepository
import app.repository.UserRepository
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class SearchFlightViewModel @Inject constructor(
    var bookingRepository: BookingRepository,
    var userRepository: UserRepository,
    var stationRepository: StationRepository,
    var flightRepository: FlightSearchRepository,
    var schedulersFacade: RxSchedulers
) : ViewModel() {

    var showLoadingDialog: MutableLiveData<Any> = MutableLiveData()
    var voiceResult = SingleLiveEvent<Any?>()
    var validDatesResult = MutableLiveData<Pair<List<String>, List<String>>>()
    val createSessionResult = SingleLiveEvent<Any?>()


    fun getLastSearches() = flightRepository.searchFormLive
    fun getSearchFlightForm() = flightRepository.searchForm
    fun resetSearchFlight() {
        flightRepository.searchForm = SearchFlightForm()
    }

    fun getSelectedTravellers() = bookingRepository.profiles
    fun setSeletedTravellers(selected: ArrayList<Profile>) {
        bookingRepository.profiles = selected
    }

    fun getStations() = stationRepository.stations
    fun getStation(code: String) = stationRepository.findStation(code)
    fun getDisplayedStation(code: String): String = stationRepository.getStationLabel(code)
    fun getTimeZone(destination: String): TimeZone = stationRepository.getStationTimeZone(destination)
    fun getStationName(code: String?) = stationRepository.getStationName(code)

    /**
     * Clears the working cart request, the last sent request and the observed LiveData, and
     * empties recent searches; the LiveData value is set directly, so this must run on the main
     * thread.
     */
    fun resetCart() {
        bookingRepository.cartRequest = CartRequest()
        bookingRepository.lastCartRequest = null
        bookingRepository.cartRequestLiveData.value = null
        flightRepository.recentSearches = arrayListOf()
    }

    fun isUserLoggedIn() = userRepository.isLoggedIn()

    fun createSession() {
    }

    /**
     * Returns an empty string when logged out, when user data has not loaded or when the user has
     * no profiles; otherwise it returns the first name of the first profile.
     */
    fun getUserName(): String {
        if (this.isUserLoggedIn()) {
            val user = userRepository.userLiveData.value?.data
            val profile = user?.profiles?.firstOrNull()
            return profile?.name?.first ?: ""
        }
        return ""

    }

    /**
     * Keeps each known station whose code matches one of the origin's routes, in route order, so a
     * route listed twice adds its station twice.
     */
    fun getStationListFromRoute(station: Station): ArrayList<Station> {
        val stationListFromRoute = arrayListOf<Station>()
        station.routes.forEach { route ->
            stationRepository.stations.forEach { sta ->
                if (route.code == sta.code) {
                    stationListFromRoute.add(sta)
                }
            }
        }
        // An origin with no matching routes gets every station, so the picker is not left empty
        // while stations exist.
        if (stationListFromRoute.isEmpty()) {
            stationListFromRoute.addAll(stationRepository.stations)
        }
        return stationListFromRoute
    }

    fun getAllProfiles(): ArrayList<Profile> = userRepository.loadProfiles()

    /**
     * Runs one API call on the IO dispatcher and waits for it; runCatching turns any exception
     * into an error Resource with code -1, so the caller's coroutine is not cancelled.
     */
    private suspend fun getValidDates(origin: String, destination: String): Resource<AvailableDatesResponse> =
        viewModelScope.async<Resource<AvailableDatesResponse>>(Dispatchers.IO) {
            val result = runCatching {
                flightRepository.api.getValidDates(
                    origin,
                    destination,
                    flightRepository.remoteConfig.defaultHeaderMap()
                )
            }
            val error = result.exceptionOrNull()
            if (error == null) {
                Resource(result.getOrThrow())
            } else {
                error.printStackTrace()
                // Uses a fixed message when the exception has no localized message.
                Resource.error(-1, error.localizedMessage ?: "ERROR OCCURRED")
            }
        }.await()

    // Loads the valid dates for both directions of the route
    fun loadValidDates(origin: String, destination: String) {
        // The two requests run in sequence, and a failed direction yields an empty list, so a pair
        // is always posted; for origin A and destination B the first list holds A to B dates and
        // the second B to A.
        viewModelScope.launch(Dispatchers.IO) {
            val forwardResult = getValidDates(origin, destination)
            val forward = if (forwardResult.isSuccessful()) {
                forwardResult.data?.getValidDates() ?: emptyList()
            } else {
                emptyList()
            }
            val backResult = getValidDates(destination, origin)
            val back = if (backResult.isSuccessful()) {
                backResult.data?.getValidDates() ?: emptyList()
            } else {
                emptyList()
            }
            // postValue is needed because this runs off the main thread.
            validDatesResult.postValue(Pair(forward, back))
        }
    }
}
