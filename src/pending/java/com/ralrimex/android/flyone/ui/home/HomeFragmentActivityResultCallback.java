/*
 * Routes an activity result to one of two HomeFragment handlers chosen by kind. Kind 0 casts the
 * result to a Map for location permissions, and any other kind casts it to a Boolean for the
 * notification permission.
 */
package com.ralrimex.android.flyone.ui.home;

import java.util.Map;

public final class HomeFragmentActivityResultCallback implements f.b_2 {
  public final int kind;

  public final HomeFragment fragment;

  public HomeFragmentActivityResultCallback(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onActivityResult(Object p0) {
    // A result whose type does not match its kind throws ClassCastException here.
    switch (this.kind) {
      case 0: {
        HomeFragment.onLocationPermissionsResult(fragment, (Map) p0);
        break;
      }
      default: {
        HomeFragment.onNotificationPermissionResult(fragment, (Boolean) p0);
        break;
      }
    }
  }
}
