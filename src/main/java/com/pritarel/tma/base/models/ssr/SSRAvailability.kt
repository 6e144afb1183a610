/*
 * Answers availability questions over one list of SSR entries by matching group or code and the
 * references that tie each SSR to a passenger number, journey reference or segment reference, with
 * some queries also reading inventory counts. The filter methods take a caller's SSR list and keep
 * entries whose code appears here for an overlapping passenger, optionally reconciling them with a
 * cart's SSRs. Two of those filters change the passed SSRs' references in place. The only shared
 * state is `ssrs`, and no method needs a particular call order.
 */
package com.pritarel.tma.base.models.ssr

import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.shared.Journey

data class SSRAvailability(
    val ssrs: MutableList<SSR> = mutableListOf()
) {
    /**
     * When nothing matches, the result is a fresh empty list that belongs to no SSR; when
     * something matches, it is that SSR's own options list.
     */
    fun optionsForGroupAndPax(ssrGroup: String, paxNumber: Int): MutableList<SSROption> {
        val ssr = ssrs.firstOrNull { it.group == ssrGroup && it.references.any { ref -> ref.passengerNumber == paxNumber } }
        return ssr?.options ?: mutableListOf()
    }

    /**
     * Segments are the outer loop, so a journey with no segments gives false even when an SSR
     * references the journey itself.
     */
    fun availableForAnySegmentInJourney(ssrGroup: String, journey: Journey): Boolean {
        return ssrs.any { ssr ->
            ssr.group == ssrGroup && journey.segments.any { segment ->
                ssr.references.any { ref ->
                    ref.journeyReference == journey.reference || ref.segmentReference == segment.reference
                }
            }
        }
    }

    fun availableForJourney(ssrGroup: String, journeyReference: String): Boolean {
        return ssrs.any { ssr ->
            if (ssr.group == ssrGroup) {
                val ssrRef = ssr.references.any { ref -> ref.journeyReference == journeyReference }
                if (ssrRef && ssr.inventory != null)
                    // This `return` leaves the whole function, not just the lambda. The first
                    // group SSR that references the journey and has inventory therefore decides
                    // the result, and later SSRs are never checked. For example, inventory
                    // [Journey, J1, 0] for J1 gives false at once.
                    return ssr.inventory.firstOrNull { inv -> inv.type == "Journey" && inv.reference == journeyReference && inv.value == 0 } == null

                // Without inventory, matching the reference is enough.
                return@any ssrRef
            }

            return@any false
        }
    }

    fun availableForSegment(ssrGroup: String, segmentReference: String): Boolean {
        return ssrs.any { ssr ->
            if (ssr.group == ssrGroup) {
                val ssrRef = ssr.references.any { ref -> ref.segmentReference == segmentReference }
                if (ssrRef && ssr.inventory != null)
                    // Mirrors availableForJourney: the first referencing SSR with inventory ends
                    // the function, and it returns false only for a "Segment" entry of value 0.
                    return ssr.inventory.firstOrNull { inv -> inv.type == "Segment" && inv.reference == segmentReference && inv.value == 0 } == null

                return@any ssrRef
            }

            return@any false
        }
    }

    fun availableForPax(ssrGroup: String, paxNumber: Int): Boolean {
        return ssrs.any { ssr ->
            ssr.group == ssrGroup && ssr.references.any { ref -> ref.passengerNumber == paxNumber }
        }
    }

    fun availableForSegmentPax(ssrGroup: String, segmentReference: String, paxNumber: Int): Boolean {
        return ssrs.any { ssr ->
                ssr.group == ssrGroup && ssr.references.any { ref -> ref.segmentReference == segmentReference && ref.passengerNumber == paxNumber }
        }
    }

    fun availableForJourneyPax(ssrGroup: String, journeyReference: String, paxNumber: Int): Boolean {
        return ssrs.any { ssr ->
            ssr.group == ssrGroup && ssr.references.any { ref -> ref.journeyReference == journeyReference && ref.passengerNumber == paxNumber }
        }
    }

    fun availableForJourneySegmentPax(ssrGroup: String, journeyReference: String, segmentReference: String, paxNumber: Int): Boolean {
        // True if the passenger has a reference at either journey level or segment level.
        return availableForJourneyPax(ssrGroup, journeyReference, paxNumber) || availableForSegmentPax(ssrGroup, segmentReference, paxNumber)
    }

    /**
     * With a null ssrCode, the group must match. With a code given, any SSR with that code matches
     * whatever its group.
     */
    fun firstSSRForPaxAndGroup(ssrGroup: String?, paxNumber: Int, ssrCode: String? = null): SSR? {
        return ssrs.firstOrNull { ssr ->
            ((ssrCode == null && ssr.group == ssrGroup) || ssr.code == ssrCode) && ssr.references.any { ref ->
                ref.passengerNumber == paxNumber
            }
        }
    }

    fun firstSSRForPaxAndGroupCode(ssrGroup: String, ssrCode: String, journeyReference: String, paxNumber: Int): SSR? {
        return ssrs.firstOrNull { ssr ->
            ssr.group == ssrGroup && ssr.code == ssrCode && ssr.references.any { ref ->
                ref.passengerNumber == paxNumber && ref.journeyReference == journeyReference
            }
        }
    }

    /**
     * Keeps an SSR when an entry here has the same code and shares a passenger with it. Cart
     * references of that code remove matching references from the passed SSR, and the SSR survives
     * only if references remain. This changes the caller's objects.
     */
    fun filterAvailableMmbNew(ssrList: List<SSR>, cart: CartRequest? = null): List<SSR> {
        return ssrList.filter { ssr ->
            val avail = ssrs.firstOrNull { av -> av.code == ssr.code && ssr.references.any { ref ->
                av.references.any { ref2 -> ref2.passengerNumber == ref.passengerNumber }
            }}

            if (avail != null) {
                // remove, or adjust ssr allowance for each cart ssr
                if (cart != null)
                    cart.ssrs.firstOrNull { it.code == ssr.code }?.let { cssr ->
                        cssr.references?.forEach { cssrRef ->
                            val existingRef = ssr.references.firstOrNull {
                                // A cart reference with no passenger number is compared as
                                // passenger -1.
                                it.isSame(cssrRef.passengerNumber ?: -1, cssrRef.journeyReference, cssrRef.segmentReference)
                            }
                            // A reference is dropped when the cart already takes at least its
                            // allowance. For example, quantity 2 against a cart quantity of 2 is
                            // removed, while 3 against 2 stays.
                            if (existingRef != null && existingRef.quantity <= cssrRef.quantity) {
                                (ssr.references as MutableList).remove(existingRef)
                            }
                        }
                    }
                ssr.references.isNotEmpty()
            } else
                false
        }
    }

    fun filterAvailableMmb(ssrList: List<SSR>, cart: CartRequest? = null): List<SSR> {
        return ssrList.filter { ssr ->
            val avail = ssrs.firstOrNull { av -> av.code == ssr.code && ssr.references.any { ref ->
                av.references.any { ref2 -> ref2.passengerNumber == ref.passengerNumber }
            }}

            // The result depends only on the code and passenger match, so every matched SSR is
            // kept.
            if (avail != null) {
                if (cart != null)
                    cart.ssrs.firstOrNull { it.code == ssr.code }?.let { cssr ->
                        cssr.references?.forEach { cssrRef ->
                            ssr.references.firstOrNull {
                                it.isSame(cssrRef.passengerNumber ?: -1, cssrRef.journeyReference, cssrRef.segmentReference)
                            }
                        }
                    }
                true
            } else
                false
        }
    }

    /**
     * Codes in alwaysAllow skip the availability check and are kept unchanged.
     */
    fun filterAvailable(ssrList: List<SSR>, cart: CartRequest? = null, alwaysAllow: MutableList<String> = mutableListOf()): List<SSR> {
        return ssrList.filter { ssr ->
            if (alwaysAllow.contains(ssr.code)) {
                true
            } else {
                val avail = ssrs.firstOrNull { av -> av.code == ssr.code && ssr.references.any { ref ->
                    av.references.any { ref2 -> ref2.passengerNumber == ref.passengerNumber }
                } }

                if (avail != null) {
                    // remove, or adjust ssr allowance for each cart ssr
                    if (cart != null)
                        cart.ssrs.firstOrNull { it.code == ssr.code }?.let { cssr ->
                            cssr.references?.forEach { cssrRef ->
                                val existingRef = ssr.references.firstOrNull {
                                    it.isSame(cssrRef.passengerNumber ?: -1, cssrRef.journeyReference, cssrRef.segmentReference)
                                }
                                if (existingRef != null) {
                                    // Subtracts in place without a floor, and the SSR is kept
                                    // whatever remains. For example, 1 − 2 leaves −1.
                                    existingRef.quantity -= cssrRef.quantity
                                }
                            }
                        }
                    true
                } else
                    false

            }
        }
    }

    fun SSRSForPax(paxNumber: Int) : List<SSR> {
        return ssrs.filter { ssr ->
            ssr.references.any { ref -> ref.passengerNumber == paxNumber }
        }
    }

    fun getAvailableSSRSForPaxAndGroup(identifier: String, paxNumber: Int): List<SSR> {
        // Kotlin's intersect returns a set in SSRSForGroup's order, built on SSR equality, so
        // duplicates collapse. The group side already excludes SSRs with no references or with no
        // positive inventory.
        return (SSRSForGroup(identifier).asIterable() intersect SSRSForPax(paxNumber).asIterable()).toList()
    }

    fun findSSR(ssrCode: String, journeyReference: String, paxNumber: Int) : SSR? {
        return ssrs.firstOrNull { ssr -> ssr.code == ssrCode && ssr.references.any { ref -> ref.passengerNumber == paxNumber && ref.journeyReference == journeyReference } }
    }

    fun inventoryForSSROnJourneyOrSegemnt(ssrGroup: String, journeyOrSegmentReference: String) : Int {
        // Uses the first group SSR that references the value at either level, then the first
        // inventory entry with that reference of any type. It yields 0 when any step finds
        // nothing.
        return ssrs.firstOrNull { ssr -> ssr.group == ssrGroup && ssr.references.any { ref -> ref.journeyReference == journeyOrSegmentReference || ref.segmentReference == journeyOrSegmentReference } }?.inventory?.firstOrNull { item -> item.reference == journeyOrSegmentReference }?.value ?: 0
    }

    fun availableBags(journeyReference: String, paxNumber: Int): List<SSR> {
        // Only SSRs in the literal group "bags" that reference both this passenger and this
        // journey are returned.
        return ssrs.filter { ssr ->
            return@filter ssr.group == "bags" && ssr.references.any { ref -> ref.passengerNumber == paxNumber && ref.journeyReference == journeyReference }
        }
    }

    fun SSRSForGroup(identifier: String): MutableList<SSR> {
        return ssrs.filter { ssr ->
            return@filter ssr.group == identifier && ssr.references.isNotEmpty() && (ssr.inventory == null || ssr.inventory.any { it.value > 0 })
        }.toMutableList()
    }

    /**
     * Unlike SSRSForGroup, this keeps SSRs with no references or with exhausted inventory.
     */
    fun getSSRsByGroup(group: String): List<SSR> {
        return ssrs.filter { it.group == group }
    }
}
