/*
 * Adapts RxJava callbacks to static handler methods on several view models and picks the handler
 * by an integer selector fixed at construction. As a Consumer, accept casts target to the callback
 * type its handler expects and passes the emitted value on. As an Action, run completes a
 * HomeViewModel action. The selector and target must agree, because a mismatched pair fails at the
 * cast with a ClassCastException.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.ralrimex.android.flyone.ui.home.HomeViewModel;
import com.ralrimex.android.flyone.ui.home.HomeViewModelCallback;
import com.ralrimex.android.flyone.ui.main.MainBookingResultFunction;
import com.ralrimex.android.flyone.ui.main.MainCallbackDispatcher;
import com.ralrimex.android.flyone.ui.main.MainViewModel;
import com.ralrimex.android.flyone.ui.main.MainViewModelFlagFunction;
import com.ralrimex.android.flyone.ui.main.MainViewModelResultFunction;

/**
 * Implements both RxJava interfaces so that one class can be passed wherever a Consumer or an
 * Action is expected.
 */
public final class ViewModelDispatcher implements io.reactivex.functions.Consumer, io.reactivex.functions.Action {

    /**
     * Chooses the handler in accept; run does not read it.
     */
    public final int selector;
    /**
     * Held as Object and cast on each call, and its required type depends on the selector, for
     * example HomeViewModelCallback for selectors 3, 5, 6 and 7.
     */
    public final Object target;

    public ViewModelDispatcher(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        // Selectors 0 to 2 go to SelectFlightViewModel, 3 and 5 to 7 go to HomeViewModel, and 8 to
        // 28 go to MainViewModel; no case is listed for 4.
        switch (selector) {
            case 0:
                // The value is passed on uncast, and each handler decides how to read it.
                SelectFlightViewModel.acceptSearchResult((ViewModelFunction) target, o);
                break;
            case 1:
                SelectFlightViewModel.acceptSearchErrorConsumer((ViewModelFunction) target, o);
                break;
            case 2:
                SelectFlightViewModel.acceptClubFeesLoading((ViewModelFunction) target, o);
                break;
            case 3:
                HomeViewModel.deliverValue((HomeViewModelCallback) target, o);
                break;
            // Cases 8 to 28 cast to one of four types: MainCallbackDispatcher for 9 and 15,
            // MainBookingResultFunction for 19 and 20, MainViewModelFlagFunction for 25, and
            // MainViewModelResultFunction for the rest.
            case 8:
                MainViewModel.acceptSavedUserBookingDetails((MainViewModelResultFunction) target, o);
                break;
            case 9:
                MainViewModel.acceptSavedBookingDetails((MainCallbackDispatcher) target, o);
                break;
            case 10:
                MainViewModel.acceptSavedBookingDetailsStep((MainViewModelResultFunction) target, o);
                break;
            case 11:
                MainViewModel.dispatchUserBookingCards((MainViewModelResultFunction) target, o);
                break;
            case 12:
                MainViewModel.dispatchUserBookingCardsResult((MainViewModelResultFunction) target, o);
                break;
            case 13:
                MainViewModel.acceptRetrievedBookingCards((MainViewModelResultFunction) target, o);
                break;
            case 14:
                MainViewModel.acceptRetrieveBookingResult((MainViewModelResultFunction) target, o);
                break;
            case 15:
                MainViewModel.acceptSavedBookingFetch((MainCallbackDispatcher) target, o);
                break;
            case 16:
                MainViewModel.acceptRetrieveBooking((MainViewModelResultFunction) target, o);
                break;
            case 17:
                MainViewModel.acceptRetrieveBookingError((MainViewModelResultFunction) target, o);
                break;
            case 18:
                MainViewModel.dispatchBoardingPassResult((MainViewModelResultFunction) target, o);
                break;
            case 19:
                MainViewModel.dispatchBoardingPass((MainBookingResultFunction) target, o);
                break;
            case 20:
                MainViewModel.acceptBoardingPass((MainBookingResultFunction) target, o);
                break;
            case 21:
                MainViewModel.acceptUpdatePasswordStep((MainViewModelResultFunction) target, o);
                break;
            case 22:
                MainViewModel.acceptUpdatePassword((MainViewModelResultFunction) target, o);
                break;
            case 23:
                MainViewModel.dispatchPasswordUpdate((MainViewModelResultFunction) target, o);
                break;
            case 24:
                MainViewModel.acceptLoadLastSearches((MainViewModelResultFunction) target, o);
                break;
            case 25:
                MainViewModel.acceptUserAfterUpgradeStep((MainViewModelFlagFunction) target, o);
                break;
            case 26:
                MainViewModel.dispatchSavedBookings((MainViewModelResultFunction) target, o);
                break;
            case 27:
                MainViewModel.acceptLoadMembership((MainViewModelResultFunction) target, o);
                break;
            case 28:
                MainViewModel.acceptLoadMembershipResult((MainViewModelResultFunction) target, o);
                break;
            // Takes every selector without its own case: 4, any negative value and anything above
            // 28. For example, selector 4 lands here, casts target to MainViewModelResultFunction
            // and calls acceptLoadMembershipError.
            default:
                MainViewModel.acceptLoadMembershipError((MainViewModelResultFunction) target, o);
                break;
            // The position of default among the cases does not change matching in a Java switch,
            // so selector 5 still reaches this case and not default.
            case 5:
                HomeViewModel.deliverResult((HomeViewModelCallback) target, o);
                break;
            case 6:
                HomeViewModel.deliverUpdate((HomeViewModelCallback) target, o);
                break;
            case 7:
                HomeViewModel.deliverEvent((HomeViewModelCallback) target, o);
                break;
        }

    }

    @Override
    public void run() {
        // Casts target straight to HomeViewModel, not to a callback interface, so an instance used
        // as an Action must be built with a HomeViewModel target whatever its selector.
        HomeViewModel.completeAction((HomeViewModel) target);
    }

}
