package com.ralrimex.android.flyone.ui.mmb.checkin.passenger;

import com.pritarel.tma.base.models.Resource;

import kotlin.jvm.functions.Function1;

/**
 * Adapts TravelDocFragment handlers to a single-argument Kotlin function and returns whatever the
 * chosen handler returns. The index picks the handler: indices 0, 1 and 2, and any value outside 0
 * to 3, cast the argument to Resource, and index 3 casts it to Boolean.
 */
public final class TravelDocFragmentCallback implements Function1 {
    public final int index;
    public final TravelDocFragment fragment;

    public TravelDocFragmentCallback(TravelDocFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index selects which fragment handler this callback forwards to.
        switch (index) {
            case 0:
                return TravelDocFragment.onFirstResource(this.fragment, (Resource) obj);
            case 1:
                return TravelDocFragment.onSecondResource(this.fragment, (Resource) obj);
            case 2:
                return TravelDocFragment.onThirdResource(this.fragment, (Resource) obj);
            case 3:
                // Index 3 is the only case that expects a Boolean; a value of another type passed
                // here, or a Boolean passed to any other index, throws ClassCastException.
                return TravelDocFragment.onFlagChanged(this.fragment, (Boolean) obj);
            default:
                return TravelDocFragment.onFourthResource(this.fragment, (Resource) obj);
        }
    }
}
