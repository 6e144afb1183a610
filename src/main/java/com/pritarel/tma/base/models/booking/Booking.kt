/*
 * Models a booking and turns it into other shapes: display cards with one card per journey, cart
 * requests used to work on the booking again, a cut-down UserBooking, and a validity check. The
 * three card builders share one path. They walk journeys in order and treat index 0 as the
 * outbound journey. They match journeyInfo and segmentInfo to each journey by reference and format
 * UTC offsets as sign, two-digit hours and two-digit minutes. The builders differ only in where
 * the button flags, time zones and fallback terminal come from. The cart builders copy the
 * booking's lists before handing them on, though seats, contactDetails and bundle are passed as
 * the same instances.
 */
package com.pritarel.tma.base.models.booking

import com.pritarel.tma.base.models.bundle.BundleModel
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.Flight
import com.pritarel.tma.base.models.flight.Price
import com.pritarel.tma.base.models.flight.SegmentInfo
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Leg
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.PaxBag
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.shared.Product
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.utils.TMADateUtils
import app.repository.StationRepository
import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone
import kotlin.math.absoluteValue

/**
 * The defaults for journeys, passengers and contactDetails each hold one empty object, so a
 * default Booking already has one journey and one passenger, and passengers.first() in the card
 * builders succeeds on it.
 */
data class Booking(
    var reference: String = "",
    var recordLocators: ArrayList<RecordLocator> = arrayListOf(),
    var userId: String = "",
    var journeys: ArrayList<Journey> = arrayListOf(Journey()),
    var passengers: ArrayList<Passenger> = arrayListOf(Passenger()),
    var ssrs: ArrayList<SSR> = arrayListOf(),
    var seats: ArrayList<SeatsForSegment> = arrayListOf(),
    var price: Price = Price(),
    var segmentInfo: ArrayList<SegmentInfo> = arrayListOf(),
    var etickets: ArrayList<Eticket> = arrayListOf(),
    var status: String = "",
    var type: String = "",
    var journeyInfo: ArrayList<JourneyInfo> = arrayListOf(),
    var paymentHistory: ArrayList<PaymentObject> = arrayListOf(),
    var promoCode: String? = "",
    var fees: ArrayList<FeeObject> = arrayListOf(),
    var holdDateTime: String? = "",
    var contactDetails: ArrayList<Passenger> = arrayListOf(Passenger()),
    var bookingComments: ArrayList<BookingComment>? = arrayListOf(),
    var paxBags: ArrayList<PaxBag>? = arrayListOf(),
    var currentDate: String? = "",
    var channelType: String? = null,
    var bundle: BundleModel? = null,
    var lastUpdated: String? = null
) {

    /**
     * Builds one card per journey, with button flags derived from the check-in state of the
     * passengers in the chosen segment info. The same offset string is used for every segment of a
     * journey. All cards read their name fields from passengers.first(), which throws if
     * passengers has been set to an empty list.
     */
    fun bookingCards(timeZoneDeparture: TimeZone, timeZoneArrival: TimeZone): List<BookingCard> {
        val result: MutableList<BookingCard> = mutableListOf()
        journeys.forEachIndexed { idx, journey ->
            val jInfo = journeyInfo.find { it.reference == journey.reference }
            // The right-hand segmentInfo is still the booking's property, and the new local
            // shadows it for the rest of the loop body. Of the entries whose segmentRef belongs to
            // a segment of this journey, the one with the latest parsed checkInStart wins. The
            // result is null when no entry matches.
            val segmentInfo = segmentInfo
                .filter { journey.segments.map { it.reference }.contains(it.segmentRef) }
                .maxByOrNull { TMADateUtils.formatLongDateTimeZone().parse(it.checkInStart) }

            // Null when the journey has no segments, and leg is then null too, so the card's
            // departureTerminal falls back to "".
            val flight = journey.segments.firstOrNull() as Segment?
            val leg = flight?.legs?.firstOrNull() as Leg?
            val enabledAndAtLeastOneUnchecked = segmentInfo!=null && segmentInfo.checkInEnabled && segmentInfo.hasUncheckedInPassengers()
            // True only when the chosen segment info lists at least one passenger with checkedIn
            // set. The same expression is reused below for the card's checkedIn field.
            val atLeastOneChecked = segmentInfo?.let { it.passengers.isNotEmpty() && it.passengers.any { pax -> pax.checkedIn } } ?: false

            // The first two flags follow which passengers have and have not checked in yet
            val buttons = when {
                 ( enabledAndAtLeastOneUnchecked && atLeastOneChecked) -> BookingCardButtons(true, true, checkinAllowed = jInfo?.checkinAllowed == "Enabled", checkinBlocked = jInfo?.checkinBlocked?: false , documentVerifyBlocked = jInfo?.documentVerifyBlocked?:false, allPaxCheckedIn = jInfo?.allPaxCheckedIn ?: false  )
                 ( enabledAndAtLeastOneUnchecked ) -> BookingCardButtons(false, true, checkinAllowed = jInfo?.checkinAllowed == "Enabled", checkinBlocked = jInfo?.checkinBlocked?: false  , documentVerifyBlocked =jInfo?.documentVerifyBlocked?:false, allPaxCheckedIn = jInfo?.allPaxCheckedIn ?: false )
                 ( atLeastOneChecked ) -> BookingCardButtons(true, false, checkinAllowed = jInfo?.checkinAllowed == "Enabled", checkinBlocked = jInfo?.checkinBlocked?: false  , documentVerifyBlocked = jInfo?.documentVerifyBlocked?:false, allPaxCheckedIn = jInfo?.allPaxCheckedIn ?: false)
                else -> BookingCardButtons(false, false, checkinAllowed = jInfo?.checkinAllowed == "Enabled", checkinBlocked = jInfo?.checkinBlocked?: false  , documentVerifyBlocked = jInfo?.documentVerifyBlocked?:false, allPaxCheckedIn = jInfo?.allPaxCheckedIn ?: false)
            }
            // Only the first journey uses the departure zone, and every later journey, including a
            // third or fourth, uses the arrival zone. The chosen zone also decides the departed
            // flag.
            val selectedTimeZone = if (idx == 0) timeZoneDeparture else timeZoneArrival

            // rawOffset is in milliseconds, and dstSavings is added only when the date falls in
            // daylight time.
            var timezoneOffset = selectedTimeZone.rawOffset
            // Daylight saving is checked against the journey's departure date (now when it does not
            // parse), so a flight in the other season gets that season's offset.
            if (selectedTimeZone.inDaylightTime(TMADateUtils.parseTimeWithTZ(journey.departure) ?: Date())) {
                timezoneOffset += selectedTimeZone.dstSavings
            }
            // Whole hours truncated toward zero, followed by the remaining minutes. For +5:30 this
            // gives "+05:30", and for -3:30 it gives "-03:30".
            val offset = timezoneOffset / 1000 / 60 / 60
            // The sign is taken from timezoneOffset on the line below rather than from this value.
            // That matters for offsets under an hour: -0:30 gives hours 0 but still prints
            // "-00:30". A zero offset prints "+00:00".
            var timezoneString = offset.absoluteValue.toString()
            timezoneString = if (timezoneString.length == 1) { "0$timezoneString" } else { timezoneString }
            timezoneString = "${if (timezoneOffset < 0) "-" else "+"}${timezoneString}:${((timezoneOffset / 1000 / 60).absoluteValue % 60).toString().padStart(2, '0')}"

            // The positional "" sits between departureTerminal and bookingName, so it must stay in
            // that position if arguments are reordered. checkInEnd and checkInStart are passed
            // through toString, and a missing segment info gives "".
            result.add(
                BookingCard(
                    reference = reference,
                    name = passengers.first().name?.last?: "",
                    journey = BookingCardJourney.fromJourney(journey,
                        List(journey.segments.size) { timezoneString }
                        , idx == 0),
                    bookingCardButtons = buttons,
                    checkedIn = segmentInfo?.let { it.passengers.isNotEmpty() && it.passengers.any { pax -> pax.checkedIn } } ?: false,
                    checkedInEndDate = segmentInfo?.checkInEnd?.toString() ?: "",
                    checkedInStartDate = segmentInfo?.checkInStart?.toString() ?: "",
                    departed = journey.departed(selectedTimeZone),
                    departureTerminal = leg?.departureTerminal?: "",
                    "",
                    bookingName = BookingName(passengers.first().name?.first?:"",passengers.first().name?.last?:""),
                    bookingStatus = status,
                    holdDateTime = holdDateTime,
                    lastUpdated = lastUpdated,
                    verifyDocumentsStartDate = jInfo?.verifyDocumentsStartDate?:"",
                    tag = jInfo?.tag,
                )
            )
        }
        return result
    }

    /**
     * Unlike bookingCards, the button flags come straight from journeyInfo, where each string flag
     * counts only when it equals "Enabled". A journey with no matching journeyInfo gets every flag
     * false. The two time-zone parameters here only pick the zone used for the departed flag,
     * because offsets are looked up per segment from the station repository.
     */
    fun generateBookingCards(timeZoneDeparture: TimeZone, timeZoneArrival: TimeZone, stationRepository: StationRepository): List<BookingCard> {
        val result: MutableList<BookingCard> = mutableListOf()
        journeys.forEachIndexed { idx, journey ->
            val jInfo = journeyInfo.find { it.reference == journey.reference }
            val segmentInfo = segmentInfo
                .filter { journey.segments.map { it.reference }.contains(it.segmentRef) }
                .maxByOrNull { TMADateUtils.formatLongDateTimeZone().parse(it.checkInStart) }
            val flight = journey.segments.firstOrNull() as Segment?
            val leg = flight?.legs?.firstOrNull() as Leg?
            val buttons = BookingCardButtons(
                boardingpass = jInfo?.boardingpass == "Enabled",
                checkin = jInfo?.checkin == "Enabled",
                checkinAllowed = jInfo?.checkinAllowed == "Enabled",
                checkinBlocked = jInfo?.checkinBlocked ?: false,
                documentVerifyBlocked = jInfo?.documentVerifyBlocked ?: false,
                allPaxCheckedIn = jInfo?.allPaxCheckedIn ?: false

            )

            val selectedTimeZone = if (idx == 0) timeZoneDeparture else timeZoneArrival
            //  Timezone strings
            val listTemp: MutableList<String> = mutableListOf()
            for (segment in journey.segments) {
                // Each segment uses its own origin station's zone and its own departure date for
                // daylight time. A journey connecting across zones therefore yields one different
                // string per segment, in segment order.
                val tTZD = stationRepository.getStationTimeZone(segment.origin)
                var timezoneOffset = tTZD.rawOffset
                if (tTZD.inDaylightTime(TMADateUtils.parseTimeWithTZ(segment.departure) ?: Date())) {
                    timezoneOffset += tTZD.dstSavings
                }
                // Offset of each segment's origin station on the segment's departure date, in hours
                // and minutes, for example +5:30 becomes "+05:30".
                val offset = timezoneOffset / 1000 / 60 / 60
                var timezoneString = offset.absoluteValue.toString()
                timezoneString = if (timezoneString.length == 1) { "0$timezoneString" } else { timezoneString }
                timezoneString = "${if (timezoneOffset < 0) "-" else "+"}${timezoneString}:${((timezoneOffset / 1000 / 60).absoluteValue % 60).toString().padStart(2, '0')}"
                listTemp.add(timezoneString)
            }


            // Same card fields as bookingCards plus channelType. When the first leg has no
            // departure terminal, the terminal falls back to the station found for the journey's
            // origin.
            result.add(
                BookingCard(
                    reference = reference,
                    name = passengers.first().name?.last?: "",
                    journey = BookingCardJourney.fromJourney(journey, listTemp, idx == 0),
                    bookingCardButtons = buttons,
                    checkedIn =  segmentInfo?.let { it.passengers.isNotEmpty() && it.passengers.any { pax -> pax.checkedIn } } ?: false,
                    checkedInEndDate = segmentInfo?.checkInEnd?.toString() ?: "",
                    checkedInStartDate = segmentInfo?.checkInStart?.toString() ?: "",
                    departed = journey.departed(selectedTimeZone),
                    departureTerminal = leg?.departureTerminal?:stationRepository.findStation(journey.origin).terminal,
                    "",
                    bookingName = BookingName(passengers.first().name?.first?:"",passengers.first().name?.last?:""),
                    bookingStatus = status,
                    holdDateTime = holdDateTime,
                    channelType= channelType,
                    lastUpdated = lastUpdated,
                    verifyDocumentsStartDate = jInfo?.verifyDocumentsStartDate?:"",
                    tag = jInfo?.tag,
                )
            )
        }
        return result
    }

    /**
     * Time zones come from the caller: outboundTimezones for journey 0 and inboundTimezones for
     * every other journey. One offset string is produced per zone in the list, not per segment.
     * Daylight time for every zone is tested against the journey's departure date, or the current
     * date when it does not parse.
     */
    fun generateBookingCards(outboundTimezones: List<TimeZone>, inboundTimezones: List<TimeZone>, terminals:List<String>): List<BookingCard> {
        val result: MutableList<BookingCard> = mutableListOf()
        journeys.forEachIndexed { idx, journey ->
            val isOutbound = idx == 0
            val jInfo = journeyInfo.find { it.reference == journey.reference }
            val segmentInfo = segmentInfo
                .filter { journey.segments.map { it.reference }.contains(it.segmentRef) }
                .maxByOrNull { TMADateUtils.formatLongDateTimeZone().parse(it.checkInStart) }
            val flight = journey.segments.firstOrNull() as Segment?
            val leg = flight?.legs?.firstOrNull() as Leg?
            val buttons = BookingCardButtons(
                boardingpass = jInfo?.boardingpass == "Enabled",
                checkin = jInfo?.checkin == "Enabled",
                checkinAllowed = jInfo?.checkinAllowed == "Enabled",
                checkinBlocked = jInfo?.checkinBlocked ?: false,
                documentVerifyBlocked = jInfo?.documentVerifyBlocked ?: false,
                allPaxCheckedIn = jInfo?.allPaxCheckedIn ?: false
            )
            // All journeys after the first share the inbound list, so a booking with three
            // journeys formats its second and third journeys with the same zones.
            val timeZones = if(isOutbound) outboundTimezones else inboundTimezones
            //  Timezone strings
            val listTemp: MutableList<String> = mutableListOf()
            for (selectedTimeZone in timeZones) {
                var timezoneOffset = selectedTimeZone.rawOffset
                if (selectedTimeZone.inDaylightTime(TMADateUtils.parseTimeWithTZ(journey.departure) ?: Date())) {
                    timezoneOffset += selectedTimeZone.dstSavings
                }
                // Same hours-and-minutes formatting as the other overloads. +5:30 becomes
                // "+05:30".
                val offset = timezoneOffset / 1000 / 60 / 60
                var timezoneString = offset.absoluteValue.toString()
                timezoneString = if (timezoneString.length == 1) { "0$timezoneString" } else { timezoneString }
                timezoneString = "${if (timezoneOffset < 0) "-" else "+"}${timezoneString}:${((timezoneOffset / 1000 / 60).absoluteValue % 60).toString().padStart(2, '0')}"
                listTemp.add(timezoneString)
            }

            // The departed flag uses the first zone of the list, and first() throws when that list
            // is empty.
            val selectedTimeZone = timeZones.first()

            result.add(
                BookingCard(
                    reference = reference,
                    name = passengers.first().name?.last?: "",
                    journey = BookingCardJourney.fromJourney(journey, listTemp, isOutbound),
                    bookingCardButtons = buttons,
                    checkedIn =  segmentInfo?.let { it.passengers.isNotEmpty() && it.passengers.any { pax -> pax.checkedIn } } ?: false,
                    checkedInEndDate = segmentInfo?.checkInEnd?.toString() ?: "",
                    checkedInStartDate = segmentInfo?.checkInStart?.toString() ?: "",
                    departed = journey.departed(selectedTimeZone),
                    departureTerminal = leg?.departureTerminal?:terminals[idx],
                    "",
                    bookingName = BookingName(passengers.first().name?.first?:"",passengers.first().name?.last?:""),
                    bookingStatus = status,
                    holdDateTime = holdDateTime,
                    channelType= channelType,
                    lastUpdated = lastUpdated,
                    verifyDocumentsStartDate = jInfo?.verifyDocumentsStartDate?:"",
                    tag = jInfo?.tag,
                )
            )
        }
        return result
    }

    /**
     * Builds a cart for the existing booking. It always holds at least two journeys, padded with
     * an empty one, and a product carrying the booking's fare and taxes is added to the first
     * journey.
     */
    fun getCart(): CartRequest {
        val requestJourneys = arrayListOf<Journey>()
        for (journey in this.journeys) {
            requestJourneys.add(journey.copy())
        }
        // A one-way booking gets an empty Journey appended, so the cart always carries an outbound
        // and an inbound slot. With zero journeys, nothing is padded.
        if (requestJourneys.size == 1) {
            requestJourneys.add(Journey())
        }
        // True whenever the booking had at least one journey, since padding only ever adds.
        if (requestJourneys.size > 0) {
            // Two separate PaxPrice objects are built from the same price fields, one as the
            // product's own price and one inside its list, so changing one does not touch the
            // other.
            var paxPrice: PaxPrice = PaxPrice(
                this.price.currency,
                this.price.fare,
                this.price.taxesAndService,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                "",
                1)

            val prod = Product(
                "",
                paxPrice,
                arrayListOf(
                    PaxPrice(
                        this.price.currency,
                        this.price.fare,
                        this.price.taxesAndService,
                        BigDecimal.ZERO,
                        BigDecimal.ZERO,
                        "",
                        1))
            )
            // The existing products come first and the fare product goes last. Assigning a new
            // list, rather than adding to requestJourneys[0].products, leaves any list the copy
            // shares with this booking's journey unchanged.
            val prods = arrayListOf<Product>()
            prods.addAll(requestJourneys[0].products)
            prods.add(prod)
            requestJourneys[0].products = prods
        }

        var passengers = arrayListOf<Passenger>()
        for (pass in this.passengers) {
            passengers.add(pass.copy())
        }

        // Each SSR is rebuilt from code, group, references and options only, so any other SSR
        // field takes its constructor default in the cart. The references and options lists are
        // passed as they are.
        var ssrs = arrayListOf<SSR>()
        for (sr in this.ssrs) {
            ssrs.add(
                SSR(
                    sr.code,
                    sr.group,
                    references = sr.references,
                    options = sr.options
                )
            )
        }
        // Fees are likewise rebuilt from code, type, refType and references only.
        var fees = arrayListOf<FeeObject>()
        for (fee in this.fees) {
            fees.add(
                FeeObject(
                    fee.code,
                    fee.type,
                    fee.refType,
                    fee.references
                )
            )
        }

        // A null promoCode becomes "" and null bookingComments becomes an empty list. seats,
        // contactDetails and bundle are the booking's own instances, while the price is copied.
        val c = CartRequest(
            "",
            "",
            reference = this.reference,
            journeys = requestJourneys,
            ssrs = ssrs,
            passengers = passengers,
            seats = this.seats,
            priceBreakdown = this.price.copy(),
            currency = this.price.currency,
            promoCode = promoCode ?: "",
            fees = fees,
            contactDetails = this.contactDetails,
            bookingComments = this.bookingComments ?: arrayListOf(),
            bundle = this.bundle,
        )

        return c

    }

    /**
     * Builds a cart from fresh copies of the journeys, passengers, SSRs and fees instead of the booking's own instances.
     */

    fun getNewCart(): CartRequest {
        // Unlike getCart, this keeps the journey count as it is, with no padding and no fare
        // product, and it copies each journey with deepCopy.
        val newArray = arrayListOf<Journey>()
        journeys.forEach { j ->
            newArray.add(j.deepCopy())
        }

        // Also carries status, which getCart does not set. seats, contactDetails and bundle are
        // still shared with this booking.
        return CartRequest(
            "",
            status = this.status,
            reference = this.reference,
            journeys = newArray,
            ssrs = ArrayList(ssrs.map { it.copySSR() }),
            passengers = this.passengers.map {
                it.copy()
            } as ArrayList<Passenger>,
            seats = this.seats,
            priceBreakdown = this.price.copy(),
            currency = this.price.currency,
            promoCode = promoCode ?: "",
            fees = ArrayList(this.fees.map { it.copyWithReferences() }),
            contactDetails = this.contactDetails,
            bookingComments = this.bookingComments ?: arrayListOf(),
            bundle = this.bundle,

        )
    }

    /**
     * Returns the text form of price.total, with no currency or extra formatting added here.
     */
    fun getTotalPrice(): String {
        return this.price.total.toString()
    }

    /**
     * Builds a UserBooking from at most the first two journeys, and any later journeys are left
     * out. An Outbound entry is always added, with no flights when journeys is empty, while
     * Inbound is added only when a second journey exists.
     */
    fun toUserBooking(): UserBooking {
        val userJourneys = mutableListOf<BookingJourney>()
        // Outbound
        var userJourney = journeys.firstOrNull()
        var userFlights = mutableListOf<Flight>()
        userJourney?.apply {
            for (seg in segments) {
                // The flight code joins carrierCode and flightNumber with no separator, and
                // boarding is always "".
                var flight = Flight(
                    origin = seg.origin,
                    destination = seg.destination,
                    departure = seg.departure,
                    arrival = seg.arrival,
                    boarding = "",
                    flight = "${seg.flightInfo.carrierCode}${seg.flightInfo.flightNumber}")
                // Only the first segmentInfo whose segmentRef matches the segment updates the
                // flight, and the break ignores any later duplicates. A segment with no match
                // keeps its default flightInfo.
                for (sInfo in this@Booking.segmentInfo) {
                    if (seg.reference == sInfo.segmentRef) {
                        flight.flightInfo.updateInfo(sInfo)
                        break
                    }
                }
                userFlights.add(flight)
            }
        }
        userJourneys.add(
            BookingJourney(
                type = "Outbound",
                flights = userFlights))
        // Inbound
        var userJourneyReturn = if (journeys.size > 1) journeys[1] else null
        if (userJourneyReturn != null) {
            userFlights = mutableListOf<Flight>()
            for (seg in userJourneyReturn.segments) {
                var flight = Flight(
                    origin = seg.origin,
                    destination = seg.destination,
                    departure = seg.departure,
                    arrival = seg.arrival,
                    boarding = "",
                    flight = "${seg.flightInfo.carrierCode}${seg.flightInfo.flightNumber}")
                // Here this is the Booking itself, whereas the outbound loop runs inside apply and
                // needs this@Booking to reach the same list.
                for (sInfo in this.segmentInfo) {
                    if (seg.reference == sInfo.segmentRef) {
                        flight.flightInfo.updateInfo(sInfo)
                        break
                    }
                }
                userFlights.add(flight)
            }
            userJourneys.add(
                BookingJourney(
                    type = "Inbound",
                    flights = userFlights))
        }

        // Passengers
        val userPassengers = mutableListOf<BookingPassenger>()
        // Missing name parts become "", so every passenger yields an entry even without a name.
        this.passengers.forEach { pax ->
            userPassengers.add(
                BookingPassenger(
                    firstName = pax.name?.first?: "",
                    lastName = pax.name?.last?: "",
                    title = pax.name?.title?: "",
                )
            )
        }
        // Return booking
        return UserBooking(
            reference = this.reference,
            userId = this.userId,
            journeys = ArrayList(userJourneys),
            passengers = ArrayList(userPassengers),
        )
    }

    /**
     * Returns false for a booking with no journeys, and on the first journey that is empty or
     * invalid or that holds a segment failing validSegment. Otherwise it returns true.
     */
    fun validBooking(): Boolean {
        if (journeys.isEmpty()) {
            return false
        }
        // The checks run in order, so isValidJourney and the segment checks are reached only for a
        // journey that is not empty.
        for (journey in journeys) {
            if (journey.isEmpty()) {
                return false
            }
            if (!journey.isValidJourney()) {
                return false
            }
            for (segment in journey.segments) {
                if (!segment.validSegment()) {
                    return false
                }
            }
        }
        return true
    }

    data class BookingStatus(
        var status: String = "",
    )

    /**
     * Booking-type strings, kept on the companion so they can be read without a Booking instance.
     */
    companion object {
        const val BOOKING_TYPE_NORMAL = "Normal"
        const val BOOKING_TYPE_TRAVEL_AGENCY = "TravelAgency"
        const val BOOKING_TYPE_UM = "UnaccompaniedMinor"
        const val BOOKING_TYPE_PREPAID = "Prepaid"
    }
}
