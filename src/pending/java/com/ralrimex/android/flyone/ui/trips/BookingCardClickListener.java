/*
 * Click listener that pairs one booking card with the adapter's booking listener and forwards each
 * click to one of four BookingCardPanel handlers, picked by a fixed action code. The card is
 * captured at construction, so a listener always reports the card it was built with.
 */
package com.ralrimex.android.flyone.ui.trips;

import android.view.View;

import com.pritarel.tma.base.models.booking.BookingCard;
import com.ralrimex.android.flyone.ui.trips.adapter.BookingCardAdapter;

public final class BookingCardClickListener implements View.OnClickListener {
    public final int action;
    public final BookingCardAdapter.OnBookingListener listener;
    public final BookingCard card;

    /**
     * The card and action are fixed here; a row showing a different card needs a new instance.
     */
    public BookingCardClickListener(BookingCardAdapter.OnBookingListener listener, BookingCard card, int action) {
        this.action = action;
        this.listener = listener;
        this.card = card;
    }

    // Routes the click on a booking card to the panel handler chosen by action.
    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Codes 0 to 2 select the booking, check-in and boarding-pass handlers in that
                // order.
                BookingCardPanel.onBookingClick(listener, card, view);
                return;
            case 1:
                BookingCardPanel.onCheckInClick(listener, card, view);
                return;
            case 2:
                BookingCardPanel.onBoardingPassClick(listener, card, view);
                return;
            // Action 3 and every other unlisted code go to the manage handler.
            default:
                BookingCardPanel.onManageClick(listener, card, view);
                return;
        }
    }
}
