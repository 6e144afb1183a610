/*
 * Gives typed access to the one header ConstraintLayout of a layout whose views are inflated
 * directly into a parent the caller supplies, so that parent serves as the binding's root. inflate
 * adds the layout's views to the parent and then passes the parent to bind, which finds the header
 * by id or throws.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentHeaderVoucherPaymentBinding implements ViewBinding {
  /**
   * Holds the parent given to bind, not a view created from this layout, so getRoot returns the
   * caller's container.
   */
  private final View rootView;

  public final ConstraintLayout paymentPassengerHeader;

  private PaymentHeaderVoucherPaymentBinding(View rootView,
      ConstraintLayout paymentPassengerHeader) {
    this.rootView = rootView;
    this.paymentPassengerHeader = paymentPassengerHeader;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PaymentHeaderVoucherPaymentBinding bind(View rootView) {
    ConstraintLayout paymentPassengerHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.payment_passenger_header);
    if (paymentPassengerHeader == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.payment_passenger_header);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new PaymentHeaderVoucherPaymentBinding(rootView, paymentPassengerHeader);
  }

  public static PaymentHeaderVoucherPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // A parent is needed because the layout's views are added straight into it; the two-argument
    // inflate attaches them at once.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_header_voucher_payment, parent);
    return bind(parent);
  }
}
