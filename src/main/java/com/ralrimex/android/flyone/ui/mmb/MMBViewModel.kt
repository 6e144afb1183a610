/*
 * Backs the manage-booking screens: a login call opens a session by record locator and last name,
 * and later calls check in, rename passengers, change flights, cancel with refund, or commit
 * changes on that session's cart. BookingRepository holds two carts: cartRequest, the working copy
 * that edits and server replies replace, and pendingCartRequest, the cart as first retrieved.
 * Balance and fee methods compare the two. Each remote call runs in viewModelScope, shows
 * showLoadingDialog while running and posts a Resource to its own result holder. clean and
 * cleanForCancel reset the shared repository and flight-form state between flows.
 */
package com.ralrimex.android.flyone.ui.mmb

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import app.repository.BookingRepository
import app.repository.UserRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.AvailableDatesResponse
import com.pritarel.tma.base.models.flight.ChangeFlightForm
import com.pritarel.tma.base.models.mmb.CancelRequest
import com.pritarel.tma.base.models.mmb.CheckinRequest
import com.pritarel.tma.base.models.mmb.RefundRequest
import com.pritarel.tma.base.models.mmb.TmaBookingUpdateResponse
import com.pritarel.tma.base.models.mmb.TmaMMBFlow
import com.pritarel.tma.base.models.mmb.TmaMMBLoginBody
import com.pritarel.tma.base.models.passengers.UpdatePassengersRequest
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.currencySymbol
import com.ralrimex.android.flyone.data.local.preferences.FlyonePreferences
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.RefundOptions
import com.ralrimex.android.flyone.utils.PaxPassportScan
import com.ralrimex.android.flyone.utils.lastName
import dagger.hilt.android.lifecycle.HiltViewModel
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt supplies the repositories, the Rx schedulers used only by retrieveBooking and the coroutine
 * dispatcher used by most network calls.
 */
@HiltViewModel
class MMBViewModel @Inject constructor(
    private val flyonePreferences: FlyonePreferences,
    private val userRepository: UserRepository,
    private val bookingRepository: BookingRepository,
    private val currenciesRepository: CurrencyRepository,
    private val schedulersFacade: RxSchedulers,
    private val dispatcherIo: CoroutineDispatcher,
    private val flightRepository: FlightSearchRepository,
) : ViewModel() {

    /**
     * This is the repository's own LiveData, not a copy, so profiles loaded by UserRepository show
     * up here, and getAllProfiles and getProfile read its current value.
     */
    var userProfilesResult: MutableLiveData<Resource<ArrayList<Profile>?>> =
        userRepository.profilesLiveData
    /**
     * Holds only the retrieveBooking subscription; clean and cleanForCancel clear it, and
     * onCleared disposes of it for good.
     */
    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    var showLoadingDialog = MutableLiveData<Boolean>()
    var updatedPassengers: List<Passenger> = ArrayList()
    var ssrAvailabilityResult = SingleLiveEvent<Resource<Boolean>>()
    var checkinSSRAvailabilityResult = SingleLiveEvent<Resource<Boolean>>()
    var mmbCommitResult = MutableLiveData<Resource<TmaBookingUpdateResponse>>()
    var checkInResult = MutableLiveData<Resource<Booking>>()
    /**
     * The five session holders below each serve one login flow; loginMMB picks one by its
     * TMAFlowType argument.
     */
    var createMMBSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createCheckInSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createCHNSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createChFSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createPPSessionResult = MutableLiveData<Resource<CartRequest>>()
    /**
     * Exposed through selectedDates() and never written in this class.
     */
    private var selectedDates: MutableList<Date> = mutableListOf()
    /**
     * Only the keys "depart" and "return" are read, by setSearchForm.
     */
    private var selectedDatesMap: MutableMap<String, Date> = mutableMapOf()
    var inputInvalidDate = SingleLiveEvent<Boolean>()
    var deleteCartResult = SingleLiveEvent<Resource<CartRequest>>()
    var changeCartResult = SingleLiveEvent<Resource<CartRequest>>()
    var createCancelJourneyResult = SingleLiveEvent<Resource<CartRequest>>()
    var createChangeNameResult = SingleLiveEvent<Resource<CartRequest>>()
    var confirmCancelResult = SingleLiveEvent<Resource<PaymentResponse>>()
    var validDatesResult = MutableLiveData<Resource<AvailableDatesResponse>>()
    val updatePassengersResult = SingleLiveEvent<Resource<CartRequest>>()
    val scannedData = SingleLiveEvent<Resource<PaxPassportScan>>()
    /**
     * A LinkedHashSet keeps the order references were added and drops duplicates, and createCancel
     * sends it as a list in that order.
     */
    var referenceList: MutableSet<String> = LinkedHashSet()
    /**
     * clean and cleanForCancel set this back to Account.
     */
    var refundMethod = RefundOptions.Account
    var bookingResult = MutableLiveData<Resource<Booking>>()

    /**
     * Adds price.total × quantity over the references of the first working-cart fee with code
     * "CP", or returns zero if there is none. For example, references of 150.00 × 2 and 80.00 × 1
     * give 380.00. The result matches calculateFlightFee("CP").
     */
    private fun calculateChangeFlightFee(): BigDecimal {
        val fee = bookingRepository.cartRequest.fees.firstOrNull { it.code == "CP" }
            ?: return BigDecimal.ZERO
        var total = BigDecimal.valueOf(0L)
        fee.references.forEach { reference ->
            total = total.add(
                reference.price.total.multiply(BigDecimal.valueOf(reference.quantity.toLong()))
            )
        }
        return total
    }

    /**
     * Same sum for any fee code; only the first fee with that code counts. Feeds
     * calculateCurrentFee.
     */
    private fun calculateFlightFee(code: String): BigDecimal {
        val fee = bookingRepository.cartRequest.fees.firstOrNull { it.code == code }
            ?: return BigDecimal.ZERO
        var total = BigDecimal.valueOf(0L)
        fee.references.forEach { reference ->
            total = total.add(
                reference.price.total.multiply(BigDecimal.valueOf(reference.quantity.toLong()))
            )
        }
        return total
    }

    /**
     * Same "CP" sum over the original cart; zero when there is no pending cart or no such fee.
     */
    private fun calculateOriginalChangeFlightFee(): BigDecimal {
        val fee = bookingRepository.pendingCartRequest?.fees?.firstOrNull { it.code == "CP" }
            ?: return BigDecimal.ZERO
        var total = BigDecimal.valueOf(0L)
        fee.references.forEach { reference ->
            total = total.add(
                reference.price.total.multiply(BigDecimal.valueOf(reference.quantity.toLong()))
            )
        }
        return total
    }

    /**
     * Original-cart counterpart of calculateFlightFee; zero when pendingCartRequest is null or
     * lacks the code.
     */
    private fun calculateOriginalFlightFee(code: String): BigDecimal {
        val fee = bookingRepository.pendingCartRequest?.fees?.firstOrNull { it.code == code }
            ?: return BigDecimal.ZERO
        var total = BigDecimal.valueOf(0L)
        fee.references.forEach { reference ->
            total = total.add(
                reference.price.total.multiply(BigDecimal.valueOf(reference.quantity.toLong()))
            )
        }
        return total
    }

    /**
     * Opens a session on the IO dispatcher and, on an HTTP success, stores the returned cart as
     * both working and original copies. It then posts the raw response to the holder for the given
     * type. Any exception from the call posts an empty-message error to the same holder.
     */
    private fun loginMMB(
        recordLocator: String,
        lastName: String,
        flow: TmaMMBFlow,
        type: TMAFlowType
    ) {
        showLoadingDialog.postValue(true)
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                bookingRepository.tmaService.startMMBSession(
                    null,
                    body = TmaMMBLoginBody(recordLocator, lastName, flow),
                    headers = bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    val cartRequest = response.body()!!
                    // The working cart is a deep copy, so edits to it leave pendingCartRequest
                    // unchanged; balanceDue and the fee differences depend on the two carts
                    // staying apart.
                    bookingRepository.apply {
                        this.cartRequest = cartRequest.deepCopy()
                        pendingCartRequest = cartRequest
                        cartRequestLiveData.postValue(this.cartRequest)
                    }
                }
                // Reached for unsuccessful HTTP responses too; those still get wrapped and posted
                // below, and the observer reads the status from the Resource.
                showLoadingDialog.postValue(false)
                try {
                    // TMAFlowType.ADD_EXTRAS and any other type not listed here go to
                    // createMMBSessionResult.
                    when (type) {
                        TMAFlowType.CHECKIN -> {
                            createCheckInSessionResult.postValue(Resource(response))
                        }

                        TMAFlowType.NAME_CHANGE -> {
                            createCHNSessionResult.postValue(Resource(response))
                        }

                        TMAFlowType.CHANGE_FLIGHT -> {
                            createChFSessionResult.postValue(Resource(response))
                        }

                        TMAFlowType.PENDING_PAYMENT -> {
                            createPPSessionResult.postValue(Resource(response))
                        }

                        else -> {
                            createMMBSessionResult.postValue(Resource(response))
                        }
                    }
                } catch (_: Exception) {
                    when (type) {
                        TMAFlowType.CHECKIN -> {
                            createCheckInSessionResult.postValue(Resource.error(""))
                        }

                        TMAFlowType.NAME_CHANGE -> {
                            createCHNSessionResult.postValue(Resource.error(""))
                        }

                        TMAFlowType.CHANGE_FLIGHT -> {
                            createChFSessionResult.postValue(Resource.error(""))
                        }

                        TMAFlowType.PENDING_PAYMENT -> {
                            createPPSessionResult.postValue(Resource.error(""))
                        }

                        else -> {
                            createMMBSessionResult.postValue(Resource.error(""))
                        }
                    }
                }
            }.onFailure {
                when (type) {
                    TMAFlowType.CHECKIN -> {
                        createCheckInSessionResult.postValue(Resource.error(""))
                    }

                    TMAFlowType.NAME_CHANGE -> {
                        createCHNSessionResult.postValue(Resource.error(""))
                    }

                    TMAFlowType.CHANGE_FLIGHT -> {
                        createChFSessionResult.postValue(Resource.error(""))
                    }

                    TMAFlowType.PENDING_PAYMENT -> {
                        createPPSessionResult.postValue(Resource.error(""))
                    }

                    else -> {
                        createMMBSessionResult.postValue(Resource.error(""))
                    }
                }
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Working total minus original total. With totals 1200 and 1000 this gives 200, which
     * isUnderPaid reports as owing; a cheaper change gives a negative value. Without an original
     * cart, the whole working total is returned.
     */
    fun balanceDue(): BigDecimal =
        bookingRepository.cartRequest.priceBreakdown.total -
            (bookingRepository.pendingCartRequest?.priceBreakdown?.total ?: BigDecimal.ZERO)

    /**
     * For example, a working fee of 300 and an original fee of 100 give 200; if the fee exists
     * only in the original cart, the result is negative.
     */
    fun calculateCurrentFee(code: String): BigDecimal =
        calculateFlightFee(code) - calculateOriginalFlightFee(code)

    /**
     * Uses the server-computed balanceDue of the working cart, not the difference from
     * balanceDue().
     */
    fun canRefund(): Boolean = bookingRepository.cartRequest.priceBreakdown.balanceDue < BigDecimal.ZERO

    fun cartBalanceDue(): BigDecimal = bookingRepository.cartRequest.priceBreakdown.balanceDue

    /**
     * Adds infant pax prices where needed, rejects a return whose second leg departs before the
     * first lands, and then sends the working cart to the server.
     */
    fun changeCart() {
        // The body only looks at journey-level products, so a journey with several segments runs
        // it repeatedly; the INF check below keeps it from adding a second entry.
        bookingRepository.cartRequest.journeys.forEach { journey ->
            journey.segments.forEach { segment ->
                if (journey.products.isNotEmpty()) {
                    val paxPrice = journey.products.firstOrNull()?.paxPrices

                    // Infants are added only when the product's passenger count differs from the searched ticket
                    if (paxPrice == null ||
                        paxPrice.sumOf { it.count } != flightRepository.searchForm.ticket.totalWithInf()
                    ) {
                        // For example, if the product's counts sum to 2, totalWithInf() returns 3
                        // and nbInfants is 1, an INF price with count 1 is added to the first
                        // product, unless one is already there.
                        if (flightRepository.searchForm.ticket.nbInfants > 0) {
                            if (!journey.products.first().paxPrices.any { it.paxType == "INF" }) {
                                journey.products.first().paxPrices.add(
                                    PaxPrice(
                                        currency = bookingRepository.cartRequest.currency,
                                        paxType = "INF",
                                        count = flightRepository.searchForm.ticket.nbInfants
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Only the first two journeys are compared. If the second departs before the first
        // arrives, inputInvalidDate is posted and no request is sent.
        if (bookingRepository.cartRequest.journeys.size > 1) {
            val dateString1 = bookingRepository.cartRequest.journeys[0].arrival
            val dateString2 = bookingRepository.cartRequest.journeys[1].departure

            try {
                // The pattern has no zone, so both strings are read in the device's default time
                // zone. A string that fails to parse is ignored in the catch, and the cart is sent
                // anyway.
                val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
                val date1 = format.parse(dateString1)
                val date2 = format.parse(dateString2)

                if (date2.before(date1)) {
                    inputInvalidDate.postValue(true)
                    return
                }
            } catch (_: Exception) {
            }
        }

        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                showLoadingDialog.postValue(true)
                bookingRepository.tmaService.changeCart(
                    cartId = bookingRepository.cartRequest.id,
                    CartRequest = bookingRepository.cartRequest,
                    headers = bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    // Only a successful reply replaces the cart, but the LiveData below is posted
                    // either way, so observers get the unchanged cart after an unsuccessful reply.
                    bookingRepository.cartRequest = response.body()!!
                }
                bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                changeCartResult.postValue(Resource(response))
                showLoadingDialog.postValue(false)
            }.onFailure {
                changeCartResult.postValue(Resource.error("Error"))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Builds the request on the calling thread from the first selected journey, the cart
     * reference, the first passenger's last name, and the list last passed to setPaxSelection.
     * first() throws if there is no selected journey.
     */
    fun checkIn() {
        showLoadingDialog.postValue(true)
        val request = CheckinRequest(
            references = arrayListOf(bookingRepository.getSelectedJourneys().first().reference),
            recordLocator = reference,
            lastName = lastName,
            passengerNumbers = paxSelection,
            verifiedDoc = arrayListOf()
        )
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                bookingRepository.tmaService.checkin(
                    request,
                    bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { resp ->
                checkInResult.postValue(Resource(resp))
                showLoadingDialog.postValue(false)
            }.onFailure {
                checkInResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Full reset: drops both carts, the last cart, the journey and passenger selections, the
     * refund choice and the change-flight form, and returns the state to SEARCH_FLIGHT.
     */
    fun clean() {
        bookingRepository.pendingCartRequest = null
        bookingRepository.cartRequest = CartRequest()
        bookingRepository.lastCartRequest = null
        bookingRepository.selectedJourneyIndex = null
        bookingRepository.excludedPassengerNumbers = ArrayList()
        setBookingState(BookingState.SEARCH_FLIGHT)
        referenceList.clear()
        refundMethod = RefundOptions.Account
        resetChangeFlightForm()
        // Clearing cancels running subscriptions but keeps the container usable, so a
        // retrieveBooking made after this call still runs.
        disposables.clear()
    }

    /**
     * Same reset as clean, except that cartRequest and lastCartRequest are kept, so the cancel
     * result cart stays readable.
     */
    fun cleanForCancel() {
        bookingRepository.pendingCartRequest = null
        bookingRepository.selectedJourneyIndex = null
        bookingRepository.excludedPassengerNumbers = ArrayList()
        setBookingState(BookingState.SEARCH_FLIGHT)
        referenceList.clear()
        refundMethod = RefundOptions.Account
        resetChangeFlightForm()
        disposables.clear()
    }

    /**
     * Commits the working cart by its id and posts the raw response whether or not it succeeded;
     * only a thrown exception posts an error.
     */
    fun commitMMB() {
        showLoadingDialog.postValue(true)
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                bookingRepository.tmaService.commitMMB(
                    cartId = bookingRepository.cartRequest.id,
                    headers = bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { resp ->
                mmbCommitResult.postValue(Resource(resp))
                showLoadingDialog.postValue(false)
            }.onFailure {
                mmbCommitResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Sends the cart id with a one-entry attribute map that carries the chosen refund type. An
     * exception's message, or an empty string, becomes the error text.
     */
    fun confirmCancel(refundType: String) {
        showLoadingDialog.postValue(true)

        viewModelScope.launch(dispatcherIo) {
            runCatching {
                val request = RefundRequest(bookingRepository.cartRequest.id, mapOf("REFUND::TYPE" to refundType))
                bookingRepository.tmaService.confirmCancel(
                    request,
                    bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { resp ->
                showLoadingDialog.postValue(false)
                confirmCancelResult.postValue(Resource(resp))
            }.onFailure { e ->
                showLoadingDialog.postValue(false)
                confirmCancelResult.postValue(Resource.error(e.message.orEmpty()))
            }
        }
    }

    /**
     * toList copies referenceList before the launch, so changes made to the set after this call
     * don't alter the request.
     */
    fun createCancel(language: String) {
        showLoadingDialog.postValue(true)
        val request = CancelRequest(
            referenceList.toList(),
            language
        )
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                bookingRepository.tmaService.cancelJourney(
                    bookingRepository.cartRequest.id,
                    request,
                    bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { resp ->
                if (resp.isSuccessful) {
                    // Replaces the working cart without posting cartRequestLiveData, unlike
                    // createNameChange.
                    bookingRepository.cartRequest = resp.body()!!
                }
                showLoadingDialog.postValue(false)
                createCancelJourneyResult.postValue(Resource(resp))
            }.onFailure { ex ->
                showLoadingDialog.postValue(false)
                createCancelJourneyResult.postValue(Resource.error(ex.message.orEmpty()))
            }
        }
    }

    /**
     * Posts to createChangeNameResult only on an HTTP success or an exception; an unsuccessful
     * response just hides the dialog.
     */
    fun createNameChange(
        updatedPassenger: List<Passenger>
    ) {
        showLoadingDialog.postValue(true)
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                val request = UpdatePassengersRequest(
                    updatedPassenger,
                    contacts = bookingRepository.cartRequest.contactDetails
                )
                bookingRepository.updatePassengers(request)
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    bookingRepository.cartRequest = response.body()!!
                    bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                    createChangeNameResult.postValue(Resource(response))
                }
                showLoadingDialog.postValue(false)
            }.onFailure { e ->
                showLoadingDialog.postValue(false)
                createChangeNameResult.postValue(Resource.error(e.message.orEmpty()))
            }
        }
    }

    /**
     * Nothing is posted when the call returns, successful or not; deleteCartResult only receives
     * an error when the call throws.
     */
    fun deleteCart() {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                bookingRepository.tmaService.deleteCart(
                    cartId = bookingRepository.cartRequest.id,
                    headers = bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onFailure {
                deleteCartResult.postValue(Resource.error(""))
            }
        }
    }

    /**
     * When logged in, returns the cached profiles, or an empty list if none are loaded yet;
     * otherwise returns whatever loadProfiles gives back directly.
     */
    fun getAllProfiles(): ArrayList<Profile> {
        return if (userRepository.isLoggedIn()) {
            userProfilesResult.value?.data ?: arrayListOf()
        } else {
            userRepository.loadProfiles()
        }
    }

    val bookingState
        get() = bookingRepository.bookingStateLiveData

    val cartRequest: CartRequest
        get() = bookingRepository.cartRequest

    val currency: String
        get() = cartRequest.currency

    /**
     * Tries the currency repository first, then the string extension for three-character codes,
     * and otherwise returns an empty string.
     */
    val currencySymbol: String
        get() {
            val currency = currenciesRepository.findCurrencyByCode(this.currency)
            currency?.currencySymbol?.let { return it }
            return if (this.currency.length == 3) {
                this.currency.currencySymbol()
            } else {
                ""
            }
        }

    fun getCheckinSSRAvailability() {
        showLoadingDialog.postValue(true)
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                bookingRepository.fetchSsrAvailability().body()?.let {
                    bookingRepository.ssrAvailability = it
                }
            }.onSuccess {
                checkinSSRAvailabilityResult.postValue(Resource.success(true))
                showLoadingDialog.postValue(false)
            }.onFailure {
                checkinSSRAvailabilityResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    fun getExtrasSSRAvailability() {
        showLoadingDialog.postValue(true)
        viewModelScope.launch(dispatcherIo) {
            runCatching {
                bookingRepository.fetchSsrAvailability().body()?.let {
                    bookingRepository.ssrAvailability = it
                }
            }.onSuccess {
                ssrAvailabilityResult.postValue(Resource.success(true))
                showLoadingDialog.postValue(false)
            }.onFailure {
                ssrAvailabilityResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Empty when the cart has no passengers; a NoSuchElementException thrown by the lastName()
     * extension also yields an empty string.
     */
    val lastName: String
        get() {
            return try {
                bookingRepository.cartRequest.passengers.firstOrNull()?.lastName().orEmpty()
            } catch (e: NoSuchElementException) {
                e.printStackTrace()
                ""
            }
        }

    val observableCart
        get() = bookingRepository.cartRequestLiveData

    val originalCart: CartRequest?
        get() = bookingRepository.pendingCartRequest

    val passengers: List<Passenger>
        get() = bookingRepository.getPassengersToBook()

    /**
     * Returns the repository's list itself, so callers that mutate it change the shared selection.
     */
    val paxSelection: ArrayList<Int>
        get() = bookingRepository.excludedPassengerNumbers

    /**
     * ADDONS and PAYMENT both step back to SELECT_FLIGHT; any other state, including null, goes to
     * SEARCH_FLIGHT.
     */
    fun getPreviousBookingState(): BookingState {
        return when (bookingRepository.bookingStateLiveData.value) {
            BookingState.ADDONS -> BookingState.SELECT_FLIGHT
            BookingState.PAYMENT -> BookingState.SELECT_FLIGHT
            BookingState.SELECT_FLIGHT -> BookingState.SEARCH_FLIGHT
            else -> BookingState.SEARCH_FLIGHT
        }
    }

    /**
     * Unlike getPreviousBookingState, ADDONS here falls to SEARCH_FLIGHT.
     */
    fun getPreviousCancelFlowState(): BookingState {
        return when (bookingRepository.bookingStateLiveData.value) {
            BookingState.SELECT_FLIGHT -> BookingState.SEARCH_FLIGHT
            BookingState.PAYMENT -> BookingState.SELECT_FLIGHT
            else -> BookingState.SEARCH_FLIGHT
        }
    }

    /**
     * When not logged in, the id must be numeric, since toLong() throws NumberFormatException
     * otherwise.
     */
    fun getProfile(id: String): Profile? {
        return if (isLoggedIn()) {
            userRepository.profilesLiveData.value?.data?.find { it.id == id }
        } else {
            userRepository.getProfileById(id.toLong())
        }
    }

    val reference: String
        get() = bookingRepository.cartRequest.reference

    val selectedJourney: Journey
        get() = bookingRepository.getSelectedJourneys().first()

    val sharedPreferences: FlyonePreferences
        get() = flyonePreferences

    fun isLoggedIn(): Boolean = userRepository.isLoggedIn()

    /**
     * compareTo ignores scale, so 0.00 counts as not underpaid, while any positive difference such
     * as 0.01 counts as owing.
     */
    fun isUnderPaid(): Boolean = balanceDue().compareTo(BigDecimal.ZERO) > 0

    /**
     * In SELECT_FLIGHT this uses the server's balanceDue. In any other state, including null, it
     * subtracts the original cart's total from the working cart's total, with zero when there is
     * no original cart.
     */
    fun liveBalanceDue(state: BookingState? = null): BigDecimal {
        return if (state == BookingState.SELECT_FLIGHT) {
            bookingRepository.cartRequest.priceBreakdown.balanceDue
        } else {
            bookingRepository.cartRequest.getTotalBookingPriceNumerical1() -
                (oldCart()?.getOriginalTotalBookingPriceNumerical1() ?: BigDecimal.ZERO)
        }
    }

    /**
     * An unsuccessful response posts nothing; only an exception posts an error, with code -1.
     */
    fun loadValidDates(origin: String, destination: String) {
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                flightRepository.api.getValidDates(
                    origin = origin,
                    destination = destination,
                    headers = flightRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess { response ->
                if (response.isSuccessful) {
                    validDatesResult.postValue(Resource(response))
                }
            }.onFailure { ex ->
                validDatesResult.postValue(Resource.error(-1, ex.localizedMessage))
            }
        }
    }

    /**
     * Change flight, name change, extras and pending payment all open TmaMMBFlow.MMB sessions;
     * only check-in uses TmaMMBFlow.CHECKIN.
     */
    fun loginChangeFlight(recordLocator: String, lastName: String) {
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.CHANGE_FLIGHT)
    }

    fun loginChangeName(recordLocator: String, lastName: String) {
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.NAME_CHANGE)
    }

    fun loginCheckin(recordLocator: String, lastName: String) {
        loginMMB(recordLocator, lastName, TmaMMBFlow.CHECKIN, TMAFlowType.CHECKIN)
    }

    /**
     * ADD_EXTRAS has no holder of its own in loginMMB, so its result arrives on
     * createMMBSessionResult.
     */
    fun loginExtras(recordLocator: String, lastName: String) {
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.ADD_EXTRAS)
    }

    fun loginPendingPayment(recordLocator: String, lastName: String) {
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.PENDING_PAYMENT)
    }

    fun newCart() = bookingRepository.cartRequest

    fun oldCart() = bookingRepository.pendingCartRequest

    /**
     * Prefers the original cart. It returns true only for a two-journey cart whose outbound fare
     * is one of the four listed classes without flex for every passenger. On top of that, the
     * inbound fare must either be a listed class with flex, or be outside those classes while the
     * first journey has not yet arrived.
     */
    fun onlyInboundReturnFlight(): Boolean {
        val cart = originalCart ?: cartRequest
        val isReturn = cart.journeys.size == 2
        val outBoundClass =
            cart.outBoundJourney().products.firstOrNull()?.fares?.firstOrNull()?.bookingClass
        val inBoundClass =
            cart.inBoundJourney().products.firstOrNull()?.fares?.firstOrNull()?.bookingClass
        // Flex counts only when every passenger has it on that journey
        val outBoundFlex = cart.ssrs.firstOrNull { it.code == "FLEX" }?.references
            ?.count { it.journeyReference == cart.journeys.firstOrNull()?.reference } ==
            cart.passengers.size
        val inBoundFlex = cart.ssrs.firstOrNull { it.code == "FLEX" }?.references
            ?.count { it.journeyReference == cart.journeys.lastOrNull()?.reference } ==
            cart.passengers.size
        // With no first journey or no arrival time, the journey counts as already arrived.
        val arrivedBeforeNow = cart.journeys.firstOrNull()?.arrival?.let {
            TMADateUtils.isBeforeNow(it, TimeZone.getDefault())
        } ?: true

        if (isReturn) {
            val outBoundLightOrStandard = outBoundClass == FareProducts.LIGHT.key ||
                outBoundClass == FareProducts.LIGHT_CLUB.key ||
                outBoundClass == FareProducts.STANDARD.key ||
                outBoundClass == FareProducts.STANDARD_CLUB.key
            val inBoundLightOrStandard = inBoundClass == FareProducts.LIGHT.key ||
                inBoundClass == FareProducts.LIGHT_CLUB.key ||
                inBoundClass == FareProducts.STANDARD.key ||
                inBoundClass == FareProducts.STANDARD_CLUB.key
            if (outBoundLightOrStandard && !outBoundFlex &&
                (inBoundLightOrStandard && inBoundFlex || !inBoundLightOrStandard && !arrivedBeforeNow)
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Prefers the original cart. It returns true for a two-journey cart whose inbound fare is a
     * listed class without flex for every passenger, and whose outbound fare either has flex in a
     * listed class or is outside those classes. The first journey must also not have departed yet.
     */
    fun onlyOutBoundReturnFlight(): Boolean {
        val cart = originalCart ?: cartRequest
        val isReturn = cart.journeys.size == 2
        var departedBeforeNow: Boolean? = null
        val outBoundClass =
            cart.outBoundJourney().products.firstOrNull()?.fares?.firstOrNull()?.bookingClass
        val inBoundClass =
            cart.inBoundJourney().products.firstOrNull()?.fares?.firstOrNull()?.bookingClass
        val outBoundFlex = cart.ssrs.firstOrNull { it.code == "FLEX" }?.references
            ?.count { it.journeyReference == cart.journeys.firstOrNull()?.reference } ==
            cart.passengers.size
        val inBoundFlex = cart.ssrs.firstOrNull { it.code == "FLEX" }?.references
            ?.count { it.journeyReference == cart.journeys.lastOrNull()?.reference } ==
            cart.passengers.size
        // This only checks that the list isn't empty; the time read is the first journey's
        // departure, and inside the two-journey branch below it has always been assigned.
        if (cart.journeys.lastOrNull() != null) {
            departedBeforeNow =
                TMADateUtils.isBeforeNow(cart.journeys.first().departure, TimeZone.getDefault())
        }

        if (isReturn) {
            val outBoundLightOrStandard = outBoundClass == FareProducts.LIGHT.key ||
                outBoundClass == FareProducts.LIGHT_CLUB.key ||
                outBoundClass == FareProducts.STANDARD.key ||
                outBoundClass == FareProducts.STANDARD_CLUB.key
            val inBoundLightOrStandard = inBoundClass == FareProducts.LIGHT.key ||
                inBoundClass == FareProducts.LIGHT_CLUB.key ||
                inBoundClass == FareProducts.STANDARD.key ||
                inBoundClass == FareProducts.STANDARD_CLUB.key
            if ((outBoundLightOrStandard && outBoundFlex || !outBoundLightOrStandard) &&
                inBoundLightOrStandard && !inBoundFlex
            ) {
                if (!departedBeforeNow!!) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Assigns LiveData values directly, so it must run on the main thread. It also stores an empty
     * booking reference and clears recent searches.
     */
    fun resetBookingFlow() {
        bookingRepository.cartRequest = CartRequest()
        bookingRepository.lastCartRequest = null
        flyonePreferences.saveBookingReference("", "")
        bookingRepository.cartRequestLiveData.value = null
        bookingRepository.bookingStateLiveData.value = BookingState.SEARCH_FLIGHT
        flightRepository.recentSearches = arrayListOf()
    }

    /**
     * Keeps both carts; only the saved reference, the booking state and the recent searches are
     * reset.
     */
    fun resetChangeFLightFlow() {
        flyonePreferences.saveBookingReference("", "")
        bookingRepository.bookingStateLiveData.value = BookingState.SEARCH_FLIGHT
        flightRepository.recentSearches = arrayListOf()
    }

    fun resetChangeFlightForm() {
        flightRepository.changeForm = ChangeFlightForm("")
    }

    /**
     * Does nothing when the cart has no passengers or the first one has no last name. The
     * subscription goes into disposables, so clean, cleanForCancel and onCleared cancel it.
     */
    fun retrieveBooking() {
        val recordLocator = cartRequest.reference

        val lastName = cartRequest.passengers.firstOrNull()?.lastName()

        if (lastName != null) {
            bookingRepository
                .searchBooking(recordLocator, lastName, true)
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe {
                    showLoadingDialog.postValue(true)
                }
                .doFinally {
                    showLoadingDialog.postValue(false)
                }
                .subscribe(
                    {
                        bookingResult.postValue(it)
                    },
                    {
                        bookingResult.postValue(Resource.error(it.localizedMessage))
                    }
                ).also { disposables.add(it) }
        }
    }

    /**
     * Disposing, unlike clear, leaves the container unable to accept new subscriptions, which is
     * fine because the ViewModel is finished.
     */
    override fun onCleared() {
        disposables.dispose()
        super.onCleared()
    }

    fun selectedDates(): MutableList<Date> = selectedDates

    fun selectedDatesMap(): MutableMap<String, Date> = selectedDatesMap

    /**
     * Sets the value directly, so callers must be on the main thread.
     */
    fun setBookingState(state: BookingState) {
        bookingRepository.bookingStateLiveData.value = state
    }

    fun setCartDataFromBooking() {
    }

    /**
     * Both fields then point to the same instance, with no deep copy, so balanceDue and the fee
     * differences return zero until the working cart is replaced.
     */
    fun setCartToOriginalCart() {
        bookingRepository.pendingCartRequest = bookingRepository.cartRequest
    }

    /**
     * Stores the caller's list itself; checkIn later sends it as the passenger numbers.
     */
    fun setPaxSelection(pax: ArrayList<Int>) {
        bookingRepository.excludedPassengerNumbers = pax
    }

    fun setScannedData(scannedData: PaxPassportScan) {
        this.scannedData.postValue(Resource.success(scannedData))
    }

    /**
     * Fills the search form from the cart without dates, then rebuilds the dates from
     * selectedDatesMap. A departure goes in at index 0 and a return is appended, so with both set
     * the order is depart then return. Each date is also copied into the change form.
     */
    fun setSearchForm() {
        flightRepository.searchForm.populateFromCartWithoutDates(cartRequest)
        flightRepository.searchForm.selectedDates.clear()
        selectedDatesMap["depart"]?.also { date ->
            flightRepository.searchForm.selectedDates.add(0, date)
            flightRepository.changeForm.departureDate = date
        }

        selectedDatesMap["return"]?.also { date ->
            flightRepository.searchForm.selectedDates.add(date)
            flightRepository.changeForm.returnDate = date
        }
    }

    fun setSelectedJourney(t1: Int?) {
        bookingRepository.selectedJourneyIndex = t1
    }

    /**
     * With no departure date in the change form, origin and destination come from the original
     * outbound journey reversed, so an outbound A→B gives a search from B to A. If there is also
     * no original cart, the method returns early and isReturn is left unchanged.
     */
    fun setupSearchFlightForm() {
        if (flightRepository.changeForm.departureDate == null) {
            val cart = oldCart() ?: return
            val outBoundOrigin = cart.outBoundJourney().destination
            val outBoundDestination = cart.outBoundJourney().origin

            flightRepository.searchForm.apply {
                origin = outBoundOrigin
                destination = outBoundDestination
            }
        }

        // Treated as a return search only when at least two dates are selected.
        flightRepository.searchForm.isReturn =
            flightRepository.searchForm.selectedDates.size > 1
    }

    fun showPassportScan() = true

    /**
     * True as soon as any passenger has at least one travel document marked as a passport; false
     * for no passengers.
     */
    fun skipPassports(): Boolean {
        val pax = passengers
        return pax.any { passenger ->
            passenger.travelDocs.any { td -> td.isPassport }
        }
    }

    /**
     * The contacts list is the given passenger alone, or the cart's contact details when it is
     * null. The response is posted whether or not it succeeded.
     */
    fun updatePassengers(passengers: List<Passenger>, passenger: Passenger?) {
        showLoadingDialog.postValue(true)
        viewModelScope.launch(Dispatchers.Main) {
            runCatching {
                val paxRequestInfo = UpdatePassengersRequest(
                    passengers,
                    if (passenger != null) {
                        listOf(passenger)
                    } else {
                        bookingRepository.cartRequest.contactDetails
                    }
                )
                bookingRepository.updatePassengers(paxRequestInfo)
            }.onSuccess { resp ->
                if (resp.isSuccessful && resp.body() != null) {
                    // The cart is replaced and republished only when the call succeeded with a
                    // body.
                    val cart = resp.body() as CartRequest
                    bookingRepository.cartRequest = cart
                    bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
                }
                updatePassengersResult.postValue(Resource(resp))
                showLoadingDialog.postValue(false)
            }.onFailure {
                updatePassengersResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }
}
