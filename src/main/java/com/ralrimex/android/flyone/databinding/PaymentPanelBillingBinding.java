/*
 * Binds a billing and contact form layout whose top view is a ConstraintLayout, resolving five
 * text inputs, their five TextInputLayout counterparts and two panels by id. The inflate overloads
 * build the view tree without attaching it, optionally add it to a parent, then hand the new root
 * to bind. bind looks each view up beneath that root in a fixed order and throws on the first id
 * it cannot find, so every field of a returned binding is non-null. The email input, its layout
 * and the contact panel share their ids with PaymentPanelContactBinding, but each binding searches
 * only its own root.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

public final class PaymentPanelBillingBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot needs no cast; it is the inflated layout's own top view,
   * unlike the header and container bindings, which keep the caller's parent.
   */
  private final ConstraintLayout rootView;

  /**
   * The edit fields and the TextInputLayout fields below are distinct views with distinct ids,
   * each found and checked on its own.
   */
  public final TextInputEditText inputBillingAddress;

  public final TextInputEditText inputBillingCountry;

  public final TextInputEditText inputBillingPostcode;

  public final TextInputEditText inputBillingState;

  public final TextInputEditText inputContactEmail;

  public final TextInputLayout inputLayoutBillingAddress;

  public final TextInputLayout inputLayoutBillingCountry;

  public final TextInputLayout inputLayoutBillingPostcode;

  public final TextInputLayout inputLayoutBillingState;

  public final TextInputLayout inputLayoutContactEmail;

  public final ConstraintLayout panelBillingHeader;

  /**
   * Shares its id with the field of the same name in PaymentPanelContactBinding; bind finds it
   * under this binding's root only.
   */
  public final ConstraintLayout panelContactContent;

  /**
   * Private, so instances come only from bind, which has already rejected any missing view.
   */
  private PaymentPanelBillingBinding(ConstraintLayout rootView,
      TextInputEditText inputBillingAddress, TextInputEditText inputBillingCountry,
      TextInputEditText inputBillingPostcode, TextInputEditText inputBillingState,
      TextInputEditText inputContactEmail, TextInputLayout inputLayoutBillingAddress,
      TextInputLayout inputLayoutBillingCountry, TextInputLayout inputLayoutBillingPostcode,
      TextInputLayout inputLayoutBillingState, TextInputLayout inputLayoutContactEmail,
      ConstraintLayout panelBillingHeader, ConstraintLayout panelContactContent) {
    this.rootView = rootView;
    this.inputBillingAddress = inputBillingAddress;
    this.inputBillingCountry = inputBillingCountry;
    this.inputBillingPostcode = inputBillingPostcode;
    this.inputBillingState = inputBillingState;
    this.inputContactEmail = inputContactEmail;
    this.inputLayoutBillingAddress = inputLayoutBillingAddress;
    this.inputLayoutBillingCountry = inputLayoutBillingCountry;
    this.inputLayoutBillingPostcode = inputLayoutBillingPostcode;
    this.inputLayoutBillingState = inputLayoutBillingState;
    this.inputLayoutContactEmail = inputLayoutContactEmail;
    this.panelBillingHeader = panelBillingHeader;
    this.panelContactContent = panelContactContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves the twelve children one at a time in field order. The first missing id throws a
   * NullPointerException naming that id, and no binding is created: a layout that lacks
   * input_billing_state fails there even if later ids are also missing.
   */
  public static PaymentPanelBillingBinding bind(View rootView) {
    TextInputEditText inputBillingAddress = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_billing_address);
    if (inputBillingAddress == null) {
      // getResourceName gives the package:type/entry form, so the message names the exact id
      // rather than its number.
      String resourceName = rootView.getResources().getResourceName(R.id.input_billing_address);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputBillingCountry = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_billing_country);
    if (inputBillingCountry == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_billing_country);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputBillingPostcode = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_billing_postcode);
    if (inputBillingPostcode == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_billing_postcode);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputBillingState = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_billing_state);
    if (inputBillingState == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_billing_state);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_contact_email);
    if (inputContactEmail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_email);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutBillingAddress = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_billing_address);
    if (inputLayoutBillingAddress == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_billing_address);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutBillingCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_billing_country);
    if (inputLayoutBillingCountry == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_billing_country);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutBillingPostcode = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_billing_postcode);
    if (inputLayoutBillingPostcode == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_billing_postcode);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutBillingState = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_billing_state);
    if (inputLayoutBillingState == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_billing_state);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_contact_email);
    if (inputLayoutContactEmail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_email);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ConstraintLayout panelBillingHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panel_billing_header);
    if (panelBillingHeader == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.panel_billing_header);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ConstraintLayout panelContactContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panel_contact_content);
    if (panelContactContent == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.panel_contact_content);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The root is cast only after all twelve lookups succeed, so a root that is not a
    // ConstraintLayout raises a ClassCastException, not a missing-view error.
    return new PaymentPanelBillingBinding((ConstraintLayout) rootView, inputBillingAddress,
        inputBillingCountry, inputBillingPostcode, inputBillingState, inputContactEmail,
        inputLayoutBillingAddress, inputLayoutBillingCountry, inputLayoutBillingPostcode,
        inputLayoutBillingState, inputLayoutContactEmail, panelBillingHeader, panelContactContent);
  }

  /**
   * With no parent the inflater has nothing to build layout params from and attaches nothing; the
   * caller adds getRoot() itself.
   */
  public static PaymentPanelBillingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentPanelBillingBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params for the root;
    // attaching through addView keeps the returned root equal to the inflated view rather than the
    // parent.
    View root = inflater.inflate(R.layout.payment_panel_billing, parent, false);
    // attachToParent set to true requires a non-null parent; the one-argument overload always
    // passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind gets the new root, not the parent, so the lookups search only this layout's views.
    return bind(root);
  }
}
