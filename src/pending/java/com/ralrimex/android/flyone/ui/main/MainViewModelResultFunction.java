/*
 * Turns a MainViewModel plus a kind number into a single-argument callback, forwarding the value
 * to one of 26 static MainViewModel handlers and returning that handler's result. The cases come
 * in per-operation groups for saved bookings, booking cards, booking retrieval, boarding passes,
 * password update, membership, startup login and user upgrade. The cast depends on the case:
 * gi.b_2 or tn.b_2, Resource, Throwable, or a collection for cases 12 and 13.
 */
package com.ralrimex.android.flyone.ui.main;

import com.pritarel.tma.base.models.Resource;

import java.util.ArrayList;
import java.util.List;

public final class MainViewModelResultFunction implements mj.c_2 {
    public final int kind;
    public final MainViewModel viewModel;

    public MainViewModelResultFunction(MainViewModel mainViewModel, int i) {
        this.kind = i;
        this.viewModel = mainViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The kind must match the runtime argument type. For example, kind 4 expects a Throwable,
        // so passing it a Resource throws ClassCastException before any handler runs.
        switch (this.kind) {
            case 0:
                return MainViewModel.savedBookingDetailsStarted(this.viewModel, (gi.b_2) obj);
            case 1:
                return MainViewModel.onSavedBookingsError(this.viewModel, (Throwable) obj);
            case 2:
                return MainViewModel.retrieveUserBookingCards(this.viewModel, (tn.b_2) obj);
            case 3:
                return MainViewModel.retrieveUserBookingCardsResource(this.viewModel, (Resource) obj);
            case 4:
                return MainViewModel.onBookingCardsError(this.viewModel, (Throwable) obj);
            case 5:
                return MainViewModel.retrieveBookingStarted(this.viewModel, (gi.b_2) obj);
            case 6:
                return MainViewModel.retrieveBookingResource(this.viewModel, (Resource) obj);
            case 7:
                return MainViewModel.postBookingError(this.viewModel, (Throwable) obj);
            case 8:
                return MainViewModel.getBoardingPassStarted(this.viewModel, (tn.b_2) obj);
            case 9:
                return MainViewModel.updatePasswordStarted(this.viewModel, (gi.b_2) obj);
            case 10:
                return MainViewModel.applyPasswordUpdate(this.viewModel, (Resource) obj);
            case 11:
                return MainViewModel.handlePasswordUpdateError(this.viewModel, (Throwable) obj);
            // Case 12 casts to List, while case 13 needs the stricter ArrayList, so a List of any
            // other class passed to kind 13 fails the cast.
            case 12:
                return MainViewModel.loadLastSearchesResult(this.viewModel, (List) obj);
            case 13:
                return MainViewModel.onSavedBookingsLoaded(this.viewModel, (ArrayList) obj);
            case 14:
                return MainViewModel.loadMembershipStarted(this.viewModel, (gi.b_2) obj);
            case 15:
                return MainViewModel.loadMembershipResource(this.viewModel, (Resource) obj);
            case 16:
                return MainViewModel.onMembershipError(this.viewModel, (Throwable) obj);
            case 17:
                return MainViewModel.loginAtStartupStarted(this.viewModel, (gi.b_2) obj);
            case 18:
                return MainViewModel.handleStartupLogin(this.viewModel, (Resource) obj);
            case 19:
                return MainViewModel.onStartupLoginError(this.viewModel, (Throwable) obj);
            case 20:
                return MainViewModel.loginAtStartupResource(this.viewModel, (Resource) obj);
            case 21:
                return MainViewModel.onLoginAtStartupError(this.viewModel, (Throwable) obj);
            case 22:
                return MainViewModel.applyUserAfterUpgrade(this.viewModel, (Resource) obj);
            case 23:
                return MainViewModel.loginAtStartupSubscribed(this.viewModel, (tn.b_2) obj);
            case 24:
                return MainViewModel.applyBookingCards(this.viewModel, (Resource) obj);
            // The default branch serves kind 25 and any value outside 0 to 24, and all of them go
            // to the upgrade error handler.
            default:
                return MainViewModel.handleUpgradeError(this.viewModel, (Throwable) obj);
        }
    }
}
