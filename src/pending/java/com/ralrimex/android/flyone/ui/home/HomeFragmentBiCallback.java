/*
 * Two-argument callback that forwards a Station and a SearchFlightForm to HomeFragment and returns
 * the handler's result. Kind 0 handles the origin station and any other kind handles the
 * destination.
 */
package com.ralrimex.android.flyone.ui.home;

import com.pritarel.tma.base.models.flight.SearchFlightForm;
import com.pritarel.tma.base.models.station.Station;

public final class HomeFragmentBiCallback implements mj.e_2 {
  public final int kind;

  public final HomeFragment fragment;

  public HomeFragmentBiCallback(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p0, Object p1) {
    // Both arguments are cast unchecked, so the caller must pass them in Station, then form,
    // order.
    switch (this.kind) {
      case 0: {
        return HomeFragment.onOriginStationSelected(fragment, (Station) p0, (SearchFlightForm) p1);
      }
      default: {
        return HomeFragment.onDestinationStationSelected(fragment, (Station) p0, (SearchFlightForm) p1);
      }
    }
  }
}
