/*
 * Forwards one argument to JourneyListAdapter. For switching_field 0 it passes a Journey to
 * onJourneyClicked; otherwise it passes an Integer position to onPositionClicked.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import com.pritarel.tma.base.models.shared.Journey;

import kotlin.jvm.functions.Function1;

public final class JourneyListAdapterFunction implements c_2 {

    // Selects which adapter callback this instance dispatches to.
    public final int switching_field;
    public final JourneyListAdapter adapter;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                return JourneyListAdapter.onJourneyClicked(this.adapter, (Journey) obj);
            default:
                // Unboxed only in this branch, so selector 0 never requires an Integer argument.
                int intValue = (Integer) obj;
                return JourneyListAdapter.onPositionClicked(this.adapter, intValue);
        }
    }

    public JourneyListAdapterFunction(JourneyListAdapter adapter, int i) {
        this.switching_field = i;
        this.adapter = adapter;
    }
}
