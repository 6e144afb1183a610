/*
 * Holds typed references to the ten views of the personal-info registration layout, so callers do
 * not have to look them up again. The two inflate overloads create
 * R.layout.fragment_register_personal_info and pass its root to bind. bind looks up each child id
 * in a fixed order. It either builds an instance through the private constructor or throws on the
 * first id it cannot find. Every field is final and set only by that constructor, so an instance
 * either holds all ten views or is never created.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentRegisterPersonalInfoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * LinearLayout, so a root of any other type fails there with ClassCastException.
   */
  private final LinearLayout rootView;

  public final RadioButton radioButtonFemale;

  public final RadioButton radioButtonMale;

  public final TextInputEditText registerDob;

  public final TextInputEditText registerFirstName;

  public final TextInputEditText registerLastName;

  public final TextView textGeneralError;

  public final TextInputLayout textInputLayoutRegisterDob;

  public final TextInputLayout textInputLayoutRegisterFirstName;

  public final TextInputLayout textInputLayoutRegisterLastName;

  public final View viewDob;

  /**
   * Private, so instances come only from bind, after each looked-up view has been checked for
   * null.
   */
  private FragmentRegisterPersonalInfoBinding(LinearLayout rootView,
      RadioButton radioButtonFemale, RadioButton radioButtonMale,
      TextInputEditText registerDob, TextInputEditText registerFirstName,
      TextInputEditText registerLastName, TextView textGeneralError,
      TextInputLayout textInputLayoutRegisterDob,
      TextInputLayout textInputLayoutRegisterFirstName,
      TextInputLayout textInputLayoutRegisterLastName, View viewDob) {
    this.rootView = rootView;
    this.radioButtonFemale = radioButtonFemale;
    this.radioButtonMale = radioButtonMale;
    this.registerDob = registerDob;
    this.registerFirstName = registerFirstName;
    this.registerLastName = registerLastName;
    this.textGeneralError = textGeneralError;
    this.textInputLayoutRegisterDob = textInputLayoutRegisterDob;
    this.textInputLayoutRegisterFirstName = textInputLayoutRegisterFirstName;
    this.textInputLayoutRegisterLastName = textInputLayoutRegisterLastName;
    this.viewDob = viewDob;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent, so the root gets no layout parameters from a container and is
   * not attached anywhere. The caller must add getRoot() to a hierarchy itself.
   */
  public static FragmentRegisterPersonalInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentRegisterPersonalInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned view is
    // the layout root, which is what bind must search. The parent, if given, only supplies layout
    // parameters. When attachToParent is true, parent must be non-null, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.fragment_register_personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentRegisterPersonalInfoBinding bind(View rootView) {
    // Assigned before each lookup, so that after a break out of the labeled block it still holds
    // the id that was not found.
    int id;
    // The labeled block gives one shared failure path: any missing view breaks out to the
    // exception below, and only a complete run reaches the return.
    missingId: {
      id = R.id.radio_button_female;
      // ViewBindings.findChildViewById searches the views under rootView rather than rootView
      // itself, and yields null when none has the id.
      RadioButton radioButtonFemale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonFemale == null) {
        break missingId;
      }

      id = R.id.radio_button_male;
      RadioButton radioButtonMale = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonMale == null) {
        break missingId;
      }

      id = R.id.register_dob;
      TextInputEditText registerDob = ViewBindings.findChildViewById(rootView, id);
      if (registerDob == null) {
        break missingId;
      }

      id = R.id.register_first_name;
      TextInputEditText registerFirstName = ViewBindings.findChildViewById(rootView, id);
      if (registerFirstName == null) {
        break missingId;
      }

      id = R.id.register_last_name;
      TextInputEditText registerLastName = ViewBindings.findChildViewById(rootView, id);
      if (registerLastName == null) {
        break missingId;
      }

      id = R.id.text_general_error;
      TextView textGeneralError = ViewBindings.findChildViewById(rootView, id);
      if (textGeneralError == null) {
        break missingId;
      }

      id = R.id.text_input_layout_register_dob;
      TextInputLayout textInputLayoutRegisterDob = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRegisterDob == null) {
        break missingId;
      }

      id = R.id.text_input_layout_register_first_name;
      TextInputLayout textInputLayoutRegisterFirstName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRegisterFirstName == null) {
        break missingId;
      }

      id = R.id.text_input_layout_register_last_name;
      TextInputLayout textInputLayoutRegisterLastName = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutRegisterLastName == null) {
        break missingId;
      }

      id = R.id.view_dob;
      View viewDob = ViewBindings.findChildViewById(rootView, id);
      if (viewDob == null) {
        break missingId;
      }

      return new FragmentRegisterPersonalInfoBinding((LinearLayout) rootView, radioButtonFemale,
          radioButtonMale, registerDob, registerFirstName, registerLastName, textGeneralError,
          textInputLayoutRegisterDob, textInputLayoutRegisterFirstName,
          textInputLayoutRegisterLastName, viewDob);
    }
    // Turns the numeric id into its resource name for the message. For example, if both
    // register_dob and view_dob were absent, the message names register_dob, because it is checked
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
