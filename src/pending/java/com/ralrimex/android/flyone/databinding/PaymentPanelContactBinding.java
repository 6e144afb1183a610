package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.payment.view.HeaderView;

import util.ViewFinder;

/**
 * Holds the views of payment_panel_contact, bound once in bind(). The root must be a
 * ConstraintLayout, and getRoot() returns it with that type.
 */
public final class PaymentPanelContactBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView contactDocTitle;

  public final HeaderView contactPanelHeaderView;

  public final TextInputEditText inputContactEmail;

  public final TextInputEditText inputContactNationality;

  public final TextInputEditText inputContactPhone;

  public final TextInputEditText inputContactPrefix;

  public final TextInputLayout inputLayoutContactEmail;

  public final TextInputLayout inputLayoutContactNationality;

  public final TextInputLayout inputLayoutContactPhone;

  public final TextInputLayout inputLayoutContactPrefix;

  public final ConstraintLayout panelContactContent;

  private PaymentPanelContactBinding(ConstraintLayout rootView, TextView contactDocTitle,
      HeaderView contactPanelHeaderView, TextInputEditText inputContactEmail,
      TextInputEditText inputContactNationality, TextInputEditText inputContactPhone,
      TextInputEditText inputContactPrefix, TextInputLayout inputLayoutContactEmail,
      TextInputLayout inputLayoutContactNationality, TextInputLayout inputLayoutContactPhone,
      TextInputLayout inputLayoutContactPrefix, ConstraintLayout panelContactContent) {
    this.rootView = rootView;
    this.contactDocTitle = contactDocTitle;
    this.contactPanelHeaderView = contactPanelHeaderView;
    this.inputContactEmail = inputContactEmail;
    this.inputContactNationality = inputContactNationality;
    this.inputContactPhone = inputContactPhone;
    this.inputContactPrefix = inputContactPrefix;
    this.inputLayoutContactEmail = inputLayoutContactEmail;
    this.inputLayoutContactNationality = inputLayoutContactNationality;
    this.inputLayoutContactPhone = inputLayoutContactPhone;
    this.inputLayoutContactPrefix = inputLayoutContactPrefix;
    this.panelContactContent = panelContactContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * All eleven views are required and are looked up from rootView in the order below. The first
   * missing one throws a NullPointerException naming its resource ID, and the remaining lookups
   * are skipped.
   */
  public static PaymentPanelContactBinding bind(View rootView) {
    TextView contactDocTitle = (TextView) ViewFinder.findChildView(R.id.contact_doc_title, rootView);
    if (contactDocTitle == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.contact_doc_title);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast fails with ClassCastException if the view with this ID is not a HeaderView.
    HeaderView contactPanelHeaderView = (HeaderView) ViewFinder.findChildView(R.id.contact_panel_header_view, rootView);
    if (contactPanelHeaderView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.contact_panel_header_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // This ID and panel_contact_content also appear in PaymentPanelBillingBinding. Each binding
    // resolves them from its own root.
    TextInputEditText inputContactEmail = (TextInputEditText) ViewFinder.findChildView(R.id.input_contact_email, rootView);
    if (inputContactEmail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_email);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactNationality = (TextInputEditText) ViewFinder.findChildView(R.id.input_contact_nationality, rootView);
    if (inputContactNationality == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_nationality);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactPhone = (TextInputEditText) ViewFinder.findChildView(R.id.input_contact_phone, rootView);
    if (inputContactPhone == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactPrefix = (TextInputEditText) ViewFinder.findChildView(R.id.input_contact_prefix, rootView);
    if (inputContactPrefix == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_prefix);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactEmail = (TextInputLayout) ViewFinder.findChildView(R.id.input_layout_contact_email, rootView);
    if (inputLayoutContactEmail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_email);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactNationality = (TextInputLayout) ViewFinder.findChildView(R.id.input_layout_contact_nationality, rootView);
    if (inputLayoutContactNationality == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_nationality);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactPhone = (TextInputLayout) ViewFinder.findChildView(R.id.input_layout_contact_phone, rootView);
    if (inputLayoutContactPhone == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactPrefix = (TextInputLayout) ViewFinder.findChildView(R.id.input_layout_contact_prefix, rootView);
    if (inputLayoutContactPrefix == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_prefix);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ConstraintLayout panelContactContent = (ConstraintLayout) ViewFinder.findChildView(R.id.panel_contact_content, rootView);
    if (panelContactContent == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.panel_contact_content);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // rootView is cast only after every child is found. A layout whose root is not a
    // ConstraintLayout fails here with ClassCastException.
    return new PaymentPanelContactBinding((ConstraintLayout) rootView, contactDocTitle,
        contactPanelHeaderView, inputContactEmail, inputContactNationality, inputContactPhone,
        inputContactPrefix, inputLayoutContactEmail, inputLayoutContactNationality,
        inputLayoutContactPhone, inputLayoutContactPrefix, panelContactContent);
  }

  /**
   * Equivalent to passing a null parent and no attaching. The caller decides where the root goes.
   */
  public static PaymentPanelContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentPanelContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the parent only provides layout
    // params. Adding to it happens below.
    View root = inflater.inflate(R.layout.payment_panel_contact, parent, false);
    // A null parent with attachToParent set to true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
