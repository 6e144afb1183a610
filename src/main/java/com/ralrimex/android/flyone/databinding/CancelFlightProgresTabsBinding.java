/*
 * Binds the cancel_flight_progres_tabs layout to final fields. Its LinearLayout root holds three
 * FrameLayout tabs, two ImageViews and two plain View separators. Inflation and binding follow one
 * path: inflate creates the root, optionally adds it to the parent, then hands it to bind. bind
 * looks up the seven children by id and returns a binding only when every one is present. The
 * fields are final and set once, so a binding stays tied to the view tree it was built from, and a
 * new tree needs a new bind call.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class CancelFlightProgresTabsBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final ImageView selectFlightIc;

  @NonNull
  public final View separatorFlight;

  @NonNull
  public final View separatorPayment;

  @NonNull
  public final FrameLayout tabBack;

  @NonNull
  public final FrameLayout tabPayment;

  @NonNull
  public final FrameLayout tabSelectFlight;

  private CancelFlightProgresTabsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentImage, @NonNull ImageView selectFlightIc,
      @NonNull View separatorFlight, @NonNull View separatorPayment, @NonNull FrameLayout tabBack,
      @NonNull FrameLayout tabPayment, @NonNull FrameLayout tabSelectFlight) {
    this.rootView = rootView;
    this.paymentImage = paymentImage;
    this.selectFlightIc = selectFlightIc;
    this.separatorFlight = separatorFlight;
    this.separatorPayment = separatorPayment;
    this.tabBack = tabBack;
    this.tabPayment = tabPayment;
    this.tabSelectFlight = tabSelectFlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelFlightProgresTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The root is returned without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelFlightProgresTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation. When attachToParent is true it is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cancel_flight_progres_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelFlightProgresTabsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // Example: if payment_image exists but select_flight_ic does not, the block exits with id
      // equal to R.id.select_flight_ic, and the remaining five lookups never run.
      id = R.id.payment_image;
      ImageView paymentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.select_flight_ic;
      ImageView selectFlightIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectFlightIc == null) {
        break missingId;
      }

      id = R.id.separator_flight;
      // The separators are fetched as plain View with no cast, so any widget type with this id
      // passes the lookup.
      View separatorFlight = ViewBindings.findChildViewById(rootView, id);
      if (separatorFlight == null) {
        break missingId;
      }

      id = R.id.separator_payment;
      View separatorPayment = ViewBindings.findChildViewById(rootView, id);
      if (separatorPayment == null) {
        break missingId;
      }

      id = R.id.tab_back;
      FrameLayout tabBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabBack == null) {
        break missingId;
      }

      id = R.id.tab_payment;
      FrameLayout tabPayment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPayment == null) {
        break missingId;
      }

      id = R.id.tab_select_flight;
      FrameLayout tabSelectFlight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabSelectFlight == null) {
        break missingId;
      }

      // All seven references are non-null here, which matches the @NonNull fields. The root cast
      // requires a LinearLayout root.
      return new CancelFlightProgresTabsBinding((LinearLayout) rootView, paymentImage,
          selectFlightIc, separatorFlight, separatorPayment, tabBack, tabPayment, tabSelectFlight);
    }
    // id still holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
