/*
 * Forwards a one-argument callback from the check-in confirmation screen to a
 * CheckinConfirmationFragment handler and returns the handler's result. The handler shows a
 * selected boarding pass, the itinerary dialog or the disclaimer dialog.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.confirmation;

import kotlin.jvm.functions.Function1;

public final class CheckinConfirmationCallback implements Function1 {
    // selects the handler to run
    public final int id;
    public final CheckinConfirmationFragment fragment;

    public CheckinConfirmationCallback(CheckinConfirmationFragment checkinConfirmationFragment, int i) {
        this.id = i;
        this.fragment = checkinConfirmationFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch unboxes its argument, so a null throws NullPointerException; ids other than
        // 0 and 1 reach the disclaimer handler with an Integer.
        switch (this.id) {
            case 0:
                return CheckinConfirmationFragment.showBoardingPassSelected(this.fragment, ((Integer) obj).intValue());
            case 1:
                return CheckinConfirmationFragment.showItineraryDialog(this.fragment, ((Boolean) obj).booleanValue());
            default:
                return CheckinConfirmationFragment.showDisclaimerDialog(this.fragment, ((Integer) obj).intValue());
        }
    }
}
