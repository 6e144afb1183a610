/*
 * Runs the add-ons step of a booking: seat assignment, special service requests (SSRs) and
 * optional fees, all kept on the shared cart in BookingRepository. Each remote call runs on the IO
 * dispatcher inside runCatching, toggles showLoadingDialog and reports through a one-shot
 * SingleLiveEvent, so the UI observes results instead of receiving return values. Successful
 * responses overwrite parts of bookingRepository.cartRequest and republish it on
 * cartRequestLiveData, so every cart observer stays in step. When pendingCartRequest is set, it is
 * the earlier booking that seat stickiness, the original change fee and the balance due are
 * measured against.
 */
package com.ralrimex.android.flyone.ui.booking.addons

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.payment.FeeRequest
import com.pritarel.tma.base.models.payment.FeeRequestData
import com.pritarel.tma.base.models.seats.SeatDetail
import com.pritarel.tma.base.models.seats.SeatFirestore
import com.pritarel.tma.base.models.seats.SellSeatRequest
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.FeeAvailability
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRAvailability
import com.pritarel.tma.base.models.ssr.SSRGroup
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.location.SingleLiveEvent
import app.repository.BookingRepository
import app.repository.SeatImageRepository
import app.repository.SsrGroupLocalizer
import app.repository.SsrStoreRepository
import app.repository.StationRepository
import app.repository.UserRepository
import app.repository.BookingErrorParser
import java.math.BigDecimal
import java.util.TimeZone
import javax.inject.Inject

@HiltViewModel
class AddonsViewModel @Inject constructor(
  var bookingRepository: BookingRepository,
  var userRepository: UserRepository,
  var ssrGroupRepository: SsrGroupLocalizer,
  val ssrRepository: SsrStoreRepository,
  val seatRepository: SeatImageRepository,
  val stationRepository: StationRepository
) : ViewModel() {
  /**
   * Set to true before each remote call and to false on both success and failure; postValue is
   * used because updates come from IO threads.
   */
  var showLoadingDialog = MutableLiveData<Boolean>()

  /**
   * Receives the wrapped response when the call completes, or an error with an empty message when
   * the call throws.
   */
  val sellSSRsResult = SingleLiveEvent<Resource<CartRequest>>()

  var feeAvailabilityResult: SingleLiveEvent<Resource<Boolean>> = SingleLiveEvent()

  val sellSeatsResult = SingleLiveEvent<Resource<CartRequest>>()

  /**
   * Pairs the requested segment with the response body, so the observer knows which segment a seat
   * map belongs to when loadSeatAvailability is called for several segments.
   */
  var seatAvailabilityResult: SingleLiveEvent<Resource<Pair<Segment, Any?>>> = SingleLiveEvent()

  // region SEATS
  // Free seats no longer requested are dropped locally; other non-sticky ones are unassigned on the server
  fun unAssignRemovedSeats(sellSeatRequest: SellSeatRequest): List<SeatDetail> {
    // The unassign request reuses the segment DTO but starts empty; only seats already on the cart
    // for this segment can be added to it.
    val unAssignSeatRequest =
      SellSeatRequest(sellSeatRequest.segmentDTO, mutableListOf())
    val detailsToRemove = mutableListOf<SeatDetail>()
    booking.seats.firstOrNull { it.reference == sellSeatRequest.segmentDTO.reference }
      ?.let {
        for (seat in it.seatDetails) {
          // A seat is no longer requested when no seat request carries its passenger number.
          // Example: passengers 1 and 2 are seated and the request lists only 1; passenger 2's
          // seat is dropped locally if priced zero, otherwise unassigned unless sticky. A null
          // totalPrice gives a null signum, so it is not treated as free.
          if (!sellSeatRequest.seatRequests.any { ss -> ss.passengerNumber == seat.passengerNumber } && seat.price.totalPrice?.signum() == 0) {
            detailsToRemove.add(seat)
            continue
          }

          if (!sellSeatRequest.seatRequests.any { ss -> ss.passengerNumber == seat.passengerNumber } && !isStickySeatGeneric(
              it.reference,
              seat.passengerNumber
            )
          ) {
            unAssignSeatRequest.seatRequests.add(seat)
          }
        }
      }

    // Removal runs after the loop so seatDetails is not changed while the for loop iterates over
    // it, which would throw ConcurrentModificationException.
    detailsToRemove.forEach { seat ->
      val segment =
        booking.seats.firstOrNull { it.reference == sellSeatRequest.segmentDTO.reference }

      segment?.seatDetails?.remove(seat)
    }

    // The server is contacted only when at least one paid, non-sticky seat was released; the
    // returned list is meant to be passed on to sellSeats.
    if (unAssignSeatRequest.seatRequests.size > 0)
      unAssignSeats(unAssignSeatRequest)

    return detailsToRemove
  }

  /**
   * On success, cart seats are replaced by the response seats (an empty list if absent), and the
   * price breakdown keeps its old value when the response has none. Results go to sellSeatsResult,
   * so unassign and sell outcomes share one stream.
   */
  private fun unAssignSeats(unAssignSeatRequest: SellSeatRequest) {
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        showLoadingDialog.postValue(true)
        bookingRepository.tmaService.unAssignSeats(
          bookingRepository.cartRequest.id,
          unAssignSeatRequest,
          bookingRepository.remoteConfig.defaultHeaderMap()
        )
      }.onSuccess { response ->
        if (response.isSuccessful) {
          val request = response.body()
          val seats = request?.seats ?: mutableListOf()
          bookingRepository.cartRequest.seats = seats
          bookingRepository.cartRequest.priceBreakdown = request?.priceBreakdown
            ?: bookingRepository.cartRequest.priceBreakdown
          bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
        }

        showLoadingDialog.postValue(false)
        // The response is posted even when it was not successful, leaving the observer to read the
        // error from Resource.
        sellSeatsResult.postValue(Resource(response))
      }.onFailure {
        showLoadingDialog.postValue(false)
        sellSeatsResult.postValue(Resource.error(""))
      }
    }
  }

  fun sellSeats(sellSeatRequest: SellSeatRequest, removedSeats: List<SeatDetail>) {
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        showLoadingDialog.postValue(true)
        bookingRepository.tmaService.assignSeats(
          bookingRepository.cartRequest.id,
          sellSeatRequest,
          bookingRepository.remoteConfig.defaultHeaderMap()
        )
      }.onSuccess { response ->
        if (response.isSuccessful) {
          val request = response.body()
          val segment = request?.seats
          // Seats in removedSeats are stripped from the matching segment of the response before it
          // replaces the cart seats, so the server copy does not undo the local drop made by
          // unAssignRemovedSeats; matching relies on SeatDetail equality.
          removedSeats.forEach { seat ->
            segment?.firstOrNull { it.reference == sellSeatRequest.segmentDTO.reference }?.seatDetails?.remove(
              seat
            )
          }

          // If the body or its seats are null, the cart ends up with no seats at all.
          bookingRepository.cartRequest.seats = segment ?: mutableListOf()
          bookingRepository.cartRequest.priceBreakdown = request?.priceBreakdown
            ?: bookingRepository.cartRequest.priceBreakdown
          bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
        }

        showLoadingDialog.postValue(false)
        sellSeatsResult.postValue(Resource(response))
      }.onFailure {
        showLoadingDialog.postValue(false)
        sellSeatsResult.postValue(Resource.error(""))
      }
    }
  }

  fun loadSeatAvailability(segment: Segment) {
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        bookingRepository.tmaService.getSeatAvailability(
          bookingRepository.cartRequest.id, segment,
          bookingRepository.remoteConfig.defaultHeaderMap()
        )
      }.onSuccess { response ->
        if (response.isSuccessful) {
          // The body may be null; it is passed through as the second element of the pair.
          seatAvailabilityResult.postValue(Resource.success(Pair(segment, response.body())))
        } else {
          seatAvailabilityResult.postValue(
            Resource.error(
              response.let {
                // Unsuccessful responses are turned into a message by the error parser, while
                // thrown exceptions give an empty message.
                BookingErrorParser.parseErrorBody(
                  response
                )
              }
            )
          )
        }
      }.onFailure {
        seatAvailabilityResult.postValue(Resource.error(""))
      }
    }
  }

  // endregion SEATS

  val booking: CartRequest
    get() = bookingRepository.cartRequest
  /**
   * Empty string when the cart has no owning carrier code.
   */
  val bookingCarrier: String
    get() = booking.owningCarrierCode.orEmpty()
  val currency: String
    get() = booking.currency

  /**
   * Returns the same cart object as booking and newCart, so a change made through one is seen
   * through the others.
   */
  val shoppingCart: CartRequest
    get() = bookingRepository.cartRequest

  fun newCart(): CartRequest {
    return bookingRepository.cartRequest
  }

  val journeys: List<Journey>
    get() = bookingRepository.getSelectedJourneys()
  val SSRGroups: List<SSRGroup>
    get() = ssrGroupRepository.groups
  val SSRs: List<SSR>
    get() = bookingRepository.cartRequest.ssrs

  val passengers: List<Passenger>
    get() = bookingRepository.getPassengersToBook()

  /**
   * Null when no earlier booking is being changed.
   */
  fun oldCart(): CartRequest? {
    return bookingRepository.pendingCartRequest
  }

  val availableSSRs: SSRAvailability
    get() = bookingRepository.ssrAvailability

  val seatInfo: ArrayList<SeatFirestore>
    get() = seatRepository.images

  // True when the original booking already holds a seat for this passenger on the segment not priced at exactly one
  private fun isStickySeatGeneric(reference: String, passengerNumber: Int): Boolean {
    // Without an original cart nothing is sticky, so every released paid seat is unassigned.
    val original = bookingRepository.pendingCartRequest ?: return false
    val segment = original.seats?.firstOrNull { it.reference == reference } ?: return false
    return segment.seatDetails?.any {
      // The != check uses BigDecimal equality, which depends on scale: an original seat priced
      // 25.00 or 1.00 counts as sticky, and only a value equal to ONE at scale zero does not.
      it.passengerNumber == passengerNumber && it.price.totalPrice != BigDecimal.ONE
    } ?: false
  }

  fun getTotalSelected(ssrGroup: String): Int {
    // The "seats" group counts seat details across all segments instead of SSR references.
    if (ssrGroup == "seats")
      return booking.seats.sumOf { it.seatDetails.size }

    // References are counted, so one SSR sold on two segments adds two.
    return SSRs
      .filter { it.group == ssrGroup }.flatMap { it.references }.size
  }

  /**
   * A reference is counted when it matches the given journey or the given segment; with both IDs
   * null, only references tied to neither are counted. Example: journeyID "J1" counts every
   * reference on J1 whatever its segment.
   */
  fun getSelectedAddons(ssrGroup: String, journeyID: String? = null, segmentID: String? = null): Int {
    return SSRs.filter { it.group == ssrGroup }
      .flatMap { it.references }
      .filter {
        ((journeyID != null && (journeyID == it.journeyReference)) ||
            (segmentID != null && (segmentID == it.segmentReference)) ||
            (journeyID == null && segmentID == null && (it.journeyReference == null && it.segmentReference == null)))
      }
      .size
  }

  fun sellSSRs() {
    viewModelScope.launch(Dispatchers.IO) {
      runCatching {
        showLoadingDialog.postValue(true)

        // Only cart SSRs that the current availability accepts are sent to the server.
        val saleAvailability = SSRAvailability(
          availableSSRs.filterAvailable(
            SSRs
          ).toMutableList()
        )

        bookingRepository.tmaService.sellSSRS(
          bookingRepository.cartRequest.id,
          saleAvailability,
          bookingRepository.remoteConfig.defaultHeaderMap()
        )
      }.onSuccess { response ->
        if (response.isSuccessful) {
          // The body replaces the whole cart object, so any reference taken earlier from booking
          // or shoppingCart still points to the old cart.
          bookingRepository.cartRequest = response.body()!!
          bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
        }

        sellSSRsResult.postValue(Resource(response))
        showLoadingDialog.postValue(false)
      }.onFailure {
        sellSSRsResult.postValue(Resource.error(""))
        showLoadingDialog.postValue(false)
      }
    }
  }

  fun getTimeZone(destination: String): TimeZone {
    return stationRepository.getStationTimeZone(destination)
  }

  fun calculateOriginalChangeFlightFee(): BigDecimal {
    // Sums quantity × price total over the references of the original cart's "CP" fee. Example:
    // references of 2 × 30 and 1 × 15 give 75. Returns zero when there is no pending cart or no
    // such fee.
    val cp = bookingRepository.pendingCartRequest?.fees?.firstOrNull { it.code == "CP" }

    return cp?.let {
      it.references.fold(BigDecimal.valueOf(0L)) { acc, entry ->
        acc.plus(BigDecimal.valueOf(entry.quantity.toLong()).multiply(entry.price.total))
      }
    } ?: BigDecimal.ZERO
  }

  fun calculateChangeFlightFee(): BigDecimal {
    // Same sum as the original fee, but taken from the current cart.
    val cp = booking.fees.firstOrNull { it.code == "CP" }

    return cp?.let {
      it.references.fold(BigDecimal.valueOf(0L)) { acc, entry ->
        acc.plus(BigDecimal.valueOf(entry.quantity.toLong()).multiply(entry.price.total))
      }
    } ?: BigDecimal.ZERO
  }

  fun liveBalanceDue(): BigDecimal {
    // Current total minus original total; with no pending cart the whole current total is due, and
    // the result can be negative.
    return bookingRepository.cartRequest.totalBookingPriceNumericalWithExclusions().subtract(
      bookingRepository.pendingCartRequest?.originalTotalBookingPriceNumericalWithExclusions()
        ?: BigDecimal.ZERO
    )
  }

  fun addFeeToCart(checked: Boolean, feeCode: String) {
    if (checked) {
      // Any existing entry is removed first, so checking the same fee twice leaves a single copy.
      val fee = bookingRepository.cartRequest.fees.firstOrNull { it.code == feeCode }
      if (fee != null) {
        bookingRepository.cartRequest.fees.remove(fee)
      }
      // If the code is missing from feeAvailability, checking the fee only removes the old entry
      // and adds nothing.
      val feeLookup = bookingRepository.feeAvailability.fees.firstOrNull { it.code == feeCode }
      if (feeLookup != null) {
        bookingRepository.cartRequest.fees.add(feeLookup.copyWithReferences())
      }
    } else {
      val fee = bookingRepository.cartRequest.fees.firstOrNull { it.code == feeCode }
      if (fee != null) {
        bookingRepository.cartRequest.fees.remove(fee)
      }
    }

    // Marks the cart as changed on the device and not yet confirmed by the server.
    bookingRepository.cartRequest.status = "UPDATED_LOCALLY"
    bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
  }

  fun getAddNameLaterFeeAvailability() {
    viewModelScope.launch(Dispatchers.IO) {
      // Only the "NL" fee is priced by this request.
      val request = FeeRequest(
          listOf(
              FeeRequestData("NL")
          )
      )

      runCatching {
        showLoadingDialog.postValue(true)

        val fees = bookingRepository.tmaService.getFeePrice(
            bookingRepository.cartRequest.id,
            request,
            bookingRepository.remoteConfig.defaultHeaderMap()
        ).body()

        // body() is null on an unsuccessful response, so the previous feeAvailability is kept.
        if (fees != null) {
          bookingRepository.feeAvailability = FeeAvailability(ArrayList(fees))
        }
      }.onSuccess {
        showLoadingDialog.postValue(false)
        // Reported as success even when the body was null and no availability was stored.
        feeAvailabilityResult.postValue(Resource.success(true))
      }.onFailure {
        showLoadingDialog.postValue(false)
        feeAvailabilityResult.postValue(Resource.error(""))
      }
    }
  }
}
