/*
 * Single-argument callback that feeds load events into HomeViewModel's static handlers and returns
 * their result. Kind 0 passes a gi.b_2, 1 a loaded Resource, 2 a Throwable and any other kind a
 * List.
 */
package com.ralrimex.android.flyone.ui.home;

import com.pritarel.tma.base.models.Resource;

import java.util.List;

public final class HomeViewModelCallback implements mj.c_2 {
  public final int kind;

  public final HomeViewModel viewModel;

  public HomeViewModelCallback(HomeViewModel viewModel, int kind) {
    this.kind = kind;
    this.viewModel = viewModel;
  }

  @Override
  public final Object invoke(Object p0) {
    // Casts follow kind, so a mismatched value throws ClassCastException.
    switch (this.kind) {
      case 0: {
        return HomeViewModel.onLoadSubscribed(viewModel, (gi.b_2) p0);
      }
      case 1: {
        return HomeViewModel.onResourceLoaded(viewModel, (Resource) p0);
      }
      case 2: {
        return HomeViewModel.onLoadFailed(viewModel, (Throwable) p0);
      }
      default: {
        return HomeViewModel.onListLoaded(viewModel, (List) p0);
      }
    }
  }
}
