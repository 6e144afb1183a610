/*
 * Adapts one-argument Kotlin callbacks to SearchFlightFragment's static handlers, choosing the
 * handler by a selector fixed at construction and returning whatever it returns. Selector 0 takes
 * a BookingEntry for valid-date changes, 1 a SearchFlightForm, 2 a location Resource, and any
 * other value a profiles Resource.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.flight.SearchFlightForm;

import model.BookingEntry;

public final class SearchFlightSingleHandler implements kotlin.jvm.functions.Function1 {
    public final SearchFlightFragment fragment;
    public final int selector;

    public SearchFlightSingleHandler(SearchFlightFragment searchFlightFragment, int i) {
        this.selector = i;
        this.fragment = searchFlightFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.selector) {
            case 0:
                return SearchFlightFragment.onValidDatesChanged$lambda$4(this.fragment, (BookingEntry) p0);
            case 1:
                return SearchFlightFragment.onSearchFormChanged$lambda$5(this.fragment, (SearchFlightForm) p0);
            case 2:
                // Case 2 and the default both accept a Resource, so only the selector, not the
                // argument's type, decides between location and profile handling.
                return SearchFlightFragment.onLocationResult$lambda$8(this.fragment, (Resource) p0);
            default:
                return SearchFlightFragment.onProfilesLoaded$lambda$27(this.fragment, (Resource) p0);
        }
    }
}
