/*
 * Handles a fare tap on the outbound list: it stores the booking class, refreshes the inbound
 * list, adds the choice to the cart, updates the outbound highlight from the view model's indices,
 * then reprices and revalidates.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Product

class OutboundProductSelectListener(private val fragment: SelectFlightFragment) : OnSelectProductListener {
    override fun onSelectFareClicked(journey: Journey, product: Product) {
        // Falls back to an empty string when the product has no fares.
        fragment.selectFlightViewModel.setSelectedOutboundBookingClass(product.fares.firstOrNull()?.bookingClass.orEmpty())
        // Keep the inbound list in step with the newly chosen outbound fare
        fragment.journeyInboundListAdapter.syncTabSelection(
            fragment.journeyInboundListAdapter.selectedJourneyIndex,
            fragment.selectFlightViewModel.newInboundFare()
        )
        fragment.selectFlightViewModel.addSelectionToCart(journey, product, BookingState.SELECT_FLIGHT, fragment.flow())
        fragment.journeyOutboundListAdapter.apply {
            // Read after addSelectionToCart, so the indices match the updated cart rather than the
            // tapped row.
            selectedJourneyIndex = fragment.selectFlightViewModel.getCompareJourneyIndex()
            selectedProductIndex = fragment.selectFlightViewModel.getCompareProductIndex()
            notifyDataSetChanged()
        }
        fragment.selectFlightViewModel.priceCart()
        fragment.validate()
    }
}
