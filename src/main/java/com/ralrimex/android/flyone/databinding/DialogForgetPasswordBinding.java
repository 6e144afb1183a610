/*
 * Wraps the views of the forgotten-password dialog layout in one object whose public fields give
 * typed access to each required child view. A caller either inflates the layout through an inflate
 * overload, which then binds the new tree, or passes an already inflated root to bind. bind looks
 * up each child by id in a fixed order and builds the nested title-bar binding from the included
 * view. It constructs the object only once every lookup succeeds; otherwise it throws with the
 * name of the first missing id.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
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

public final class DialogForgetPasswordBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the passed root to ConstraintLayout, so this is the same
   * object the caller inflated or supplied.
   */
  private final ConstraintLayout rootView;

  public final Button buttonResetPassword;

  public final TextInputEditText fieldFirstName;

  public final TextInputEditText fieldLastName;

  public final TextInputEditText fieldUsername;

  /**
   * Nested binding for the included title bar. Its own views are reached through this object, not
   * through fields of this class.
   */
  public final IncludeDialogTitlebarBinding include;

  public final LinearLayout layoutCredentials;

  public final LinearLayout layoutSuccess;

  public final FrameLayout progressBar;

  public final TextView textEmailConfirmation;

  public final TextView textInfoLogin2;

  public final TextInputLayout textInputLayoutFirstName;

  public final TextInputLayout textInputLayoutLastName;

  public final TextInputLayout textInputLayoutUsername;

  public final TextView textView11;

  /**
   * Only bind calls this constructor, and only after every lookup has returned a non-null view, so
   * no field of an instance is ever null.
   */
  private DialogForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonResetPassword, @NonNull TextInputEditText fieldFirstName,
      @NonNull TextInputEditText fieldLastName, @NonNull TextInputEditText fieldUsername,
      @NonNull IncludeDialogTitlebarBinding include, @NonNull LinearLayout layoutCredentials,
      @NonNull LinearLayout layoutSuccess, @NonNull FrameLayout progressBar,
      @NonNull TextView textEmailConfirmation, @NonNull TextView textInfoLogin2,
      @NonNull TextInputLayout textInputLayoutFirstName,
      @NonNull TextInputLayout textInputLayoutLastName,
      @NonNull TextInputLayout textInputLayoutUsername, @NonNull TextView textView11) {
    this.rootView = rootView;
    this.buttonResetPassword = buttonResetPassword;
    this.fieldFirstName = fieldFirstName;
    this.fieldLastName = fieldLastName;
    this.fieldUsername = fieldUsername;
    this.include = include;
    this.layoutCredentials = layoutCredentials;
    this.layoutSuccess = layoutSuccess;
    this.progressBar = progressBar;
    this.textEmailConfirmation = textEmailConfirmation;
    this.textInfoLogin2 = textInfoLogin2;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textInputLayoutUsername = textInputLayoutUsername;
    this.textView11 = textView11;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere; the caller must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment even when attachToParent is true. The parent still supplies the
    // root's layout params, and the addView below attaches it, so bind receives the inflated root
    // rather than the parent. If attachToParent is true, parent must be non-null or addView throws
    // a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogForgetPasswordBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. Each step assigns it before the lookup, so when a lookup fails
    // the variable still names the view that was not found.
    int id;
    // Labelled block: every failed lookup breaks straight out to the exception below. Reaching the
    // return inside means all views were found.
    missingId: {
      id = R.id.button_reset_password;
      // If a view with this id exists but has another type, the cast throws ClassCastException; a
      // missing view yields null and takes the break instead.
      Button buttonResetPassword = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonResetPassword == null) {
        break missingId;
      }

      id = R.id.field_first_name;
      TextInputEditText fieldFirstName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldFirstName == null) {
        break missingId;
      }

      id = R.id.field_last_name;
      TextInputEditText fieldLastName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldLastName == null) {
        break missingId;
      }

      id = R.id.field_username;
      TextInputEditText fieldUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldUsername == null) {
        break missingId;
      }

      id = R.id.include;
      // Looked up as a plain View because only its presence is checked here. Typed access comes
      // from the nested binding built from it on the next step.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.layout_credentials;
      LinearLayout layoutCredentials = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCredentials == null) {
        break missingId;
      }

      id = R.id.layout_success;
      LinearLayout layoutSuccess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.text_email_confirmation;
      TextView textEmailConfirmation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textEmailConfirmation == null) {
        break missingId;
      }

      id = R.id.text_info_login2;
      TextView textInfoLogin2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInfoLogin2 == null) {
        break missingId;
      }

      id = R.id.text_input_layout_first_name;
      TextInputLayout textInputLayoutFirstName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_last_name;
      TextInputLayout textInputLayoutLastName = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutLastName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_username;
      TextInputLayout textInputLayoutUsername = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutUsername == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the given view is not a ConstraintLayout.
      return new DialogForgetPasswordBinding((ConstraintLayout) rootView, buttonResetPassword,
          fieldFirstName, fieldLastName, fieldUsername, binding_include, layoutCredentials,
          layoutSuccess, progressBar, textEmailConfirmation, textInfoLogin2,
          textInputLayoutFirstName, textInputLayoutLastName, textInputLayoutUsername, textView11);
    }
    // Reached only through a break, with id set to the first missing view. For example, if
    // field_last_name is absent, the three lookups before it succeed, id is R.id.field_last_name,
    // and the message ends with the full resource name in the form package:id/field_last_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
