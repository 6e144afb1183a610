/*
 * Routes clicks on the search-flight screen to static handlers on SearchFlightFragment, so one
 * listener class serves many views. Each instance holds the fragment and a selector that is set at
 * construction and never changes. onClick switches on the selector and calls the matching handler
 * with the fragment and the clicked view.
 */
package com.ralrimex.android.flyone.ui.booking.searchflight;

import android.view.View;

public final class SearchFlightClickListener implements View.OnClickListener {
    public final SearchFlightFragment fragment;
    /**
     * Values 0 to 10 pick specific handlers; any other value, including negatives or 11 and above,
     * goes to the default branch.
     */
    public final int selector;

    public SearchFlightClickListener(SearchFlightFragment searchFlightFragment, int i) {
        this.selector = i;
        this.fragment = searchFlightFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                SearchFlightFragment.onDepartDateClicked$lambda$1(this.fragment, view);
                return;
            case 1:
                SearchFlightFragment.onArrivalDateClicked$lambda$2(this.fragment, view);
                return;
            case 2:
                SearchFlightFragment.onSettingsClicked$lambda$3(this.fragment, view);
                return;
            case 3:
                SearchFlightFragment.onSwitchClicked$lambda$9(this.fragment, view);
                return;
            case 4:
                SearchFlightFragment.onUserClicked$lambda$25(this.fragment, view);
                return;
            case 5:
                SearchFlightFragment.onTicketTypeClicked$lambda$16(this.fragment, view);
                return;
            case 6:
                SearchFlightFragment.onOriginClicked$lambda$11(this.fragment, view);
                return;
            case 7:
                SearchFlightFragment.onDestinationClicked$lambda$14(this.fragment, view);
                return;
            case 8:
                SearchFlightFragment.onReturnDateCleared$lambda$6(this.fragment, view);
                return;
            case 9:
                SearchFlightFragment.onClearClicked$lambda$24(this.fragment, view);
                return;
            case 10:
                SearchFlightFragment.onPromoCodeClicked$lambda$17(this.fragment, view);
                return;
            // A listener built with selector 11 or -1, for example, ends here and runs the
            // flight-select handler, so a new case needs a number not already listed.
            default:
                SearchFlightFragment.onFlightSelectClicked$lambda$20(this.fragment, view);
                return;
        }
    }
}
