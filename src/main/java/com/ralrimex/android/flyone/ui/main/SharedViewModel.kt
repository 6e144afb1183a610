/*
 * A view model shared between screens that serves booking, station, currency and country data from
 * injected repositories and relays one-shot UI signals through single-fire live events. Most
 * members read straight through to repository state (search form, cart, station list), so changes
 * made here show up for every other holder of those repositories. Network work, which is deleting
 * a cart fee and registering a push token, runs on Dispatchers.IO inside viewModelScope and is
 * wrapped in runCatching. Push registration goes from subscribePushNotification through an
 * optional reverse geocode to subscribePushNot, which asks Firebase for a token only when none is
 * stored, and ends in subscribePush.
 */
package com.ralrimex.android.flyone.ui.main

import android.annotation.SuppressLint
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.net.Uri
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.LocationViewModel
import app.location.PassengerTypeResolver
import app.location.SingleLiveEvent
import app.repository.ContentRepository
import app.repository.BookingRepository
import app.repository.CountryRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.repository.LocalizationManager
import app.repository.StationRepository
import com.google.firebase.messaging.FirebaseMessaging
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.country.Country
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.FeeAvailability
import com.pritarel.tma.base.models.station.Station
import com.pritarel.tma.base.models.utils.currencySymbol
import com.ralrimex.android.flyone.BuildConfig
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.util.TimeZone
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

@HiltViewModel
@SuppressLint("MissingPermission")
class SharedViewModel @Inject constructor(
    var stationRepository: StationRepository,
    var flightRepository: FlightSearchRepository,
    var locationManager: LocationViewModel,
    var currenciesRepository: CurrencyRepository,
    var countryRepository: CountryRepository,
    var bookingRepository: BookingRepository,
    val contentRepository: ContentRepository,
    val localizationRepository: LocalizationManager,
) :
    ViewModel() {

    /**
     * Of these events, only searchFlightFormObservable is posted from within this class.
     */
    var voiceResult: SingleLiveEvent<String> = SingleLiveEvent()
    var onUpdatePassportsClicked: SingleLiveEvent<Any> = SingleLiveEvent()
    var onNextButtonClicked = SingleLiveEvent<Any?>()
    var onNextButtonEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var onSelectFlightNextButtonEnabled: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var checkinTriggered: SingleLiveEvent<Any?> = SingleLiveEvent()
    var onConfirmButtonClicked: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var recommendAncillariesDialog = false
    var syncedCart: CartRequest? = null
    var searchFlightFormObservable: SingleLiveEvent<SearchFlightForm> = SingleLiveEvent()

    fun deleteFee(code: String) {

        // The fee is looked up in lastCartRequest, and the call returns quietly when no fee has
        // this code, so nothing is sent.
        val fee =
            bookingRepository.lastCartRequest?.fees?.firstOrNull { it.code == code } ?: return
        viewModelScope.launch(Dispatchers.IO) {

            // Any exception from the call is swallowed, since there is no onFailure branch.
            runCatching {
                bookingRepository.tmaService.deleteFee(
                    bookingRepository.cartRequest.id,
                    FeeAvailability(arrayListOf(fee)),
                    bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess {
                // Only an HTTP-successful response updates state; a null body leaves both carts as
                // they were but still reposts the current cart.
                if (it.raw().isSuccessful) {
                    it.body()?.let {
                        bookingRepository.cartRequest = it
                        bookingRepository.lastCartRequest = it
                    }
                    val newValue = bookingRepository.cartRequest
                    // postValue is needed because this block runs on the IO dispatcher, not the
                    // main thread.
                    bookingRepository.cartRequestLiveData.postValue(newValue)
                }
            }

        }

    }

    /**
     * Each end is resolved to its station's time zone, so a journey between zones is measured
     * across both local clocks; an unknown zone ID makes TimeZone fall back to GMT.
     */
    fun findFlightDuration(journey: Journey): String {
        val origin = stationRepository.findStation(journey.origin)
        val destination = stationRepository.findStation(journey.destination)
        val tzOrigin = TimeZone.getTimeZone(origin.timeZoneId)
        val tzDestination = TimeZone.getTimeZone(destination.timeZoneId)
        return journey.getDuration(tzOrigin, tzDestination)

    }


    fun countryList(): List<Country> {
        return countryRepository.countries
    }

    /**
     * Returns null when there is no pending cart or no passenger has this number.
     */
    fun getPrevPaxData(paxNumber: Int): Passenger? {
        val aaa = bookingRepository.pendingCartRequest
        return aaa?.passengers?.find { it.passengerNumber == paxNumber }
    }

    /**
     * Matches the passenger whose travellingWith points at the given number, not the passenger
     * with that number.
     */
    fun getPrevPaxDataForInfant(paxNumber: Int): Passenger? {
        val aaa = bookingRepository.pendingCartRequest
        return aaa?.passengers?.find { it.travellingWith == paxNumber }
    }


    fun refreshStations() {
        // Reposts the repository's current form so that observers redraw from it.
        searchFlightFormObservable.postValue(flightRepository.searchForm)
    }


    // Sets origin and destination of the search form from a deep link
    fun setSearchFlightFormFromDeepLink(deepLinkUri: Uri): Boolean {
        val originCodeParam = deepLinkUri.getQueryParameter("origin")
        val destinationParam = deepLinkUri.getQueryParameter("destination")


        // getStation returns a non-null Station, so the location fallback runs only when the
        // origin parameter is missing, and then only if a location value is present.
        val closestStationTo: Station? =
            originCodeParam?.let { getStation(originCodeParam) } ?: run {
                locationManager.value?.data?.let {
                    getClosestLocation(it)
                }
            }

        if (closestStationTo != null) {
            searchFlightForm.origin = closestStationTo.code
            // The destination is kept only if it appears in the origin's route list (or in all
            // stations when no route matches); otherwise it is cleared to an empty string.
            searchFlightForm.destination = getStationListFromRoute(closestStationTo).firstOrNull {
                it.code == destinationParam
            }?.code ?: ""
        }

        // Dates are cleared and true is returned even when no origin was found, in which case
        // origin and destination keep their previous values.
        searchFlightForm.selectedDates.clear()
        return true
    }

    val searchFlightForm: SearchFlightForm
        get() = flightRepository.searchForm

    val lastSearches
        get() = flightRepository.searchFormLive


    /**
     * Keeps the order of the routes, matching each route code against every known station.
     */
    fun getStationListFromRoute(selectedStation: Station): ArrayList<Station> {
        val stationList = ArrayList<Station>()
        for (route in selectedStation.routes) {
            for (station in stationRepository.stations) {
                if (route.code == station.code) {
                    stationList.add(station)
                }
            }
        }
        // With no matching routes, every station is offered, so the result is empty only if the
        // station list itself is empty.
        if (stationList.isEmpty()) {
            stationList.addAll(stationRepository.stations)
        }
        return stationList
    }

    fun getStation(stationCode: String): Station {
        return stationRepository.findStation(stationCode)
    }

    /**
     * A linear scan where a minDistance of 0 means nothing has been chosen yet, so the first
     * station is always taken. For example, distances of 5000, 1200 and 3000 metres pick the
     * second station; an empty station list returns a blank Station().
     */
    fun getClosestLocation(selectedLocation: Location): Station {
        var minDistance = 0f
        var closestStation: Station = Station()
        for (station in stationRepository.stations) {
            val distance = FloatArray(3)
            Location.distanceBetween(
                selectedLocation.latitude, selectedLocation.longitude,
                station.coordinate.latitude, station.coordinate.longitude, distance
            )
            // distance[0] holds the distance in metres; indices 1 and 2 hold bearings.
            if (distance[0] < minDistance || minDistance == 0f) {
                minDistance = distance[0]
                closestStation = station
            }
        }
        return closestStation
    }


    val stations: List<Station>
        get() = stationRepository.stations

    val stationsObserver
        get() = stationRepository.stationsObserver

    val booking: CartRequest
        get() = bookingRepository.cartRequest

    fun getDisplayedStation(stationCode: String): String {
        return stationRepository.getStationLabel(stationCode)
    }

    fun getStationName(stationCode: String): String {
        return stationRepository.getStationName(stationCode)
    }

    val currency: String
        get() = booking.currency


    /**
     * The repository's symbol wins; otherwise a three-letter code goes through the currencySymbol
     * extension, and a null or other-length code gives an empty string. For example, "EUR" with no
     * repository entry yields "EUR".currencySymbol().
     */
    fun getCurrencySymbolForCode(code: String?): String {
        val currency = code?.let {
            currenciesRepository.findCurrencyByCode(code)
        }
        return currency?.currencySymbol ?: if (code != null && code.length == 3) {
            code.currencySymbol()
        } else {
            ""
        }
    }

    /**
     * The same fallback chain as getCurrencySymbolForCode, applied to the booking's currency.
     */
    val currencySymbol: String
        get() {
            currenciesRepository.findCurrencyByCode(currency)?.currencySymbol?.let { return it }
            return if (currency.length == 3) {
                currency.currencySymbol()
            } else {
                ""
            }
        }

    fun getCountry(code: String?): Country? {
        // A null code matches only a country whose countryCode is null.
        return countryRepository.countries.find { it.countryCode == code }

    }

    fun getLocalizedString(key: String) : String {
        return localizationRepository.getLocalized(key)
    }

    /**
     * Turns either geocoder API into a suspend call that resumes with the first address's country
     * code, or with null on error or when no address is found.
     */
    suspend fun getCountryCode(geocoder: Geocoder, lat: Double, long: Double): String? {
        return suspendCancellableCoroutine { continuation ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                geocoder.getFromLocation(lat, long, 1, object : Geocoder.GeocodeListener {
                    override fun onGeocode(addresses: MutableList<Address>) {
                        continuation.resume(addresses.firstOrNull()?.countryCode)
                    }

                    override fun onError(errorMessage: String?) {
                        continuation.resume(null)
                    }
                })
            } else {
                // The pre-API-33 lookup blocks, so this must run off the main thread, as
                // subscribePushNotification does on Dispatchers.IO.
                try {
                    val addresses = geocoder.getFromLocation(lat, long, 1)
                    continuation.resume(addresses?.firstOrNull()?.countryCode)
                } catch (e: Exception) {
                    e.printStackTrace()
                    continuation.resume(null)
                }
            }
        }
    }

    fun subscribePushNotification(
        isNotificationPermissionGranted: Boolean,
        geocoder: Geocoder? = null,
        location: Location? = null
    ) {
        // Push work is skipped entirely in builds with PUSH_ENABLED turned off.
        if (!BuildConfig.PUSH_ENABLED) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {

                val countryCode = if (location != null && geocoder != null) {
                    getCountryCode(geocoder, location.latitude, location.longitude)
                } else null

                // An empty string is stored when no location or geocoder was given or the lookup
                // found no country.
                contentRepository.preferences.locationCountry = countryCode.orEmpty()

                subscribePushNot(isNotificationPermissionGranted)
            }.onFailure {
                it.printStackTrace()
            }

        }
    }

    fun subscribePushNot(subscribe: Boolean) {
        val currentToken = contentRepository.preferences.fcmToken
        // An empty stored token sends the request through a fresh Firebase fetch; otherwise the
        // stored token is reused.
        if (currentToken.isEmpty()) {
            getFirebaseToken(subscribe)
        } else {
            subscribePush(
                token = currentToken,
                isPermissionGranted = subscribe
            )
        }
    }

    fun getFirebaseToken(subscribe: Boolean) {
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                val token = it.result as String

                // The token is cached before subscribing, so later calls skip the fetch; a failed
                // task does nothing.
                contentRepository.preferences.fcmToken = token
                subscribePush(token, subscribe)
            }
        }
    }

    fun subscribePush(token: String, isPermissionGranted: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // The permission flag is sent as "ENABLE" or "DISABLE"; errors are only printed.
                contentRepository.fetchRemote(
                    token = token,
                    status = if (isPermissionGranted) "ENABLE" else "DISABLE"
                )
            }.onFailure {
                it.printStackTrace()
            }
        }

    }

    /**
     * Sums the total price of every reference that belongs to this passenger on the first fee with
     * this code. For example, references for passenger 1 totalling 10 and 15 give 25.
     */
    fun getFeePriceForPax(feeCode: String, paxNumber: Int): BigDecimal {
        val fee =
            bookingRepository.feeAvailability.fees.firstOrNull { it.code == feeCode }
        if (fee != null) {
            val price = fee.references?.filter { it.passengerNumber == paxNumber }
                ?.fold(0.toBigDecimal()) { acc, ref -> acc + (ref.price.total) }
            // Null references give ZERO; no matching references give 0 from the fold's start
            // value.
            if (price != null) {
                return price
            }
        }
        return BigDecimal.ZERO
    }

    fun hasAddNameLaterFee(paxNumber: Int): Boolean {
        // Checks only the first "NL" fee in the current cart and returns true if any of its
        // references belongs to this passenger.
        val fees = bookingRepository.cartRequest.fees.find { it.code == "NL" }
            ?: return false
        val references = fees.references
        if (references.isNullOrEmpty()) return false
        return references.any { it.passengerNumber == paxNumber }
    }

    val boldCountryList: List<String>
        get() {
            // One entry is produced per station, so a country with several stations appears
            // several times, using its code when countryName is null.
            val boldCountries = stations.filter {
                it.country == "AM" || it.country == "RO" || it.country == "MD" || it.country == "UZ"
            }
            return boldCountries.map { it.countryName ?: it.country }
        }

    fun getMinMaxHelper(): PassengerTypeResolver {
        // A new resolver is built on each call and filled from the current cart.
        return PassengerTypeResolver().also {
            PassengerTypeResolver.updateFromCart(it, bookingRepository.cartRequest)
        }
    }

}
