/*
 * Handles a fare tap on the inbound (return) list: it stores the booking class, adds the choice to
 * the cart, moves the list highlight to the indices the view model reports, then reprices and
 * revalidates.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Product

class InboundProductSelectListener(private val fragment: SelectFlightFragment) : OnSelectProductListener {
    override fun onSelectFareClicked(journey: Journey, product: Product) {
        // An empty string is stored when the product has no fares.
        fragment.selectFlightViewModel.setSelectedInboundBookingClass(product.fares.firstOrNull()?.bookingClass ?: "")
        fragment.selectFlightViewModel.addSelectionToCart(journey, product, BookingState.SELECT_RETURN_FLIGHT, fragment.flow())

        fragment.journeyInboundListAdapter.apply {
            selectedJourneyIndex = fragment.selectFlightViewModel.getCompareJourneyIndex()
            selectedProductIndex = fragment.selectFlightViewModel.getCompareProductIndex()
            notifyDataSetChanged()
        }

        // Repricing runs only after the cart holds the new selection.
        fragment.selectFlightViewModel.priceCart()
        fragment.validate()
    }
}
