/*
 * Captures a ViewModel and a boolean flag, then forwards both with a gi.b_2 argument to a static
 * handler: kinds 0 and 1 go to MainViewModel and other kinds go to BookingDetailViewModel.
 */
package com.ralrimex.android.flyone.ui.main;

import androidx.lifecycle.ViewModel;

import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel;

public final class MainViewModelFlagFunction implements mj.c_2 {
    public final int kind;
    /**
     * Typed as ViewModel so that either view model fits. The kind decides the downcast, and a
     * mismatched pairing throws ClassCastException inside invoke.
     */
    public final ViewModel viewModel;
    public final boolean flag;

    public MainViewModelFlagFunction(ViewModel viewModel, boolean z, int i) {
        this.kind = i;
        this.viewModel = viewModel;
        this.flag = z;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return MainViewModel.onUpgradeStarted((MainViewModel) this.viewModel, this.flag, (gi.b_2) obj);
            case 1:
                return MainViewModel.onBookingCardsLoading((MainViewModel) this.viewModel, this.flag, (gi.b_2) obj);
            default:
                return BookingDetailViewModel.onWalletCreditsLoading((BookingDetailViewModel) this.viewModel, this.flag, (gi.b_2) obj);
        }
    }

    /**
     * Shortcut constructor that fixes kind at 0, the upgrade-started route, and takes the flag
     * before the view model.
     */
    public MainViewModelFlagFunction(boolean z, MainViewModel mainViewModel) {
        this.kind = 0;
        this.flag = z;
        this.viewModel = mainViewModel;
    }
}
