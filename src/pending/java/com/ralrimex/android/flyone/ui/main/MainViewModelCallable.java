/*
 * Runs a MainViewModel saved-bookings collection as a Callable: kind 0 collects the saved user
 * bookings and any other kind collects the saved bookings.
 */
package com.ralrimex.android.flyone.ui.main;

import java.util.concurrent.Callable;

public final class MainViewModelCallable implements Callable {
    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelCallable(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return MainViewModel.collectSavedUserBookings(this.viewModel);
            default:
                return MainViewModel.collectSavedBookings(this.viewModel);
        }
    }
}
