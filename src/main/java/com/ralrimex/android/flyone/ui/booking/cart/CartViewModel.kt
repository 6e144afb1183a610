/*
 * Turns the booking repository's current cart into display strings for a cart screen: route and
 * ticket summaries, station names, time zones, carrier lists, passenger names, per-passenger SSRs
 * and formatted totals. The view model keeps no state of its own. Each call reads the injected
 * repositories at that moment, so results follow whatever cart the booking repository holds when
 * called. Currency and price helpers reach the cart through getCart, while ssrsForPaxAndSegment
 * reads bookingRepository.cartRequest directly.
 */
package com.ralrimex.android.flyone.ui.booking.cart

import android.content.Context
import androidx.lifecycle.ViewModel
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.SearchFlightForm
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.currencySymbol
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.utils.dateFormat
import com.ralrimex.android.flyone.utils.getTaxesAndServicesPerJourneyNumericalTest
import com.ralrimex.android.flyone.utils.getTotalBookingPricePerJourneyNumericalTest
import com.ralrimex.android.flyone.utils.nameOrType
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Locale
import javax.inject.Inject
import app.repository.ContentRepository
import app.repository.BookingRepository
import app.repository.CurrencyRepository
import app.repository.FlightSearchRepository
import app.repository.LocalizationManager
import app.repository.SsrStoreRepository
import app.repository.StationRepository

@HiltViewModel
class CartViewModel @Inject constructor(
    var bookingRepository: BookingRepository,
    var stationRepository: StationRepository,
    var flightRepository: FlightSearchRepository,
    var ssrRepository: SsrStoreRepository,
    var currenciesRepository: CurrencyRepository,
    var contentRepository: ContentRepository,
    var localizationRepository: LocalizationManager,
) : ViewModel() {

    /**
     * Builds "ORIGIN-DESTINATION, fare className Xn", where n counts seats across every product of
     * the journey. For example, one product with ADT count 2, CHD count 1 and INF count 1 gives
     * X3, because infants are skipped.
     */
    fun displayCartTicketSelection(journey: Journey, fare: String): String {
        // An empty journey returns an empty string before any booking class lookup runs.
        if (journey.isEmpty()) return ""

        // The class name comes only from the first fare of the first product. If no booking class
        // is found, the class name is left empty.
        val className =
            contentRepository.findBookingClass(journey.products.firstOrNull()?.fares?.firstOrNull()?.bookingClass)?.name ?: ""

        // The count sums over all products, so the same passenger type listed in two products is
        // added twice.
        var paxCount = 0
        for (pax in journey.products) {
            for (price in pax.paxPrices) {
                if (price.paxType != "INF") paxCount += price.count
            }
        }
        return "${journey.origin.uppercase(Locale.getDefault())}-${journey.destination.uppercase(Locale.getDefault())}, $fare ${className} X$paxCount"
    }

    fun displayDepartureDate(
        dateString: String,
        context: Context,
        stationCode: String,
    ): String {
        // Parses dateString with the server date format and hands the parsed value, with the
        // context, to dateFormat for display.
        return dateFormat(
            TMADateUtils.parseTime(dateString, TMADateUtils.SERVER_DATE_FORMAT),
            context
        )
    }

    fun getCart(): CartRequest {
        return bookingRepository.cartRequest
    }

    fun getCurrency(): String {
        return getCart().currency
    }

    /**
     * The repository's symbol for the cart currency is tried first. Only a three-character code
     * falls back to the currencySymbol extension. Any other unmatched code yields an empty string.
     */
    fun getCurrencySymbol(): String {
        val c = currenciesRepository.findCurrencyByCode(getCurrency())?.currencySymbol
        if (c != null) {
            return c
        } else if (getCurrency().length == 3) {
            return getCurrency().currencySymbol()
        }
        return ""
    }

    fun getObservableCart() = bookingRepository.cartRequestLiveData

    fun getSearchFlightForm(): SearchFlightForm {
        return flightRepository.searchForm
    }

    fun getStationCity(code: String?): String {
        return stationRepository.getCityName(code)
    }

    fun getDisplayedStation(code: String?): String {
        return stationRepository.getStationName(code)
    }

    fun getDisplayedStationWithCode(code: String?): String {
        // The result is "name (code)" only when a station with exactly this code is in the list. A
        // null code or no match gives an empty string.
        return code?.let {
            stationRepository.stations.firstOrNull { it.code == code }
                ?.let { "${it.name} (${code})" }
        } ?: ""
    }

    /**
     * Uses the origin of the first segment. With no segments, null is passed to the time zone
     * lookup.
     */
    fun getFirstTimeZone(journey: Journey) =
        getTimeZone(journey.segments.firstOrNull()?.origin)

    /**
     * Uses the destination of the last segment, mirroring getFirstTimeZone.
     */
    fun getLastTimeZone(journey: Journey) =
        getTimeZone(journey.segments.lastOrNull()?.destination)

    fun getTimeZone(station: String?) = stationRepository.getStationTimeZone(station)

    fun getFareNameForBookingClass(bookingClass: String?): String {
        return contentRepository.findBookingClass(bookingClass)?.name ?: ""
    }

    fun journeyCarriers(journey: Journey): String {
        return buildString {
            // Separators go after every segment but the last. For example, carrier AB on flights
            // 10 and 20 gives "AB10, AB20".
            journey.segments.forEachIndexed { index, segment ->
                append(
                    if (index == journey.segments.size - 1) {
                        "${segment.flightInfo.carrierCode}${segment.flightInfo.flightNumber}"
                    } else {
                        "${segment.flightInfo.carrierCode}${segment.flightInfo.flightNumber}, "
                    }
                )
            }
        }
    }

    fun journeyFareClass(journey: Journey): String {
        // Like displayCartTicketSelection, only the first fare of the first product decides the
        // class. A missing fare or an unknown class gives an empty string.
        return journey.products.firstOrNull()?.fares?.firstOrNull()?.bookingClass?.let {
            getFareNameForBookingClass(it)
        } ?: ""
    }

    fun nameForSSR(ssrCode: String): String {
        // Falls back to the raw code when the store has no name for it.
        return ssrRepository.getStoreName(ssrCode) ?: ssrCode
    }

    fun paxList(context: Context): List<String> {
        return getCart().passengers.map {
            // Each passenger is named with the full passenger list as context for nameOrType.
            it.nameOrType(
                context,
                getCart().passengers
            )
        }
    }

    fun ssrsForPaxAndSegment(passenger: Passenger, segment: Segment, journey: Journey): List<SSR> {
        // An SSR is kept when any of its references matches the passenger number and either this
        // segment or the whole journey. As a result, journey-level SSRs show up under every
        // segment of that journey.
        return bookingRepository.cartRequest.ssrs.filter { ssr ->
            ssr.references.any { ref ->
                ref.passengerNumber == passenger.passengerNumber &&
                        (ref.segmentReference == segment.reference ||
                                ref.journeyReference == journey.reference)
            }
        }
    }

    fun totalJourneyPrice(isMemberOfFlyoneClub: Boolean, flyoneCLubMembership: FlyoneCLubMembership?): String {
        // With a membership, its fee total is added to the journey total before formatting. A null
        // membership shows the journey total alone.
        return when(flyoneCLubMembership){
            null -> getTotalBookingPricePerJourneyNumericalTest(getCart(), isMemberOfFlyoneClub).displayPrice()
            else -> getTotalBookingPricePerJourneyNumericalTest(getCart(), isMemberOfFlyoneClub).add(flyoneCLubMembership.feePrice.total).displayPrice()
        }
    }

    fun totalTaxesPrice(isMemberOfFlyoneClub: Boolean, flyoneCLubMembership: FlyoneCLubMembership?): String {
        // Follows the same pattern as totalJourneyPrice, so a membership fee is counted in the
        // taxes and services figure as well.
        return when(flyoneCLubMembership){
            null -> getTaxesAndServicesPerJourneyNumericalTest(getCart(), isMemberOfFlyoneClub).displayPrice()
            else -> getTaxesAndServicesPerJourneyNumericalTest(getCart(), isMemberOfFlyoneClub).add(flyoneCLubMembership.feePrice.total).displayPrice()
        }
    }
}
