/*
 * Binds the payment_header_passenger_details layout. The content is inflated into a parent the
 * caller must supply, and that parent becomes the binding's root. bind requires one descendant,
 * the payment_passenger_header ConstraintLayout. If it is missing, bind throws a
 * NullPointerException with its resource name.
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

public final class PaymentHeaderPassengerDetailsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout paymentPassengerHeader;

  private PaymentHeaderPassengerDetailsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout paymentPassengerHeader) {
    this.rootView = rootView;
    this.paymentPassengerHeader = paymentPassengerHeader;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent cannot be null because the two-argument inflate attaches the content to it. bind is
   * then called on parent rather than on a new root, so getRoot returns parent.
   */
  @NonNull
  public static PaymentHeaderPassengerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_header_passenger_details, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentHeaderPassengerDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payment_passenger_header;
      // This cast requires the found view to be a ConstraintLayout, and a different type throws
      // ClassCastException. The root is left uncast.
      ConstraintLayout paymentPassengerHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (paymentPassengerHeader == null) {
        break missingId;
      }

      return new PaymentHeaderPassengerDetailsBinding(rootView, paymentPassengerHeader);
    }
    // Resolves the numeric id to its name only on this failure path, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
