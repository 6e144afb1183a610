/*
 * Binds fragment_destination: a RelativeLayout root that is also exposed as flowFrame, plus two
 * TextInputEditText fields looked up by id. inflate passes the new tree to bind. bind resolves
 * register_email_address, then register_mobile_number, and throws naming the first one absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.ralrimex.android.flyone.R;

public final class FragmentDestinationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled with the root itself, so flowFrame and getRoot() are the same object.
   */
  @NonNull
  public final RelativeLayout flowFrame;

  @NonNull
  public final TextInputEditText registerEmailAddress;

  @NonNull
  public final TextInputEditText registerMobileNumber;

  private FragmentDestinationBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout flowFrame, @NonNull TextInputEditText registerEmailAddress,
      @NonNull TextInputEditText registerMobileNumber) {
    this.rootView = rootView;
    this.flowFrame = flowFrame;
    this.registerEmailAddress = registerEmailAddress;
    this.registerMobileNumber = registerMobileNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDestinationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true calls addView on the parent, so it requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_destination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDestinationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No id is assigned before this cast, and none is needed: the cast cannot break out of the
      // block, and every later break follows an assignment.
      RelativeLayout flowFrame = (RelativeLayout) rootView;

      id = R.id.register_email_address;
      TextInputEditText registerEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (registerEmailAddress == null) {
        break missingId;
      }

      id = R.id.register_mobile_number;
      TextInputEditText registerMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerMobileNumber == null) {
        break missingId;
      }

      return new FragmentDestinationBinding((RelativeLayout) rootView, flowFrame,
          registerEmailAddress, registerMobileNumber);
    }
    // For example, when the email field exists but the mobile field does not, id is
    // register_mobile_number and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
