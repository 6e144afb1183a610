/*
 * Maps clicks on the flight search screen to static handlers on ChangeFlightSearchFragment.
 * Depending on the id set once by the constructor, a click opens the departure or arrival
 * calendar, starts the search, or goes back.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight;

import android.view.View;

public final class ChangeFlightSearchClickListener implements View.OnClickListener {
    // selects the handler to run
    public final int id;
    public final ChangeFlightSearchFragment fragment;

    public ChangeFlightSearchClickListener(ChangeFlightSearchFragment changeFlightSearchFragment, int i) {
        this.id = i;
        this.fragment = changeFlightSearchFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Ids 0, 1 and 2 are matched explicitly, and any other id, such as 3, runs the back
        // handler.
        switch (this.id) {
            case 0:
                ChangeFlightSearchFragment.openDepartureCalendar(this.fragment, view);
                return;
            case 1:
                ChangeFlightSearchFragment.openArrivalCalendar(this.fragment, view);
                return;
            case 2:
                ChangeFlightSearchFragment.onSearchFlightClick(this.fragment, view);
                return;
            default:
                ChangeFlightSearchFragment.onBackClick(this.fragment, view);
                return;
        }
    }
}
