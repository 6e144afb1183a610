/*
 * Builds each passenger's priced cart lines for one journey of a CartRequest. For each passenger
 * it adds a fare line, then add-on (SSR) lines, then seat lines. An "INF" passenger without a fare
 * of their own is priced from the "INFT" SSR of the passenger they travel with. Labels come from
 * the Context and the CartViewModel.
 */
package com.ralrimex.android.flyone.utils

import android.content.Context

import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.ssr.SSRReference
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel

import java.math.BigDecimal
import java.util.ArrayList

fun CartRequest.cartPassengerServicesBreakDown(
    context: Context?,
    cartViewModel: CartViewModel,
    journey: Journey,
    segment: Segment?
): Map<Int, ArrayList<FlyonePaxAddonItem>> {
    // With no products there is no fare to price, so the map is empty and no passenger gets any
    // line.
    if (journey.products.isEmpty()) return mutableMapOf()
    val allPassengerItems = mutableMapOf<Int, ArrayList<FlyonePaxAddonItem>>()

    passengers.forEachIndexed { passengerNumber, passenger ->
        val items = arrayListOf<FlyonePaxAddonItem>()
        // Only the first product is read, and the price used is the one whose paxType matches this
        // passenger's. It is null when none matches.
        val paxPrice = journey
            .products.firstOrNull()
            ?.paxPrices?.firstOrNull { paxPrice -> paxPrice.paxType == passenger.paxType }
        val product = journey.products.firstOrNull()
        val bookingClass = product?.fares?.firstOrNull()?.bookingClass

        val fareRules = cartViewModel.getFareNameForBookingClass(bookingClass = bookingClass)

        if (passenger.paxType == "INF" && paxPrice == null) {
            // Infants without their own fare are priced from the INFT SSR of the adult they travel with
            val infantFare =
                ssrs.firstOrNull { ssr -> ssr.code == "INFT" }

            // Sums total times quantity over INFT references that are on this journey's segments
            // and belong to the companion passenger. For example, two segments at 20 each with
            // quantity 1 give 40. If there is no INFT SSR the result is null, and the price
            // becomes zero.
            val totalPayment = infantFare
                ?.references
                ?.filter { reference ->
                    journey.segments.any { segment -> segment.reference == reference.segmentReference && reference.passengerNumber == passenger.travellingWith }
                }?.sumOf { reference -> reference.price.total.multiply(reference.quantity.toBigDecimal()) }

            items.add(
                FlyonePaxAddonItem(
                    name = context?.let {
                        // Without a Context the label is an empty string, but the line is still
                        // added.
                        context.getString(
                            R.string.cart_fare_ticket,
                            context.getString(nameForPaxType(passenger.paxType, false)),
                            fareRules
                        )
                    }
                        ?: "",
                    price = totalPayment ?: BigDecimal.ZERO
                )
            )
        } else {
            items.add(
                FlyonePaxAddonItem(
                    name = context?.let {
                        context.getString(
                            R.string.cart_fare_ticket,
                            context.getString(nameForPaxType(passenger.paxType, false)),
                            fareRules
                        )
                    }
                        ?: "",
                    price = paxPrice?.let { it.basePrice?.add(it.discount) }
                        ?: BigDecimal.ZERO
                )
            )

        }

        ssrs.forEach { ssr ->
            val ssrReferences = arrayListOf<SSRReference>()

            // INFT is skipped here because it is already priced as the infant fare. A reference
            // counts when it is this passenger's and matches the journey reference or any of the
            // journey's segment references.
            ssr.references.forEach { reference ->
                if (ssr.code != "INFT" && passenger.passengerNumber == reference.passengerNumber) {
                    if (journey.reference == reference.journeyReference || journey.segments.any { segment -> segment.reference == reference.segmentReference }) {
                        ssrReferences.add(reference)
                    }
                }
            }

            // Each line costs total times quantity, so quantity 2 at 15 gives 30. It keeps the
            // bundle flag so included items can be told apart.
            ssrReferences.forEach { reference ->
                items.add(
                    FlyonePaxAddonItem(
                        name = "${reference.quantity}x ${cartViewModel.nameForSSR(ssr.code)}",
                        price = reference.price.total.multiply(reference.quantity.toBigDecimal()),
                        included = reference.isIncludedInBundle
                    )
                )
            }


        }

        // Seat maps count only when their reference matches a journey segment. Each of this
        // passenger's seat details becomes a line at its base price, with no quantity factor.
        seats.filter { seat -> journey.segments.any { segment -> segment.reference == seat.reference } }
            .flatMap { segment -> segment.seatDetails }
            .filter { seat -> seat.passengerNumber == passenger.passengerNumber }
            .forEach { seatDetail ->
                items.add(
                    FlyonePaxAddonItem(
                        name = context?.let {
                            context.getString(
                                R.string.seat_x,
                                seatDetail.seatDesignator
                            )
                        } ?: "",
                        price = seatDetail.price.basePrice
                    )
                )
            }



        // The zero-based index is the key only when passengerNumber is null. A passenger with the
        // same number as an earlier one replaces that passenger's entry.
        allPassengerItems[passenger.passengerNumber ?: passengerNumber] = items

    }

    return allPassengerItems
}
