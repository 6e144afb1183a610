/*
 * Binds a MainViewModel and a Booking into a one-argument boarding-pass callback. Kind 0 receives
 * the Resource result and any other kind receives the Throwable, and each is forwarded with the
 * captured booking to a static MainViewModel handler.
 */
package com.ralrimex.android.flyone.ui.main;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.booking.Booking;

public final class MainBookingResultFunction implements mj.c_2 {
    public final int kind;
    public final MainViewModel viewModel;
    public final Booking booking;

    public MainBookingResultFunction(MainViewModel mainViewModel, Booking booking, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object obj) {
        // The kind must match the argument, since a Resource passed to a non-zero kind fails the
        // Throwable cast with ClassCastException.
        switch (this.kind) {
            case 0:
                return MainViewModel.onBoardingPassResult(this.viewModel, this.booking, (Resource) obj);
            default:
                return MainViewModel.boardingPassError(this.viewModel, this.booking, (Throwable) obj);
        }
    }
}
