/*
 * Forwards a pair of integers to JourneyListAdapter, with the stored adapter as first argument.
 * Selector 0 goes to onFareClicked and any other value to onFareSelected.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import kotlin.jvm.functions.Function2;

public final class JourneyListAdapterBiFunction implements e_2 {

    // Selects which adapter callback this instance dispatches to.
    public final int switching_field;
    public final JourneyListAdapter adapter;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both arguments are unboxed before the switch, so a null or non-Integer argument fails
        // whichever selector is set.
        int intValue = (Integer) obj;
        int intValue2 = (Integer) obj2;
        switch (this.switching_field) {
            case 0:
                return JourneyListAdapter.onFareClicked(this.adapter, intValue, intValue2);
            default:
                return JourneyListAdapter.onFareSelected(this.adapter, intValue, intValue2);
        }
    }

    public JourneyListAdapterBiFunction(JourneyListAdapter adapter, int i) {
        this.switching_field = i;
        this.adapter = adapter;
    }
}
