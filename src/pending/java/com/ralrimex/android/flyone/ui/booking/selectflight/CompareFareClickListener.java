/*
 * Routes clicks in the fare-comparison dialog to one of five static handlers on
 * CompareFareFragmentDialog, chosen by switching_field. Four Object slots carry either two
 * BookingClass values and two strings, for selectors 0 to 3, or four PaxPrice values, for selector
 * 4. Each case casts the slots back to the types its handler expects. The first constructor takes
 * the selector from its caller, and the second fixes it at 4. Any selector outside 0 to 3 reaches
 * the PaxPrice handler, so a non-null BookingClass paired with such a selector throws
 * ClassCastException on click.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import android.view.View;

import com.pritarel.tma.base.models.content.BookingClass;
import com.pritarel.tma.base.models.shared.PaxPrice;
import com.ralrimex.android.flyone.databinding.DialogCompareFaresBinding;

public final class CompareFareClickListener implements View.OnClickListener {

    /**
     * Passed unchanged to whichever handler runs. It comes first for the BookingClass handlers and
     * last for the PaxPrice handler.
     */
    public final boolean flag;
    /**
     * Typed as Object so that one class serves both constructor shapes; the case taken in onClick
     * decides the cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final CompareFareFragmentDialog dialog;
    public final DialogCompareFaresBinding binding;
    // Selects which click handler this instance dispatches to.
    public final int switching_field;

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                CompareFareFragmentDialog.onFirstFareClicked(this.flag, (BookingClass) this.first, (BookingClass) this.second, (String) this.third, (String) this.fourth, this.dialog, this.binding, view);
                return;
            case 1:
                CompareFareFragmentDialog.onSecondFareClicked(this.flag, (BookingClass) this.first, (BookingClass) this.second, (String) this.third, (String) this.fourth, this.dialog, this.binding, view);
                return;
            case 2:
                CompareFareFragmentDialog.onThirdFareClicked(this.flag, (BookingClass) this.first, (BookingClass) this.second, (String) this.third, (String) this.fourth, this.dialog, this.binding, view);
                return;
            case 3:
                CompareFareFragmentDialog.onFourthFareClicked(this.flag, (BookingClass) this.first, (BookingClass) this.second, (String) this.third, (String) this.fourth, this.dialog, this.binding, view);
                return;
            default:
                // Reached for selector 4 and for any value outside 0 to 3. Here the binding comes
                // first and the flag last, the reverse of the other four handlers.
                CompareFareFragmentDialog.onPaxPricesClicked(this.binding, (PaxPrice) this.first, (PaxPrice) this.second, (PaxPrice) this.third, (PaxPrice) this.fourth, this.dialog, this.flag, view);
                return;
        }
    }

    /**
     * Used for the four BookingClass handlers, where i picks 0 to 3. For example, 2 sends clicks
     * to onThirdFareClicked.
     */
    public CompareFareClickListener(boolean flag, BookingClass bookingClass, BookingClass otherBookingClass, String text, String otherText, CompareFareFragmentDialog compareFareFragmentDialog, DialogCompareFaresBinding dialogCompareFaresBinding, int i) {
        this.switching_field = i;
        this.flag = flag;
        this.first = bookingClass;
        this.second = otherBookingClass;
        this.third = text;
        this.fourth = otherText;
        this.dialog = compareFareFragmentDialog;
        this.binding = dialogCompareFaresBinding;
    }

    /**
     * Always routes to onPaxPricesClicked, because the selector is fixed at 4.
     */
    public CompareFareClickListener(DialogCompareFaresBinding dialogCompareFaresBinding, PaxPrice paxPrice, PaxPrice paxPrice2, PaxPrice paxPrice3, PaxPrice paxPrice4, CompareFareFragmentDialog compareFareFragmentDialog, boolean flag) {
        this.switching_field = 4;
        this.binding = dialogCompareFaresBinding;
        this.first = paxPrice;
        this.second = paxPrice2;
        this.third = paxPrice3;
        this.fourth = paxPrice4;
        this.dialog = compareFareFragmentDialog;
        this.flag = flag;
    }
}
