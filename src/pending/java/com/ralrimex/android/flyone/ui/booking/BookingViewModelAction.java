/*
 * Adapts three static BookingViewModel callbacks to one invoke(Object) entry point, picking the
 * callback by the id fixed at construction. For each callback, the argument is cast to the type
 * that callback expects and passed along with the stored view model.
 */
package com.ralrimex.android.flyone.ui.booking;

import com.pritarel.tma.base.models.Resource;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;

public final class BookingViewModelAction implements c_2 {
  public final int id;
  public final BookingViewModel viewModel;

  public BookingViewModelAction(BookingViewModel bookingViewModel, int i) {
    this.id = i;
    this.viewModel = bookingViewModel;
  }

  // Dispatches to the view model callback selected by id.
  @Override
  public final Object invoke(Object obj) {
    switch (this.id) {
      case 0:
        return BookingViewModel.onSubscribe(this.viewModel, (b_2) obj);
      case 1:
        return BookingViewModel.onResult(this.viewModel, (Resource) obj);
      // Every id other than 0 or 1 lands here, including negative ones, so the argument must then
      // be a Throwable or the cast fails.
      default:
        return BookingViewModel.onError(this.viewModel, (Throwable) obj);
    }
  }
}
