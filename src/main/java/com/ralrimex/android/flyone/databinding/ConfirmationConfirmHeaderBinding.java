/*
 * Binds the confirmation_confirm_header layout, a ConstraintLayout root with two text views and an
 * image, where the root is also exposed as layoutConfirm. bind looks up the three children by ID
 * in a fixed order and throws with the first missing ID's name. It then takes layoutConfirm from
 * the root itself and builds the binding. The inflate overloads inflate the layout and delegate to
 * bind.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ConfirmationConfirmHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bookingConfirmBookingNumber;

  @NonNull
  public final TextView bookingConfirmSuccessText;

  @NonNull
  public final AppCompatImageView imgConfirmCheck;

  /**
   * Refers to the same object as getRoot, not to a separate child view.
   */
  @NonNull
  public final ConstraintLayout layoutConfirm;

  private ConfirmationConfirmHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bookingConfirmBookingNumber, @NonNull TextView bookingConfirmSuccessText,
      @NonNull AppCompatImageView imgConfirmCheck, @NonNull ConstraintLayout layoutConfirm) {
    this.rootView = rootView;
    this.bookingConfirmBookingNumber = bookingConfirmBookingNumber;
    this.bookingConfirmSuccessText = bookingConfirmSuccessText;
    this.imgConfirmCheck = imgConfirmCheck;
    this.layoutConfirm = layoutConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmationConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmationConfirmHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.confirmation_confirm_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmationConfirmHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The three child lookups come first, so a missing child is reported before the root is cast
      // for layoutConfirm.
      id = R.id.booking_confirm_booking_number;
      TextView bookingConfirmBookingNumber = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmBookingNumber == null) {
        break missingId;
      }

      id = R.id.booking_confirm_success_text;
      TextView bookingConfirmSuccessText = ViewBindings.findChildViewById(rootView, id);
      if (bookingConfirmSuccessText == null) {
        break missingId;
      }

      id = R.id.img_confirm_check;
      AppCompatImageView imgConfirmCheck = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmCheck == null) {
        break missingId;
      }

      // The root layout doubles as the layoutConfirm view.
      ConstraintLayout layoutConfirm = (ConstraintLayout) rootView;

      // layoutConfirm and rootView are one object, so the first and last constructor arguments
      // refer to the same view.
      return new ConfirmationConfirmHeaderBinding((ConstraintLayout) rootView,
          bookingConfirmBookingNumber, bookingConfirmSuccessText, imgConfirmCheck, layoutConfirm);
    }
    // id holds the last ID tried, which is the one whose lookup returned null, so the message
    // names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
