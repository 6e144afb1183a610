/*
 * Binds the login layout's eleven required views under a ConstraintLayout root: username and
 * password edit texts with their input layouts, five text views and two LinearLayout groups.
 * inflate creates the layout unattached, optionally adds it to a parent, and passes the root to
 * bind. bind looks up each view by ID and throws NullPointerException naming the first one absent.
 * FragmentLoginDialogBinding also calls bind on its login_frag child, so that child must hold all
 * eleven views and be a ConstraintLayout.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Although named as a button, the field is typed TextView, so only TextView methods are
   * reachable without a cast.
   */
  @NonNull
  public final TextView buttonLogIn;

  @NonNull
  public final TextView buttonSkip;

  /**
   * Typed TextInputEditText, so the lookup cast fails if the layout places a plain EditText under
   * field_password.
   */
  @NonNull
  public final TextInputEditText fieldPassword;

  @NonNull
  public final TextInputEditText fieldUsername;

  @NonNull
  public final LinearLayout layoutEmailPassword;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView register;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView textForgetPassword;

  /**
   * Input layout under text_input_layout_login, paired by name with the username field.
   */
  @NonNull
  public final TextInputLayout textInputLayoutLogin;

  @NonNull
  public final TextInputLayout textInputLayoutPassword;

  /**
   * Typed as ConstraintLayout so getRoot returns the concrete root type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Private, so every instance comes from bind with all eleven views already found.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonLogIn, @NonNull TextView buttonSkip,
      @NonNull TextInputEditText fieldPassword, @NonNull TextInputEditText fieldUsername,
      @NonNull LinearLayout layoutEmailPassword, @NonNull LinearLayout layoutTitle,
      @NonNull TextView register, @NonNull TextView signUp, @NonNull TextView textForgetPassword,
      @NonNull TextInputLayout textInputLayoutLogin,
      @NonNull TextInputLayout textInputLayoutPassword) {
    this.rootView = rootView;
    this.buttonLogIn = buttonLogIn;
    this.buttonSkip = buttonSkip;
    this.fieldPassword = fieldPassword;
    this.fieldUsername = fieldUsername;
    this.layoutEmailPassword = layoutEmailPassword;
    this.layoutTitle = layoutTitle;
    this.register = register;
    this.signUp = signUp;
    this.textForgetPassword = textForgetPassword;
    this.textInputLayoutLogin = textInputLayoutLogin;
    this.textInputLayoutPassword = textInputLayoutPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value handed to bind is the layout's own root, not the parent an
    // attaching inflate returns.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Lookups run in alphabetical field order, not screen order. If both field_password and
    // field_username are missing, only field_password is named, because the first failed lookup
    // breaks out with id still set to it.
    missingId: {
      id = R.id.button_log_in;
      TextView buttonLogIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonLogIn == null) {
        break missingId;
      }

      id = R.id.button_skip;
      TextView buttonSkip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.field_password;
      TextInputEditText fieldPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldPassword == null) {
        break missingId;
      }

      id = R.id.field_username;
      TextInputEditText fieldUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldUsername == null) {
        break missingId;
      }

      id = R.id.layout_email_password;
      LinearLayout layoutEmailPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutEmailPassword == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.register;
      TextView register = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (register == null) {
        break missingId;
      }

      id = R.id.sign_up;
      TextView signUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (signUp == null) {
        break missingId;
      }

      id = R.id.text_forget_password;
      TextView textForgetPassword = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textForgetPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_login;
      TextInputLayout textInputLayoutLogin = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLogin == null) {
        break missingId;
      }

      id = R.id.text_input_layout_password;
      TextInputLayout textInputLayoutPassword = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPassword == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other type throws ClassCastException.
      return new FragmentLoginBinding((ConstraintLayout) rootView, buttonLogIn, buttonSkip,
          fieldPassword, fieldUsername, layoutEmailPassword, layoutTitle, register, signUp,
          textForgetPassword, textInputLayoutLogin, textInputLayoutPassword);
    }
    // The message carries the full resource name, such as one whose entry is
    // text_input_layout_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
