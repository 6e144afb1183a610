/*
 * No-argument callback that asks HomeFragment to clear a station and returns the handler's result.
 * Kind 0 clears the origin, and any other value clears the destination.
 */
package com.ralrimex.android.flyone.ui.home;

public final class HomeFragmentSupplier implements mj.a_2 {
  public final int kind;

  public final HomeFragment fragment;

  public HomeFragmentSupplier(HomeFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0: {
        return HomeFragment.onClearOriginRequested(fragment);
      }
      default: {
        return HomeFragment.onClearDestinationRequested(fragment);
      }
    }
  }
}
