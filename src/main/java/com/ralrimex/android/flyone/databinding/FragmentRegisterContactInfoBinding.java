/*
 * Wraps an inflated form layout with a LinearLayout root. The form holds two checkboxes, a country
 * code label, email and mobile inputs with their input layouts, a general error text and a terms
 * text. inflate builds the layout detached, adds it to a parent when asked and passes the root to
 * bind. bind looks up each of the nine views by id in a fixed order and builds the binding only
 * when all are found; otherwise it throws naming the first missing id.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentRegisterContactInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox radioButtonAcceptTerms;

  @NonNull
  public final CheckBox radioButtonNewsletter;

  @NonNull
  public final TextView registerCountryCode;

  @NonNull
  public final TextInputEditText registerEmailAddress;

  @NonNull
  public final TextInputEditText registerMobileNumber;

  @NonNull
  public final TextView textGeneralError;

  @NonNull
  public final TextInputLayout textInputLayoutEmailAddress;

  @NonNull
  public final TextInputLayout textInputLayoutPhoneNumber;

  @NonNull
  public final TextView textToc;

  /**
   * Only bind calls this constructor, and only after every lookup succeeded, so every field is
   * non-null.
   */
  private FragmentRegisterContactInfoBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox radioButtonAcceptTerms, @NonNull CheckBox radioButtonNewsletter,
      @NonNull TextView registerCountryCode, @NonNull TextInputEditText registerEmailAddress,
      @NonNull TextInputEditText registerMobileNumber, @NonNull TextView textGeneralError,
      @NonNull TextInputLayout textInputLayoutEmailAddress,
      @NonNull TextInputLayout textInputLayoutPhoneNumber, @NonNull TextView textToc) {
    this.rootView = rootView;
    this.radioButtonAcceptTerms = radioButtonAcceptTerms;
    this.radioButtonNewsletter = radioButtonNewsletter;
    this.registerCountryCode = registerCountryCode;
    this.registerEmailAddress = registerEmailAddress;
    this.registerMobileNumber = registerMobileNumber;
    this.textGeneralError = textGeneralError;
    this.textInputLayoutEmailAddress = textInputLayoutEmailAddress;
    this.textInputLayoutPhoneNumber = textInputLayoutPhoneNumber;
    this.textToc = textToc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterContactInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterContactInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added with addView only on request, so the returned
    // binding wraps the layout root rather than the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_register_contact_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterContactInfoBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first missing view, so when several are absent only the earliest in
      // this order is reported.
      id = R.id.radio_button_accept_terms;
      // The search covers the root's descendants. A view with this id but of another type fails
      // the cast with ClassCastException rather than reaching the missing-view error.
      CheckBox radioButtonAcceptTerms = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonAcceptTerms == null) {
        break missingId;
      }

      id = R.id.radio_button_newsletter;
      CheckBox radioButtonNewsletter = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonNewsletter == null) {
        break missingId;
      }

      id = R.id.register_country_code;
      TextView registerCountryCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (registerCountryCode == null) {
        break missingId;
      }

      id = R.id.register_email_address;
      TextInputEditText registerEmailAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerEmailAddress == null) {
        break missingId;
      }

      id = R.id.register_mobile_number;
      TextInputEditText registerMobileNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerMobileNumber == null) {
        break missingId;
      }

      id = R.id.text_general_error;
      TextView textGeneralError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textGeneralError == null) {
        break missingId;
      }

      id = R.id.text_input_layout_email_address;
      TextInputLayout textInputLayoutEmailAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutEmailAddress == null) {
        break missingId;
      }

      id = R.id.text_input_layout_phone_number;
      TextInputLayout textInputLayoutPhoneNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutPhoneNumber == null) {
        break missingId;
      }

      id = R.id.text_toc;
      TextView textToc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textToc == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout, so bind must receive this layout's root.
      return new FragmentRegisterContactInfoBinding((LinearLayout) rootView,
          radioButtonAcceptTerms, radioButtonNewsletter, registerCountryCode, registerEmailAddress,
          registerMobileNumber, textGeneralError, textInputLayoutEmailAddress,
          textInputLayoutPhoneNumber, textToc);
    }
    // getResourceName turns the numeric id into its full resource name for the message; the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
