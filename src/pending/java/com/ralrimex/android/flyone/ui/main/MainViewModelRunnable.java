/*
 * Supplies the no-argument ii.a_2 actions for MainViewModel: each kind names a static
 * MainViewModel method that is called with the held view model, and nothing is returned.
 */
package com.ralrimex.android.flyone.ui.main;

public final class MainViewModelRunnable implements ii.a_2 {
    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelRunnable(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void run() {
        // Kinds 0 to 6 each pick a specific handler, for example 1 for hideBookingLoading and 5
        // for hideLoadingDialog. Kind 7 and every out-of-range value run loginAtStartupComplete.
        switch (this.kind) {
            case 0:
                MainViewModel.retrieveUserBookingCardsAction(this.viewModel);
                return;
            case 1:
                MainViewModel.hideBookingLoading(this.viewModel);
                return;
            case 2:
                MainViewModel.hideBoardingPassLoading(this.viewModel);
                return;
            case 3:
                MainViewModel.updatePasswordComplete(this.viewModel);
                return;
            case 4:
                MainViewModel.loadMembershipComplete(this.viewModel);
                return;
            case 5:
                MainViewModel.hideLoadingDialog(this.viewModel);
                return;
            case 6:
                MainViewModel.completeStartupLogin(this.viewModel);
                return;
            default:
                MainViewModel.loginAtStartupComplete(this.viewModel);
                return;
        }
    }
}
