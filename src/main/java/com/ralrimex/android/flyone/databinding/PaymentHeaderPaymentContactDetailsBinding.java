/*
 * Binds the payment_header_payment_contact_details layout. Its content is inflated directly into
 * the caller's parent, and bind then runs on that parent, so the binding wraps an existing view
 * instead of creating a root. The single required descendant is the payment_payment_contact_header
 * ConstraintLayout. If it is absent, bind throws a NullPointerException that names its resource.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentHeaderPaymentContactDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout paymentPaymentContactHeader;

  private PaymentHeaderPaymentContactDetailsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout paymentPaymentContactHeader) {
    this.rootView = rootView;
    this.paymentPaymentContactHeader = paymentPaymentContactHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The only inflate overload takes a required parent. The content is attached to that parent, and
   * the parent, not the inflated layout, is passed to bind.
   */
  @NonNull
  public static PaymentHeaderPaymentContactDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is reported as "parent" before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_header_payment_contact_details, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentHeaderPaymentContactDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup searches the root's descendants. The id stays assigned if it fails, so the
      // message below names this header.
      id = R.id.payment_payment_contact_header;
      ConstraintLayout paymentPaymentContactHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentPaymentContactHeader == null) {
        break missingId;
      }

      // The root is stored as a plain View with no cast, so any parent type is accepted.
      return new PaymentHeaderPaymentContactDetailsBinding(rootView, paymentPaymentContactHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
