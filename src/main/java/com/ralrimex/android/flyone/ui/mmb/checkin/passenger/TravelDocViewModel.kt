/*
 * ViewModel for the check-in travel-document screen: it loads prefill profiles per passenger type,
 * sends passenger travel documents to the booking service and requests seats for passengers who
 * have none. Work on the service runs in viewModelScope on ioDispatcher, and results reach the UI
 * through LiveData and single-live events, with showLoadingDialog toggled around each call. All
 * calls read the shared bookingRepository.cartRequest for the cart id, and a successful seat call
 * replaces that cart with the response body.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ralrimex.android.flyone.utils.lastName
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.mmb.PassengerTravelDoc
import com.pritarel.tma.base.models.mmb.TmaBookingUpdateResponse
import com.pritarel.tma.base.models.mmb.UpdateTravelerDocsRequest
import com.pritarel.tma.base.models.passengers.TmaPaxType
import com.pritarel.tma.base.models.seats.SeatDetail
import com.pritarel.tma.base.models.seats.SellSeatRequest
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Phone
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.user.TravelDocument
import app.location.ComposeSingleLiveEvent
import app.location.PassengerTypeResolver
import app.location.SingleLiveEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.repository.BookingRepository
import app.repository.UserRepository

@HiltViewModel
class TravelDocViewModel @Inject constructor(
    private val bookingRepository: BookingRepository,
    private val userRepository: UserRepository,
    private val ioDispatcher: CoroutineDispatcher,
) :
    ViewModel() {

    /**
     * Set with value on the calling thread before work starts, and with postValue from the
     * ioDispatcher callbacks when work ends.
     */
    var showLoadingDialog = MutableLiveData<Boolean>()

    /**
     * Each of these three events carries one passenger type, filled by loadPrefillListByPaxType
     * (ADT to adult, CHD to child, INF to infant).
     */
    val adultProfiles = ComposeSingleLiveEvent<Resource<List<Profile>>>()
    val childProfiles = ComposeSingleLiveEvent<Resource<List<Profile>>>()
    val infantProfiles = ComposeSingleLiveEvent<Resource<List<Profile>>>()

    private val saveProfiles = SingleLiveEvent<Resource<Boolean>>()
    /**
     * Holds the wrapped service response when the call returns, or Resource.error with an empty
     * message when it throws.
     */
    val updatePassportsResult = SingleLiveEvent<Resource<TmaBookingUpdateResponse>>()

    /**
     * Set on the calling thread at the end of autoAssignSeats, and posted as an error from a seat
     * call that fails or throws.
     */
    val autoAssignSeatsResult = SingleLiveEvent<Resource<Boolean>>()

    // Requests a seat for every non-infant passenger that has none yet, segment by segment of the first journey.
    fun autoAssignSeats() {
        showLoadingDialog.value = true
        // Only the first selected journey is used, and first() throws NoSuchElementException when
        // the list is empty.
        val journeys = bookingRepository.getSelectedJourneys().first()
        for (segment in journeys.segments) {
            // One request per segment; its seatRequests start empty and collect only passengers
            // that lack a seat on this segment.
            val req = SellSeatRequest(segment, arrayListOf())
            // Passengers whose paxType is "INF" are left out, and the list is re-read from the
            // repository for each segment.
            val types = passengers.filter { it.paxType != "INF" }.toTypedArray()
            for (passenger in types) {
                // This inner segment shadows the loop variable and is the cart's seat entry whose
                // reference matches. Example: if that entry's seatDetails list passenger 1 and the
                // non-infant passengers are 1 and 2, only passenger 2 is added.
                val segment = bookingRepository.cartRequest.seats
                    .firstOrNull { it.reference == segment.reference }
                // Comparing with != true treats a missing cart entry or null seatDetails as "no
                // seat yet".
                if (segment?.seatDetails?.any { it.passengerNumber == passenger.passengerNumber } != true) {
                    req.seatRequests.add(
                        SeatDetail(
                            passengerNumber = passenger.passengerNumber ?: -1,
                            blocked = false,
                            code = ""
                        )
                    )
                }
            }
            // No call is made for a segment where every non-infant passenger already has a seat.
            if (req.seatRequests.isNotEmpty())
                // Each segment launches its own coroutine, so the calls run concurrently and can
                // finish in any order.
                viewModelScope.launch(ioDispatcher) {
                    runCatching {
                        bookingRepository.tmaService.assignSeats(
                            cartId = bookingRepository.cartRequest.id,
                            request = req,
                            headers = bookingRepository.remoteConfig.defaultHeaderMap()
                        )
                    }.onSuccess {
                        if (it.isSuccessful) {
                            val request = it.body()!!
                            // The body replaces the repository cart and is posted so observers of
                            // cartRequestLiveData see the new seats.
                            bookingRepository.cartRequest = request
                            bookingRepository.cartRequestLiveData.postValue(request)
                        } else {
                            autoAssignSeatsResult.postValue(Resource.error(""))
                            showLoadingDialog.postValue(false)
                        }
                    }.onFailure {
                        it.printStackTrace()
                        autoAssignSeatsResult.postValue(Resource.error(""))
                        showLoadingDialog.postValue(false)
                    }
                }
        }
        // Runs as soon as the loop has launched the calls, so this success is set before any of
        // them completes.
        autoAssignSeatsResult.value = Resource.success(true)
        showLoadingDialog.value = false
    }

    fun saveTravelDocs(traveldocs: List<TravelDocument>) {
        viewModelScope.launch(ioDispatcher) {
            runCatching {
            }.onSuccess {
                saveProfiles.postValue(Resource.success(true))
            }.onFailure {
                it.printStackTrace()
                saveProfiles.postValue(Resource.error(""))
            }
        }
    }

    /**
     * All documents go in a single UpdateTravelerDocsRequest for the current cart id.
     */
    fun updatePassengerPassports(travelDocs: List<PassengerTravelDoc>) {
        showLoadingDialog.value = true
        viewModelScope.launch(ioDispatcher) {
            runCatching {
                bookingRepository.tmaService.updateTravelDocs(
                    cartId = bookingRepository.cartRequest.id,
                    request = UpdateTravelerDocsRequest(passengersTravelDoc = travelDocs),
                    headers = bookingRepository.remoteConfig.defaultHeaderMap()
                )
            }.onSuccess {
                // Any returned response is wrapped with Resource(it); only a thrown exception
                // leads to Resource.error.
                updatePassportsResult.postValue(Resource(it))
                showLoadingDialog.postValue(false)
            }.onFailure {
                it.printStackTrace()
                updatePassportsResult.postValue(Resource.error(""))
                showLoadingDialog.postValue(false)
            }
        }
    }

    /**
     * Not logged in: profiles come from filterByPaxType with the cart-based resolver, off the main
     * thread. Logged in: stored profiles, active first, are filtered by paxType name and
     * de-duplicated by name on the calling thread. distinctBy keeps the first match, so [A active,
     * B, A] becomes [A active, B].
     */
    fun loadPrefillListByPaxType(paxType: TmaPaxType) {
        if (!userRepository.isLoggedIn()) {
            viewModelScope.launch(ioDispatcher) {
                kotlin.runCatching {
                    userRepository.filterByPaxType(paxType, minMaxHelper)
                }.onSuccess {
                    // Other pax types post nothing, and a failure is only printed, so no event
                    // reaches the observers in that case.
                    when (paxType) {
                        TmaPaxType.ADT -> adultProfiles.postValue(Resource.success(it))
                        TmaPaxType.CHD -> childProfiles.postValue(Resource.success(it))
                        TmaPaxType.INF -> infantProfiles.postValue(Resource.success(it))
                        else -> {
                            // no-op
                        }
                    }
                }.onFailure {
                    it.printStackTrace()
                }
            }
        } else {
            when (paxType) {
                TmaPaxType.ADT -> {
                    val list =
                        userRepository.getProfilesWithActiveFirst().filter { it.paxType == paxType.name }
                            .distinctBy { it.name }
                    adultProfiles.value = Resource.success(list)
                }
                TmaPaxType.CHD -> {
                    val list =
                        userRepository.getProfilesWithActiveFirst().filter { it.paxType == paxType.name }
                            .distinctBy { it.name }
                    childProfiles.value = Resource.success(list)
                }
                TmaPaxType.INF -> {
                    val list =
                        userRepository.getProfilesWithActiveFirst().filter { it.paxType == paxType.name }
                            .distinctBy { it.name }
                    infantProfiles.value = Resource.success(list)
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    private fun saveContact(passenger: Passenger) {
        (userRepository.profileDao.findByName(
            passenger.name?.first ?: "",
            passenger.name?.last ?: ""
        ) ?: Profile()).apply {
            email = passenger.email ?: ""

            phones = arrayListOf(Phone(
                countryCode = passenger.phone?.countryCode ?: "",
                nationalNumber = passenger.phone?.nationalNumber ?: "",
            ))

        }.run(userRepository::saveProfile)
    }

    /**
     * A new resolver is built on each read and updated from the current cartRequest, so it
     * reflects the latest cart.
     */
    val minMaxHelper
        get() = PassengerTypeResolver().apply {
            PassengerTypeResolver.updateFromCart(this, bookingRepository.cartRequest)
        }

    /**
     * Uses the first contact detail; indexing throws when contactDetails is empty.
     */
    val lastName: String
        get() = bookingRepository.cartRequest.contactDetails[0].lastName()

    /**
     * Re-queries the repository on each access rather than caching the list.
     */
    val passengers
        get() = bookingRepository.getPassengersToBook()

}
