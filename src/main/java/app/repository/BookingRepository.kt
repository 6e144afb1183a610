/*
 * Holds the booking cart being built and the bookings stored on the device, and connects the UI's
 * LiveData, the local DAOs and the remote service. The cart (`cartRequest`, with its passengers,
 * journeys and SSRs) is mutable shared state. `getPassengersToBook` fills and extends its
 * passengers from `profiles`, the service calls address it by its id, and `resetCart` replaces it.
 * Stored bookings are read from `bookingDao`, ordered for display by `sortedBookings`, and pruned
 * by `deleteOldBookings` and `clearUserData`. Lookups by reference are delegated to `BookingSync`
 * and `BookingCardSync`, which receive this repository, and the companion functions take it as an
 * explicit parameter.
 */
package app.repository

import com.pritarel.tma.base.data.local.database.dao.BoardingPassDao
import com.pritarel.tma.base.data.local.database.dao.BookingCardDao
import com.pritarel.tma.base.data.local.database.dao.BookingDao
import com.pritarel.tma.base.data.local.database.dao.ProfileDao
import com.pritarel.tma.base.data.local.preferences.PreferencesHelper
import com.pritarel.tma.base.data.remote.RemoteConfig
import com.pritarel.tma.base.data.remote.TMAService
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardReference
import com.pritarel.tma.base.models.booking.BookingCardJourney
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.passengers.UpdatePassengersRequest
import com.pritarel.tma.base.models.payment.PaymentRequest
import com.pritarel.tma.base.models.payment.TDSPaymentRequest
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.FeeAvailability
import com.pritarel.tma.base.models.ssr.SSRAvailability
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.TMADateUtils

import androidx.lifecycle.MutableLiveData

import io.reactivex.Single
import java.math.BigDecimal
import java.util.ArrayList
import java.util.HashMap
import java.util.TimeZone

class BookingRepository(
    val tmaService: TMAService,
    val bookingDao: BookingDao,
    val bookingCardDao: BookingCardDao,
    private val boardingPassDao: BoardingPassDao,
    private val profileDao: ProfileDao,
    val preferences: PreferencesHelper,
    val remoteConfig: RemoteConfig,
) {
    val bookingsLiveData = MutableLiveData<Resource<ArrayList<Booking>>>()
    val cartLiveData = MutableLiveData<Resource<Booking>>()
    /**
     * Replaced wholesale by `resetCart`, so callers should read it fresh rather than keep a
     * reference; its id addresses every cart call to the service.
     */
    var cartRequest = CartRequest()
    val cartRequestLiveData = MutableLiveData<CartRequest>()
    var ssrAvailability = SSRAvailability()
    var feeAvailability = FeeAvailability()
    var seatAvailability = SeatAvailability()
    var totalPrice = BigDecimal.ZERO
    val priceUpdatedLiveData = MutableLiveData<BigDecimal>()
    val saveComplete = MutableLiveData<Boolean>()
    val bookingStateLiveData = MutableLiveData(BookingState.SEARCH_FLIGHT)
    var profiles = ArrayList<Profile>()
    val bookings = ArrayList<Booking>()
    var pendingCartRequest: CartRequest? = null
    var lastCartRequest: CartRequest? = null
    /**
     * Null or -1 means every journey of the cart; any other value is an index into
     * `cartRequest.journeys`.
     */
    var selectedJourneyIndex: Int? = null
    /**
     * When non-empty, `getPassengersToBook` returns only these passenger numbers plus the infants
     * travelling with them.
     */
    var excludedPassengerNumbers = ArrayList<Int>()

    /**
     * Each access queries the DAO again and wraps the result in a new list.
     */
    val allBookings
        get() = ArrayList(bookingDao.getAll())

    /**
     * Null or -1 returns the cart's own journey list, not a copy; any other index returns a
     * one-element list holding that journey.
     */
    fun getSelectedJourneys(): List<Journey> {
        return when (selectedJourneyIndex) {
            null, -1 -> cartRequest.journeys
            else -> selectedJourneyIndex?.let { mutableListOf(cartRequest.journeys[it]) } ?: mutableListOf()
        }
    }

    /**
     * Mutates `cartRequest.passengers` before returning: it names blank passengers from `profiles`
     * and appends INF passengers until they match the INFT references. Each profile is used at
     * most once, tracked by its index in `positionsToFill`, so calling it again neither reuses
     * profiles nor duplicates infants.
     */
    fun getPassengersToBook(): List<Passenger> {
        // One per passenger that the first INFT SSR references.
        var requiredInfants = 0
        // A profile whose name a passenger of its type already carries (from an earlier call) is used.
        val positionsToFill = profiles.indices.filter { i ->
            cartRequest.passengers.any { it.paxType == profiles[i].paxType && it.name == profiles[i].name }
        }.toMutableList()
        // Numbers of the passengers that have an INFT reference, candidates for a new infant's
        // `travellingWith`.
        val infantAdults = mutableListOf<Int>()
        
        // Fill unnamed passengers from saved profiles and count the infants booked via INFT
        for (passenger in cartRequest.passengers) {
            var index = 0
            for (profile in profiles) {
                if (profile.paxType == passenger.paxType && !positionsToFill.contains(index)) {
                    // Only passengers whose first name is null or empty take a profile; a named
                    // passenger keeps its name and consumes none.
                    if (passenger.name?.first.isNullOrEmpty()) {
                        passenger.name = profile.name
                        passenger.dateOfBirth = profile.dateOfBirth
                        positionsToFill.add(index)
                        break
                    }
                }
                
                index++
            }
            
            // Only the first SSR with code INFT is consulted, and each passenger counts at most
            // once however often it is referenced.
            val ssr = cartRequest
                .ssrs
                .firstOrNull { it.code == "INFT" }
                ?.references
                ?.firstOrNull { psgRef -> psgRef.passengerNumber == passenger.passengerNumber }
            
            if(ssr != null) {
                requiredInfants++
                passenger.passengerNumber?.let { infantAdults.add(it) }
            }
        }
        
        // Existing INF passengers count toward `requiredInfants`, which is why a second call adds
        // none.
        var infants = cartRequest
            .passengers.filter { it.paxType == "INF" }
        
        // Example: 2 INFT references and 1 existing INF passenger give one new infant. With 4
        // passengers it gets passengerNumber 4, and travellingWith a referenced passenger without an infant.
        for(i in infants.size until requiredInfants) {
            // The new passenger number is the list size before the add. The fallback `i` is used
            // only when every referenced passenger already has an infant.
            cartRequest.passengers.add(
                Passenger(
                    paxType = "INF",
                    passengerNumber = cartRequest.passengers.size,
                    travellingWith = infantAdults.firstOrNull { adult ->
                        cartRequest.passengers.none { it.paxType == "INF" && it.travellingWith == adult }
                    } ?: i
                )
            )
            
            // The new infant takes the first unused INF profile, or stays unnamed if none is left.
            var index = 0
            for (profile in profiles) {
                if (!positionsToFill.contains(index) && profile.paxType == "INF") {
                    cartRequest.passengers.last().name = profile.name
                    cartRequest.passengers.last().dateOfBirth = profile.dateOfBirth
                    positionsToFill.add(index)
                    break
                }
                
                index++
            }
        }
        
        // Keep only the listed passengers and the infants travelling with them
        return if (!excludedPassengerNumbers.isNullOrEmpty()) {
            val excludedPassengers = ArrayList<Passenger>()
            cartRequest.passengers.forEach { passenger ->
                val passengerNumber = passenger.passengerNumber
                if (passengerNumber != null && excludedPassengerNumbers.contains(passengerNumber)) {
                    excludedPassengers.add(passenger)
                } else if(passenger.paxType == "INF" && passenger.travellingWith in excludedPassengerNumbers) {
                    excludedPassengers.add(passenger)
                }
            }
            return excludedPassengers.toList()
        } else {
            // The live cart list itself, so changes by the caller reach the cart.
            cartRequest.passengers
        }
    }

    /**
     * The answer is returned to the caller; `ssrAvailability` is not set here.
     */
    suspend fun fetchSsrAvailability() =
        tmaService.getSSRAvailability(cartRequest.id, remoteConfig.defaultHeaderMap())

    // Upcoming bookings ordered by departure, followed by past bookings
    val sortedBookings: ArrayList<Booking>
        get() {
            val bookings = bookingDao.getAll()
            val sortedBookings = ArrayList<Booking>()
            val oldBookings = ArrayList<Booking>()
            // Booking reference mapped to the next future departure: the outbound's first segment,
            // or else the second journey's first segment.
            val tmpDateMap = HashMap<String, String>()
            bookings.forEach {
                val firstSegment = it.journeys.firstOrNull()?.segments?.firstOrNull()
                val returnSegment = if (it.journeys.size > 1) {
                    it.journeys[1].segments.firstOrNull()
                } else {
                    null
                }
                
                // A booking with no journeys or segments enters neither map nor `oldBookings`, so
                // it is left out of the result.
                if (firstSegment != null) {
                    if (TMADateUtils.isAfterNow(TimeZone.getDefault(), firstSegment.departure)) {
                        tmpDateMap[it.reference] = firstSegment.departure
                    } else if (returnSegment != null) {
                        if (TMADateUtils.isAfterNow(TimeZone.getDefault(), returnSegment.departure)) {
                            tmpDateMap[it.reference] = returnSegment.departure
                        } else {
                            oldBookings.add(it)
                        }
                    } else {
                        oldBookings.add(it)
                    }
                }
            }
            
            // Departures are compared as strings; `toMap` keeps the sorted order because it builds
            // an insertion-ordered map.
            val key = tmpDateMap.toList()
                .sortedBy { it.second }
                .toMap()
            
            // Each reference adds the first stored booking carrying it, so a reference stored
            // twice appears once.
            key.keys.forEach { k ->
                for (booking in bookings) {
                    if (booking.reference == k) {
                        sortedBookings.add(booking)
                        break
                    }
                }
            }
            
            if (oldBookings.size > 0) {
                // Most recent final arrival first; bookings without a last segment sort to the
                // end.
                oldBookings
                    .sortByDescending { it.journeys.lastOrNull()?.segments?.lastOrNull()?.arrival }
                sortedBookings.addAll(oldBookings)
            }
            
            return sortedBookings
        }
    
    /**
     * Deletes only the current user's rows, keyed by the access token's subject. It then publishes
     * what is left in the DAO and resets the cart and profiles.
     */
    fun clearUserData() {
        bookingDao.deleteByUserId(preferences.accessToken.sub)
        bookingCardDao.deleteByUserId(preferences.accessToken.sub)
        bookingsLiveData.value = Resource.success(allBookings)
        bookings.clear()
        resetCart()
    }

    /**
     * A booking is deleted when `getHoursDifferenceFromNow` exceeds 72 for its last segment's
     * departure (not arrival); a booking without segments is kept.
     */
    fun deleteOldBookings() {
        val allBookings = bookingDao.getAll()
        allBookings.forEach { booking ->
            val lastSegment = booking.journeys.lastOrNull()?.segments?.lastOrNull()
            if (lastSegment != null) {
                if (TMADateUtils.getHoursDifferenceFromNow(
                        TimeZone.getDefault(),
                        lastSegment.departure
                    ) > 72
                ) {
                    bookingDao.deleteByReference(booking.reference)
                }
            }
        }
    }

    fun searchBooking(reference: String, lastName: String, isMmb: Boolean): Single<Resource<Booking>> =
        BookingSync(this, isMmb, reference, lastName, remoteConfig).asSingle()

    fun searchBookingsByPassengers(
        bookingCardRef: List<BookingCardReference>,
        isShowSpinner: Boolean
    ): Single<Resource<List<BookingCard>>> = BookingCardSync(this, isShowSpinner, bookingCardRef, remoteConfig).asSingle()
    
    /**
     * The LiveData gets a separate empty `CartRequest`, not the instance held in `cartRequest`.
     * Clearing `profiles` leaves `getPassengersToBook` nothing to fill names from.
     */
    fun resetCart() {
        cartRequest = CartRequest()
        cartRequestLiveData.value = CartRequest()
        profiles.clear()
    }

    /** The stored booking with this reference, or null. */
    fun findBooking(reference: String): Booking? = bookingDao.findById(reference)

    /** Sends changed passengers (names, contacts) of the current cart; the answer is the updated cart. */
    suspend fun updatePassengers(updatePassengersRequest: UpdatePassengersRequest) =
        tmaService.updatePassenger(cartRequest.id, updatePassengersRequest, remoteConfig.defaultHeaderMap())

    /**
     * Same cart id and headers as `updatePassengers`, but through the service's add call.
     */
    suspend fun addPassenger(updatePassengersRequest: UpdatePassengersRequest) =
        tmaService.addPassenger(
            cartRequest.id,
            updatePassengersRequest,
            remoteConfig.defaultHeaderMap()
        )

    companion object {
        // Passes an empty options map to `defaultHeaderMap`.
        suspend fun addPaymentWithTds(viewModel: BookingRepository, paymentRequest: PaymentRequest) =
            viewModel.tmaService.addPaymentTDS(paymentRequest, viewModel.remoteConfig.defaultHeaderMap(HashMap()))

        suspend fun addTdsPayment(
            viewModel: BookingRepository,
            tdsPaymentRequest: TDSPaymentRequest
        ) = viewModel.tmaService.addTDSPayment(tdsPaymentRequest, true, viewModel.remoteConfig.defaultHeaderMap(HashMap()))

        // The third service argument is always false here; extra `options` are handed to
        // `defaultHeaderMap`.
        suspend fun addPayment(
            viewModel: BookingRepository,
            request: PaymentRequest,
            options: HashMap<String, String> = HashMap(),
            setPrice: Boolean = true
        ) = viewModel.tmaService.addPaymentNoTDS(
            request,
            setPrice,
            false,
            viewModel.remoteConfig.defaultHeaderMap(options)
        )

        // Returns the journey of the first stored card for `ref` that passes `validBookingCard`
        // and shares the first segment's origin with `searchJourney`. `first()` throws if a valid
        // stored card or `searchJourney` has no segments.
        fun findJourneyByOrigin(
            viewModel: BookingRepository,
            ref: String,
            searchJourney: BookingCardJourney
        ): BookingCardJourney? =
            viewModel.bookingCardDao.getAllByReference(ref)
                .firstOrNull { storedBookingCard ->
                    storedBookingCard.validBookingCard() &&
                        storedBookingCard.journey.segments.first().origin == searchJourney.segments.first().origin
                }?.journey
    }
}
