/*
 * Lets one class stand in for fifteen MainActivity observers. invoke() casts its untyped argument
 * to the type the chosen static handler takes, calls that handler with the stored activity, and
 * returns whatever the handler returns.
 */
package com.ralrimex.android.flyone.ui.main;

import android.net.Uri;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.cart.CartRequest;
import com.pritarel.tma.base.models.content.FirebaseAppVersion;

import kotlin.jvm.functions.Function1;

// One callback class for several MainActivity observers; the selector picks which one runs.
public final class MainActivityCallback implements Function1 {
    /**
     * The activity that every handler receives as its first argument.
     */
    public final MainActivity activity;
    /**
     * Values 0 to 13 name their handlers; any other value, negative or above 13, falls to the
     * default and runs onNavitaireBookingLoaded.
     */
    public final int selector;

    public MainActivityCallback(MainActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument's runtime type must match the chosen case, for example a String for 9 and a
        // Uri for 11. Otherwise the cast throws ClassCastException and no handler runs.
        switch (this.selector) {
            case 0:
                return MainActivity.onBookingCardsLoaded((MainActivity) this.activity, (Resource) obj);
            case 1:
                return MainActivity.onDeleteCartResult((MainActivity) this.activity, (Resource) obj);
            case 2:
                return MainActivity.onUserLoginResult((MainActivity) this.activity, (Resource) obj);
            case 3:
                return MainActivity.checkAppVersion((MainActivity) this.activity, (FirebaseAppVersion) obj);
            case 4:
                return MainActivity.onBookingDetailsResult((MainActivity) this.activity, (Resource) obj);
            case 5:
                // Cases 5, 7 and 8 unbox a Boolean, so a null value throws NullPointerException
                // before the handler is called.
                return MainActivity.onProgressVisibilityChanged((MainActivity) this.activity, ((Boolean) obj).booleanValue());
            case 6:
                return MainActivity.onCartRequestChanged((MainActivity) this.activity, (CartRequest) obj);
            case 7:
                return MainActivity.onRestartFlowRequested((MainActivity) this.activity, ((Boolean) obj).booleanValue());
            case 8:
                return MainActivity.onExitFlowRequested((MainActivity) this.activity, ((Boolean) obj).booleanValue());
            case 9:
                return MainActivity.onVoiceResult((MainActivity) this.activity, (String) obj);
            case 10:
                return MainActivity.forwardCreateCartResult((MainActivity) this.activity, (Resource) obj);
            case 11:
                return MainActivity.onMessagesDeepLink((MainActivity) this.activity, (Uri) obj);
            case 12:
                return MainActivity.onSellMembershipResult((MainActivity) this.activity, (Resource) obj);
            case 13:
                return MainActivity.onUserUpgradeResult((MainActivity) this.activity, (Resource) obj);
            // Expects a Resource, like cases 0, 1, 2, 4, 10, 12 and 13.
            default:
                return MainActivity.onNavitaireBookingLoaded((MainActivity) this.activity, (Resource) obj);
        }
    }
}
