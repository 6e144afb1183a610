/*
 * Holds a mutable booking cart (journeys, SSR add-ons, seats, fees, passengers and a server price
 * breakdown) and derives display strings and BigDecimal totals from it. Several totals choose
 * between two sources. When a priceBreakdown field is zero or status is "UPDATED_LOCALLY", they
 * rebuild the sum from paxBreakDown plus SSR, fee and seat references; otherwise they return the
 * server figure. Per-journey and per-segment methods pick the outbound (first) or inbound (second)
 * journey, then match references against the journey or its first or last segment. refresh and
 * deepCopy move state between cart instances, and requestFor trims the cart down to what one
 * request type sends.
 */
package com.pritarel.tma.base.models.cart

import com.pritarel.tma.base.models.booking.BookingComment
import com.pritarel.tma.base.models.booking.FeeObject
import com.pritarel.tma.base.models.bundle.BundleModel
import com.pritarel.tma.base.models.flight.Price
import com.pritarel.tma.base.models.seats.SeatsForSegment
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.PaxBag
import com.pritarel.tma.base.models.shared.Product
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.utils.displayPrice

import java.math.BigDecimal
import java.util.Currency

/**
 * Defaults give a new cart one default Journey and one default contact Passenger, with every other
 * list empty. Code that clears or indexes these lists relies on those defaults: deepCopy clears
 * them, and getTotalFareOutBound reads journeys[0].
 */
data class CartRequest(
    var id: String = "",
    var status: String = "",
    var reference: String = "",
    var travelType: String? = null,
    var journeys: MutableList<Journey> = mutableListOf(Journey()),
    var ssrs: MutableList<SSR> = arrayListOf(),
    var passengers: MutableList<Passenger> = arrayListOf(),
    var contactDetails: MutableList<Passenger> = mutableListOf(Passenger()),
    var seats: MutableList<SeatsForSegment> = arrayListOf(),
    var priceBreakdown: Price = Price(),
    var currency: String = "",
    var promoCode: String? = "",
    var fees: ArrayList<FeeObject> = arrayListOf(),
    var bookingComments: ArrayList<BookingComment> = arrayListOf(),
    var paxBags: ArrayList<PaxBag> = arrayListOf(),
    var bundle: BundleModel? = null,
    var prepaidProduct: String? = null,
    var owningCarrierCode: String? = null
) {

    /**
     * Evaluated once, while the constructor runs. Later changes through refresh, setters or
     * deepCopy's apply block do not update it. Because it is declared in the class body, it also
     * takes no part in the data-class equals, hashCode or copy.
     */
    val addonTaxesPrice = getAddonTaxesPriceNumeric().displayPrice()

    /**
     * Assigns the other cart's list and object references rather than copying them, so later
     * mutation of newCart's lists shows up here too. contactDetails, promoCode, paxBags and
     * owningCarrierCode are left as they were.
     */
    fun refresh(newCart: CartRequest) {
        this.id = newCart.id
        this.status = newCart.status
        this.reference = newCart.reference
        this.travelType = newCart.travelType
        this.journeys = newCart.journeys
        this.ssrs = newCart.ssrs
        this.fees = newCart.fees
        this.seats = newCart.seats
        this.priceBreakdown = newCart.priceBreakdown
        this.currency = newCart.currency
        this.bookingComments = newCart.bookingComments
        this.bundle = newCart.bundle
        this.prepaidProduct = newCart.prepaidProduct
        // An empty passenger list in the new cart keeps the passengers already held, so a response
        // without passengers does not wipe them.
        if(newCart.passengers.isNotEmpty()) {
            this.passengers = newCart.passengers
        }
    }

    /**
     * The copy starts from CartRequest() defaults. Lists that default to a non-empty value
     * (journeys, contactDetails) are cleared before filling so the default element is not kept,
     * while lists that default to empty are filled directly. The copy's addonTaxesPrice is
     * computed from those defaults before apply runs.
     */
    fun deepCopy(): CartRequest = CartRequest().apply {
        this.id = this@CartRequest.id
        this.status = this@CartRequest.status
        this.reference = this@CartRequest.reference
        this.owningCarrierCode = this@CartRequest.owningCarrierCode
        this.travelType = this@CartRequest.travelType
        this.journeys.clear()
        // Journeys, fees, contact details and booking comments are added as the same element
        // objects. Only SSRs, passengers, seats and priceBreakdown go through a copy call. paxBags
        // are added as the same element objects, and promoCode is copied.
        this.journeys.addAll(this@CartRequest.journeys)
        // ssrs is replaced with a new list instead of being filled, so the default empty list is
        // simply dropped.
        this.ssrs = this@CartRequest.ssrs.map { it.copySSR() }.toMutableList()
        this.fees.addAll(this@CartRequest.fees)
        this.passengers.clear()
        this.passengers.addAll(this@CartRequest.passengers.map { it.copy() })
        this.contactDetails.clear()
        this.contactDetails.addAll(this@CartRequest.contactDetails)
        this.seats.addAll(this@CartRequest.seats.map { it.deepCopy() })
        this.priceBreakdown = this@CartRequest.priceBreakdown.copy()
        this.currency = this@CartRequest.currency
        this.prepaidProduct = this@CartRequest.prepaidProduct
        this.bookingComments.addAll(this@CartRequest.bookingComments)
        this.bundle = this@CartRequest.bundle
        this.promoCode = this@CartRequest.promoCode
        this.paxBags.addAll(this@CartRequest.paxBags)
    }

    /**
     * Adds quantity × price.total for every reference of every fee whose code is not in
     * feesToExclude, across all journeys. Example: a fee with references (qty 2, total 10) and
     * (qty 1, total 5) contributes 25. With an empty exclusion list, the result is the sum of all
     * fees.
     */
    fun calculateFeePriceForJourney(feesToExclude: List<String> = arrayListOf()): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        fees.filter {
            return@filter !feesToExclude.contains(it.code)
        }.flatMap {
            it.references
        }.forEach { reference ->
            val price = reference.price.total
            price.let {
                total =
                    total.add(reference.quantity.toBigDecimal().multiply(it))
            }
        }

        return total
    }

    /**
     * Returns the cost of one add-on group. "seats" sums seatDetails totalPrice and ignores
     * includeQuantity. Any other group sums the references of SSRs whose group matches. Example:
     * two references of qty 3 at 4.00 give 24 with includeQuantity and 8 without.
     */
    fun getFullPrice(group: String, includeQuantity: Boolean = true): BigDecimal {
        if (group == "seats") {
            var totalSeatCost = BigDecimal.ZERO

            seats.forEach { seat ->
                seat.seatDetails.forEach { detail ->
                    totalSeatCost = totalSeatCost.add(detail.price.totalPrice)
                }
            }

            return totalSeatCost
        }

        if (group == "insurance") {
        }

        // Reached by every group other than "seats". A group with no matching SSRs returns zero.
        var total: BigDecimal = BigDecimal.ZERO

        ssrs.filter {
            return@filter it.group == group
        }.flatMap {
            it.references
        }.forEach { reference ->
            val price = reference.price.total
            val multiplier = if (includeQuantity) BigDecimal(reference.quantity) else BigDecimal.ONE
            total = total.add(price.multiply(multiplier))
        }

        return total
    }

    /**
     * Kotlin == on BigDecimal calls equals, which compares scale, so an ancillaries value of 0.00
     * does not equal ZERO and takes the server branch. Both branches take balanceDue off the
     * result.
     */
    fun getOriginalTotalBookingPriceNumerical1(): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            // getTotalAddonsPrice returns a String, so it is parsed back into a BigDecimal here.
            total = total.add(BigDecimal(getTotalAddonsPrice()))

            return total.subtract(priceBreakdown.balanceDue)
        } else {
            return priceBreakdown.total
                .subtract(priceBreakdown.balanceDue)
        }
    }

    /**
     * Same two branches as getOriginalTotalBookingPriceNumerical1, but the local branch also
     * removes the fees named in feesToExclude. The server branch ignores the exclusions.
     */
    fun originalTotalBookingPriceNumericalWithExclusions(feesToExclude: List<String> = arrayListOf()): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            // Excluded fees are taken off first, then the add-on total, then balanceDue is subtracted.
            total = total.subtract(calculateFeePriceForJourney().subtract(calculateFeePriceForJourney(feesToExclude)))
            total = total.add(BigDecimal(getTotalAddonsPrice()))

            return total.subtract(priceBreakdown.balanceDue)
        } else {
            return priceBreakdown.total.subtract(priceBreakdown.balanceDue)
        }
    }

    /**
     * Same computation as originalTotalBookingPriceNumericalWithExclusions without subtracting
     * balanceDue, so the two results differ by exactly balanceDue in either branch.
     */
    fun totalBookingPriceNumericalWithExclusions(feesToExclude: List<String> = arrayListOf()): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            total = total.subtract(calculateFeePriceForJourney().subtract(calculateFeePriceForJourney(feesToExclude)))
            total = total.add(BigDecimal(getTotalAddonsPrice()))

            return total
        } else {
            return priceBreakdown.total
        }
    }

    /**
     * Sums add-on taxes for the outbound or inbound journey: SSR references count quantity ×
     * taxesAndFees, while seats add taxesAndFees once each. Only references to the journey itself
     * or to its first or last segment match, so with three segments an SSR on the middle segment
     * alone is not counted.
     */
    fun getAddonsTaxesPerJourney(isOutbound: Boolean): BigDecimal {
        val journey = if (isOutbound) {
            outBoundJourney()
        } else {
            inBoundJourney()
        }

        // SSR addons
        val ssrList = ssrs.flatMap {
            it.references
        }.filter {
            // first() and last() throw NoSuchElementException when the journey has no segments.
            // They are reached whenever a reference does not match the journey reference, and for
            // every seat entry below.
            return@filter journey.reference == it.journeyReference ||
                    journey.segments.first().reference == it.segmentReference ||
                    journey.segments.last().reference == it.segmentReference
        }
        // SSR taxes
        var totalTaxes = BigDecimal.ZERO

        ssrList.forEach { reference ->
            val quantity = reference.quantity
            val taxesAndService = reference.price.taxesAndFees
            totalTaxes = totalTaxes.add(quantity.toBigDecimal().multiply(taxesAndService))
        }

        // Seats
        val seatList =
            seats.filter { it.reference == journey.segments.first().reference || it.reference == journey.segments.last().reference }
                .flatMap { it.seatDetails }


        // Seat taxes
        seatList.forEach { seat ->
            val taxesAndFees = seat.price.taxesAndFees
            totalTaxes = totalTaxes.add(taxesAndFees)
        }

        return totalTaxes
    }

    /**
     * Total of every reference under fees coded "SDA", each multiplied by its quantity. Returns
     * zero when no such fee exists. getTotalBookingPriceNumericalWithoutSeats subtracts this from
     * the server total.
     */
    fun getSdaFee(): BigDecimal {
        val sdaFees = fees.filter { it.code == "SDA" }
        var totalFees = BigDecimal.valueOf(0L)
        sdaFees.flatMap { it.references }.forEach { reference ->
            val quantity = reference.quantity
            val total = reference.price.total
            totalFees = totalFees.add(quantity.toBigDecimal().multiply(total))
        }
        return totalFees
    }

    /**
     * Matches SSRs only by segmentReference, so journey-level SSR references are not counted here.
     * getTotalAddonsPricePerSegment does assign those to the first segment. Seats are matched to
     * the given segment and add their taxes once each.
     */
    fun getAddonsTaxesPerSegment(isOutbound: Boolean, segment: Segment): BigDecimal {
        val journey = if (isOutbound) {
            outBoundJourney()
        } else {
            inBoundJourney()
        }

        // Add taxes from SSRs
        val ssrList = ssrs.flatMap {
            it.references
        }.filter {
            return@filter segment.reference == it.segmentReference
        }
        var totalTaxes = BigDecimal.ZERO

        ssrList.forEach { addon ->
            val tax = addon.quantity.toBigDecimal().multiply(addon.price.taxesAndFees)
            totalTaxes = totalTaxes.add(tax)
        }

        // Add taxes from Seats
        val seatList =
            seats.filter { it.reference == segment.reference }.flatMap { it.seatDetails }

        seatList.forEach { seat ->
            totalTaxes = totalTaxes.add(seat.price.taxesAndFees)
        }

        return totalTaxes
    }

    /**
     * Like getAddonsTaxesPerJourney, but also adds the full total (not just taxes) of fees tied to
     * the journey or its first or last segment. getTotalBookingPricePerJourneyNumerical and
     * getTaxesAndServicesPerJourneyNumerical both add this result.
     */
    fun getAddonsTaxesPerJourneyNumerical(isOutbound: Boolean): BigDecimal {
        val journey = if (isOutbound) {
            outBoundJourney()
        } else {
            inBoundJourney()
        }

        // SSR addons
        val ssrList = ssrs.flatMap {
            it.references
        }.filter {
            return@filter journey.reference == it.journeyReference ||
                    journey.segments.first().reference == it.segmentReference ||
                    journey.segments.last().reference == it.segmentReference
        }

        // SSR taxes
        var totalTaxes: BigDecimal = BigDecimal.ZERO
        ssrList.forEach { reference ->
            totalTaxes = totalTaxes.add(
                reference.quantity.toBigDecimal()
                    .multiply(reference.price.taxesAndFees)
            )
        }

        // Get fee amounts
        val feeList = fees.flatMap {
            it.references
        }.filter {
            // The fee filter uses the null-safe firstOrNull and lastOrNull, whereas the SSR and
            // seat filters in this method use first() and last(), which need at least one segment.
            return@filter journey.reference == it.journeyReference ||
                    journey.segments.firstOrNull()?.reference == it.segmentReference ||
                    journey.segments.lastOrNull()?.reference == it.segmentReference
        }

        // Get amounts
        var totalAmounts: BigDecimal = BigDecimal.ZERO
        feeList.forEach { reference ->
            totalAmounts = totalAmounts.add(
                reference.quantity.toBigDecimal().multiply(reference.price.total)
            )
        }

        // Include fees in total
        totalTaxes = totalTaxes.add(totalAmounts)

        // Seats
        val seatList =
            seats.filter { it.reference == journey.segments.first().reference || it.reference == journey.segments.last().reference }
                .flatMap { it.seatDetails }


        // Seat taxes
        seatList.forEach { seat ->
            totalTaxes = totalTaxes.add(seat.price.taxesAndFees)
        }

        return totalTaxes
    }

    /**
     * Server ancillaryTaxes is used unless it is zero (by equals, so scale matters) or the cart is
     * local. The local sum covers SSR quantity × taxesAndFees plus each seat's taxesAndFees, and
     * leaves fees out.
     */
    fun getAddonTaxesPriceNumeric(): BigDecimal {
        if (priceBreakdown.ancillaryTaxes == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            var total = BigDecimal.ZERO

            ssrs.forEach { ssr ->
                ssr.references.forEach { reference ->
                    total = total.add(reference.quantity.toBigDecimal().multiply(reference.price.taxesAndFees))
                }
            }

            seats.forEach { seat ->
                seat.seatDetails.forEach {
                    total = total.add(it.price.taxesAndFees)
                }
            }

            return total
        }

        return priceBreakdown.ancillaryTaxes
    }

    /**
     * This condition is the negation of the local test used by the total methods. When the server
     * has priced ancillaries, its taxesAndService is shown alone; otherwise the locally derived
     * add-on taxes are added to it.
     */
    fun getTotalBookingTax(): String {
        if (priceBreakdown.ancillaries != BigDecimal.ZERO && status != "UPDATED_LOCALLY") {
            return priceBreakdown.taxesAndService.displayPrice()
        } else {
            return priceBreakdown.taxesAndService.add(getAddonTaxesPriceNumeric()).displayPrice()
        }
    }

    /**
     * journeys[0] throws IndexOutOfBoundsException on an empty list. The default cart holds one
     * Journey, so that happens only once journeys has been replaced or cleared.
     */
    fun getTotalFareOutBound(): String {
        // Check if outbound journey exists. If not, return 0
        if (this.journeys[0].isEmpty()) {
            return "0"
        }

        var total = BigDecimal.ZERO

        // Only iterate through the first product of the list.
        journeys[0].products[0].paxPrices.forEach { price ->
            val basePrice = price.basePrice
            total = total.add(basePrice.multiply(BigDecimal(price.count)))
        }

        return total.displayPrice()
    }

    fun getTotalFareInBound(): String {
        // Check if inbound journey exists. If not, return 0.
        if (this.inBoundJourney().isEmpty()) {
            return "0"
        }

        var total = BigDecimal.ZERO

        inBoundJourney().products[0].paxPrices.forEach { price ->
            val basePrice = price.basePrice
            total = total.add(basePrice.multiply(BigDecimal(price.count)))
        }

        return total.displayPrice()
    }

    /**
     * Shows the server fare field as is, with no local recalculation.
     */
    fun getTotalFare(): String {
        return priceBreakdown.fare.displayPrice()
    }

    /**
     * Sums count × total over paxBreakDown regardless of status. This is the same passenger part
     * that the local branches of the booking totals start from.
     */
    fun getTotalFarePrice(): String {
        var total = BigDecimal.ZERO

        priceBreakdown.paxBreakDown.forEach {
            total = total.add(it.count.toBigDecimal().multiply(it.total))
        }

        return total.displayPrice()
    }

    /**
     * Matches getTotalBookingPriceNumerical except that the local branch also adds the bundle's
     * priceWithTax when a bundle is set. The server branch returns priceBreakdown.total without
     * adding the bundle.
     */
    fun getTotalBookingPriceNumerical1(): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            total = total.add(BigDecimal(getTotalAddonsPrice()))

            bundle?.let { bundle ->
                total = total.add(bundle.priceWithTax)
            }

            return total
        } else {
            return priceBreakdown.total
        }
    }

    /**
     * The two branches remove seats differently. The local branch rebuilds the total without seats
     * or SDA fees. The server branch subtracts getTotalSeatPrice and getSdaFee from
     * priceBreakdown.total.
     */
    fun getTotalBookingPriceNumericalWithoutSeats(): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            // When ancillaries is zero but ancillaryTaxes is not and status is not local, this
            // helper returns the server sum ancillaries + ancillaryTaxes instead of recomputing
            // it.
            total = total.add(getTotalAddonsPriceWithoutSeats())

            bundle?.let { bundle ->
                total = total.add(bundle.priceWithTax)
            }

            return total
        } else {
            return priceBreakdown.total
                .subtract(getTotalSeatPrice().add(getSdaFee()))
        }
    }

    /**
     * Any status other than the literal "UPDATED_LOCALLY" counts as server-updated, including the
     * default empty string.
     */
    fun isUpdatedFromServer(): Boolean {
        return status != "UPDATED_LOCALLY"
    }

    /**
     * Display form of the same two-branch total that getTotalBookingPriceNumerical returns.
     */
    fun getTotalBookingPrice(): String {
        var total: BigDecimal = BigDecimal.ZERO

        if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            total = total.add(BigDecimal(getTotalAddonsPrice()))

            return total.displayPrice()
        } else {
            return priceBreakdown.total.displayPrice()
        }
    }

    /**
     * Local example: paxBreakDown ADT count 2 × 120 plus CHD 1 × 90 gives 330, and add-ons of 45
     * make 375. Otherwise priceBreakdown.total is returned.
     */
    fun getTotalBookingPriceNumerical(): BigDecimal {
        return if (priceBreakdown.ancillaries == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            var total: BigDecimal = BigDecimal.ZERO

            priceBreakdown.paxBreakDown.forEach { pax ->
                total = total.add(pax.count.toBigDecimal().multiply(pax.total))
            }

            total = total.add(BigDecimal(getTotalAddonsPrice()))

            total
        } else {
            priceBreakdown.total
        }
    }

    /**
     * Sums quantity × price.total of fee references tied to the chosen journey or its first or
     * last segment. The null-safe lookups let a journey with no segments still match by journey
     * reference.
     */
    fun getTotalFeesPriceForJourney(isOutbound: Boolean): BigDecimal {
        val journey = if (isOutbound) {
            outBoundJourney()
        } else {
            inBoundJourney()
        }

        val feeList = fees.flatMap {
            it.references
        }.filter {
            return@filter journey.reference == it.journeyReference ||
                    journey.segments.firstOrNull()?.reference == it.segmentReference ||
                    journey.segments.lastOrNull()?.reference == it.segmentReference
        }

        var total: BigDecimal = BigDecimal.ZERO

        feeList.forEach { reference ->
            total = total.add(reference.quantity.toBigDecimal().multiply(reference.price.total))
        }

        return total
    }

    /**
     * Adds each seat's totalPrice once. There is no quantity field per seat, so every seatDetails
     * entry counts as one.
     */
    fun getTotalSeatPrice(): BigDecimal {
        var total: BigDecimal = BigDecimal.ZERO

        seats.flatMap { it.seatDetails }.forEach { seat ->
            total = total.add(seat.price.totalPrice)
        }

        return total
    }

    /**
     * Returns a String built from BigDecimal.toString. Callers parse it back with
     * BigDecimal(String), which also accepts the exponent form toString can produce. Local
     * example: SSR 2 × 15 + fee 1 × 5 + seat 12 gives "47".
     */
    fun getTotalAddonsPrice(): String {
        // This test adds ancillaryTaxes to ancillaries, unlike the booking totals that call it,
        // which test ancillaries alone. A cart can therefore take the local branch there but
        // receive the server add-on sum from here.
        return if (priceBreakdown.ancillaries.add(priceBreakdown.ancillaryTaxes) == BigDecimal.ZERO || status == "UPDATED_LOCALLY") {
            var total: BigDecimal = BigDecimal.ZERO

            ssrs.forEach { ssr ->
                ssr.references.forEach { reference ->
                    total = total.add(reference.quantity.toBigDecimal().multiply(reference.price.total))
                }
            }

            fees.forEach { x ->
                x.references.forEach { reference ->
                    total = total.add(reference.quantity.toBigDecimal().multiply(reference.price.total))
                }
            }

            seats.forEach { y ->
                y.seatDetails.forEach { seatDetail ->
                    total = total.add(seatDetail.price.totalPrice)
                }
            }

            "" + total
        } else {
            "" + priceBreakdown.ancillaries.add(priceBreakdown.ancillaryTaxes)
        }
    }

    /**
     * Recomputes add-ons from SSRs and non-SDA fees only, leaving out seats. When the server
     * add-on sum applies, it is returned unchanged, seats included.
     */
    fun getTotalAddonsPriceWithoutSeats(): BigDecimal {
        val addons = priceBreakdown.ancillaries.add(priceBreakdown.ancillaryTaxes)
        if (addons != BigDecimal.ZERO && status != "UPDATED_LOCALLY") {
            return addons
        }

        var total: BigDecimal = BigDecimal.ZERO

        ssrs.forEach { ssr ->
            ssr.references.forEach { reference ->
                total = total.add(reference.quantity.toBigDecimal().multiply(reference.price.total))
            }
        }

        // SDA fees are left out
        val otherFees = fees.filter { it.code != "SDA" }
        var totalFees = BigDecimal.valueOf(0L)
        otherFees.flatMap { it.references }.forEach { reference ->
            totalFees = totalFees.add(reference.quantity.toBigDecimal().multiply(reference.price.total))
        }

        return total.add(totalFees)
    }

    fun getTaxesAndServices(): String {
        return priceBreakdown.taxesAndService.displayPrice()
    }

    /**
     * Returns the first journey, or a new Journey that is not added to the list when journeys is
     * empty. Callers that mutate the result therefore do not change the cart in that case.
     */
    fun outBoundJourney(): Journey {
        journeys.forEach {
            return it
        }

        return Journey()
    }

    /**
     * The loop body runs at most once, so the result depends only on the list size. With two or
     * more journeys it returns journeys[1]; otherwise it returns a new, unattached Journey.
     */
    fun inBoundJourney(): Journey {
        journeys.forEach {
            if (journeys.size > 1) {
                return journeys[1]
            } else {
                return Journey()
            }
        }

        return Journey()
    }

    /**
     * The default cart holds one default Journey, so the result then depends on how
     * Journey.isEmpty treats a default instance.
     */
    fun hasJourney(): Boolean {
        journeys.forEach {
            if (!it.isEmpty()) {
                return true
            }
        }

        return false
    }

    /**
     * True only when a second journey exists and is not empty.
     */
    fun hasReturnFlight(): Boolean {
        return !inBoundJourney().isEmpty()
    }

    /**
     * Builds a smaller request for the given type. Passenger, SSR and journey lists are shared
     * with this cart rather than copied. Fields not passed keep constructor defaults, including
     * the single default contact Passenger. An unknown type returns this same instance, not a
     * copy.
     */
    fun requestFor(type: String): CartRequest {
        if (type == addPassengers) {
            return CartRequest(
                id = this.id,
                travelType = this.travelType,
                journeys = arrayListOf(),
                ssrs = arrayListOf(),
                passengers = this.passengers
            )
        } else if (type == addSSRS) {
            return CartRequest(
                id = this.id,
                travelType = this.travelType,
                journeys = arrayListOf(),
                ssrs = this.ssrs
            )
        } else if (type == fareRules) {
            return CartRequest(
                id = this.id,
                travelType = this.travelType,
                journeys = this.journeys,
                ssrs = arrayListOf(),
                passengers = this.passengers
            )
        }

        return this
    }

    /**
     * Product prices are summed as Double and passed through a string, so binary rounding carries
     * into the BigDecimal. For example, 0.1 + 0.2 becomes 0.30000000000000004. Add-ons come from
     * getTotalAddonsPricePerJourney.
     */
    fun getTotalBookingPricePerJourney(isOutbound: Boolean): String {
        val products: MutableList<Product> = if (isOutbound) {
            this.outBoundJourney().products
        } else {
            this.inBoundJourney().products
        }

        var price = 0.0
        products.forEach {
            val checkin = it.displayPrice
            price += checkin.totalPrice.toDouble()
        }

        val totalPrice = BigDecimal("" + price)

        return totalPrice.add(getTotalAddonsPricePerJourney(isOutbound)).displayPrice()
    }

    /**
     * For each pax type, multiplies the first product's price for that type by how many passengers
     * have that type, then adds getAddonsTaxesPerJourneyNumerical. Example: ADT 120 × 2 adults +
     * CHD 90 × 1 child with no INF price gives 330 plus add-ons. A missing product or price counts
     * as zero.
     */
    fun getTotalBookingPricePerJourneyNumerical(isOutbound: Boolean): BigDecimal {
        val products: Journey
        val priceAdult: BigDecimal
        val priceInfant: BigDecimal
        val priceChildren: BigDecimal

        if (isOutbound) {
            products = this.outBoundJourney()
            priceAdult = products.products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "ADT" }?.totalPrice
                ?.multiply(this.passengers.count { x -> x.paxType == "ADT" }.toBigDecimal()) ?: BigDecimal.ZERO

            priceChildren = products.products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "CHD" }?.totalPrice
                ?.multiply(this.passengers.count { x -> x.paxType == "CHD" }.toBigDecimal()) ?: BigDecimal.ZERO

            priceInfant = products.products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "INF" }?.totalPrice
                ?.multiply(this.passengers.count { x -> x.paxType == "INF" }.toBigDecimal()) ?: BigDecimal.ZERO
        } else {
            products = this.inBoundJourney()
            priceAdult = products.products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "ADT" }?.totalPrice
                ?.multiply(this.passengers.count { x -> x.paxType == "ADT" }.toBigDecimal()) ?: BigDecimal.ZERO

            priceInfant = products.products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "INF" }?.totalPrice
                ?.multiply(this.passengers.count { x -> x.paxType == "INF" }.toBigDecimal()) ?: BigDecimal.ZERO

            priceChildren = products.products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "CHD" }?.totalPrice
                ?.multiply(this.passengers.count { x -> x.paxType == "CHD" }.toBigDecimal()) ?: BigDecimal.ZERO
        }

        return priceAdult.add(priceChildren).add(priceInfant).add(getAddonsTaxesPerJourneyNumerical(isOutbound))
    }

    /**
     * products.first() throws NoSuchElementException when the chosen journey has no products.
     * Unlike the total above, it has no firstOrNull fallback.
     */
    fun getTaxesAndServicesPerJourneyNumerical(isOutbound: Boolean): BigDecimal {
        val products: MutableList<Product> = if (isOutbound) {
            this.outBoundJourney().products
        } else {
            this.inBoundJourney().products
        }

        val priceAdult = products.first().paxPrices.firstOrNull { x -> x.paxType == "ADT" }?.taxesAndFees?.multiply(this.passengers.count { x -> x.paxType == "ADT" }.toBigDecimal())
            ?: BigDecimal.ZERO

        val priceChildren = products.first().paxPrices.firstOrNull { x -> x.paxType == "CHD" }?.taxesAndFees?.multiply(this.passengers.count { x -> x.paxType == "CHD" }.toBigDecimal())
            ?: BigDecimal.ZERO

        val priceInfant = products.first().paxPrices.firstOrNull { x -> x.paxType == "INF" }?.taxesAndFees?.multiply(this.passengers.count { x -> x.paxType == "INF" }.toBigDecimal())
            ?: BigDecimal.ZERO

        val totalPrice =
            priceAdult.add(priceChildren).add(priceInfant).add(getAddonsTaxesPerJourneyNumerical(isOutbound))

        return totalPrice
    }

    /**
     * Puts the whole journey's first-product fare next to one segment's add-ons. compareTo ignores
     * scale, so 0.00 counts as zero and returns an empty string.
     */
    fun getTotalBookingPricePerSegment(isOutbound: Boolean, segment: Segment): String {
        val products: MutableList<Product> = if (isOutbound) {
            this.outBoundJourney().products
        } else {
            this.inBoundJourney().products
        }

        val checkinInfant = products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "INF" }?.totalPrice
            ?.multiply(this.passengers.count { x -> x.paxType == "INF" }.toBigDecimal()) ?: BigDecimal.ZERO

        val checkinAdult = products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "ADT" }?.totalPrice
            ?.multiply(this.passengers.count { x -> x.paxType == "ADT" }.toBigDecimal()) ?: BigDecimal.ZERO

        val checkinChild = products.firstOrNull()?.paxPrices?.firstOrNull { x -> x.paxType == "CHD" }?.totalPrice
            ?.multiply(this.passengers.count { x -> x.paxType == "CHD" }.toBigDecimal()) ?: BigDecimal.ZERO

        val totalPrice = checkinAdult.add(checkinChild).add(checkinInfant).add(
            getTotalAddonsPricePerSegment(
                isOutbound,
                segment
            )
        )

        return if (totalPrice.compareTo(BigDecimal.ZERO) != 0) { totalPrice.displayPrice() } else { "" }
    }

    /**
     * Combines passenger taxes from the journey's first product with the segment's add-on taxes. A
     * zero result shows "-" rather than a formatted zero.
     */
    fun getTaxesAndServicesPerSegment(isOutbound: Boolean, segment: Segment): String {
        val products: MutableList<Product> = if (isOutbound) {
            this.outBoundJourney().products
        } else {
            this.inBoundJourney().products
        }

        val priceAdult = products.first().paxPrices.firstOrNull { x -> x.paxType == "ADT" }?.taxesAndFees?.multiply(this.passengers.count { x -> x.paxType == "ADT" }.toBigDecimal())
            ?: BigDecimal.ZERO

        val priceChildren = products.first().paxPrices.firstOrNull { x -> x.paxType == "CHD" }?.taxesAndFees?.multiply(this.passengers.count { x -> x.paxType == "CHD" }.toBigDecimal())
            ?: BigDecimal.ZERO

        val priceInfant = products.first().paxPrices.firstOrNull { x -> x.paxType == "INF" }?.taxesAndFees?.multiply(this.passengers.count { x -> x.paxType == "INF" }.toBigDecimal())
            ?: BigDecimal.ZERO

        val totalPrice = priceAdult.add(priceChildren).add(priceInfant).add(getAddonsTaxesPerSegment(isOutbound, segment))

        return if (totalPrice.compareTo(BigDecimal.ZERO) != 0) { totalPrice.displayPrice() } else { "-" }
    }

    /**
     * Matches SSR references the same way getAddonsTaxesPerJourney does, including the
     * first-segment and last-segment limit. Seats always add their full totalPrice.
     */
    fun getTotalAddonsPricePerJourney(isOutbound: Boolean): BigDecimal {
        val journey = if (isOutbound) {
            this.outBoundJourney()
        } else {
            this.inBoundJourney()
        }

        val isUpdatedLocally = status == "UPDATED_LOCALLY"

        var addonPrice: BigDecimal = BigDecimal.ZERO

        ssrs.flatMap {
            it.references
        }.filter {
            return@filter journey.reference == it.journeyReference ||
                    journey.segments.first().reference == it.segmentReference ||
                    journey.segments.last().reference == it.segmentReference
        }.forEach { reference ->
            // Quantity is only applied while the cart is changed locally
            val multiple = if (isUpdatedLocally) {
                reference.quantity.toBigDecimal()
            } else {
                BigDecimal.ONE
            }

            addonPrice = addonPrice.add(reference.price.total.multiply(multiple))
        }

        val seatList =
            seats.filter { it.reference == journey.segments.first().reference || it.reference == journey.segments.last().reference }
                .flatMap { it.seatDetails }


        seatList.forEach { seat ->
            addonPrice = addonPrice.add(seat.price.totalPrice)
        }

        return addonPrice
    }

    /**
     * The journey is needed only to place journey-level SSRs on its first segment. Because ||
     * short-circuits, journey.segments.first() runs only for references whose segmentReference
     * does not match.
     */
    fun getTotalAddonsPricePerSegment(isOutbound: Boolean, segment: Segment): BigDecimal {
        val journey = if (isOutbound) {
            this.outBoundJourney()
        } else {
            this.inBoundJourney()
        }

        var total: BigDecimal = BigDecimal.ZERO

        ssrs.flatMap {
            it.references
        }.filter {
            return@filter segment.reference == it.segmentReference ||
                    // Journey-level references are counted on the first segment
                    (
                            segment.reference == journey.segments.first().reference &&
                                    it.journeyReference == journey.reference
                            )
        }.forEach { reference ->
            total = total.add(reference.quantity.toBigDecimal().multiply(reference.price.total))
        }

        seats.filter {
            it.reference == segment.reference
        }.flatMap { it.seatDetails }.forEach { seat ->
            total = total.add(seat.price.totalPrice)
        }

        return total
    }

    /**
     * Currency.getInstance throws IllegalArgumentException for a code that is not ISO 4217. The
     * symbol depends on the default locale, so "USD" may show as "$" or "US$". An empty currency
     * returns the empty string.
     */
    fun shortCurrency(): String {
        return if (currency.isNotEmpty()) Currency.getInstance(currency)?.symbol ?: currency else currency
    }

    /**
     * requestFor compares its type argument against these values by string equality.
     */
    companion object {
        val addPassengers = "addPassengers"
        val addSSRS = "addSSRS"
        val fareRules = "fareRules"
    }
}
