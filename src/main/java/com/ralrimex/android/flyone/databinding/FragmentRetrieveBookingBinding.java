/*
 * Holds typed references to the booking-retrieval layout: the retrieve button, a progress overlay
 * held as a FrameLayout, and the name and reference fields with their input layouts. The inflate
 * overloads create R.layout.fragment_retrieve_booking and pass its root to bind. bind looks up the
 * six ids in order and builds the instance only when all of them are present. A missing view ends
 * bind with a NullPointerException naming that view's resource.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentRetrieveBookingBinding implements ViewBinding {
  /**
   * Layout root, cast to CoordinatorLayout in bind and returned unchanged by getRoot.
   */
  private final CoordinatorLayout rootView;

  public final AppCompatButton buttonRetrieveBooking;

  /**
   * The view with id progressBar is typed here as a FrameLayout, so only FrameLayout and View
   * methods are available on it.
   */
  public final FrameLayout progressBar;

  public final TextInputEditText retrieveFieldName;

  public final TextInputEditText retrieveFieldReference;

  public final TextInputLayout retrieveInputLayoutName;

  public final TextInputLayout retrieveInputLayoutReference;

  private FragmentRetrieveBookingBinding(CoordinatorLayout rootView,
      AppCompatButton buttonRetrieveBooking, FrameLayout progressBar,
      TextInputEditText retrieveFieldName,
      TextInputEditText retrieveFieldReference,
      TextInputLayout retrieveInputLayoutName,
      TextInputLayout retrieveInputLayoutReference) {
    this.rootView = rootView;
    this.buttonRetrieveBooking = buttonRetrieveBooking;
    this.progressBar = progressBar;
    this.retrieveFieldName = retrieveFieldName;
    this.retrieveFieldReference = retrieveFieldReference;
    this.retrieveInputLayoutName = retrieveInputLayoutName;
    this.retrieveInputLayoutReference = retrieveInputLayoutReference;
  }

  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, leaving the caller to place getRoot() in a
   * hierarchy.
   */
  public static FragmentRetrieveBookingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRetrieveBookingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so root is the layout itself. Attaching, when requested,
    // is done by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_retrieve_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRetrieveBookingBinding bind(View rootView) {
    int id;
    // Each lookup below sets id first, so a break leaves the missing id in place for the message.
    missingId: {
      id = R.id.button_retrieve_booking;
      AppCompatButton buttonRetrieveBooking = ViewBindings.findChildViewById(rootView, id);
      if (buttonRetrieveBooking == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retrieve_field_name;
      TextInputEditText retrieveFieldName = ViewBindings.findChildViewById(rootView, id);
      if (retrieveFieldName == null) {
        break missingId;
      }

      id = R.id.retrieve_field_reference;
      TextInputEditText retrieveFieldReference = ViewBindings.findChildViewById(rootView, id);
      if (retrieveFieldReference == null) {
        break missingId;
      }

      id = R.id.retrieve_input_layout_name;
      TextInputLayout retrieveInputLayoutName = ViewBindings.findChildViewById(rootView, id);
      if (retrieveInputLayoutName == null) {
        break missingId;
      }

      id = R.id.retrieve_input_layout_reference;
      TextInputLayout retrieveInputLayoutReference = ViewBindings.findChildViewById(rootView, id);
      if (retrieveInputLayoutReference == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null views. The cast fails if the root is
      // not a CoordinatorLayout.
      return new FragmentRetrieveBookingBinding((CoordinatorLayout) rootView, buttonRetrieveBooking,
          progressBar, retrieveFieldName, retrieveFieldReference, retrieveInputLayoutName,
          retrieveInputLayoutReference);
    }
    // Resolves the id left by the last assignment into its resource name, so the exception names
    // the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
