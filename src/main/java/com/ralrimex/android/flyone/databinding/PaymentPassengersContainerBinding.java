/*
 * Wraps the payment_passengers_container layout, whose root LinearLayout also serves as the
 * panel_passengers_container field, so binding needs no child lookup. inflate builds the tree,
 * attaches it when asked and hands the root to bind. bind rejects null, casts the root and stores
 * the same object in both fields.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class PaymentPassengersContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelPassengersContainer;

  private PaymentPassengersContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelPassengersContainer) {
    this.rootView = rootView;
    this.panelPassengersContainer = panelPassengersContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPassengersContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentPassengersContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_passengers_container, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentPassengersContainerBinding bind(@NonNull View rootView) {
    // This check is needed because casting null succeeds in Java; without it, a null rootView
    // would yield a binding whose fields are null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referencing this one LinearLayout, and a root of any other type throws
    // ClassCastException here.
    LinearLayout panelPassengersContainer = (LinearLayout) rootView;

    return new PaymentPassengersContainerBinding((LinearLayout) rootView,
        panelPassengersContainer);
  }
}
