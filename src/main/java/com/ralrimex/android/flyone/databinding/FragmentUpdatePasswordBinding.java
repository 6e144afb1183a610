/*
 * Holds typed references to the password-change layout: an action bar bound through
 * ActionBarBinding, old, new and confirmed password fields, their three TextInputLayout wrappers,
 * and an info TextView. The inflate overloads create R.layout.fragment_update_password and hand
 * its root to bind, which checks the eight ids in a fixed order. When all are present, bind calls
 * the private constructor with the root cast to ConstraintLayout. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot. bind requires it to be a ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included action bar, so that bar's children are reached through this
   * object rather than through a View.
   */
  public final ActionBarBinding layoutActionBar;

  public final TextInputEditText textFieldConfirmNewPassword;

  public final TextInputEditText textFieldNewPassword;

  public final TextInputEditText textFieldOldPassword;

  public final TextView textInfoNewPassword;

  public final TextInputLayout textInputLayoutConfirmNewPassword;

  public final TextInputLayout textInputLayoutNewPassword;

  public final TextInputLayout textInputLayoutOldPassword;

  /**
   * Private, so the only way in is bind, which checks each looked-up view for null before calling
   * here.
   */
  private FragmentUpdatePasswordBinding(ConstraintLayout rootView,
      ActionBarBinding layoutActionBar,
      TextInputEditText textFieldConfirmNewPassword,
      TextInputEditText textFieldNewPassword,
      TextInputEditText textFieldOldPassword, TextView textInfoNewPassword,
      TextInputLayout textInputLayoutConfirmNewPassword,
      TextInputLayout textInputLayoutNewPassword,
      TextInputLayout textInputLayoutOldPassword) {
    this.rootView = rootView;
    this.layoutActionBar = layoutActionBar;
    this.textFieldConfirmNewPassword = textFieldConfirmNewPassword;
    this.textFieldNewPassword = textFieldNewPassword;
    this.textFieldOldPassword = textFieldOldPassword;
    this.textInfoNewPassword = textInfoNewPassword;
    this.textInputLayoutConfirmNewPassword = textInputLayoutConfirmNewPassword;
    this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    this.textInputLayoutOldPassword = textInputLayoutOldPassword;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentUpdatePasswordBinding inflate(LayoutInflater inflater) {
    // Uses a null parent and attachToParent false, so nothing is attached and the root gets no
    // layout parameters from a container.
    return inflate(inflater, null, false);
  }

  public static FragmentUpdatePasswordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root, not the parent, is passed to bind. Attaching is done
    // afterwards by addView.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentUpdatePasswordBinding bind(View rootView) {
    // Holds the id of the current lookup, so that after a break the catch-all code knows which
    // view was absent.
    int id;
    missingId: {
      id = R.id.layout_action_bar;
      // Found as a plain View, then wrapped by ActionBarBinding.bind. This null check reports the
      // include's own id if it is absent.
      View layoutActionBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutActionBar == null) {
        break missingId;
      }
      ActionBarBinding binding_layoutActionBar = ActionBarBinding.bind(layoutActionBar);

      // Fields are checked before their TextInputLayout wrappers. For example, with both
      // text_field_old_password and text_input_layout_old_password missing, the message names
      // text_field_old_password.
      id = R.id.text_field_confirm_new_password;
      TextInputEditText textFieldConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.text_field_new_password;
      TextInputEditText textFieldNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldNewPassword == null) {
        break missingId;
      }

      id = R.id.text_field_old_password;
      TextInputEditText textFieldOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textFieldOldPassword == null) {
        break missingId;
      }

      id = R.id.text_info_new_password;
      TextView textInfoNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInfoNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_confirm_new_password;
      TextInputLayout textInputLayoutConfirmNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutConfirmNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_new_password;
      TextInputLayout textInputLayoutNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.text_input_layout_old_password;
      TextInputLayout textInputLayoutOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutOldPassword == null) {
        break missingId;
      }

      // Reached only when the include and all seven other views were found.
      return new FragmentUpdatePasswordBinding((ConstraintLayout) rootView, binding_layoutActionBar,
          textFieldConfirmNewPassword, textFieldNewPassword, textFieldOldPassword,
          textInfoNewPassword, textInputLayoutConfirmNewPassword, textInputLayoutNewPassword,
          textInputLayoutOldPassword);
    }
    // Resolves the remembered id into its resource name so that the message identifies the missing
    // view, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
