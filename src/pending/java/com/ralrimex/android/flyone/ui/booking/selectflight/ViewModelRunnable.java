/*
 * Runs one of five completion callbacks on SelectFlightViewModel, chosen by switching_field:
 * search for 0, stations for 1, fares for 2, currencies for 3, and booking for any other value.
 * The stored view model is passed to the static callback. Nothing is returned, so any outcome must
 * come from the callback's effect on the view model.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import io.reactivex.functions.Action;

public final class ViewModelRunnable implements a_2 {

    // Selects which completion callback this instance runs.
    public final int switching_field;
    public final SelectFlightViewModel viewModel;

    @Override
    public final void run() {
        switch (this.switching_field) {
            case 0:
                SelectFlightViewModel.onSearchFinished(this.viewModel);
                return;
            case 1:
                SelectFlightViewModel.onStationsFinished(this.viewModel);
                return;
            case 2:
                SelectFlightViewModel.onFaresFinished(this.viewModel);
                return;
            case 3:
                SelectFlightViewModel.onCurrenciesFinished(this.viewModel);
                return;
            default:
                SelectFlightViewModel.onBookingFinished(this.viewModel);
                return;
        }
    }

    public ViewModelRunnable(SelectFlightViewModel viewModel, int i) {
        this.switching_field = i;
        this.viewModel = viewModel;
    }
}
