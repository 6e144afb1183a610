/*
 * Adapts two-argument Kotlin callbacks to SearchFlightFragment's static handlers. Selector 0
 * handles an origin station pick, 1 a traveller change, and any other value a destination station
 * pick. invoke casts its untyped arguments to the types each handler expects and returns the
 * handler's result.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import com.pritarel.tma.base.models.flight.SearchFlightForm;
import com.pritarel.tma.base.models.station.Station;
import com.pritarel.tma.base.models.user.Profile;

public final class SearchFlightPairHandler implements kotlin.jvm.functions.Function2 {
    public final SearchFlightFragment fragment;
    public final int selector;

    public SearchFlightPairHandler(SearchFlightFragment searchFlightFragment, int i) {
        this.selector = i;
        this.fragment = searchFlightFragment;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.selector) {
            case 0:
                return SearchFlightFragment.onOriginStationPicked$lambda$10(this.fragment, (Station) p0, (SearchFlightForm) p1);
            case 1:
                // The second argument is unboxed, so it must be a non-null Boolean: null throws
                // NullPointerException and a wrong type throws ClassCastException.
                return SearchFlightFragment.onTravellerChanged$lambda$23(this.fragment, (Profile) p0, ((Boolean) p1).booleanValue());
            default:
                return SearchFlightFragment.onDestinationStationPicked$lambda$13(this.fragment, (Station) p0, (SearchFlightForm) p1);
        }
    }
}
