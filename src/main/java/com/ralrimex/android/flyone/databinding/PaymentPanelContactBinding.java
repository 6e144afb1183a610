/*
 * Binds the contact details layout, rooted in a ConstraintLayout, to typed fields: a title
 * TextView, a HeaderView, four text inputs for email, nationality, phone and prefix, their four
 * TextInputLayout counterparts and a content panel. inflate builds the tree unattached, optionally
 * adds it to a parent, then calls bind on the new root. bind resolves all eleven views in
 * declaration order and throws on the first missing id, so every field of a returned binding is
 * non-null. Three ids, the email input, its layout and the content panel, match those in
 * PaymentPanelBillingBinding.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.payment.view.HeaderView;

public final class PaymentPanelContactBinding implements ViewBinding {
  /**
   * The layout's own top view, not a parent, kept as a ConstraintLayout so getRoot can return that
   * type.
   */
  private final ConstraintLayout rootView;

  public final TextView contactDocTitle;

  /**
   * Typed as the app's HeaderView; bind casts the found view to that class.
   */
  public final HeaderView contactPanelHeaderView;

  public final TextInputEditText inputContactEmail;

  public final TextInputEditText inputContactNationality;

  public final TextInputEditText inputContactPhone;

  /**
   * Prefix and phone are separate inputs, each with its own TextInputLayout, and bind checks each
   * of them independently.
   */
  public final TextInputEditText inputContactPrefix;

  public final TextInputLayout inputLayoutContactEmail;

  public final TextInputLayout inputLayoutContactNationality;

  public final TextInputLayout inputLayoutContactPhone;

  public final TextInputLayout inputLayoutContactPrefix;

  public final ConstraintLayout panelContactContent;

  /**
   * Private: the only caller is bind, after every view has been found.
   */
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
   * Looks up the eleven children in field order and stops at the first absent id. For example, a
   * tree without contact_panel_header_view throws after contact_doc_title is found, before any
   * input is checked.
   */
  public static PaymentPanelContactBinding bind(View rootView) {
    TextView contactDocTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.contact_doc_title);
    if (contactDocTitle == null) {
      // The resource name in the package:type/entry form turns the failing id into a readable name
      // for the exception message.
      String resourceName = rootView.getResources().getResourceName(R.id.contact_doc_title);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // If a view with this id exists but is not a HeaderView, the cast throws ClassCastException
    // instead of the missing-view error.
    HeaderView contactPanelHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, R.id.contact_panel_header_view);
    if (contactPanelHeaderView == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.contact_panel_header_view);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactEmail = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_contact_email);
    if (inputContactEmail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_email);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactNationality = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_contact_nationality);
    if (inputContactNationality == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_nationality);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_contact_phone);
    if (inputContactPhone == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputEditText inputContactPrefix = (TextInputEditText) ViewBindings.findChildViewById(rootView, R.id.input_contact_prefix);
    if (inputContactPrefix == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_contact_prefix);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactEmail = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_contact_email);
    if (inputLayoutContactEmail == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_email);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactNationality = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_contact_nationality);
    if (inputLayoutContactNationality == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_nationality);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactPhone = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_contact_phone);
    if (inputLayoutContactPhone == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_phone);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    TextInputLayout inputLayoutContactPrefix = (TextInputLayout) ViewBindings.findChildViewById(rootView, R.id.input_layout_contact_prefix);
    if (inputLayoutContactPrefix == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.input_layout_contact_prefix);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    ConstraintLayout panelContactContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.panel_contact_content);
    if (panelContactContent == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.panel_contact_content);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Casting the root last means a wrong root type is reported only after all eleven children
    // were found.
    return new PaymentPanelContactBinding((ConstraintLayout) rootView, contactDocTitle,
        contactPanelHeaderView, inputContactEmail, inputContactNationality, inputContactPhone,
        inputContactPrefix, inputLayoutContactEmail, inputLayoutContactNationality,
        inputLayoutContactPhone, inputLayoutContactPrefix, panelContactContent);
  }

  /**
   * Produces a detached tree; with a null parent the root's layout params come from nothing, and
   * the caller must add getRoot() wherever it belongs.
   */
  public static PaymentPanelContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PaymentPanelContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout's root; the parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.payment_panel_contact, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the new root rather than the parent keeps the lookups within this layout.
    return bind(root);
  }
}
