/*
 * Inflates the payment_voucher_billing_container layout into a caller-supplied ViewGroup and binds
 * the panel_voucher_billing_container LinearLayout that ends up inside it. inflate attaches the
 * content to the parent and then runs bind on that parent, so the binding's root is the caller's
 * ViewGroup. bind can also be called directly on any view that holds that id among its
 * descendants.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralrimex.android.flyone.R;

public final class PaymentVoucherBillingContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout panelVoucherBillingContainer;

  private PaymentVoucherBillingContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout panelVoucherBillingContainer) {
    this.rootView = rootView;
    this.panelVoucherBillingContainer = panelVoucherBillingContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentVoucherBillingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message parent, because both the attach and the
    // lookup depend on it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing parent as the root attaches the inflated content to it, so repeated calls on the
    // same parent stack copies, and bind then picks up only one LinearLayout with that id.
    inflater.inflate(R.layout.payment_voucher_billing_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentVoucherBillingContainerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // With a single lookup, any failure names panel_voucher_billing_container in the exception
    // message.
    missingId: {
      id = R.id.panel_voucher_billing_container;
      // A view under that id that is not a LinearLayout fails this cast with ClassCastException
      // instead of the missing-view exception.
      LinearLayout panelVoucherBillingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelVoucherBillingContainer == null) {
        break missingId;
      }

      // The root is stored as given, with no cast, so getRoot returns whatever view was handed to
      // bind, for example the parent from inflate.
      return new PaymentVoucherBillingContainerBinding(rootView, panelVoucherBillingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
