/*
 * Extension functions on the cart request turn its journeys, seats, SSRs, fees and price breakdown
 * into display lines, booking entries and per-journey totals, plus passenger naming and journey
 * duration helpers. The addon breakdowns match SSR references and seat entries to a journey or
 * segment by reference string, and turn codes into labels through nameForAddon. cartPaxBreakDown
 * fills and changes the cart's own passengers list in place. The per-journey total functions count
 * that list by passenger type, so it must be filled before they give a non-zero fare part.
 */
package com.ralrimex.android.flyone.utils

import android.annotation.SuppressLint
import android.content.Context

import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.Ticket
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.R


import java.math.BigDecimal
import java.text.ParseException
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * Returns addon lines per journey, keyed by the journey's position among the non-empty journeys
 * only, because the empty ones are filtered out before withIndex. With a null context it returns
 * an empty map.
 */
fun CartRequest.cartAddonBreakDown(ctx: Context?): MutableMap<Int, MutableList<String>> {
    ctx ?: return mutableMapOf()

    val output = mutableMapOf<Int, MutableList<String>>()

    this.journeys
        .filter { !it.isEmpty() }
        .withIndex()
        .forEach { (journeyIndex, journey) ->
            val journeyOutput = mutableListOf<String>()

            // Extra baggage is counted on the journey level
            var journeyBaggage = 0
            // Baggage comes from the three bag codes and is summed into one line per journey. A
            // reference with neither a journey nor a segment reference is added to every journey.
            // For example, one such reference with quantity 2 on a two-journey cart gives "2x"
            // baggage under both journeys. A reference that only has a segment reference is not
            // counted here.
            this.ssrs
                .filter { it.code == "ABAG" || it.code == "BBAG" || it.code == "CBAG" }
                .forEach { ssr ->
                    ssr.references.forEach { ref ->
                        if (ref.journeyReference == journey.reference) {
                            journeyBaggage += ref.quantity
                        }

                        if (ref.journeyReference == null && ref.segmentReference == null) {
                            journeyBaggage += ref.quantity
                        }
                    }
                }

            if (journeyBaggage > 0) {
                journeyOutput.add(
                    "${journeyBaggage}x ${ctx.getString(R.string.addon_baggage)}",
                )
            }

            // Seat selection
            // This is segment based
            val segmentSeats = this.seats
                .filter {
                    // A seat entry belongs to this journey when its reference equals the reference
                    // of any of the journey's segments.
                    journey.segments
                        .any {
                            seg ->
                            seg.reference == it.reference
                        }
                }
            segmentSeats.forEach {
                // One line is added per seat detail, so a segment with three seated passengers
                // gives three seat lines.
                it.seatDetails.forEach { seat ->
                    journeyOutput.add(ctx.getString(R.string.seat_x, seat.seatDesignator))
                }
            }

            // SSRs
            this.ssrs
                .filter { ssr ->
                    ssr.code != "ABAG" && ssr.code != "BBAG" && ssr.code != "CBAG"
                }
                .forEach { ssr ->
                    var subCode = ""
                    // Only the first option's code is appended. For example, code PETC with option
                    // DOG becomes PETCDOG, which nameForAddon maps to the pet dog label.
                    if (!ssr.options.isNullOrEmpty()) {
                        subCode = ssr.options!![0].code
                    }
                    val fullCode = "${ssr.code}$subCode"

                    var journeyReferenceCount = 0
                    // This counts references with no journey and no segment reference, not
                    // references tied to a segment.
                    var segmentReferenceCount = 0
                    ssr.references
                        .forEach { ref ->
                            if (ref.journeyReference == journey.reference) {
                                journeyReferenceCount += ref.quantity
                            }
                            if (ref.journeyReference == null && ref.segmentReference == null) {
                                segmentReferenceCount += ref.quantity
                            }
                        }

                    // A reference matching this journey adds its own line, in addition to any
                    // unreferenced or per-segment lines below.
                    if (journeyReferenceCount > 0) {
                        journeyOutput.add("${journeyReferenceCount}x ${nameForAddon(ctx, fullCode)}")
                    }

                    // References without journey or segment; otherwise counted per segment
                    if (segmentReferenceCount > 0) {
                        journeyOutput.add("${segmentReferenceCount}x ${nameForAddon(ctx, fullCode)}")
                    } else {
                        // This is reached only when there are no unreferenced references.
                        // Quantities are summed per segment. For example, refs on S1 with quantity
                        // 1 and on S2 with quantity 2 give "1x Name (A - B)" and "2x Name (B -
                        // C)".
                        journey.segments.forEach { seg ->
                            val segmentSpeprated = ssr.references.filter { ref ->
                                ref.segmentReference == seg.reference
                            }.sumOf { it.quantity }

                            if (segmentSpeprated > 0) {
                                journeyOutput.add("${segmentSpeprated}x ${nameForAddon(ctx, fullCode)} (${seg.origin} - ${seg.destination})")
                            }
                        }
                    }
                }

            // A journey with no addons still gets an entry, holding an empty list.
            output[journeyIndex] = journeyOutput
        }

    return output
}

/**
 * Builds the seat and SSR lines for one passenger on one segment. For each SSR, only the first
 * reference for that passenger that matches either the journey or the segment is used. The label
 * lookup uses the bare SSR code, without any option code. An infant SSR is shown as the literal
 * INFT with no quantity.
 */
@SuppressLint("StringFormatMatches")
fun CartRequest.cartAddonPerPaxBreakDown(
    ctx: Context?,
    paxNumber: Int,
    journeyReference: String,
    segmentReference: String,
): MutableList<String> {
    ctx ?: return mutableListOf()
    val output = mutableListOf<String>()

    val seat = this.seats.firstOrNull { seats ->
        seats.reference == segmentReference
    }

    // The seat list is taken from the first seat entry whose reference equals the segment
    // reference. If there is no such entry or no detail for this passenger, no seat line is added.
    val personSeat = seat?.seatDetails?.firstOrNull { seatDetail ->
        seatDetail.passengerNumber == paxNumber
    }

    if (personSeat != null) {
        output.add(ctx.getString(R.string.seat_x, personSeat.seatDesignator))
    }

    this.ssrs
        .filter { ssr ->
            ssr.references.any { ref ->
                ref.passengerNumber != null && ref.passengerNumber == paxNumber
            }
        }
        .forEach { ssr ->
            val appliedSSR = ssr.references
                .firstOrNull { ref ->
                    ref.passengerNumber != null && ref.passengerNumber == paxNumber &&
                        (
                            ref.journeyReference == journeyReference ||
                                ref.segmentReference == segmentReference
                            )
                }
            if (appliedSSR != null) {
                when (ssr.code) {
                    "INFT" -> {
                        output.add("INFT")
                    }
                    else -> {
                        output.add("${appliedSSR.quantity}x ${nameForAddon(ctx, ssr.code)}")
                    }
                }
            }
        }

    return output
}

/**
 * Groups seat and SSR lines by passenger number for one segment. SSR references that match either
 * the given journey or the given segment are included. The map follows the order in which
 * passengers are first met: seat holders first, then SSR passengers.
 */
fun CartRequest.cartAddonPerSegmentBreakDown(
    ctx: Context?,
    journeyReference: String,
    segmentReference: String,
): MutableMap<Int, MutableList<String>> {
    ctx ?: return mutableMapOf()
    val output = mutableMapOf<Int, MutableList<String>>()

    val seat = this.seats.firstOrNull { seats ->
        seats.reference == segmentReference
    }

    val seatDetailsAboutSegment = seat?.seatDetails

    // The null context has already returned above, so the non-null assertion inside this loop
    // cannot fail.
    seatDetailsAboutSegment?.forEach { seatDetail ->
        if (!output.containsKey(seatDetail.passengerNumber)) {
            output[seatDetail.passengerNumber] = mutableListOf()
        }
        output[seatDetail.passengerNumber]?.add(
            ctx!!.getString(
                R.string.seat_x,
                seatDetail.seatDesignator,
            ),
        )
    }

    this.ssrs
        .filter { ssr ->
            ssr.references.any { ref ->
                (ref.segmentReference == segmentReference || ref.journeyReference == journeyReference)
            }
        }
        .forEach { ssr ->
            val references = ssr.references
                .filter { ref ->
                    journeyReference == ref.journeyReference ||
                        segmentReference == ref.segmentReference
                }

            references.forEach { ref ->
                if (!output.containsKey(ref.passengerNumber) && ref.passengerNumber != null) {
                    output[ref.passengerNumber ?: 0] = mutableListOf()
                }
                when (ssr.code) {
                    "INFT" -> {
                        output[ref.passengerNumber]?.add(
                            "INFT",
                        )
                    }
                    else -> {
                        output[ref.passengerNumber]?.add(
                            "${ref.quantity}x ${nameForAddon(ctx, ssr.code)}",
                        )
                    }
                }
            }
        }

    return output
}

/**
 * Fills the cart's passenger list in place and returns that same list. If passengers already
 * exist, it gives them names, adds any missing infants from INFT references and numbers the
 * infants that have no number. Otherwise it builds adults, children and infants from the ticket
 * counts. Each selected profile is used at most once, given to the first unnamed slot of the same
 * passenger type.
 */
fun CartRequest.cartPaxBreakDown(
    ticket: Ticket,
    selectedPassengers: ArrayList<Profile> = ArrayList(),
): MutableList<Passenger> {
    val usedPassengers = mutableListOf<Int>()
    if (this.passengers.isNotEmpty()) {
        // Special case for infants, need to calculate infants from SSR
        var infants = 0
        val infantHolders = mutableListOf<Int?>()
        for (pass in this.passengers) {
            // The first unused profile with the same passenger type names this passenger, and its
            // index is marked used.
            for ((index, profile) in selectedPassengers.withIndex()) {
                if (profile.paxType == pass.paxType &&
                    !usedPassengers.contains(index)
                ) {
                    pass.name = profile.name
                    usedPassengers.add(index)
                    break
                }
            }
            // Only the first INFT SSR is checked. A passenger is an infant holder when any of that
            // SSR's references carries the passenger's number. Holders are recorded in list order.
            val hasInfant = this.ssrs.firstOrNull { ssr -> ssr.code == "INFT" }
                ?.references?.firstOrNull { ref -> ref.passengerNumber == pass.passengerNumber }
            if (hasInfant != null) {
                infants += 1
                infantHolders.add(pass.passengerNumber)
            }
        }
        val prevPassengers =
            this.passengers
                .filter {
                    it.paxType == "INF"
                }
        // Only the missing infants are added. For example, 2 INFT references and 1 existing INF
        // passenger add one passenger travelling with the second INFT holder. If infants are already at or above the
        // count, nothing is added.
        for (i in prevPassengers.size until infants) {
            this.passengers.add(
                Passenger(
                    paxType = "INF",
                    passengerNumber = this.passengers.size,
                    travellingWith = infantHolders[i] ?: i,
                ),
            )

            for ((index, profile) in selectedPassengers.withIndex()) {
                if (!usedPassengers.contains(index) &&
                    profile.paxType == "INF"
                ) {
                    // The new infant is always the last element, so the matching unused INF
                    // profile names it.
                    this.passengers[this.passengers.size - 1].name = profile.name
                    usedPassengers.add(index)
                    break
                }
            }
        }

        // Infants still without a number get their list position. For example, an infant third in
        // the list gets 2.
        var index = 0
        this.passengers.forEach {
            if (it.paxType == "INF" && it.passengerNumber == null) {
                it.passengerNumber = index
            }
            index++
        }
        return this.passengers
    }

    // This branch runs only when the list was empty, so the list index i equals the passenger
    // number. For example, 2 adults, 1 child and 1 infant give ADT 0 and 1, CHD 2 and INF 3.
    for (i in 0 until ticket.nbAdults) {
        this.passengers.add(
            Passenger(
                paxType = "ADT",
                passengerNumber = i,
            ),
        )

        for ((index, profile) in selectedPassengers.withIndex()) {
            if (!usedPassengers.contains(index) &&
                profile.paxType == "ADT"
            ) {
                this.passengers[i].name = profile.name
                usedPassengers.add(index)
                break
            }
        }
    }

    var currentNumber = ticket.nbAdults
    // Children are numbered after all adults, and the infant loop below continues after the
    // children. The list indexing therefore stays equal to the number.
    for (i in currentNumber until (ticket.nbAdults + ticket.nbChildren)) {
        this.passengers.add(
            Passenger(
                paxType = "CHD",
                passengerNumber = i,
            ),
        )

        for ((index, profile) in selectedPassengers.withIndex()) {
            if (!usedPassengers.contains(index) &&
                profile.paxType == "CHD"
            ) {
                this.passengers[i].name = profile.name
                usedPassengers.add(index)
                break
            }
        }
    }

    currentNumber = ticket.nbAdults + ticket.nbChildren
    for (i in currentNumber until (ticket.nbAdults + ticket.nbChildren + ticket.nbInfants)) {
        this.passengers.add(
            Passenger(
                paxType = "INF",
                passengerNumber = i,
            ),
        )

        for ((index, profile) in selectedPassengers.withIndex()) {
            if (!usedPassengers.contains(index) && profile.paxType == "INF") {
                this.passengers[i].name = profile.name
                usedPassengers.add(index)
                break
            }
        }
    }

    return this.passengers
}

/**
 * Gives two entries per passenger type. The first is titled "total per" the singular type name and
 * holds the per-person total. The second is "x" plus the plural count text and holds total times
 * count. For example, a total of 100 with count 3 gives entries of 100 and 300. A null context
 * gives an empty list.
 */
fun CartRequest.cartPaxTaxBreakDown(ctx: Context?): MutableList<BookingEntry> {
    ctx ?: return mutableListOf()
    val output = mutableListOf<BookingEntry>()

    this.priceBreakdown.paxBreakDown
        .forEach { priceBreakdown ->
            val title = ctx.getString(
                R.string.shopping_cart_total_per,
                ctx.getString(
                    nameForPaxType(
                        priceBreakdown.paxType,
                        false,
                    ),
                ),
            )
            output.add(
                BookingEntry(
                    title,
                    priceBreakdown.total,
                ),
            )
            output.add(
                BookingEntry(
                    "x ${
                        ctx.resources.getQuantityString(
                            nameForPaxType(
                                priceBreakdown.paxType,
                                true,
                            ),
                            priceBreakdown.count,
                            priceBreakdown.count,
                        )
                    }",
                    priceBreakdown.total * priceBreakdown.count.toBigDecimal(),
                ),
            )
        }

    return output
}

/**
 * Sums each tax across passenger types, keyed by its key or else its code. Each contribution is
 * amount times the tax count times the passenger count. For example, a tax of 10 with count 1, for
 * 2 adults and 1 child, totals 30. The map keeps first-seen order, and the overall total_taxes
 * entry is appended last.
 */
fun CartRequest.cartTaxBreakDown(): MutableList<BookingEntry> {
    val tmpResult = mutableMapOf<String, BookingEntry>()

    this.priceBreakdown.paxBreakDown
        .forEach { priceBreakdown ->
            priceBreakdown.taxesAndServices
                .forEach { tax ->
                    val cKey = tax.key ?: tax.code
                    tmpResult[cKey] =
                        BookingEntry(
                            tax.key ?: tax.code,
                            (tmpResult[cKey]?.amount ?: BigDecimal.ZERO).add(
                                (
                                    tax.amount *
                                        tax.count.toBigDecimal()
                                ) *
                                    priceBreakdown.count.toBigDecimal(),
                            ),
                        )
                }
        }

    val output = tmpResult.values.toMutableList()

    output.add(
        BookingEntry(
            "total_taxes",
            this.priceBreakdown.taxesAndService,
        ),
    )

    return output
}

/**
 * Returns a resource ID. plural selects a plurals resource for getQuantityString, otherwise a
 * singular string. Unknown types fall back to the adult resources.
 */
@Suppress("ComplexMethod")
fun nameForPaxType(
    paxType: String,
    plural: Boolean,
): Int {
    return when (paxType) {
        "ADT" -> {
            if (plural) {
                R.plurals.plural_adults
            } else {
                R.string.adult
            }
        }
        "INF" -> {
            if (plural) {
                R.plurals.plural_infants
            } else {
                R.string.infant
            }
        }
        "CHD" -> {
            if (plural) {
                R.plurals.plural_children
            } else {
                R.string.child
            }
        }
        else -> {
            if (plural) {
                R.plurals.plural_adults
            } else {
                R.string.adult
            }
        }
    }
}

/**
 * Looks up a string resource whose name equals the key. getIdentifier returns 0 when there is no
 * match, and then the key itself is returned.
 */
fun nameForTaxKey(
    context: Context,
    key: String,
): String {
    val resourceId = context.resources.getIdentifier(key, "string", context.packageName)
    if (resourceId > 0) {
        return context.getString(resourceId)
    }
    return key
}

@Suppress("ComplexMethod")
fun nameForAddon(context: Context, key: String): String {
    // Matching ignores case. Unknown codes are returned unchanged, in their original case.
    return when (key.uppercase()) {
        "BAG", "ABAG", "BBAG", "CBAG" -> context.getString(R.string.addon_baggage)
        "SPEQ" -> context.getString(R.string.addon_sports)
        "CANP" -> context.getString(R.string.addons_cancellation)
        "FUEL" -> context.getString(R.string.addon_biofuel)
        "PETCDOG" -> context.getString(R.string.addons_pet_dog)
        "PETCCAT" -> context.getString(R.string.addons_pet_cat)
        "PETC" -> context.getString(R.string.addons_pet)
        "SPEQGOLF" -> context.getString(R.string.addons_sports_golf)
        "SPEQSKI" -> context.getString(R.string.addons_sports_skidor)
        else -> {
            return key
        }
    }
}

/**
 * The returned string resource is used as a format taking the passenger's number. Unknown types
 * use the adult initial.
 */
fun initialForPaxType(paxType: String): Int {
    return when (paxType) {
        "ADT" -> R.string.passenger_initial_adult
        "INF" -> R.string.passenger_initial_infant
        "CHD" -> R.string.passenger_initial_child
        else -> R.string.passenger_initial_adult
    }
}

/**
 * True for a null cart, a cart with no journeys, or one whose journeys are all empty. It returns
 * false at the first non-empty journey.
 */
val CartRequest?.isNullOrEmpty: Boolean
    get() {
        if (this == null) {
            return true
        }
        if (this.journeys.isEmpty()) {
            return true
        }

        this.journeys.forEach {
            if (!it.isEmpty()) {
                return false
            }
        }

        return true
    }

// region TestFixForNumbers
fun CartRequest.getTotalSSRPricePerJourney(
    outBound: Boolean,
): BigDecimal {
    var output = BigDecimal.ZERO
    val journeyToCheck = if (outBound) {
        outBoundJourney()
    } else {
        inBoundJourney()
    }

    this.ssrs.forEach { ssr ->
        val yo = ssr.references.filter {
            journeyToCheck.reference == it.journeyReference ||
                journeyToCheck.segments.any { seg -> seg.reference == it.segmentReference }
        }.sumOf { ref ->
            (ref.price.total * ref.quantity.toBigDecimal())
        }

        output = output.plus(yo)
    }

    this.seats.filter { seat ->
        (
            seat.reference == journeyToCheck.segments.first().reference ||
                seat.reference == journeyToCheck.segments.last().reference
            )
    }
        .flatMap { seat ->
            seat.seatDetails
        }
        .forEach { seatDetail ->
            output = output.plus(seatDetail.price.totalPrice)
        }

    return output
}

/**
 * Multiplies each passenger type's totalPrice from the journey's first product by the number of
 * cart passengers of that type, then adds the journey's SSR and seat total. A type with no price
 * adds zero. For example, ADT 100 times 2 plus CHD 80 times 1 gives 280 before addons.
 */
fun CartRequest.getTotalBookingPricePerJourneyNumericalTest(
    outBound: Boolean,
): BigDecimal {
    if (outBound) {
        val adt = outBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "ADT" }?.totalPrice ?: BigDecimal.ZERO
        val chd = outBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "CHD" }?.totalPrice ?: BigDecimal.ZERO
        val inf = outBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "INF" }?.totalPrice ?: BigDecimal.ZERO
        return (
            adt *
                passengers.filter { it.paxType == "ADT" }.size.toBigDecimal() +
                chd *
                passengers.filter { it.paxType == "CHD" }.size.toBigDecimal() +
                inf *
                passengers.filter { it.paxType == "INF" }.size.toBigDecimal()
            ).plus(
            this.getTotalSSRPricePerJourney(true),
        )
    }

    val adt = inBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "ADT" }?.totalPrice ?: BigDecimal.ZERO
    val chd = inBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "CHD" }?.totalPrice ?: BigDecimal.ZERO
    val inf = inBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "INF" }?.totalPrice ?: BigDecimal.ZERO
    return (
        adt *
            passengers.filter { it.paxType == "ADT" }.size.toBigDecimal() +
            chd *
            passengers.filter { it.paxType == "CHD" }.size.toBigDecimal() +
            inf *
            passengers.filter { it.paxType == "INF" }.size.toBigDecimal()
        ).plus(
        getTotalSSRPricePerJourney(false),
    )
}

/**
 * Uses the same per-type multiplication as the price total, but with taxesAndFees, and adds the
 * journey's addon, fee and seat taxes.
 */
fun CartRequest.getTaxesAndServicesPerJourneyNumericalTest(
    outBound: Boolean,
): BigDecimal {
    if (outBound) {
        val adt = outBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "ADT" }?.taxesAndFees ?: BigDecimal.ZERO
        val chd = outBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "CHD" }?.taxesAndFees ?: BigDecimal.ZERO
        val inf = outBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "INF" }?.taxesAndFees ?: BigDecimal.ZERO
        return (
            adt *
                passengers.filter { it.paxType == "ADT" }.size.toBigDecimal() +
                chd *
                passengers.filter { it.paxType == "CHD" }.size.toBigDecimal() +
                inf *
                passengers.filter { it.paxType == "INF" }.size.toBigDecimal()
            ).plus(
            getAddonsTaxesPerJourneyNumericalTest(true),
        )
    }

    val adt = inBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "ADT" }?.taxesAndFees ?: BigDecimal.ZERO
    val chd = inBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "CHD" }?.taxesAndFees ?: BigDecimal.ZERO
    val inf = inBoundJourney().products.firstOrNull()?.paxPrices?.find { it.paxType == "INF" }?.taxesAndFees ?: BigDecimal.ZERO
    return (
        adt *
            passengers.filter { it.paxType == "ADT" }.size.toBigDecimal() +
            chd *
            passengers.filter { it.paxType == "CHD" }.size.toBigDecimal() +
            inf *
            passengers.filter { it.paxType == "INF" }.size.toBigDecimal()
        ).plus(
        getAddonsTaxesPerJourneyNumericalTest(false),
    )
}

/**
 * SSR references count when they match the journey or its first or last segment, and add
 * taxesAndFees times quantity. Fee references add their full total times quantity. Seats on the
 * first or last segment add their taxesAndFees.
 */
fun CartRequest.getAddonsTaxesPerJourneyNumericalTest(
    outBound: Boolean,
): BigDecimal {
    var output = BigDecimal.ZERO

    val journeyTocheck = if (outBound) {
        outBoundJourney()
    } else {
        inBoundJourney()
    }

    this.ssrs.flatMap { ssr ->
        ssr.references
    }.filter { addon ->
        journeyTocheck.reference == addon.journeyReference ||
            journeyTocheck.segments.first().reference == addon.segmentReference ||
            journeyTocheck.segments.last().reference == addon.segmentReference
    }.forEach { addon ->
        output = output.plus(
            addon.price.taxesAndFees *
                addon.quantity.toBigDecimal(),
        )
    }

    this.fees.flatMap { fee ->
        fee.references
    }.filter { fee ->
        journeyTocheck.reference == fee.journeyReference ||
            journeyTocheck.segments.firstOrNull()?.reference == fee.segmentReference ||
            journeyTocheck.segments.lastOrNull()?.reference == fee.segmentReference
    }.forEach { fee ->
        output = output.plus(
            fee.price.total *
                fee.quantity.toBigDecimal(),
        )
    }

    this.seats.filter { seat ->
        (
            seat.reference == journeyTocheck.segments.first().reference ||
                seat.reference == journeyTocheck.segments.last().reference
            )
    }
        .flatMap { seat ->
            seat.seatDetails
        }
        .forEach { seatDetail ->
            output = output.plus(seatDetail.price.taxesAndFees)
        }

    return output
}

/**
 * Parses departure and arrival with the long date format, which throws ParseException on bad
 * input, and formats the difference. For example, 26 h 5 min gives days 1, hours 26 and minutes 5,
 * which renders as 1, formatDay, 2, formatHour, 05, formatMinutes.
 */
@Throws(ParseException::class)
fun Journey.getDisplayedDuration(
    formatDay: String,
    formatHour: String,
    formatMinutes: String,
): String {
    val departure = TMADateUtils.formatLongDate().parse(this.departure)
    val arrival = TMADateUtils.formatLongDate().parse(this.arrival)
    val durationAsDate = Date(arrival.time - departure.time)

    val days = TimeUnit.MILLISECONDS.toDays(durationAsDate.time)
    val hours = TimeUnit.MILLISECONDS.toHours(durationAsDate.time)
    val minutes = TimeUnit.MILLISECONDS.toMinutes(durationAsDate.time) - (hours * 60)

    var result = minutes.toString()
    // Minutes are padded to two digits only when a single digit, so 5 becomes 05 and 12 stays as
    // is.
    if (result.length == 1) result = "0$result"
    // Days are shown only from 24 hours up, and hours only from 60 minutes up. A 45-minute journey
    // shows only minutes.
    return if (days > 0) {
        "$days$formatDay${hours - (days * 24)}$formatHour$result$formatMinutes"
    } else if (hours > 0) {
        "$hours$formatHour$result$formatMinutes"
    } else {
        "$result$formatMinutes"
    }
}

// endregion

fun Passenger.firstName(ctx: Context?): String {
    // Without a first name it falls back to the singular passenger type name, or an empty string
    // when the context is null.
    return name?.first ?: ctx?.getString(nameForPaxType(paxType, false)).orEmpty()
}

fun Passenger.lastName(): String {
    // Without a last name it falls back to the one-based passenger number, so passenger 0 gives
    // "1". A null number also gives "1".
    return name?.last ?: ((passengerNumber ?: 0) + 1).toString()
}

fun Passenger.nameOrType(ctx: Context?, allPassengers: List<Passenger>, infantNumber: Int? = null): String {
    // A null or empty first name gives the type name followed by getCorrectNumericalRepresentation
    // of the list. Otherwise it gives the first name and the last name, or a trailing blank when
    // the last name is null.
    return if (name?.first.isNullOrEmpty()) {
        "${ctx?.getString(
            nameForPaxType(
                paxType,
                false,
            ),
        )} ${getCorrectNumericalRepresentation(allPassengers)}"
    } else {
        "${name?.first} ${name?.last ?: ""}"
    }
}

fun Passenger.initialsOrType(ctx: Context?, allPassengers: List<Passenger>): String {
    // Without a first name it formats the type-initial resource with the passenger's
    // representation number. Otherwise it gives the uppercased first letter of the first name and,
    // when present, of the last name.
    return if (name?.first.isNullOrEmpty()) {
        ctx?.getString(
            initialForPaxType(paxType),
            getCorrectNumericalRepresentation(allPassengers),
        ).toString()
    } else {
        "${name?.first?.get(0)?.uppercase()}${
        if (name?.last.isNullOrEmpty()
        ) {
            ""
        } else {
            name?.last?.get(0)?.uppercase()
        }
        }"
    }
}

fun Passenger.formalName(): String {
    // Missing parts fall back to the word Passenger and the one-based passenger number. For
    // example, passenger 2 with no name gives "Passenger 3".
    return "${name?.first ?: "Passenger"} ${name?.last ?: ((passengerNumber ?: 0) + 1)}"
}
