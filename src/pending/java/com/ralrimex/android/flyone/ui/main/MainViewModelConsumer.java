/*
 * One ii.b_2 class serves many single-value consumers across the main and login screens. The kind
 * fixed at construction selects which static MainViewModel or LoginViewModel method receives the
 * held callback together with the accepted value. Kinds 0 to 11 route to MainViewModel, while
 * kinds 12 and up route to LoginViewModel. The callback is stored under the general mj.c_2 type
 * and downcast in each case, so whoever creates an instance must pair every kind with the callback
 * class that case expects.
 */
package com.ralrimex.android.flyone.ui.main;

import com.pritarel.tma.base.data.local.database.dao.ResultMapper;
import com.ralrimex.android.flyone.ui.member.LoginViewModel;
import com.ralrimex.android.flyone.ui.member.LoginViewModelFunction;

public final class MainViewModelConsumer implements ii.b_2 {
    public final int kind;
    /**
     * Typed as mj.c_2 so that one field can hold a MainViewModelResultFunction,
     * MainViewModelFlagFunction, MainViewModelLoginFunction, ResultMapper or
     * LoginViewModelFunction. Which of these is required depends on kind.
     */
    public final mj.c_2 callback;

    public MainViewModelConsumer(mj.c_2 function1, int i) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Each case casts the callback before forwarding, so a kind paired with the wrong callback
        // class fails with ClassCastException when accept runs, not at construction. For example,
        // kind 6 with a MainViewModelResultFunction throws, because case 6 expects a
        // MainViewModelFlagFunction.
        switch (this.kind) {
            case 0:
                MainViewModel.acceptStartupLoginResult((MainViewModelResultFunction) this.callback, obj);
                return;
            case 1:
                MainViewModel.dispatchStartupLoginCallback((MainViewModelResultFunction) this.callback, obj);
                return;
            case 2:
                MainViewModel.dispatchStartupLogin((MainViewModelResultFunction) this.callback, obj);
                return;
            case 3:
                MainViewModel.dispatchStartupLoginResult((MainViewModelResultFunction) this.callback, obj);
                return;
            case 4:
                MainViewModel.acceptLoginAtStartup((MainViewModelResultFunction) this.callback, obj);
                return;
            case 5:
                MainViewModel.acceptStartupLogin((MainViewModelResultFunction) this.callback, obj);
                return;
            // Case 6 is the only MainViewModel route that takes a MainViewModelFlagFunction. Cases
            // 0 to 5, 7, 8 and 11 take a MainViewModelResultFunction.
            case 6:
                MainViewModel.acceptRetrieveBookingCardsStep((MainViewModelFlagFunction) this.callback, obj);
                return;
            case 7:
                MainViewModel.dispatchBookingCardsResult((MainViewModelResultFunction) this.callback, obj);
                return;
            case 8:
                MainViewModel.acceptUserUpgradeStarted((MainViewModelResultFunction) this.callback, obj);
                return;
            // Cases 9 and 10 differ from their neighbours: case 9 expects a ResultMapper and case
            // 10 expects a MainViewModelLoginFunction.
            case 9:
                MainViewModel.dispatchBookingCards((ResultMapper) this.callback, obj);
                return;
            case 10:
                MainViewModel.acceptRetrieveBookingCards((MainViewModelLoginFunction) this.callback, obj);
                return;
            case 11:
                MainViewModel.acceptUserAfterUpgrade((MainViewModelResultFunction) this.callback, obj);
                return;
            // From here on every target is a LoginViewModel handler, and each takes a
            // LoginViewModelFunction except case 25.
            case 12:
                LoginViewModel.dispatchDeleteProfileFailure((LoginViewModelFunction) this.callback, obj);
                return;
            case 13:
                LoginViewModel.dispatchDeleteProfileResult((LoginViewModelFunction) this.callback, obj);
                return;
            case 14:
                LoginViewModel.dispatchWalletCreditRequest((LoginViewModelFunction) this.callback, obj);
                return;
            case 15:
                LoginViewModel.dispatchWalletCreditFailure((LoginViewModelFunction) this.callback, obj);
                return;
            case 16:
                LoginViewModel.dispatchAddProfileFailure((LoginViewModelFunction) this.callback, obj);
                return;
            case 17:
                LoginViewModel.dispatchWalletCreditError((LoginViewModelFunction) this.callback, obj);
                return;
            case 18:
                LoginViewModel.dispatchPasswordLoading((LoginViewModelFunction) this.callback, obj);
                return;
            case 19:
                LoginViewModel.dispatchPasswordUpdate((LoginViewModelFunction) this.callback, obj);
                return;
            case 20:
                LoginViewModel.dispatchPasswordUpdateError((LoginViewModelFunction) this.callback, obj);
                return;
            case 21:
                LoginViewModel.dispatchProfilesError((LoginViewModelFunction) this.callback, obj);
                return;
            case 22:
                LoginViewModel.dispatchProfilesRequest((LoginViewModelFunction) this.callback, obj);
                return;
            case 23:
                LoginViewModel.dispatchProfilesSuccess((LoginViewModelFunction) this.callback, obj);
                return;
            case 24:
                LoginViewModel.dispatchLoginResult((LoginViewModelFunction) this.callback, obj);
                return;
            // Case 25 is the only LoginViewModel route that expects a MainViewModelLoginFunction
            // instead of a LoginViewModelFunction.
            case 25:
                LoginViewModel.dispatchLoginRequest((MainViewModelLoginFunction) this.callback, obj);
                return;
            case 26:
                LoginViewModel.dispatchLoginFailure((LoginViewModelFunction) this.callback, obj);
                return;
            case 27:
                LoginViewModel.dispatchAddProfileRequest((LoginViewModelFunction) this.callback, obj);
                return;
            case 28:
                LoginViewModel.dispatchAddProfileResult((LoginViewModelFunction) this.callback, obj);
                return;
            // The default branch covers kind 29 and every out-of-range value, negatives included,
            // so any such kind runs the add-profile error handler.
            default:
                LoginViewModel.dispatchAddProfileError((LoginViewModelFunction) this.callback, obj);
                return;
        }
    }
}
