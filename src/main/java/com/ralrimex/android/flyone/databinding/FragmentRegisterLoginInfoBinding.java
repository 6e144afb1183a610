/*
 * Wraps an inflated password form with a LinearLayout root: a password field and a confirmation
 * field with their input layouts, a general error text and a password info text. inflate produces
 * the view hierarchy detached, adds it to a parent when asked and returns bind's result. bind
 * resolves all six views by id in a fixed order and fails on the first one it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentRegisterLoginInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText registerFieldConfirmPassword;

  @NonNull
  public final TextInputEditText registerFieldPassword;

  @NonNull
  public final TextView textGeneralError;

  @NonNull
  public final TextView textInfoPassword;

  @NonNull
  public final TextInputLayout textInputLayoutConfirmPassword;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  /**
   * Reached only from bind once all six lookups succeeded, so none of these fields is null.
   */
  private FragmentRegisterLoginInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText registerFieldConfirmPassword,
      @NonNull TextInputEditText registerFieldPassword, @NonNull TextView textGeneralError,
      @NonNull TextView textInfoPassword,
      @NonNull TextInputLayout textInputLayoutConfirmPassword,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.registerFieldConfirmPassword = registerFieldConfirmPassword;
    this.registerFieldPassword = registerFieldPassword;
    this.textGeneralError = textGeneralError;
    this.textInfoPassword = textInfoPassword;
    this.textInputLayoutConfirmPassword = textInputLayoutConfirmPassword;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterLoginInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added with addView afterwards when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_login_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterLoginInfoBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so the code after the block can report
    // exactly which view was missing.
    int id;
    missingId: {
      id = R.id.register_field_confirm_password;
      // A view found under this id that is not a TextInputEditText throws ClassCastException here
      // instead of the missing-view error.
      TextInputEditText registerFieldConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerFieldConfirmPassword == null) {
        break missingId;
      }

      id = R.id.register_field_password;
      TextInputEditText registerFieldPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerFieldPassword == null) {
        break missingId;
      }

      id = R.id.text_general_error;
      TextView textGeneralError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGeneralError == null) {
        break missingId;
      }

      id = R.id.text_info_password;
      TextView textInfoPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfoPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_confirm_password;
      TextInputLayout textInputLayoutConfirmPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentRegisterLoginInfoBinding((LinearLayout) rootView,
          registerFieldConfirmPassword, registerFieldPassword, textGeneralError, textInfoPassword,
          textInputLayoutConfirmPassword, textInputLayoutPassword);
    }
    // The numeric id is turned into its resource name so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
