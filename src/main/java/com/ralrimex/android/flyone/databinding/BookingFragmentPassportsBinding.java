/*
 * Binds the booking_fragment_passports layout, a LinearLayout root holding three required
 * LinearLayout containers, to typed fields. bind looks the containers up in order and throws with
 * the resource name of the first one missing; the inflate overloads inflate the layout and pass
 * its root to bind.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class BookingFragmentPassportsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the view with ID flow_bar_container; the field name does not follow that ID, so a
   * search for the ID will not find this field by name.
   */
  @NonNull
  public final LinearLayout brineNexContainer;

  @NonNull
  public final LinearLayout panelPassengersContainer;

  @NonNull
  public final LinearLayout paymentContainer;

  private BookingFragmentPassportsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout brineNexContainer,
      @NonNull LinearLayout panelPassengersContainer,
      @NonNull LinearLayout paymentContainer) {
    this.rootView = rootView;
    this.brineNexContainer = brineNexContainer;
    this.panelPassengersContainer = panelPassengersContainer;
    this.paymentContainer = paymentContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentPassportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentPassportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning this layout's root; a true attachToParent needs a
    // non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.booking_fragment_passports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentPassportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_bar_container;
      LinearLayout brineNexContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brineNexContainer == null) {
        break missingId;
      }

      id = R.id.panel_passengers_container;
      LinearLayout panelPassengersContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelPassengersContainer == null) {
        break missingId;
      }

      id = R.id.payment_container;
      LinearLayout paymentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException unless the layout's root is a LinearLayout;
      // all three children have passed their null checks by this point.
      return new BookingFragmentPassportsBinding((LinearLayout) rootView, brineNexContainer,
          panelPassengersContainer, paymentContainer);
    }
    // For example, if only payment_container is absent, id equals R.id.payment_container and its
    // full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
