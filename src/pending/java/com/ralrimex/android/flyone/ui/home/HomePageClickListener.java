/*
 * Click listener for HomePageFragment that passes the clicked view to one of three handlers. Kind
 * 0 goes to login and 1 to the first notification handler.
 */
package com.ralrimex.android.flyone.ui.home;

import android.view.View;

public final class HomePageClickListener implements View.OnClickListener {
  public final int kind;

  public final HomePageFragment fragment;

  public HomePageClickListener(HomePageFragment fragment, int kind) {
    this.kind = kind;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View p0) {
    switch (this.kind) {
      case 0: {
        HomePageFragment.onLoginClick(fragment, p0);
        break;
      }
      case 1: {
        HomePageFragment.onNotif1Click(fragment, p0);
        break;
      }
      // Any kind other than 0 or 1, for example 2, reaches the second notification handler.
      default: {
        HomePageFragment.onNotif2Click(fragment, p0);
        break;
      }
    }
  }
}
