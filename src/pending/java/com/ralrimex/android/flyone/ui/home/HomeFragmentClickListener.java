/*
 * Click listener that sends the clicked view to one of nine HomeFragment handlers, chosen by kind.
 * One class covers the trips, profile, settings, cards, origin box, ticket type and destination
 * picker buttons.
 */
package com.ralrimex.android.flyone.ui.home;

import android.view.View;

public final class HomeFragmentClickListener implements View.OnClickListener {
  public final int kind;

  public final HomeFragment fragment;

  public HomeFragmentClickListener(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View p0) {
    // Kinds 0 through 7 each have their own case.
    switch (this.kind) {
      case 0: {
        HomeFragment.onTripsClicked(fragment, p0);
        break;
      }
      case 1: {
        HomeFragment.onUserProfileClicked(fragment, p0);
        break;
      }
      case 2: {
        HomeFragment.onSettingsClicked(fragment, p0);
        break;
      }
      case 3: {
        HomeFragment.onMyTripsCardClicked(fragment, p0);
        break;
      }
      case 4: {
        HomeFragment.onHomeCardsTripsClicked(fragment, p0);
        break;
      }
      case 5: {
        HomeFragment.onOriginBoxClicked(fragment, p0);
        break;
      }
      case 6: {
        HomeFragment.onOriginTicketTypeClicked(fragment, p0);
        break;
      }
      case 7: {
        HomeFragment.onTicketTypeOriginClicked(fragment, p0);
        break;
      }
      // Every kind outside 0 to 7, including negative values or 8 and above, falls through to the
      // destination picker. For example, kind 8 or kind -1 both open it.
      default: {
        HomeFragment.onDestinationPickerClicked(fragment, p0);
        break;
      }
    }
  }
}
