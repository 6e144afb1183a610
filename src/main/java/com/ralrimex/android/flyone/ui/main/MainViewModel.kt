package com.ralrimex.android.flyone.ui.main

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import app.repository.AppVersionListener
import app.repository.BoardingPassRepository
import app.repository.BoardingPassSync
import app.repository.BookingCardSync
import app.repository.BookingSync
import app.repository.BookingRepository
import app.repository.CarrierRepository
import app.repository.CollectionSyncResource
import app.repository.CollectionSyncTask
import app.repository.ConfigurableSync
import app.repository.SyncResultCallback
import app.repository.ContentRepository
import app.repository.CountryRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.repository.LocaleHelper
import app.repository.LocalizationLoadFailure
import app.repository.LocalizationLoadSuccess
import app.repository.LocalizationManager
import app.repository.SeatImageCallback
import app.repository.SeatImageRepository
import app.repository.SsrGroupLocalizer
import app.repository.SsrStoreRepository
import app.repository.StationRepository
import app.repository.UserRepository
import app.repository.UserSync
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.boardingpass.BoardingPass
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardReference
import com.pritarel.tma.base.models.booking.BookingCardRequest
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.content.ContentFirestore
import com.pritarel.tma.base.models.content.ContentType
import com.pritarel.tma.base.models.content.FirebaseAppVersion
import com.pritarel.tma.base.models.currencies.Currency
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.membership.SelectMembershipBody
import com.pritarel.tma.base.models.station.Station
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.currencySymbol
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.utils.isVClubMember
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.CompletableSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The main screen's state, shared by the screens of the booking, trips and account tabs: the
 * booking flow step and cart, the signed-in user and membership, booking cards, boarding passes
 * and the content loaded at start-up.
 */
@HiltViewModel
class MainViewModel @Inject constructor(
    private val flyOnePreferences: FlyonePreferences,
    val userRepository: UserRepository,
    val bookingRepository: BookingRepository,
    val contentRepository: ContentRepository,
    val flightRepository: FlightSearchRepository,
    val localizationRepository: LocalizationManager,
    val stationRepository: StationRepository,
    val ssrGroupRepository: SsrGroupLocalizer,
    val ssrRepository: SsrStoreRepository,
    val boardingPassRepository: BoardingPassRepository,
    val schedulersFacade: RxSchedulers,
    val countryRepository: CountryRepository,
    val seatRepository: SeatImageRepository,
    val carriersRepository: CarrierRepository,
    val settingsRepository: LocaleHelper,
    val configurationsRepository: AppVersionListener,
    val currenciesRepository: CurrencyRepository,
) : ViewModel() {

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }

    var showLoadingDialog = MutableLiveData<Boolean>()
    var onNextButtonEnabled = SingleLiveEvent<Boolean>()
    val restartFlow = SingleLiveEvent<Boolean>()
    val exitFlow = SingleLiveEvent<Boolean>()
    val onBackPressed = SingleLiveEvent<Boolean>()
    val showItineraryDialog = MutableLiveData<Boolean>()
    val showDisclaimerDialog = MutableLiveData<Int>()

    val loadDataResult = MutableLiveData<Resource<Boolean>>()
    /** Done once the stations that the first screens read are in: held already, or their sync has ended. */
    private val stationsIn = CompletableSubject.create().apply { if (stationRepository.stations.isNotEmpty()) onComplete() }
    /** The published app version, read from the configuration document each time it changes. */
    val appVersionResult = MediatorLiveData<FirebaseAppVersion>().apply {
        addSource(configurationsRepository.versionLiveData) { fields ->
            fields?.let { value = Gson().run { fromJson(toJsonTree(it), FirebaseAppVersion::class.java) } }
        }
    }
    val loginResult = SingleLiveEvent<Resource<User?>?>()
    val createCartResult = SingleLiveEvent<Resource<CartRequest>?>()
    val sellMembershipResult = SingleLiveEvent<Resource<CartRequest>?>()
    val userUpgradeResult = SingleLiveEvent<Resource<User>?>()
    val ssrAvailabilityResult = SingleLiveEvent<Resource<Boolean>?>()
    val deleteCartResult = SingleLiveEvent<Resource<Boolean>?>()
    val bookingCards = MutableLiveData<Resource<ArrayList<BookingCard>>?>()
    var bookingResult = MutableLiveData<Resource<Booking>?>()
    val boardingPassResult = MutableLiveData<Resource<ArrayList<BoardingPass>>?>()
    val promotionsResult = MutableLiveData<Resource<List<ContentFirestore>>>()
    val destinationsResult = MutableLiveData<Resource<List<ContentFirestore>>>()
    val moreContentResult = MutableLiveData<Resource<List<ContentFirestore>>>()

    val observableCart: MutableLiveData<CartRequest>
        get() = bookingRepository.cartRequestLiveData

    val bookingState: MutableLiveData<BookingState>
        get() = bookingRepository.bookingStateLiveData

    /** The step before the current one, restored when back leaves a step. */
    var previousBookingState: BookingState = BookingState.SEARCH_FLIGHT
        private set

    val userResult get() = userRepository.userLiveData

    val currencies: List<Currency> get() = currenciesRepository.currencies

    val allProfiles: ArrayList<Profile> get() = userRepository.loadProfiles()

    /** The cart as it was before a change-flight flow started, or null outside that flow. */
    val originalCart: CartRequest? get() = bookingRepository.pendingCartRequest

    var selectedMembership: FlyoneCLubMembership? = null
        private set

    val currencySymbol: String
        get() = getCurrencySymbolForCode(bookingRepository.cartRequest.currency)

    fun setSelectedMembership(membership: FlyoneCLubMembership?) {
        selectedMembership = membership
    }

    fun setBookingState(state: BookingState) {
        previousBookingState = bookingState.value ?: BookingState.SEARCH_FLIGHT
        bookingState.value = state
    }

    /** Must run on the main thread: the LiveData are set directly. */
    fun resetBookingFlow() {
        bookingRepository.cartRequest = CartRequest()
        bookingRepository.lastCartRequest = null
        bookingRepository.pendingCartRequest = null
        bookingRepository.cartRequestLiveData.value = null
        bookingRepository.bookingStateLiveData.value = BookingState.SEARCH_FLIGHT
        flyOnePreferences.saveBookingReference("", "")
        selectedMembership = null
    }

    fun resetSearchFlightForm() {
        flightRepository.searchForm = SearchFlightForm()
    }

    fun clean() {
        disposables.clear()
        resetBookingFlow()
    }

    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun isUserLoggedIn(): Boolean = userRepository.isLoggedIn()

    /** The first name of the signed-in user's main profile, or the guest label. */
    fun getUserName(context: Context?): String {
        val guest = context?.getString(R.string.guest).orEmpty()
        if (!isUserLoggedIn()) return guest
        return userRepository.userLiveData.value?.data?.profiles?.firstOrNull()?.name?.first ?: guest
    }

    fun logout() {
        userRepository.logout()
        selectedMembership = null
        bookingCards.value = null
    }

    fun getStationName(code: String?): String = stationRepository.getStationName(code)

    fun getSSRName(code: String?): String? = code?.let { ssrRepository.getStoreName(it) }

    /**
     * The repository's symbol is preferred; otherwise a three-letter code is converted, and
     * anything else gives an empty string.
     */
    fun getCurrencySymbolForCode(code: String?): String =
        code?.let { currenciesRepository.findCurrencyByCode(it)?.currencySymbol }
            ?: if (code != null && code.length == 3) code.currencySymbol() else ""

    /** A logged-in club member whose membership covers every passenger of the search. */
    fun shouldShowMembershipPrices(): Boolean {
        val user = userRepository.userLiveData.value?.data ?: return false
        if (!isUserLoggedIn() || !user.isVClubMember()) return false
        val membership = contentRepository.memberships.firstOrNull { it.code == user.membership?.tier }
            ?: return false
        return membership.offers.paxCount.toInt() >= flightRepository.searchForm.ticket.total
    }

    /** True when the membership on offer can be bought by the current user: not a member yet. */
    fun checkMembershipForLoggedInUser(membership: FlyoneCLubMembership?): Boolean {
        if (membership == null) return false
        val user = userRepository.userLiveData.value?.data
        return !isUserLoggedIn() || user?.isVClubMember() != true
    }

    /** The membership fee is added to the cart price here until the membership has been sold. */
    fun calculateMembershipPriceManually(): Boolean =
        selectedMembership != null && bookingRepository.cartRequest.fees.none { it.code == selectedMembership?.code }

    /** Makes the device id that messages and push subscriptions are keyed on, once. */
    fun setDeviceID(activity: Activity) {
        contentRepository.preferences.getDeviceId()
    }

    /** Loads the content that the home, more and booking screens show, then reports start-up done once the stations are in. */
    fun loginContent(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            val result = runCatching {
                val response = contentRepository.api.getFireStoreContent(
                    "", contentRepository.remoteConfig.defaultHeaderMap()
                ).blockingFirst()
                response.body()?.let { contentRepository.updateContents(it) }
                contentRepository.contentItems.toList()
            }
            val content = result.getOrNull()
            if (content != null) {
                publishContent(content)
                disposables.add(stationsIn.subscribe { loadDataResult.postValue(Resource.success(true)) })
            } else {
                loadDataResult.postValue(Resource.error(result.exceptionOrNull()?.localizedMessage ?: ""))
            }
        }
    }

    private fun publishContent(content: List<ContentFirestore>) {
        promotionsResult.postValue(Resource.success(content.filter { it.type == ContentType.PROMOTION.value }))
        destinationsResult.postValue(Resource.success(content.filter { it.type == ContentType.DESTINATION.value }))
        moreContentResult.postValue(Resource.success(content))
    }

    fun loadPromotions() = publishContent(contentRepository.contentItems.toList())

    fun loadMoreContent(context: Context?) = publishContent(contentRepository.contentItems.toList())

    /** Reloads the content in the newly chosen language. */
    fun refreshContent(activity: Activity) = loginContent(activity)

    fun updateLanguage() {
        settingsRepository.applyLanguage()
    }

    /**
     * Applies the saved language and syncs the texts of every language with the backend, the
     * device language's texts over the default ones; the stations follow, named in those texts.
     */
    fun loadLocalizations(activity: Activity) {
        settingsRepository.applyLanguage()
        val config = userRepository.remoteConfig
        disposables.add(
            CollectionSyncResource(localizationRepository, contentRepository.preferences, config, 3).load()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doFinally { syncStations(); syncStaticData(activity) }
                .subscribe(LocalizationLoadSuccess(localizationRepository)::invoke, LocalizationLoadFailure(localizationRepository)::invoke)
        )
    }

    private fun syncStations() {
        disposables.add(
            ConfigurableSync(stationRepository, contentRepository.preferences, false, userRepository.remoteConfig).load()
                .subscribeOn(schedulersFacade.ioScheduler)
                .doFinally(stationsIn::onComplete)
                .subscribe({}, { it.printStackTrace() })
        )
    }

    /**
     * The static data that the screens read, named in the texts just loaded: carriers, countries,
     * currencies, seat configurations, add-on groups and add-ons (CollectionSyncResource kinds 0-2
     * and 4-6), and the club memberships that the account's club card reads (UserSync mode 1); then
     * the booking classes, content, fares and fees (CollectionSyncTask 0-3), counted
     * by their SyncResultCallbacks: once all four have answered, the booking classes are built with
     * their fares and add-ons.
     */
    private fun syncStaticData(activity: Activity) {
        val config = userRepository.remoteConfig
        val preferences = contentRepository.preferences
        val owners = mapOf(0 to carriersRepository, 1 to countryRepository, 2 to currenciesRepository,
            4 to seatRepository, 5 to ssrGroupRepository, 6 to ssrRepository)
        // the seat set-up's images, fetched into the app's files where the seat map reads them
        val seatImages = SeatImageCallback(seatRepository, SingleLiveEvent(), activity as FOBaseActivity)
        val syncs = owners.map { (kind, owner) ->
            CollectionSyncResource(owner, preferences, config, kind).load()
                .let { if (kind == 4) it.observeOn(schedulersFacade.mainScheduler).doOnNext(seatImages::invoke) else it }
                .ignoreElements()
                .doOnError { it.printStackTrace() }.onErrorComplete()
        } + UserSync(contentRepository, config, 1).load().ignoreElement().onErrorComplete()
        val requestCounter = SingleLiveEvent<Int>()
        disposables.add(
            Completable.merge(syncs)
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .subscribe {
                    for (type in 0..3) {
                        val callback = SyncResultCallback<Any>(contentRepository, requestCounter, type)
                        disposables.add(
                            CollectionSyncTask<Any>(contentRepository, preferences, config, type).load().takeLast(1) // the answer, after the stored copy
                                .subscribeOn(schedulersFacade.ioScheduler)
                                .observeOn(schedulersFacade.mainScheduler)
                                .subscribe({
                                    callback(it)
                                    if (requestCounter.value == 4) contentRepository.buildBookingClasses(ssrRepository.stores)
                                }, { it.printStackTrace() })
                        )
                    }
                }
        )
    }

    /**
     * Signs a stored user in again at start-up by reloading the user; a guest's start-up user result
     * is null, as after a log-out (only a result that holds a user closes the club offer's log-in and
     * sign-up dialogs). Either way the result follows (a failed reload's is its error), on which the splash screen loads the
     * localizations.
     */
    fun loginAtStartup(activity: Activity) {
        if (!isUserLoggedIn()) {
            userRepository.userLiveData.value = null
            return
        }
        getUserAfterUpgrade(false)
    }

    fun subscribePushNotification(isPermissionGranted: Boolean) {
        val token = contentRepository.preferences.getFcmToken()
        if (token.isEmpty()) return
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                contentRepository.fetchRemote(token, if (isPermissionGranted) "ENABLE" else "DISABLE")
            }.onFailure { it.printStackTrace() }
        }
    }

    /** Reloads the user, e.g. after a membership was bought; [showLoading] shows the spinner. */
    fun getUserAfterUpgrade(showLoading: Boolean) {
        val userId = userRepository.preferencesHelper.getAccessToken().sub
        disposables.add(
            userRepository.tmaService.getUser(userId, userRepository.remoteConfig.defaultHeaderMap())
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { if (showLoading) showLoadingDialog.value = true }
                .doFinally { if (showLoading) showLoadingDialog.value = false }
                .subscribe({ response ->
                    val resource = Resource(response)
                    if (resource.isSuccessful()) {
                        userRepository.userLiveData.value = Resource.success(resource.data)
                    } else if (userRepository.userLiveData.value == null) {
                        userRepository.userLiveData.value = Resource.error(resource.error)
                    }
                    userUpgradeResult.value = resource
                    loginResult.value = Resource(resource.status, resource.data, resource.error)
                }, { e ->
                    if (userRepository.userLiveData.value == null) userRepository.userLiveData.value = Resource.error(e.localizedMessage ?: "")
                    userUpgradeResult.value = Resource.error(e.localizedMessage ?: "")
                })
        )
    }

    fun createCart() {
        viewModelScope.launch {
            showLoadingDialog.value = true
            val resource = runCatching {
                Resource(
                    bookingRepository.tmaService.createCart(
                        bookingRepository.cartRequest,
                        userRepository.remoteConfig.defaultHeaderMap()
                    )
                )
            }.getOrElse { Resource.error(it.localizedMessage ?: "") }
            resource.data?.takeIf { resource.isSuccessful() }?.let {
                bookingRepository.cartRequest = it
                bookingRepository.lastCartRequest = it
                bookingRepository.cartRequestLiveData.value = it
            }
            showLoadingDialog.value = false
            createCartResult.value = resource
        }
    }

    /** Sells the selected membership in the cart as its fee; the booking's payment makes its user a member. */
    fun sellMembership() {
        val membership = selectedMembership ?: return
        viewModelScope.launch {
            showLoadingDialog.value = true
            val resource = runCatching {
                Resource(
                    bookingRepository.tmaService.selectClubMembership(
                        SelectMembershipBody(bookingRepository.cartRequest.id, membership.code),
                        userRepository.remoteConfig.defaultHeaderMap()
                    )
                )
            }.getOrElse { Resource.error(it.localizedMessage ?: "") }
            resource.data?.takeIf { resource.isSuccessful() }?.let {
                bookingRepository.cartRequest = it
                bookingRepository.cartRequestLiveData.value = it
            }
            showLoadingDialog.value = false
            sellMembershipResult.value = resource
        }
    }

    fun deleteCart() {
        val cartId = bookingRepository.cartRequest.id
        if (cartId.isEmpty()) return
        viewModelScope.launch {
            val resource = runCatching {
                val response = bookingRepository.tmaService.deleteCart(
                    cartId,
                    userRepository.remoteConfig.defaultHeaderMap()
                )
                if (response.isSuccessful) Resource.success(true) else Resource.error<Boolean>(response.message())
            }.getOrElse { Resource.error(it.localizedMessage ?: "") }
            if (resource.isSuccessful()) {
                bookingRepository.cartRequest = CartRequest()
                bookingRepository.cartRequestLiveData.value = null
            }
            deleteCartResult.value = resource
        }
    }

    fun getSSRAvailability() {
        viewModelScope.launch {
            showLoadingDialog.value = true
            val resource = runCatching {
                val response = bookingRepository.tmaService.getSSRAvailability(
                    bookingRepository.cartRequest.id,
                    userRepository.remoteConfig.defaultHeaderMap()
                )
                response.body()?.takeIf { response.isSuccessful }?.let {
                    bookingRepository.ssrAvailability = it
                    Resource.success(true)
                } ?: Resource.error<Boolean>(response.message())
            }.getOrElse { Resource.error(it.localizedMessage ?: "") }
            showLoadingDialog.value = false
            ssrAvailabilityResult.value = resource
        }
    }

    /** The cards of the signed-in user, or of the booking references saved on this device. */
    fun retrieveUserBookingCards() {
        val references = bookingRepository.allBookings.map { booking ->
            BookingCardReference(booking.reference, booking.passengers.firstOrNull()?.name?.last.orEmpty())
        }
        val headers = userRepository.remoteConfig.defaultHeaderMap()
        val request = BookingCardRequest(references)
        val call = if (isUserLoggedIn()) {
            bookingRepository.tmaService.getBookingCardsForUser(
                userRepository.preferencesHelper.getAccessToken().sub, request, headers
            ).singleOrError()
        } else {
            bookingRepository.tmaService.getBookingCards(request, headers)
        }
        // Only the latest request's answer counts: an earlier one may name fewer bookings.
        bookingCardsCall?.let { disposables.remove(it) }
        // The cards are kept on the device; a failed call answers with the kept ones.
        val stored = BookingCardSync(bookingRepository, true, references, userRepository.remoteConfig)
        bookingCardsCall = call.subscribeOn(schedulersFacade.ioScheduler)
            .map { response -> response.body()?.takeIf { response.isSuccessful }?.let { stored.saveLocal(it) }; Resource(response) }
            .onErrorReturn { Resource.error(BaseError(-1, message = it.localizedMessage ?: ""), stored.loadLocal()?.let { ArrayList(it) }) }
            .observeOn(schedulersFacade.mainScheduler)
            .subscribe { result -> bookingCards.value = result }
        disposables.add(bookingCardsCall!!)
    }

    private var bookingCardsCall: Disposable? = null

    fun retrieveClosestBookingCard() = retrieveUserBookingCards()

    fun reloadSavedBookings() = retrieveUserBookingCards()

    /** Loads one booking; [forceRefresh] skips the copy stored on the device. */
    fun retrieveBooking(reference: String, lastName: String, forceRefresh: Boolean, withBoardingPass: Boolean = false) {
        disposables.add(
            BookingSync(bookingRepository, forceRefresh || withBoardingPass, reference, lastName, userRepository.remoteConfig)
                .load()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.value = true }
                .doFinally { showLoadingDialog.value = false }
                .subscribe(
                    { bookingResult.value = Resource(it.status, it.data as Booking?, it.error) },
                    { bookingResult.value = Resource.error(it.localizedMessage ?: "") }
                )
        )
    }

    /**
     * Loads the boarding passes of one journey of [booking]: the copy stored on the device answers
     * first, then the passes fetched for the booking's passengers, which BoardingPassSync stores
     * in its place. A failed fetch leaves a stored copy on screen.
     */
    fun getBoardingPass(booking: Booking, journey: Int) {
        val segments = ArrayList(booking.journeys.getOrNull(journey)?.segments.orEmpty())
        val passengers = ArrayList(booking.passengers.filter { it.paxType != "INF" })
        var stored: ArrayList<BoardingPass>? = null
        disposables.add(
            BoardingPassSync(boardingPassRepository, journey, booking, passengers, segments, userRepository.remoteConfig)
                .load()
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe { showLoadingDialog.value = true }
                .doFinally { showLoadingDialog.value = false }
                .subscribe({ res ->
                    @Suppress("UNCHECKED_CAST")
                    val passes = res.data as ArrayList<BoardingPass>?
                    if (stored == null) {
                        stored = passes ?: ArrayList()
                        if (stored!!.isEmpty()) return@subscribe
                    } else if (!res.isSuccessful() && stored!!.isNotEmpty()) {
                        return@subscribe
                    }
                    boardingPassResult.value = Resource(res.status, passes, res.error)
                }, { boardingPassResult.value = Resource.error(it.localizedMessage ?: "") })
        )
    }
}
