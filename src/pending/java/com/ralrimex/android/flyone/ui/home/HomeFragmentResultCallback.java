/*
 * Single-argument callback that routes observed values and events to twelve HomeFragment handlers,
 * chosen by kind, and returns the handler's result. Kinds 0 to 3 and 5 expect a Resource, and 6
 * and the default expect a List. Kind 7 expects a View, 8 an f.a_2, 9 a ContentFirestore and 10 a
 * Station.
 */
package com.ralrimex.android.flyone.ui.home;

import android.view.View;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.content.ContentFirestore;
import com.pritarel.tma.base.models.station.Station;

import java.util.List;

public final class HomeFragmentResultCallback implements mj.c_2 {
  public final int kind;

  public final HomeFragment fragment;

  public HomeFragmentResultCallback(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object p1) {
    // Each cast is unchecked, so a value of the wrong type for its kind throws ClassCastException.
    switch (this.kind) {
      case 0: {
        return HomeFragment.onBookingCardsChanged(fragment, (Resource) p1);
      }
      case 1: {
        return HomeFragment.onUserResultChanged(fragment, (Resource) p1);
      }
      case 2: {
        return HomeFragment.onPromotionsChanged(fragment, (Resource) p1);
      }
      case 3: {
        return HomeFragment.showProfileName(fragment, (Resource) p1);
      }
      case 4: {
        // Unboxing here means a null value throws NullPointerException instead of being passed on.
        return HomeFragment.onLoggedOutChanged(fragment, ((Boolean) p1).booleanValue());
      }
      case 5: {
        return HomeFragment.onLocationResultChanged(fragment, (Resource) p1);
      }
      case 6: {
        return HomeFragment.onStationsChanged(fragment, (List) p1);
      }
      case 7: {
        return HomeFragment.onMessagesClicked(fragment, (View) p1);
      }
      case 8: {
        return HomeFragment.onPaymentResultReceived(fragment, (f.a_2) p1);
      }
      case 9: {
        return HomeFragment.onPromoSelected(fragment, (ContentFirestore) p1);
      }
      case 10: {
        return HomeFragment.showStationPromotions(fragment, (Station) p1);
      }
      // Any kind other than 0 to 10 lands here, for example 11, and is treated as the list of last
      // searches.
      default: {
        return HomeFragment.onLastSearchesChanged(fragment, (List) p1);
      }
    }
  }
}
