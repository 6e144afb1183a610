/*
 * Backs the add-on picker screens by reading SSR availability, store metadata and the cart from
 * repositories, and by writing selections back into the cart's SSR list. Baggage goes through a
 * private list of aggregated SSRs built by generateFakeBaggageSSRs. Stepper methods read and
 * change quantities in that list, and updateCartSSRs spreads each quantity over numbered cart SSRs
 * by calling selectBaggageAddon. Other add-ons go straight to the cart through selectAddon and
 * removeSsr. selectAddon, selectBaggageAddon and removeSsr each end in updateShoppingCart, and the
 * sticky checks compare the current cart with the repository's pending cart.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker

import androidx.lifecycle.ViewModel
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRPrice
import com.pritarel.tma.base.models.ssr.SSRReference
import com.pritarel.tma.base.models.utils.currencySymbol
import dagger.hilt.android.lifecycle.HiltViewModel
import app.repository.BookingRepository
import app.repository.CurrencyRepository
import app.repository.SsrStoreRepository
import java.math.BigDecimal
import javax.inject.Inject

@HiltViewModel
class PickerViewModel @Inject constructor(
    private val bookingRepository: BookingRepository,
    private val ssrRepository: SsrStoreRepository,
    private val currencyRepository: CurrencyRepository
) : ViewModel() {
    /**
     * Returns the repository's availability object itself. The helpers below read its ssrs list on
     * every call, and clearForGroup assigns quantities to references inside it.
     */
    fun getAvailableSSRs() = bookingRepository.ssrAvailability

    // Aggregated baggage SSRs (STB, MDB, HVB) that back the baggage steppers
    private var baggageSSRs = mutableListOf<SSR>()

    /**
     * Takes a copy, made with copy(ssr0), of the first available SSR whose code equals ssr. Each
     * of its references is seeded with the total cart quantity for that passenger and journey.
     * Example: with STB0 and STB1 in the cart for passenger 1 on one journey, each at quantity 1,
     * the reference starts at 2. Nothing is added when no available SSR has the code.
     */
    private fun addFakeBaggageSSR(ssr: String, ssr0: String) {
        val code = getAvailableSSRs().ssrs.firstOrNull { ssrAlt -> ssrAlt.code == ssr }?.copy(ssr0)
        code?.references?.forEach { ref ->
            ref.quantity =
                getTotalBaggageSelected(ssr0, ref.passengerNumber, ref.journeyReference)
        }
        if (code != null) {
            baggageSSRs.add(code)
        }
    }

    private fun excluded(code: String): Boolean {
        return when (code) {
            "HVB0", "MDB0", "SMB0", "STB0" -> true
            else -> false
        }
    }

    /**
     * Clears the list before rebuilding it, so repeated calls don't stack duplicates. It must run
     * before the stepper, baggage indicator and baggage price methods. While the list is empty
     * they return 0 or empty text, or do nothing.
     */
    fun generateFakeBaggageSSRs() {
        baggageSSRs.clear()
        addFakeBaggageSSR("STB3", "STB")
        addFakeBaggageSSR("MDB3", "MDB")
        addFakeBaggageSSR("HVB3", "HVB")
    }

    fun getSSRImage(code: String): String? {
        return ssrRepository.stores.firstOrNull { it.code == code }?.image
    }

    fun getBooking() = bookingRepository.cartRequest
    fun getCurrency() = getBooking().currency
    /**
     * Prefers the symbol from the currency record found for the cart's code. When no record is
     * found, a three-character code goes to the currencySymbol extension, and a code of any other
     * length gives an empty string.
     */
    fun getCurrencySymbol(): String {
        return currencyRepository.findCurrencyByCode(getCurrency())?.currencySymbol
            ?: if (getCurrency().length == 3) getCurrency().currencySymbol() else ""
    }

    /**
     * selectAddon, selectBaggageAddon and removeSsr add to and remove from the list returned here
     * before posting the cart.
     */
    fun getSSRs(): MutableList<SSR> {
        return bookingRepository.cartRequest.ssrs
    }

    /**
     * Sums stepper quantities across every aggregated baggage SSR for one passenger and journey.
     * An empty stepper list gives 0.
     */
    fun getPaxTotal(pax: Int, reference: String): Int {
        val references = baggageSSRs.flatMap { it.references }
        val filtered = references.filter { t ->
            t.passengerNumber == pax && t.journeyReference == reference
        }.map { r -> r.quantity }
        return filtered.sum()
    }

    /**
     * Sums cart quantities of the four code0 baggage SSRs for one passenger and journey. These are
     * the entries that make updateCartSSRs subtract one before spreading a stepper value.
     */
    fun getIncPaxTotal(pax: Int, reference: String): Int {
        val ssrList = getSSRs().filter {
            it.code == "SMB0" ||
                    it.code == "STB0" ||
                    it.code == "MDB0" ||
                    it.code == "HVB0"
        }.flatMap {
            it.references
        }.filter { q ->
            q.passengerNumber == pax && q.journeyReference == reference
        }.map { r ->
            r.quantity
        }
        return ssrList.sum()
    }

    /**
     * A reference counts when it belongs to the passenger and matches its journey reference, its
     * segment reference, or a segment listed in journeySegRefs. A null argument switches off its
     * test, so with all three null the result is 0. Quantities are summed; references are not
     * counted.
     */
    private fun getPassengerSelected(
        ssrCode: String,
        paxCount: Int,
        segRef: String?,
        journeyRef: String?,
        journeySegRefs: List<String>?,
    ): Int {
        val references = getBooking().ssrs.filter {
            it.code == ssrCode
        }.flatMap {
            it.references
        }.filter { r ->
            r.passengerNumber == paxCount &&
                    ((journeyRef != null && r.journeyReference == journeyRef) ||
                            (segRef != null && r.segmentReference == segRef) ||
                            journeySegRefs?.contains(r.segmentReference) == true
                            )
        }.map {
            it.quantity
        }

        return references.sum()
    }

    /**
     * Reads the stepper list, not the cart, and matches the code exactly. For example, STB sums
     * only the aggregated STB entry.
     */
    private fun getPassengerBaggageSelected(
        ssrCode: String,
        paxCount: Int,
        journeyRef: String?,
    ): Int {
        val selected = baggageSSRs.filter {
            it.code == ssrCode
        }.flatMap {
            it.references
        }.filter { r ->
            r.passengerNumber == paxCount &&
                    (r.journeyReference == journeyRef)
        }
        return selected.map { it.quantity }.sum()
    }

    /**
     * Matches by contains, so STB sums STB0, STB1, STB2, STB3 and any other cart code containing
     * STB. The code0 entry is included here, and updateCartSSRs subtracts it again. Example: STB0
     * and STB1 at 1 each seed 2, and the spread then gives 1, so only STB1 is set.
     */
    private fun getTotalBaggageSelected(
        ssrCode: String,
        paxCount: Int?,
        journeyRef: String?,
    ): Int {
        val selected = getSSRs().filter {
            it.code.contains(ssrCode)
        }.flatMap {
            it.references
        }.filter { r ->
            r.passengerNumber == paxCount &&
                    (r.journeyReference == journeyRef)
        }
        return selected.map { it.quantity }.sum()
    }

    val max = 3

    /**
     * An SSR qualifies by group, or by exact code when ssrCode is given. A segment is kept only if
     * some qualifying SSR has a reference with that segment's reference. Journeys left with no
     * segments are dropped from the result.
     */
    fun getJourneysWithAvailableSsr(ssrGroup: String, ssrCode: String? = null): List<Journey> {
        val availableSsrs = getAvailableSSRs().ssrs.filter {
            it.group == ssrGroup || it.code == ssrCode
        }
        val journeys = getJourneys().map { it.deepCopy() }
        // Keep only the segments that have at least one available SSR reference
        journeys.forEach { journey ->
            journey.segments.removeAll { segment ->
                !availableSsrs.any { ssr ->
                    ssr.references.any { it.segmentReference == segment.reference }
                }
            }
        }
        return journeys.filter { it.segments.isNotEmpty() }
    }

    fun getPassengers() = bookingRepository.getPassengersToBook()

    fun getJourneys() = bookingRepository.getSelectedJourneys()

    /**
     * Returns the reference object held in the stepper list, so callers change stepper state by
     * assigning its quantity. The result is null when the code, passenger or journey has no entry,
     * and then every caller below does nothing.
     */
    private fun findReference(
        ssrCode: String,
        paxCount: Int,
        journeyRef: String,
    ): SSRReference? {
        return baggageSSRs.filter {
            it.code == ssrCode
        }.flatMap {
            it.references
        }.find { it.passengerNumber == paxCount && it.journeyReference == journeyRef }
    }

    /**
     * Stores the quantity exactly as given. Only values that land in 0..3 after the code0
     * adjustment in updateCartSSRs reach the numbered cart SSRs.
     */
    fun setBaggageSelection(tab: String, paxCount: Int, reference: String, quantity: Int) {
        findReference(tab, paxCount, reference)?.let { ssrReference ->
            ssrReference.quantity = quantity
            updateCartSSRs()
        }
    }

    /**
     * Increments without checking any bound. The range rule in updateCartSSRs decides what reaches
     * the cart.
     */
    fun addBaggageSelection(tab: String, paxCount: Int, reference: String) {
        findReference(tab, paxCount, reference)?.let { ssrReference ->
            ssrReference.quantity = ssrReference.quantity + 1
            updateCartSSRs()
        }
    }

    /**
     * Decrements without checking for a floor.
     */
    fun removeBaggageSelection(tab: String, paxCount: Int, reference: String) {
        findReference(tab, paxCount, reference)?.let { ssrReference ->
            ssrReference.quantity = ssrReference.quantity - 1
            updateCartSSRs()
        }
    }

    fun clearBaggageSelection(tab: String, paxCount: Int, reference: String) {
        findReference(tab, paxCount, reference)?.let { ssrReference ->
            ssrReference.quantity = 0
            updateCartSSRs()
        }
    }

    /**
     * Returns 0 both for a missing entry and for a stored zero.
     */
    fun getStepperValue(tab: String, paxCount: Int, reference: String): Int {
        findReference(tab, paxCount, reference)?.let { ssrReference ->
            return ssrReference.quantity
        }
        return 0
    }

    // Spreads each aggregated baggage quantity over the numbered cart SSRs (code1..code3),
    // minus one when a code0 SSR already covers the journey
    fun updateCartSSRs() {
        // Walks every stepper entry on each call, not only the one that changed. A single stepper
        // change therefore rewrites the numbered cart SSRs for all passengers and journeys.
        baggageSSRs.forEach { ssr ->
            ssr.references.forEach { ref ->
                val code = ssr.code
                // These non-null assertions require every stepper reference to carry a passenger
                // number and a journey reference. A null in either throws here.
                val pax = ref.passengerNumber!!
                val journeyRef = ref.journeyReference!!
                // Subtracts one when any cart SSR whose code contains this code and ends in "0"
                // references this passenger on the journey. Example: STB stepper at 3 with STB0
                // on that journey gives 2, so STB1 and STB2 get quantity 1 and STB3 gets 0.
                // Results outside 0..3 hit the empty else and leave the numbered cart SSRs
                // unchanged.
                when (ref.quantity -
                        if (getSSRs().any { s ->
                                s.code.contains(code) && s.code.endsWith("0") &&
                                        s.references.any { it.passengerNumber == pax && it.journeyReference == journeyRef }
                            }) 1 else 0) {
                    // Every branch writes all three numbered codes, so a higher earlier selection
                    // is cleared. A fare of 0 only removes the reference, and a fare of 1 adds a
                    // single-unit reference.
                    0 -> {
                        selectBaggageAddon(
                            "${code}1",
                            pax,
                            journeyRef,
                            0
                        )
                        selectBaggageAddon(
                            "${code}2",
                            pax,
                            journeyRef,
                            0
                        )
                        selectBaggageAddon(
                            "${code}3",
                            pax,
                            journeyRef,
                            0
                        )
                    }
                    1 -> {
                        selectBaggageAddon(
                            "${code}1",
                            pax,
                            journeyRef,
                            1
                        )
                        selectBaggageAddon(
                            "${code}2",
                            pax,
                            journeyRef,
                            0
                        )
                        selectBaggageAddon(
                            "${code}3",
                            pax,
                            journeyRef,
                            0
                        )
                    }
                    2 -> {
                        selectBaggageAddon(
                            "${code}1",
                            pax,
                            journeyRef,
                            1
                        )
                        selectBaggageAddon(
                            "${code}2",
                            pax,
                            journeyRef,
                            1
                        )
                        selectBaggageAddon(
                            "${code}3",
                            pax,
                            journeyRef,
                            0
                        )
                    }
                    // With all three numbered codes at 1, a code0 journey can reach a stepper
                    // value of 4 before the else branch takes over.
                    3 -> {
                        selectBaggageAddon(
                            "${code}1",
                            pax,
                            journeyRef,
                            1
                        )
                        selectBaggageAddon(
                            "${code}2",
                            pax,
                            journeyRef,
                            1
                        )
                        selectBaggageAddon(
                            "${code}3",
                            pax,
                            journeyRef,
                            1
                        )
                    }
                    else -> {}
                }
            }
        }
    }

    /**
     * Counts references, not quantities. From the pending cart it counts references for this
     * passenger and location that are present in the cart and not bundled. From the current cart
     * it counts bundled references. An SSR matches by group, or when its code contains
     * backupSSRCode, with "nossr" as the substring when no backup code is given. A missing pending
     * cart or pending list adds 0, and a null isPresentInCart throws.
     */
    fun stickyAmountBaggage(
        ssrGroup: String,
        paxCount: Int,
        journeyRef: String? = null,
        segRef: String? = null,
        backupSSRCode: String? = null
    ): Int {
        val fromPending = bookingRepository.pendingCartRequest?.let {
            it.ssrs?.filter { ssr ->
                ssr.group == ssrGroup || ssr.code?.contains(
                    backupSSRCode ?: "nossr",
                    ignoreCase = false
                ) == true
            }?.flatMap { ssr ->
                ssr.references
            }?.filter {
                it.isSame(
                    paxCount, journeyRef, segRef
                ) && it.isPresentInCart!! && !it.isIncludedInBundle
            }?.size
        }
        val fromNew = getSSRs().filter {
            it.group == ssrGroup || it.code?.contains(
                backupSSRCode ?: "nossr",
                ignoreCase = false
            ) == true
        }.flatMap {
            it.references
        }.count {
            it.isIncludedInBundle && it.isSame(
                paxCount, journeyRef, segRef
            )
        }
        //does not distinguish between baggage
        return fromNew + (fromPending ?: 0)
    }

    /**
     * The current-cart part matches stickyAmountBaggage. The pending part differs: it takes only
     * the first matching pending SSR and counts all of its references for the passenger and
     * location, with no present-in-cart or bundle filter. Example: one bundled STB0 cart reference
     * plus one pending reference gives 2.
     */
    fun stickyAmount(
        ssrGroup: String,
        paxCount: Int,
        journeyRef: String? = null,
        segRef: String? = null,
        backupSSRCode: String? = null
    ): Int {
        val fromNew = getSSRs().filter {
            it.group == ssrGroup || it.code?.contains(
                backupSSRCode ?: "nossr",
                ignoreCase = false
            ) == true
        }.flatMap {
            it.references
        }.count {
            it.isIncludedInBundle && it.isSame(
                paxCount, journeyRef, segRef
            )
        }
        val fromPending = bookingRepository.pendingCartRequest?.let {
            it.ssrs?.firstOrNull { ssr ->
                ssr.group == ssrGroup || ssr.code?.contains(
                    backupSSRCode ?: "nossr",
                    ignoreCase = false
                ) == true
            }?.references?.filter {
                it.isSame(
                    paxCount, journeyRef, segRef
                )
            }?.size
        }
        //does not distinguish between baggage
        return fromNew + (fromPending ?: 0)
    }

    /**
     * Compares the backup code exactly rather than as a substring. On the pending side it checks
     * only the first matching SSR. Without a pending cart, that half yields false.
     */
    fun isSticky(
        ssrGroup: String,
        paxCount: Int,
        journeyRef: String? = null,
        segRef: String? = null,
        backupSSRCode: String? = null
    ): Boolean {
        return getSSRs().filter {
            it.group == ssrGroup || it.code == backupSSRCode
        }.flatMap {
            it.references
        }.any {
            it.isIncludedInBundle && it.isSame(
                paxCount, journeyRef, segRef
            )
        }
                || bookingRepository.pendingCartRequest?.let {
            it.ssrs?.firstOrNull { ssr ->
                ssr.group == ssrGroup || ssr.code == backupSSRCode
            }?.references?.any {
                it.isSame(
                    paxCount, journeyRef, segRef
                ) && it.isPresentInCart!! && !it.isIncludedInBundle
            }
        } == true
    }

    /**
     * A given ssrCode overrides the group; the group is consulted only when ssrCode is null.
     */
    fun isAvailable(
        ssrGroup: String,
        paxCount: Int,
        journeyRef: String?,
        segRef: String?,
        ssrCode: String?
    ): Boolean {
        return getAvailableSSRs().ssrs.filter {
            it.code == ssrCode || (ssrCode == null && it.group == ssrGroup)
        }.flatMap {
            it.references
        }.any {
            it.isSame(paxCount, journeyRef, segRef)
        }
    }

    /**
     * Any reference matching the passenger and location counts, bundled or not. includesJourney is
     * compared against the SSR code.
     */
    fun isSelected(
        ssrGroup: String,
        paxCount: Int,
        journeyRef: String? = null,
        segRef: String? = null,
        includesJourney: String? = null
    ): Boolean {
        getSSRs().filter {
            it.group == ssrGroup || it.code == includesJourney
        }.flatMap {
            it.references
        }.let { list ->
            if (list.isNotEmpty()) {
                return list.any {
                    it.isSame(
                        paxCount, journeyRef, segRef
                    )
                }
            }
        }
        return false
    }

    /**
     * Repeats each SSR's store name once per selected unit, falling back to the code. Example: a
     * quantity of 2 gives "Name, Name", and a quantity of 0 adds nothing.
     */
    fun getPassengerIndicatorText(
        ssrs: List<SSR>,
        paxCount: Int,
        segRef: String?,
        journeyRef: String?,
        journeySegRefs: List<String>?
    ) = ssrs.mapNotNull { ssr ->
        val selected =
            getPassengerSelected(ssr.code, paxCount, segRef, journeyRef, journeySegRefs)
        (0 until selected).map { ssrRepository.getStoreName(ssr.code) ?: ssr.code }
    }.flatten().joinToString()

    fun getNumberedPassengerIndicatorText(
        subGroup: String,
        paxCount: Int,
        segRef: String?,
        journeyRef: String?,
        journeySegRefs: List<String>?
    ) = getSelectedRepresentation(subGroup, paxCount, segRef, journeyRef, journeySegRefs)

    /**
     * The labels are fixed strings in this method: STB shows as 20kg, MDB as 25kg and HVB as 30kg.
     * Example: 2 STB and 1 HVB give "20kg x2, 30kg x1".
     */
    fun getPassengerBaggageIndicatorText(
        paxCount: Int,
        journeyRef: String?
    ): String {
        val list = mutableListOf<CharSequence>()
        val sTB = getPassengerBaggageSelected("STB", paxCount, journeyRef)
        val mDB = getPassengerBaggageSelected("MDB", paxCount, journeyRef)
        val hVB = getPassengerBaggageSelected("HVB", paxCount, journeyRef)
        if (sTB > 0) list.add("20kg x$sTB")
        if (mDB > 0) list.add("25kg x$mDB")
        if (hVB > 0) list.add("30kg x$hVB")
        return list.joinToString()
    }

    /**
     * Counts matching references rather than summing quantities, and the parameter named ssrCode
     * is compared with the SSR group. Example: three matching references give "3x ", and none give
     * an empty string.
     */
    fun getSelectedRepresentation(
        ssrCode: String?,
        paxCount: Int?,
        segRef: String?,
        journeyRef: String?,
        journeySegRefs: List<String>?
    ): String {
        val size = getSSRs().filter {
            it.group == ssrCode
        }.flatMap {
            it.references
        }.filter { r ->
            r.passengerNumber == paxCount &&
                    ((journeyRef != null && r.journeyReference == journeyRef) ||
                            (segRef != null && r.segmentReference == segRef) ||
                            journeySegRefs?.contains(r.segmentReference) == true
                            )
        }.size
        return if (size > 0) "${size}x " else ""
    }

    /**
     * Counts distinct references across all passengers. With no journey or segment given, only
     * references that have neither count.
     */
    fun getSelectedAddons(ssrGroup: String, journeyRef: String? = null, segRef: String? = null): Int {
        return getSSRs().filter {
            it.group == ssrGroup
        }.flatMap {
            it.references
        }.filter { r ->
            (journeyRef != null && r.journeyReference == journeyRef) ||
                    (segRef != null && r.segmentReference == segRef) ||
                    (segRef == null && journeyRef == null && r.journeyReference == null && r.segmentReference == null)
        }.distinct().size
    }

    /**
     * First removes this passenger's references at the given location from every SSR the selection
     * covers, so a fare of 0 works as a deselect. Without an override the whole group is cleared.
     * With an override only that code is cleared, plus the group when includesJourney is true.
     */
    fun selectAddon(
        addonCode: String?,
        paxCount: Int,
        journeyRef: String? = null,
        segRef: String? = null,
        fare: Int,
        ssrCodeOverride: String? = null,
        includesJourney: Boolean = false
    ) {
        val ssrs = getSSRs()
        ssrs.filter {
            ((ssrCodeOverride == null || includesJourney) && it.group == addonCode) || it.code == ssrCodeOverride
        }.forEach {
            it.references.removeAll { q ->
                q.isSame(paxCount, journeyRef, segRef)
            }
        }

        if (fare > 0) {

            // Reuses a cart SSR with the same group or override code. Otherwise it appends a copy
            // of the first available SSR for the passenger, so the new reference has a parent.
            val matchedAddon = ssrs.firstOrNull {
                if (ssrCodeOverride == null) it.group == addonCode else it.code == ssrCodeOverride
            } ?: bookingRepository.ssrAvailability
                .firstSSRForPaxAndGroup(addonCode, paxCount, ssrCodeOverride)?.copy()?.also {
                    ssrs.add(it)
                }

            // Prefers the passenger's available reference at this location, copied with
            // copy(fare). Failing that, it builds a new reference priced from the first available
            // reference matching the passenger and the journey or segment, or from a default
            // SSRPrice.
            val reference = bookingRepository.ssrAvailability
                .firstSSRForPaxAndGroup(addonCode, paxCount, ssrCodeOverride)?.references
                ?.firstOrNull {
                    it.isSame(paxCount, journeyRef, segRef)
                }?.copy(fare) ?: (bookingRepository.ssrAvailability
                    .ssrs.firstOrNull {
                        if (ssrCodeOverride == null) it.group == addonCode else it.code == ssrCodeOverride
                    }
                    ?.references?.firstOrNull {
                        it.passengerNumber == paxCount && (it.journeyReference == journeyRef || it.segmentReference == segRef)
                    }?.price ?: SSRPrice()).let {
                    SSRReference(
                        passengerNumber = paxCount,
                        journeyReference = journeyRef,
                        segmentReference = segRef,
                        isPresentInCart = false,
                        isIncludedInBundle = false,
                        price = it,
                        quantity = fare,
                    )
                }

            // When no parent SSR exists in the cart or in availability, nothing is added.
            matchedAddon?.references?.add(reference)
        }
        // Drops SSRs emptied by the removal above, so deselecting the last reference removes the
        // SSR itself.
        ssrs.removeAll {
            it.references.isEmpty()
        }
        updateShoppingCart()
    }

    /**
     * Follows the same remove-then-add steps as selectAddon, but matches the exact code and the
     * journey only, with the segment reference left null.
     */
    fun selectBaggageAddon(
        code: String,
        paxCount: Int,
        journeyReference: String,
        fare: Int
    ) {
        val ssrs = getSSRs()
        ssrs.filter {
            it.code == code
        }.forEach {
            it.references.removeAll { q ->
                q.isSame(paxCount, journeyReference)
            }
        }
        if (fare > 0) {
            val matchedBaggageAddon = ssrs.firstOrNull {
                it.code == code
            }
            val availableBaggageAddon = bookingRepository.ssrAvailability.findSSR(
                code,
                journeyReference,
                paxCount
            )
            // Takes the price from the available reference for this passenger on any journey, or
            // falls back to a default SSRPrice.
            val price = availableBaggageAddon?.references?.find {
                it.passengerNumber == paxCount
            }?.price ?: SSRPrice()
            val baggageAddon = matchedBaggageAddon ?: availableBaggageAddon?.copy()?.also {
                ssrs.add(it)
            }
            val reference =
                availableBaggageAddon?.references?.firstOrNull {
                    it.isSame(paxCount, journeyReference, null)
                }?.copy(fare)
                    ?: SSRReference(
                        passengerNumber = paxCount,
                        journeyReference = journeyReference,
                        segmentReference = null,
                        isPresentInCart = false,
                        isIncludedInBundle = false,
                        price = price,
                        quantity = fare,
                    )
            baggageAddon?.references?.add(reference)
        }
        ssrs.removeAll {
            it.references.isEmpty()
        }
        updateShoppingCart()
    }

    fun getSSRName(code: String): String? {
        return ssrRepository.getStoreName(code)
    }

    /**
     * Strips non-bundled references from the group's cart SSRs and drops SSRs left empty. It then
     * appends copyWithReferences of the first pending-cart SSR in the group, if there is one.
     */
    fun removeSsr(ssrGroup: String) {
        val ssrCode = getSSRs()

        val oldStickies = bookingRepository.pendingCartRequest?.let {
            it.ssrs?.firstOrNull { q -> q.group == ssrGroup }?.copyWithReferences()
        }

        ssrCode.filter { it.group == ssrGroup }.forEach {
            // filterNot on "== false" keeps only references whose bundle flag is true.
            val bundled = it.references.filterNot { ref -> ref.isIncludedInBundle == false }
                .toMutableList()
            it.references.clear()
            it.references.addAll(bundled)
        }

        ssrCode.removeAll { it.references.isEmpty() }

        oldStickies?.let {
            ssrCode.add(oldStickies)
        }
        updateShoppingCart()
    }

    private fun updateShoppingCart() {
        // Sets the status before posting, so observers see it. postValue hands the same
        // cartRequest object to observers on the main thread.
        bookingRepository.cartRequest.status = "UPDATED_LOCALLY"
        bookingRepository.cartRequestLiveData.postValue(bookingRepository.cartRequest)
    }

    /**
     * Returns an empty list when no stepper SSR has the code.
     */
    fun getBaggageReferences(ssrCode: String) =
        baggageSSRs.find { it.code == ssrCode }?.references ?: listOf()

    fun getTabTitle(code: String): String {
        return ssrRepository.getStoreName(code) ?: code
    }

    fun getTabDescription(code: String): String {
        // Holds the stores collection's lock while searching it. It falls back to the code when no
        // store or description is found.
        return synchronized(ssrRepository.stores) {
            ssrRepository.stores.firstOrNull {
                it.code == code
            }?.description
        } ?: code
    }

    /**
     * Resets each of the group's stepper entries to its sticky count, using an empty group and the
     * SSR code as the backup substring. updateCartSSRs then re-spreads every stepper into the cart
     * after each reference.
     */
    fun clearForGroup(ssrGroup: String) {
        baggageSSRs.filter { it.group == ssrGroup }.forEach { ssr ->
            ssr.references.forEach { ref ->
                ref.quantity =
                    stickyAmount(
                        "",
                        ref.passengerNumber ?: 0,
                        ref.journeyReference,
                        null,
                        ssr.code
                    )
                updateCartSSRs()
            }
        }
        // Writes sticky counts into the group's available SSR references as well, using STB as the
        // backup substring for each of them.
        getAvailableSSRs().ssrs.filter { it.group == ssrGroup }.forEach { ssr ->
            val code = ssr.code
            ssr.references.forEach { ref ->
                ref.quantity =
                    stickyAmount(
                        "",
                        ref.passengerNumber ?: 0,
                        ref.journeyReference,
                        null,
                        "STB"
                    )
                updateCartSSRs()
            }
        }
    }

    /**
     * Shows the display price of the first reference of the available SSR. It returns empty text
     * when the code, a reference or a price is missing.
     */
    fun getTabPrice(tab: String) =
        getAvailableSSRs().ssrs.find { it.code == tab }?.references?.firstOrNull()?.price?.displayPrice()
            ?: ""

    /**
     * Works like getTabPrice but reads the stepper list, so it returns empty text until
     * generateFakeBaggageSSRs has run.
     */
    fun getBaggageTabPrice(tab: String) =
        baggageSSRs.find { it.code == tab }?.references?.firstOrNull()?.price?.displayPrice()
            ?: ""

    fun getTotalPrice(group: String): BigDecimal = getBooking().getFullPrice(group)

}
