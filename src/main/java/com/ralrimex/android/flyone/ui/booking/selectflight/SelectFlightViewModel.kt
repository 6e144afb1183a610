/*
 * Backs the flight-selection step of booking: it runs server calls, stores the traveller's chosen
 * journeys in the shared cart, and answers club-membership and display lookups for the screen.
 * Each call wraps a ServiceCall or UserSync single that is subscribed on the IO scheduler and
 * observed on the main scheduler, and most calls raise showLoadingDialog while they run. Results
 * go either to LiveData held here (lowFareResult, clubMembershipResponse) or to LiveData owned by
 * the repositories (searchesLiveData, searchResult, cartRequestLiveData). addSelectionToCart edits
 * bookingRepository.cartRequest locally, and priceCart later merges the server-priced cart back
 * into it. Every subscription is kept in disposables, which onCleared disposes.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.content.BookingClass
import com.pritarel.tma.base.models.content.FareInfo
import com.pritarel.tma.base.models.flight.ChangeFlightForm
import com.pritarel.tma.base.models.flight.LowFareRequest
import com.pritarel.tma.base.models.flight.LowFareResponse
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.flight.SearchItem
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Product
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.currencySymbol
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.utils.isClub
import com.ralrimex.android.flyone.utils.isVClubMember
import com.ralrimex.android.flyone.utils.toDate
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import app.repository.ContentRepository
import app.repository.BookingRepository
import app.repository.CarrierRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.repository.ServiceCall
import app.repository.StationRepository
import app.repository.UserRepository
import app.repository.UserSync
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.abs

/**
 * Hilt injects the repositories through the constructor. They are declared var so the setters
 * further down can replace them, and every later call then reads whichever instance is current.
 */
@HiltViewModel
class SelectFlightViewModel @Inject constructor(
    private var bookingRepository: BookingRepository,
    private var contentRepository: ContentRepository,
    private var userRepository: UserRepository,
    private var stationRepository: StationRepository,
    private var flightRepository: FlightSearchRepository,
    private var currenciesRepository: CurrencyRepository,
    private var schedulersFacade: RxSchedulers,
    private var carriersRepository: CarrierRepository,
) : ViewModel() {

    /**
     * Every Rx subscription in this class is added here so that onCleared can dispose of all of
     * them together.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    private var fectchList: HashMap<SearchFlightForm, Disposable> = LinkedHashMap()

    private var showLoadingDialog: MutableLiveData<Boolean> = MutableLiveData()

    private var createCartResult: SingleLiveEvent<Resource<*>> = SingleLiveEvent()

    /**
     * Receives the outcome of every getLowFare call, whether it succeeded or failed. On success
     * the response has already been stored in lowFareResultsCache.
     */
    private var lowFareResult: SingleLiveEvent<Resource<*>> = SingleLiveEvent()

    private var clubMembershipResponse: SingleLiveEvent<List<FlyoneCLubMembership>> = SingleLiveEvent()

    /**
     * Keyed by the exact LowFareRequest that was sent, so a later lookup only hits if an equal
     * request is built. Only successful responses with non-null data are stored, and nothing in
     * this class removes entries.
     */
    private var lowFareResultsCache: HashMap<LowFareRequest, LowFareResponse> = LinkedHashMap()

    /**
     * The compare journey and the two indexes below are only stored and returned through their
     * getters and setters. No method in this class reads them.
     */
    private var compareJourney: Journey = Journey()

    private var compareJourneyIndex: Int = 0

    private var compareProductIndex: Int = 0

    private var flightDetail: Journey = Journey()

    /**
     * The outbound and inbound classes both start as "ST". newInboundFare reads both values to
     * pick the club or regular variant of the inbound class.
     */
    private var selectedOutboundBookingClass: String = "ST"

    private var selectedInboundBookingClass: String = "ST"

    /**
     * Looks up the booking class by the fare's key, narrows it to the fares for carrierCode, and
     * returns their image names. Returns an empty list when the class or the carrier fares are not
     * found.
     */
    fun getFareImage(fareType: FareProducts, carrierCode: String? = null): List<String> =
        contentRepository.findBookingClass(fareType.key)?.getCarrierFare(carrierCode)?.map { it.image } ?: emptyList()

    /**
     * The adults and children parameters go into the request separately from the passenger counts
     * taken from the search form, and each defaults to 2 no matter what the form holds.
     */
    fun getLowFare(outbounddate: Date, to: Date? = null, adults: Int = 2, children: Int = 2) {
        // The passenger type codes and their counts are built as two parallel lists, and a type is
        // included only when its count is above zero. For example, 2 adults, 0 children and 1
        // infant give ["ADT", "INF"] and [2, 1].
        val searchForm = flightRepository.searchForm
        val displayed = ArrayList<String>()
        val numberDP = ArrayList<Int>()
        if (searchForm.ticket.nbAdults > 0) {
            displayed.add("ADT")
            numberDP.add(searchForm.ticket.nbAdults)
        }
        if (searchForm.ticket.nbChildren > 0) {
            displayed.add("CHD")
            numberDP.add(searchForm.ticket.nbChildren)
        }
        if (searchForm.ticket.nbInfants > 0) {
            displayed.add("INF")
            numberDP.add(searchForm.ticket.nbInfants)
        }

        // If the return date falls before the outbound date, the return date is set to the
        // outbound date, so the request never asks for a return before departure. A null return
        // date stays null and is sent as an empty string.
        val toDates = if (to != null && to.before(outbounddate)) {
            outbounddate
        } else {
            to
        }

        val lowFareReq = LowFareRequest(
            searchForm.currency,
            searchForm.origin,
            searchForm.destination,
            TMADateUtils.formatServerBirthday.format(outbounddate),
            if (to != null)
                TMADateUtils.formatServerBirthday.format(toDates)
            else
                "",
            numberDP,
            displayed,
            promoCode = searchForm.promoCode,
            children = children,
            adults = adults
        )
        // On success the data is cached before lowFareResult is set. An observer reacting to the
        // result can therefore already find the response in getLowFareResultsCache.
        disposables.add(ServiceCall(
            flightRepository,
            lowFareReq,
            flightRepository.remoteConfig,
            2
        ).asSingle<LowFareResponse>()
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }.subscribe(
                { resource ->
                    if (resource.isSuccessful()) {
                        resource.data?.let { lowFareResultsCache[lowFareReq] = it }
                    }
                    lowFareResult.value = resource
                }, {
                    // A thrown error becomes an error Resource with code -1 and the error's
                    // message, so observers handle one shape for both kinds of failure.
                    lowFareResult.value = Resource.error<Any?>(-1, it.localizedMessage)
                }
            ))
    }

    /**
     * On success with non-null data, this publishes contentRepository.memberships rather than the
     * response data itself. Failures and thrown errors are dropped without any signal to
     * observers.
     */
    fun loadClubFees(currency: String) {
        disposables.add(ServiceCall(
            contentRepository,
            currency,
            contentRepository.remoteConfig,
            1
        ).asSingle<Any?>()
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }.subscribe(
                { resource ->
                    if (resource.isSuccessful() && resource.data != null) {
                        clubMembershipResponse.value = contentRepository.memberships
                    }
                }, {
                }
            ))
    }

    /**
     * Runs a membership sync and, only if it succeeds, chains loadClubFees with the same currency.
     * The two calls run one after the other, and each raises and clears the loading dialog on its
     * own.
     */
    fun loadMemberships(currency: String) {
        disposables.add(UserSync(
            contentRepository, contentRepository.remoteConfig, 1
        ).asSingle<Any?>()
            .subscribeOn(schedulersFacade.ioScheduler).observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }.subscribe(
                { resource ->
                    if (resource.isSuccessful()) {
                        loadClubFees(currency)
                    }
                }, {
                }
            ))
    }

    /**
     * Unlike the other calls, this one never touches showLoadingDialog. On success it merges the
     * server cart's currency, status, journeys and price breakdown into the local cartRequest.
     */
    fun priceCart() {
        disposables.add(UserSync(
            bookingRepository, bookingRepository.remoteConfig, 0
        ).asSingle<CartRequest>()
            .subscribeOn(schedulersFacade.ioScheduler).observeOn(schedulersFacade.mainScheduler)
            .subscribe(
                { resource ->
                    if (resource.isSuccessful()) {
                        resource.data?.let { cart ->
                            bookingRepository.cartRequest.currency = cart.currency
                            bookingRepository.cartRequest.status = cart.status
                            // Each priced fare takes the fare info of the matching fare in the local cart
                            cart.journeys.forEach { journey ->
                                journey.products.forEach { product ->
                                    product.fares.forEach { fare ->
                                        fare.fareInfo = bookingRepository.cartRequest.journeys
                                            .find { it.reference == journey.reference }
                                            ?.products?.flatMap { it.fares }
                                            ?.find { it.reference == fare.reference }
                                            ?.fareInfo ?: ""
                                    }
                                }
                            }
                            // The local journeys are replaced only after the fareInfo loop,
                            // because that loop looks up the old local journeys. Replacing them
                            // first would make each fare look itself up in the server cart.
                            bookingRepository.cartRequest.journeys = cart.journeys
                            bookingRepository.cartRequest.priceBreakdown = cart.priceBreakdown
                        }
                        // The outbound class comes from the first journey and the inbound class
                        // from the last. With a one-way cart both values come from the same
                        // journey.
                        val outbound = bookingRepository.cartRequest.journeys.firstOrNull()
                            ?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass
                        val inbound = bookingRepository.cartRequest.journeys.lastOrNull()
                            ?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass
                        val total = bookingRepository.cartRequest.priceBreakdown.balanceDue
                        Log.d("PRICE_CART", " outbound $outbound inbound $inbound total $total")
                    }
                    // The cart is republished whether or not pricing succeeded, so observers
                    // always get the current local cart.
                    bookingRepository.cartRequestLiveData.value = bookingRepository.cartRequest
                }, {
                    // A thrown error is reported through the flight search result channel, not
                    // through the cart LiveData.
                    flightRepository.searchResult.value = Resource.error<Any?>(-1, it.localizedMessage)
                }
            ))
    }

    /**
     * Sends the current search form. A successful response with data becomes a SearchItem that is
     * added to recentSearches and pushed to searchesLiveData. A successful response with null data
     * publishes nothing.
     */
    fun search() {
        val searchForm = getSearchFlightForm()
        disposables.add(ServiceCall(flightRepository, searchForm, flightRepository.remoteConfig, 3).asSingle<com.pritarel.tma.base.models.flight.SearchResult>()
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }.subscribe(
                { resource ->
                    if (resource.isSuccessful()) {
                        resource.data?.let {
                            // The item is paired with searchForm.copy() rather than the live form
                            // object, which this and other code keep changing.
                            val item = SearchItem(flightRepository.searchForm.copy(), it)
                            flightRepository.recentSearches.add(item)
                            flightRepository.searchesLiveData.value = item
                        }
                    } else {
                        // An unsuccessful resource is passed to searchResult unchanged, so
                        // observers see the server's own error.
                        flightRepository.searchResult.value = resource
                    }
                }, {
                    Log.e("FLYONE", it.localizedMessage)
                    flightRepository.searchResult.value = Resource.error<Any?>(-1, it.localizedMessage)
                }
            ))
    }

    /**
     * The original departure dates come from the pending cart, and the new dates come from the
     * first two selected dates.
     */
    fun searchChangeFlight() {
        val originalOutboundDate = getOriginalCart()?.outBoundJourney()?.departure
            ?.toDate(TMADateUtils.SERVER_DATE_FORMAT)
        val originalInboundDate = getOriginalCart()?.inBoundJourney()?.departure
            ?.toDate(TMADateUtils.SERVER_DATE_FORMAT)
        val newOutboundDate = flightRepository.searchForm.selectedDates.getOrNull(0)
        val newInboundDate = flightRepository.searchForm.selectedDates.getOrNull(1)

        // Days between the original and the newly selected dates
        val outboundDays = newOutboundDate?.time?.let { time ->
            originalOutboundDate?.let { it.time - time }?.let { TimeUnit.MILLISECONDS.toDays(abs(it)) }
        }
        val inboundDays = newInboundDate?.time?.let { time ->
            originalInboundDate?.let { it.time - time }?.let { TimeUnit.MILLISECONDS.toDays(abs(it)) }
        }

        val outboundDate = if (outboundDays != null && outboundDays > 0L) {
            flightRepository.searchForm.selectedDates.firstOrNull()
        } else {
            null
        }
        val inboundDate = if (flightRepository.searchForm.selectedDates.size > 1 && inboundDays != null && inboundDays > 0L) {
            flightRepository.searchForm.selectedDates.getOrNull(1)
        } else {
            null
        }
        ChangeFlightForm(bookingRepository.cartRequest.id, outboundDate, inboundDate)
        flightRepository.changeForm.cartId = bookingRepository.cartRequest.id

        // The request sent is flightRepository.changeForm, with its cartId refreshed from the
        // current cart just above. The success and failure handling are the same as in search.
        val form = flightRepository.changeForm
        disposables.add(ServiceCall(flightRepository, form, flightRepository.remoteConfig, 4).asSingle<com.pritarel.tma.base.models.flight.SearchResult>()
            .subscribeOn(schedulersFacade.ioScheduler)
            .observeOn(schedulersFacade.mainScheduler)
            .doOnSubscribe { showLoadingDialog.value = true }
            .doFinally { showLoadingDialog.value = false }
            .subscribe({ resource ->
                if (resource.isSuccessful()) {
                    resource.data?.let {
                        val item = SearchItem(flightRepository.searchForm.copy(), it)
                        flightRepository.recentSearches.add(item)
                        flightRepository.searchesLiveData.value = item
                    }
                } else {
                    flightRepository.searchResult.value = resource
                }
            }, {
                flightRepository.searchResult.value = Resource.error<Any?>(-1, it.localizedMessage)
            }))
    }

    fun resetCart() {
        bookingRepository.resetCart()
    }

    /**
     * Observers of searchResult receive null after this call and must allow for it.
     */
    fun resetSearchResult() {
        flightRepository.searchResult.value = null
    }

    /**
     * Re-emits the current cart without changing it, so observers redraw from it.
     */
    fun updateObservable() {
        bookingRepository.cartRequestLiveData.value = bookingRepository.cartRequest
    }

    /**
     * Returns true only for a logged-in VClub user whose membership covers the party. For example,
     * a paxCount of 4 with 3 travellers gives true, and a paxCount of 2 with 3 travellers gives
     * false.
     */
    fun shouldShowMembershipPrices(): Boolean {
        if (isVclubUser()) {
            val membership = currentMembership()
            if (membership != null && membership.offers.paxCount.toInt() >= getSearchFlightForm().ticket.total) {
                return true
            }
        }
        return false
    }

    fun showMacRoute() = true

    fun isUserLoggedIn() = userRepository.isLoggedIn()

    /**
     * A missing user counts as not a member.
     */
    fun isVclubUser() = isUserLoggedIn() && (getUser()?.isVClubMember() ?: false)

    /**
     * Unlike shouldShowMembershipPrices, this defaults to true. It returns false only when a VClub
     * user has a matching membership whose paxCount is below the ticket total. Anonymous users,
     * non-members, and members with no matching membership all get true.
     */
    fun isClubAvailable(): Boolean {
        if (isVclubUser()) {
            val membership = currentMembership()
            if (membership != null) {
                return membership.offers.paxCount.toInt() >= getSearchFlightForm().ticket.total
            }
        }
        return true
    }

    /**
     * Returns the first loaded membership whose code equals the user's membership tier, or null
     * when none matches.
     */
    fun currentMembership() =
        contentRepository.memberships.firstOrNull { membership ->
            membership.code == getUser()?.membership?.tier
        }

    /**
     * Returns null when userLiveData holds no value, holds something other than a Resource, or
     * holds data that is not a User.
     */
    fun getUser() = (userRepository.userLiveData.value as? Resource<*>)?.data as? User

    fun getSearchFlightForm() = flightRepository.searchForm

    /**
     * Scans recentSearches in iteration order and returns the first item whose form is equal to
     * the one given. Returns null when nothing matches.
     */
    fun getSearchItem(searchFlightForm: SearchFlightForm): SearchItem? {
        for (item in flightRepository.recentSearches) {
            if (item.searchFlightForm == searchFlightForm) {
                return item
            }
        }
        return null
    }

    /**
     * journey.segments must not be empty. first() and last() here, and in getJourneyCarrier, throw
     * NoSuchElementException on an empty list.
     */
    fun getFirstTimeZone(journey: Journey): TimeZone {
        return getTimeZone(journey.segments.first().origin)
    }

    fun getLastTimeZone(journey: Journey): TimeZone {
        return getTimeZone(journey.segments.last().destination)
    }

    fun getJourneyCarrier(journey: Journey) = journey.segments.first().operatingCarrier

    fun getTimeZone(destination: String): TimeZone {
        return stationRepository.getStationTimeZone(destination)
    }

    fun getDisplayedStation(code: String): String {
        return stationRepository.getStationLabel(code)
    }

    fun getStationName(s: String?): String = stationRepository.getStationName(s)

    /**
     * Builds the text as "<origin name> - <destination name>" from the journey's own origin and
     * destination, not from its segments.
     */
    fun getMacRoute(journey: Journey): String {
        var macRoute = ""

        macRoute =
            stationRepository.getStationName(journey.origin) + " - " + stationRepository.getStationName(
                journey.destination
            )

        return macRoute
    }

    fun getAircraftName(s: String?): String {
        return flightRepository.getAircraftName(s)
    }

    fun getCarrierName(s: String?): String {
        return flightRepository.getCarrierName(s)
    }

    /**
     * The currency repository is checked first. If the code is null, is not found, or has no
     * symbol there, a 3-letter code falls back to the currencySymbol extension and anything else
     * gives "". For example, an unknown "EUR" uses "EUR".currencySymbol(), and "XX" gives "".
     */
    fun getCurrencySymbolForCode(code: String?): String =
        code?.let { currenciesRepository.findCurrencyByCode(it)?.currencySymbol }
            ?: if (code != null && code.length == 3) {
                code.currencySymbol()
            } else {
                ""
            }

    fun getBookingClass(s: String?) = contentRepository.findBookingClass(s)

    /**
     * Keeps referenceList as it is, in order and with any duplicates, then appends each ADVANTAGE
     * fare image that is not already present. For example, [a, b] plus [b, c] gives [a, b, c].
     */
    fun getFullFareImageList(referenceList: List<String>): List<String> {
        val largerList = contentRepository.findBookingClass(
            FareProducts.ADVANTAGE.key
        )?.fares?.map { it.image } ?: emptyList()
        val outputList = ArrayList<String>()
        outputList.addAll(referenceList)
        largerList.forEach {
            if (!outputList.contains(it)) {
                outputList.add(it)
            }
        }
        return outputList
    }

    /**
     * Matches carriers by the operating carrier, or by the flight's carrier code when the
     * operating carrier is null or blank. With no match it falls back to the raw operatingCarrier,
     * which may itself be blank, and then to "".
     */
    fun getConfigCarrierName(segment: Segment): String {
        var carrierName = ""
        carrierName = carriersRepository.carriers.find {
            it.code == if (segment.operatingCarrier.isNullOrBlank()) segment.flightInfo.carrierCode else segment.operatingCarrier
        }?.name ?: segment.operatingCarrier ?: ""

        return carrierName
    }

    /**
     * The checks run in this order: not logged in gives Anonymous, then logged in but not VClub
     * (or no user) gives Not_member, then VClub without a membership covering the party gives
     * Not_supported, and anything else gives Enabled.
     */
    fun getClubState(): ClubState {
        if (isUserLoggedIn()) {
            if (getUser()?.isVClubMember() == true) {
                val membership = currentMembership()
                if (membership != null && membership.offers.paxCount.toInt() >= getSearchFlightForm().ticket.total) { //refer to 'shouldShowMembershipPrices' fun
                    return ClubState.Enabled
                }
                return ClubState.Not_supported
            }
            return ClubState.Not_member
        }
        return ClubState.Anonymous
    }

    fun getAddonImageUrl(imageName: String) = contentRepository.getAddonImage(imageName)

    fun membershipsList(): List<FlyoneCLubMembership> = contentRepository.memberships

    fun matchingMembership() {
        getUser()?.membership?.tier
        flightRepository.searchForm.ticket.total
    }

    /**
     * Moves the inbound class to the club or regular side to match the outbound class. For
     * example, a club outbound class with the STANDARD key inbound gives the STANDARD_CLUB key.
     */
    fun newInboundFare(): String {
        val unitIsClub = selectedOutboundBookingClass.isClub()
        return if (unitIsClub) {
            switchToClub(selectedInboundBookingClass)
        } else {
            switchToRegular(selectedInboundBookingClass)
        }
    }

    /**
     * Maps each of the four regular keys to its club key and returns any other value unchanged, so
     * calling it on a class that is already club does nothing. switchToRegular is its exact
     * inverse.
     */
    fun switchToClub(bookingClass: String): String {
        return when (bookingClass) {
            FareProducts.LIGHT.key -> FareProducts.LIGHT_CLUB.key
            FareProducts.STANDARD.key -> FareProducts.STANDARD_CLUB.key
            FareProducts.LOYAL.key -> FareProducts.LOYAL_CLUB.key
            FareProducts.ADVANTAGE.key -> FareProducts.ADVANTAGE_CLUB.key
            else -> bookingClass
        }
    }

    fun switchToRegular(bookingClass: String): String {
        return when (bookingClass) {
            FareProducts.LIGHT_CLUB.key -> FareProducts.LIGHT.key
            FareProducts.STANDARD_CLUB.key -> FareProducts.STANDARD.key
            FareProducts.LOYAL_CLUB.key -> FareProducts.LOYAL.key
            FareProducts.ADVANTAGE_CLUB.key -> FareProducts.ADVANTAGE.key
            else -> bookingClass
        }
    }

    fun timeDisplayForAllLanguages(time: String, format: String, stationCode: String): String {
        return TMADateUtils.formatTime(time, format)
    }

    /**
     * The tag must be a FareProducts ordinal. The result therefore depends on the order in which
     * the enum declares its entries.
     */
    fun switchToClub(tag: Int): Int {
        return when (tag) {
            FareProducts.LIGHT.ordinal -> FareProducts.LIGHT_CLUB.ordinal
            FareProducts.STANDARD.ordinal -> FareProducts.STANDARD_CLUB.ordinal
            FareProducts.LOYAL.ordinal -> FareProducts.LOYAL_CLUB.ordinal
            FareProducts.ADVANTAGE.ordinal -> FareProducts.ADVANTAGE_CLUB.ordinal
            else -> tag
        }
    }

    /**
     * Returns true when the fee currency of the first loaded membership differs from the search
     * currency. It also returns true when no memberships are loaded or the fee price is null,
     * because null never equals the search currency.
     */
    fun shouldLoadFees(): Boolean {
        val clubMembership = contentRepository.memberships.firstOrNull()
        return clubMembership?.feePrice?.currency != getSearchFlightForm().currency
    }

    /**
     * Returns true when no memberships are loaded yet.
     */
    fun shouldLoadMembership(): Boolean {
        return contentRepository.memberships.isEmpty()
    }

    /**
     * The cart must already hold at least one journey. Otherwise the indexed writes below throw
     * IndexOutOfBoundsException. The selection is wrapped in a fresh Journey that holds only the
     * chosen product.
     */
    fun addSelectionToCart(journey: Journey, product: Product, type: BookingState, flow: TMAFlowType) {

        val selectedJourney = Journey()
                selectedJourney.reference = journey.reference
                selectedJourney.arrival = journey.arrival
                selectedJourney.departure = journey.departure
                selectedJourney.destination = journey.destination
                selectedJourney.origin = journey.origin
                selectedJourney.segments = journey.segments
                selectedJourney.products.clear()
                selectedJourney.products.add(product)

            // In the change-flight flow, when the change form lacks a departure or return date,
            // only one leg is being rebooked. The selection goes into slot 0 and any second
            // journey is dropped.
            if (flow == TMAFlowType.CHANGE_FLIGHT && (flightRepository.changeForm.departureDate == null || flightRepository.changeForm.returnDate == null)) {
                bookingRepository.cartRequest.journeys[0] = selectedJourney
                if (bookingRepository.cartRequest.journeys.size > 1) {
                    bookingRepository.cartRequest.journeys.removeAt(1)
                }
            } else {
                // Outside that case, SELECT_FLIGHT replaces the outbound slot 0. Any other state
                // fills slot 1, appending it when the cart has a single journey and replacing it
                // otherwise.
                if (type == BookingState.SELECT_FLIGHT) {
                    bookingRepository.cartRequest.journeys[0] = selectedJourney
                } else {
                    if (bookingRepository.cartRequest.journeys.size == 1) {
                        bookingRepository.cartRequest.journeys.add(selectedJourney)
                    } else {
                        bookingRepository.cartRequest.journeys[1] = selectedJourney
                    }
                    // Passing an empty journey clears the return leg. Slot 1 was just filled
                    // above, so the removal always has an element to remove.
                    if (journey.isEmpty()) {
                        bookingRepository.cartRequest.journeys.removeAt(1)
                    }
                }
            }
            // The owning carrier is taken from the first segment of the first journey. The
            // currency is overwritten only when the product carries a non-empty one.
            bookingRepository.cartRequest.apply {
                this.promoCode = getSearchFlightForm().promoCode
                this.owningCarrierCode =
                    this.journeys.firstOrNull()?.segments?.firstOrNull()?.operatingCarrier

                if (product.displayPrice.currency.isNotEmpty()) {
                    this.currency = product.displayPrice.currency
                }
                // Marks the cart as edited on the device. priceCart later replaces this status
                // with the server's value.
                this.status = "UPDATED_LOCALLY"
            }

            val outbound = bookingRepository.cartRequest.journeys.firstOrNull()
                ?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass
            val inbound = bookingRepository.cartRequest.journeys.lastOrNull()
                ?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass
            val circleMode = type
            // The price breakdown is not recalculated here, so the logged total is the one from
            // the last pricing.
            val total = bookingRepository.cartRequest.priceBreakdown.balanceDue

            Log.d("ADD_TO_CART", " outbound $outbound inbound $inbound total $total state $circleMode")
            bookingRepository.cartRequestLiveData.value = bookingRepository.cartRequest

    }

    /**
     * Holds the carrier that addSelectionToCart last set on the cart, and null until it has been
     * set.
     */
    val cartCarrier: String? get() {
        return bookingRepository.cartRequest.owningCarrierCode
    }

    fun getCompareJourney(): Journey {
        return compareJourney
    }

    fun getCompareJourneyIndex(): Int {
        return compareJourneyIndex
    }

    fun getCompareProductIndex(): Int {
        return compareProductIndex
    }

    fun getFlightDetail(): Journey {
        return flightDetail
    }

    fun getFlightRepository(): FlightSearchRepository {
        return flightRepository
    }

    fun getBookingRepository(): BookingRepository {
        return bookingRepository
    }

    fun getContentRepository(): ContentRepository {
        return contentRepository
    }

    fun getCarriersRepository(): CarrierRepository {
        return carriersRepository
    }

    fun getCurrenciesRepository(): CurrencyRepository {
        return currenciesRepository
    }

    fun getStationRepository(): StationRepository {
        return stationRepository
    }

    fun getUserRepository(): UserRepository {
        return userRepository
    }

    fun getSchedulersFacade(): RxSchedulers {
        return schedulersFacade
    }

    /**
     * This is the same LiveData that search and searchChangeFlight push new items into.
     */
    val availabilityResults: MutableLiveData<SearchItem> get() {
        return flightRepository.searchesLiveData
    }

    val bookingClasses: ArrayList<BookingClass> get() {
        return contentRepository.bookingClasses
    }

    fun getFareInfos(): ArrayList<FareInfo> {
        return contentRepository.fareInfos
    }

    fun getClubMembershipResponse(): SingleLiveEvent<List<FlyoneCLubMembership>> {
        return clubMembershipResponse
    }

    fun getCreateCartResult(): SingleLiveEvent<Resource<*>> {
        return createCartResult
    }

    fun getLowFareResult(): SingleLiveEvent<Resource<*>> {
        return lowFareResult
    }

    fun getLowFareResultsCache(): HashMap<LowFareRequest, LowFareResponse> {
        return lowFareResultsCache
    }

    fun getObservableCart(): MutableLiveData<CartRequest> {
        return bookingRepository.cartRequestLiveData
    }

    /**
     * Provides the pending cart that searchChangeFlight uses as the baseline for its original
     * dates.
     */
    fun getOriginalCart(): CartRequest? {
        return bookingRepository.pendingCartRequest
    }

    /**
     * This LiveData is shared with the repository, and it also receives errors thrown during
     * priceCart.
     */
    val searchResult: MutableLiveData<Resource<*>> get() {
        return flightRepository.searchResult
    }

    fun getSelectedInboundBookingClass(): String {
        return selectedInboundBookingClass
    }

    fun getSelectedOutboundBookingClass(): String {
        return selectedOutboundBookingClass
    }

    fun getShowLoadingDialog(): MutableLiveData<Boolean> {
        return showLoadingDialog
    }

    fun setBookingRepository(bookingRepository: BookingRepository) {
        this.bookingRepository = bookingRepository
    }

    fun setCarriersRepository(carriersRepository: CarrierRepository) {
        this.carriersRepository = carriersRepository
    }

    fun setClubMembershipResponse(clubMembershipResponse: SingleLiveEvent<List<FlyoneCLubMembership>>) {
        this.clubMembershipResponse = clubMembershipResponse
    }

    fun setCompareJourney(compareJourney: Journey) {
        this.compareJourney = compareJourney
    }

    fun setCompareJourneyIndex(compareJourneyIndex: Int) {
        this.compareJourneyIndex = compareJourneyIndex
    }

    fun setCompareProductIndex(compareProductIndex: Int) {
        this.compareProductIndex = compareProductIndex
    }

    fun setContentRepository(contentRepository: ContentRepository) {
        this.contentRepository = contentRepository
    }

    fun setCreateCartResult(createCartResult: SingleLiveEvent<Resource<*>>) {
        this.createCartResult = createCartResult
    }

    fun setCurrenciesRepository(currenciesRepository: CurrencyRepository) {
        this.currenciesRepository = currenciesRepository
    }

    fun setFlightDetail(flightDetail: Journey) {
        this.flightDetail = flightDetail
    }

    fun setFlightRepository(flightRepository: FlightSearchRepository) {
        this.flightRepository = flightRepository
    }

    /**
     * After a LiveData holder is swapped by this setter or the similar ones, later results go to
     * the new object. Observers of the old object stop receiving updates from this ViewModel.
     */
    fun setLowFareResult(lowFareResult: SingleLiveEvent<Resource<*>>) {
        this.lowFareResult = lowFareResult
    }

    fun setLowFareResultsCache(lowFareResultsCache: HashMap<LowFareRequest, LowFareResponse>) {
        this.lowFareResultsCache = lowFareResultsCache
    }

    fun setSchedulersFacade(schedulersFacade: RxSchedulers) {
        this.schedulersFacade = schedulersFacade
    }

    fun setSelectedInboundBookingClass(selectedInboundBookingClass: String) {
        this.selectedInboundBookingClass = selectedInboundBookingClass
    }

    fun setSelectedOutboundBookingClass(selectedOutboundBookingClass: String) {
        this.selectedOutboundBookingClass = selectedOutboundBookingClass
    }

    fun setShowLoadingDialog(showLoadingDialog: MutableLiveData<Boolean>) {
        this.showLoadingDialog = showLoadingDialog
    }

    fun setStationRepository(stationRepository: StationRepository) {
        this.stationRepository = stationRepository
    }

    fun setUserRepository(userRepository: UserRepository) {
        this.userRepository = userRepository
    }

    /**
     * Disposing cancels any calls still in flight, so their callbacks no longer write to LiveData.
     * A disposed CompositeDisposable also disposes anything added to it afterwards.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

}
