/*
 * Forwards a two-argument callback to one of four static SelectFlightFragment handlers, chosen by
 * switching_field, always passing the stored fragment first. Selectors 0 and 2 take two Integer
 * values for the outbound and return position handlers. Selector 1 and any other value take a
 * Journey and a Product for the outbound and return fare handlers.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.shared.Journey;
import com.pritarel.tma.base.models.shared.Product;

import kotlin.jvm.functions.Function2;

public final class FragmentBiFunction implements e_2 {

    // Selects which fragment callback this instance dispatches to.
    public final int switching_field;
    public final SelectFlightFragment fragment;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switching_field) {
            case 0:
                // Unboxing to int throws NullPointerException if either argument is null.
                int intValue = (Integer) obj;
                int intValue2 = (Integer) obj2;
                return SelectFlightFragment.onOutboundPositionChanged(this.fragment, intValue, intValue2);
            case 1:
                Journey journey = (Journey) obj;
                return SelectFlightFragment.onOutboundFareSelected(this.fragment, journey, (Product) obj2);
            case 2:
                int intValue3 = (Integer) obj;
                int intValue4 = (Integer) obj2;
                return SelectFlightFragment.onReturnPositionChanged(this.fragment, intValue3, intValue4);
            default:
                Journey journey2 = (Journey) obj;
                return SelectFlightFragment.onReturnFareSelected(this.fragment, journey2, (Product) obj2);
        }
    }

    public FragmentBiFunction(SelectFlightFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }
}
