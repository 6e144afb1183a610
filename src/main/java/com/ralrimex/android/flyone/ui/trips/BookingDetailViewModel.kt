/*
 * Backs a booking detail screen: it loads a booking through an Rx chain into LiveData, answers
 * station lookups, filters passengers by check-in state and opens manage-booking sessions on a
 * coroutine. getReference, getLastName and getPassengersPerCheckedIn read the last value in
 * bookingDetailResult, so they return empty results until getBookingDetails has delivered one.
 * Both the booking load and loginMMB store carts in bookingRepository, which getObservableCart and
 * getOriginalCart then expose. showLoadingDialog is shared by these requests: each one sets it
 * when it starts and clears it when it finishes or fails.
 */
package com.ralrimex.android.flyone.ui.trips

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.RxSchedulers
import app.location.SingleLiveEvent
import app.repository.BoardingPassRepository
import app.repository.BookingRepository
import app.repository.StationRepository
import app.repository.UserRepository
import com.ralrimex.android.flyone.utils.lastName
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.mmb.TmaMMBFlow
import com.pritarel.tma.base.models.mmb.TmaMMBLoginBody
import com.pritarel.tma.base.models.shared.Passenger
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.disposables.CompositeDisposable
import java.net.UnknownHostException
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class BookingDetailViewModel @Inject constructor(
    private var bookingRepository: BookingRepository,
    private var userRepository: UserRepository,
    private var stationRepository: StationRepository,
    var boardingPassRepository: BoardingPassRepository,
    private var schedulersFacade: RxSchedulers
) : ViewModel() {
    /**
     * Created on first use; once clean has disposed it, RxJava disposes any subscription that
     * getBookingDetails adds later as soon as it is added.
     */
    private val disposables: CompositeDisposable by lazy {
        CompositeDisposable()
    }
    /**
     * Set to true only by refreshBookingDetails().
     */
    var refreshBookingDetails = SingleLiveEvent<Boolean>()
    var showLoadingDialog = MutableLiveData<Boolean>()
    /**
     * On failure this holds an error Resource whose data is the booking that
     * bookingRepository.findBooking returns for the reference.
     */
    var bookingDetailResult = MutableLiveData<Resource<Booking>>()
    val boardingPassResult: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Each of these five holds the session response for one TMAFlowType from loginMMB, or an error
     * Resource with an empty message if the call threw.
     */
    var createMMBSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createCancelSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createCheckinSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createNameChangeSessionResult = MutableLiveData<Resource<CartRequest>>()
    var createPPSessionResult = MutableLiveData<Resource<CartRequest>>()

    var selectedBoardingPassPassenger = Passenger()

    /**
     * Hides the loading dialog, then clears and disposes the subscriptions, so getBookingDetails
     * will no longer load anything after this.
     */
    fun clean() {
        showLoadingDialog.value = false
        disposables.clear()
        disposables.dispose()
    }

    fun getBookingDetails(
        reference: String,
        name: String,
        showLoading: Boolean = true
    ) {
        disposables.add(
            bookingRepository.searchBooking(reference, name, showLoading)
                .subscribeOn(schedulersFacade.ioScheduler)
                .observeOn(schedulersFacade.mainScheduler)
                .doOnSubscribe {
                    // doOnSubscribe runs on the calling thread here, and .value must be set on the
                    // main thread, so getBookingDetails must be called from the main thread.
                    showLoadingDialog.value = showLoading
                }
                .doOnTerminate {
                    showLoadingDialog.value = false
                }
                .subscribe({ resource ->
                    bookingDetailResult.value = resource
                    // Keeps the booking's cart in the repository, where getObservableCart and
                    // getOriginalCart do not see it because they read other fields.
                    resource?.data?.let {
                        bookingRepository.cartRequest = it.getCart()
                    }
                }, {
                    // Retry once without the loading dialog when the host could not be resolved
                    if (it is UnknownHostException && showLoading) {
                        // The retry passes showLoading = false, so a second UnknownHostException
                        // does not retry again; the error below is still posted before the retry's
                        // result arrives.
                        getBookingDetails(reference, name, false)
                    }
                    // The error code is -1, and the message is empty when the exception has no
                    // localized message.
                    bookingDetailResult.value = Resource.error(
                        BaseError(
                            -1,
                            message = it.localizedMessage ?: ""
                        ),
                        bookingRepository.findBooking(reference)
                    )
                })
        )
    }

    fun getDisplayedStation(code: String): String? {
        return stationRepository.getStationLabel(code)
    }

    fun getStationName(stationCode: String?): String? {
        return stationRepository.getStationName(stationCode)
    }

    fun getCityName(stationCode: String?): String {
        return stationRepository.getCityName(stationCode)
    }

    /**
     * Returns the MEDIUM image of the station that findStation returns for the code.
     */
    fun getOverHeadImageForStation(code: String): String {
        val station = stationRepository.findStation(code)
        return station.images.MEDIUM
    }

    fun getTimeZone(destination: String): TimeZone {
        return stationRepository.getStationTimeZone(destination)
    }

    fun refreshBookingDetails() {
        refreshBookingDetails.value = true
    }

    fun logout() {
        bookingRepository.clearUserData()
        userRepository.logout()
    }

    /**
     * Returns an empty string until a booking has been loaded.
     */
    fun getReference(): String {
        return bookingDetailResult.value?.data?.reference ?: ""
    }

    /**
     * Uses the first passenger's last name, or an empty string if there is no booking or no
     * passengers.
     */
    fun getLastName(): String {
        return bookingDetailResult.value?.data?.passengers?.firstOrNull()?.lastName() ?: ""
    }

    /**
     * The segment index selects a journey, and only that journey's first segment is matched
     * against segmentInfo. For example, if passenger 1 is checked in, passenger 2 is not checked
     * in but check-in is enabled, and passenger 3 is not checked in with check-in disabled, then
     * checkedIn = true gives [1] and false gives [2]. Passenger 3 is never returned. The result
     * follows the order of data.passengers.
     */
    fun getPassengersPerCheckedIn(segment: Int, checkedIn: Boolean): List<Passenger> {
        val data = bookingDetailResult.value?.data
        val passengerNumbers = mutableListOf<Int>()
        if (segment < 0) return mutableListOf()
        data?.segmentInfo?.find { info ->
            info.segmentRef ==
                    data.journeys[segment].segments.firstOrNull()?.reference
        }?.passengers?.forEach { passenger ->
            if (checkedIn && passenger.checkedIn) {
                passengerNumbers.add(passenger.passengerNumber)
            } else if (!checkedIn && !passenger.checkedIn && passenger.checkInEnabled) {
                passengerNumbers.add(passenger.passengerNumber)
            }
        }
        return data?.passengers?.filter {
            passengerNumbers.contains(it.passengerNumber)
        }?.toMutableList() ?: mutableListOf()
    }

    /**
     * Starts a manage-booking session and posts the response to the LiveData chosen by
     * tmaFlowType.
     */
    private fun loginMMB(
        recordLocator: String,
        lastname: String,
        flow: TmaMMBFlow,
        tmaFlowType: TMAFlowType?
    ) {
        // Set directly on the calling thread before the launch. Inside the coroutine, which runs
        // on Dispatchers.IO, values are posted instead.
        showLoadingDialog.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching turns a thrown network or parsing exception into a failed Result, which
            // is handled further down.
            val response = runCatching {
                bookingRepository.tmaService.startMMBSession(
                    null,
                    TmaMMBLoginBody(recordLocator, lastname, flow),
                    bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }
            response.getOrNull()?.let {
                // Only successful HTTP responses update the repository's carts.
                if (it.raw().isSuccessful) {
                    it.body()!!.run {
                        // The repository gets a deep copy as the working cart and keeps the
                        // received object as the pending cart that getOriginalCart returns.
                        bookingRepository.cartRequest = this.deepCopy()
                        bookingRepository.pendingCartRequest = this
                        bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)

                        showLoadingDialog.postValue(false)
                    }
                } else {
                    showLoadingDialog.postValue(false)
                }
                // The response is posted whether or not it was successful. For a null or unlisted
                // flow type nothing is posted.
                when (tmaFlowType) {
                    TMAFlowType.ADD_EXTRAS -> {
                        createMMBSessionResult.postValue(Resource(it))
                    }
                    TMAFlowType.CANCEL_FLIGHT -> {
                        createCancelSessionResult.postValue(Resource(it))
                    }
                    TMAFlowType.CHECKIN -> {
                        createCheckinSessionResult.postValue(Resource(it))
                    }
                    TMAFlowType.NAME_CHANGE -> {
                        createNameChangeSessionResult.postValue(Resource(it))
                    }
                    TMAFlowType.PENDING_PAYMENT -> {
                        createPPSessionResult.postValue(Resource(it))
                    }
                    else -> {}
                }
            }
            // Runs only when the session call threw. In that case, the response branch above was
            // skipped.
            response.exceptionOrNull()?.let {
                when (tmaFlowType) {
                    TMAFlowType.ADD_EXTRAS -> {
                        createMMBSessionResult.postValue(Resource.error(""))
                    }
                    TMAFlowType.CANCEL_FLIGHT -> {
                        createCancelSessionResult.postValue(Resource.error(""))
                    }
                    TMAFlowType.CHECKIN -> {
                        createCheckinSessionResult.postValue(Resource.error(""))
                    }
                    TMAFlowType.NAME_CHANGE -> {
                        createNameChangeSessionResult.postValue(Resource.error(""))
                    }
                    TMAFlowType.PENDING_PAYMENT -> {
                        createPPSessionResult.postValue(Resource.error(""))
                    }
                    else -> {}
                }
                showLoadingDialog.postValue(false)
            }
        }
    }

    fun loginCheckin(recordLocator: String, lastName: String) =
        loginMMB(recordLocator, lastName, TmaMMBFlow.CHECKIN, TMAFlowType.CHECKIN)

    fun loginCancel(recordLocator: String, lastName: String) =
        loginMMB(recordLocator, lastName, TmaMMBFlow.CANCEL, TMAFlowType.CANCEL_FLIGHT)

    /**
     * Extras, pending payment and name change all open a TmaMMBFlow.MMB session and differ only in
     * which LiveData receives the result.
     */
    fun loginExtras(recordLocator: String, lastName: String) =
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.ADD_EXTRAS)

    fun loginPendingPayment(recordLocator: String, lastName: String) =
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.PENDING_PAYMENT)

    fun loginChangeName(recordLocator: String, lastName: String) =
        loginMMB(recordLocator, lastName, TmaMMBFlow.MMB, TMAFlowType.NAME_CHANGE)

    fun getObservableCart(): MutableLiveData<CartRequest> {
        return bookingRepository.cartRequestLiveData
    }

    fun getOriginalCart(): CartRequest? {
        return bookingRepository.pendingCartRequest
    }


    /**
     * Stores the journey index in the repository, where other screens that share the repository
     * can read it.
     */
    fun setSelectedJourney(journeyIdx: Int) {
        bookingRepository.selectedJourneyIndex = journeyIdx
    }
}
