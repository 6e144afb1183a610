/*
 * Holds typed references to the reset-password layout: a button, two password fields with their
 * TextInputLayout wrappers, and a LinearLayout container. inflate builds
 * R.layout.fragment_reset_password and hands its root to bind. bind checks each required id in
 * turn. It either returns a fully populated instance or throws, naming the first id it could not
 * find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * bind casts its argument to RelativeLayout, so the layout's root must be of that type.
   */
  private final RelativeLayout rootView;

  public final Button buttonResetPassword;

  public final TextInputEditText fieldConfirmPassword;

  public final TextInputEditText fieldPassword;

  public final LinearLayout layoutEmailPassword;

  public final TextInputLayout textInputLayoutConfirmPassword;

  public final TextInputLayout textInputLayoutPassword;

  private FragmentResetPasswordBinding(RelativeLayout rootView,
      Button buttonResetPassword, TextInputEditText fieldConfirmPassword,
      TextInputEditText fieldPassword, LinearLayout layoutEmailPassword,
      TextInputLayout textInputLayoutConfirmPassword,
      TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.fieldConfirmPassword = fieldConfirmPassword;
    this.fieldPassword = fieldPassword;
    this.layoutEmailPassword = layoutEmailPassword;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching.
   */
  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentResetPasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the returned view, and the parent only
    // provides layout parameters. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentResetPasswordBinding bind(View rootView) {
    int id;
    missingId: {
      // The ids are checked in the order below, and the first absent one ends the search.
      id = R.id.button_reset_password;
      Button buttonResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.field_confirm_password;
      TextInputEditText fieldConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldConfirmPassword == null) {
        break missingId;
      }

      id = R.id.field_password;
      TextInputEditText fieldPassword = ViewBindings.findChildViewById(rootView, id);
      if (fieldPassword == null) {
        break missingId;
      }

      id = R.id.layout_email_password;
      // findChildViewById is generic, so if a view of another type carries this id, the assignment
      // fails with ClassCastException rather than returning null.
      LinearLayout layoutEmailPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_confirm_password;
      TextInputLayout textInputLayoutConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      return new FragmentResetPasswordBinding((RelativeLayout) rootView, buttonResetPassword,
          fieldConfirmPassword, fieldPassword, layoutEmailPassword, textInputLayoutConfirmPassword,
          textInputLayoutPassword);
    }
    // Reached only through a break. At that point id holds the missing view's id, which is turned
    // into a readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
