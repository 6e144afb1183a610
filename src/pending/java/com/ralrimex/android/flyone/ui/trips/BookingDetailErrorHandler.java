/*
 * Error callback that captures the refresh flag, booking reference and last name of one
 * booking-detail request. When invoked with a Throwable, it passes all of them, together with the
 * error, to BookingDetailViewModel.onBookingDetailError.
 */
package com.ralrimex.android.flyone.ui.trips;

import kotlin.jvm.functions.Function1;

public final class BookingDetailErrorHandler implements Function1 {
    public final BookingDetailViewModel viewModel;
    public final boolean refresh;
    public final String bookingReference;
    public final String lastName;

    public BookingDetailErrorHandler(BookingDetailViewModel viewModel, boolean refresh, String bookingReference, String lastName) {
        this.viewModel = viewModel;
        this.refresh = refresh;
        this.bookingReference = bookingReference;
        this.lastName = lastName;
    }

    @Override
    public final Object invoke(Object obj) {
        String lastName = this.lastName;
        // Anything other than a Throwable fails this cast with ClassCastException.
        Throwable throwable = (Throwable) obj;
        return BookingDetailViewModel.onBookingDetailError(viewModel, refresh, bookingReference, lastName, throwable);
    }
}
