/*
 * Binds the passport entry panel layout to typed fields. inflate builds the view tree from
 * edit_travel_documents_panel and hands its root to bind. bind looks up nine child views by ID and
 * checks each one before it constructs the binding. Callers reach the root through getRoot and the
 * children through the public final fields, which the private constructor sets once and nothing
 * reassigns. The three TextInputLayout fields pair by name with the three TextInputEditText
 * fields, while the header, the scan button and the title are found the same way.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.booking.payment.view.HeaderView;

/**
 * Holds the ConstraintLayout root and its nine required children; an instance exists only after
 * bind has found every one of them, so none of the fields is null.
 */
public final class EditTravelDocumentsPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout inputLayoutPassportExpiryDate;

  @NonNull
  public final TextInputLayout inputLayoutPassportIssuingCountry;

  @NonNull
  public final TextInputLayout inputLayoutPassportNumber;

  @NonNull
  public final TextInputEditText inputPassportExpiryDate;

  @NonNull
  public final TextInputEditText inputPassportIssuingCountry;

  @NonNull
  public final TextInputEditText inputPassportNumber;

  @NonNull
  public final HeaderView passportPanelHeaderView;

  /**
   * Typed as plain View, so only View methods such as setting a click listener are available
   * without a cast, and bind applies no cast to it.
   */
  @NonNull
  public final View scanPassportButton;

  @NonNull
  public final TextView travelDocTitle;

  private EditTravelDocumentsPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout inputLayoutPassportExpiryDate,
      @NonNull TextInputLayout inputLayoutPassportIssuingCountry,
      @NonNull TextInputLayout inputLayoutPassportNumber,
      @NonNull TextInputEditText inputPassportExpiryDate,
      @NonNull TextInputEditText inputPassportIssuingCountry,
      @NonNull TextInputEditText inputPassportNumber, @NonNull HeaderView passportPanelHeaderView,
      @NonNull View scanPassportButton, @NonNull TextView travelDocTitle) {
    this.rootView = rootView;
    this.inputLayoutPassportExpiryDate = inputLayoutPassportExpiryDate;
    this.inputLayoutPassportIssuingCountry = inputLayoutPassportIssuingCountry;
    this.inputLayoutPassportNumber = inputLayoutPassportNumber;
    this.inputPassportExpiryDate = inputPassportExpiryDate;
    this.inputPassportIssuingCountry = inputPassportIssuingCountry;
    this.inputPassportNumber = inputPassportNumber;
    this.passportPanelHeaderView = passportPanelHeaderView;
    this.scanPassportButton = scanPassportButton;
    this.travelDocTitle = travelDocTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditTravelDocumentsPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditTravelDocumentsPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested, because LayoutInflater
    // would then return the parent instead of the panel root, and bind needs the root; passing
    // parent still lets the root's layout attributes be applied.
    View root = inflater.inflate(R.layout.edit_travel_documents_panel, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be the root of this layout and a ConstraintLayout, or the final
   * cast throws ClassCastException.
   */
  @NonNull
  public static EditTravelDocumentsPanelBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in field order, and id always holds the ID just tried. If
      // input_passport_number is absent, the first five lookups succeed and the sixth returns
      // null. The break then leaves id set to that ID, so only this first missing view is
      // reported.
      id = R.id.input_layout_passport_expiry_date;
      // The cast assumes the layout declares a TextInputLayout under this ID; a different type
      // fails with ClassCastException rather than the missing-view error.
      TextInputLayout inputLayoutPassportExpiryDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.input_layout_passport_issuing_country;
      TextInputLayout inputLayoutPassportIssuingCountry = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassportIssuingCountry == null) {
        break missingId;
      }

      id = R.id.input_layout_passport_number;
      TextInputLayout inputLayoutPassportNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPassportNumber == null) {
        break missingId;
      }

      id = R.id.input_passport_expiry_date;
      TextInputEditText inputPassportExpiryDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPassportExpiryDate == null) {
        break missingId;
      }

      id = R.id.input_passport_issuing_country;
      TextInputEditText inputPassportIssuingCountry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPassportIssuingCountry == null) {
        break missingId;
      }

      id = R.id.input_passport_number;
      TextInputEditText inputPassportNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPassportNumber == null) {
        break missingId;
      }

      id = R.id.passport_panel_header_view;
      HeaderView passportPanelHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (passportPanelHeaderView == null) {
        break missingId;
      }

      id = R.id.scan_passport_button;
      View scanPassportButton = ViewBindings.findChildViewById(rootView, id);
      if (scanPassportButton == null) {
        break missingId;
      }

      id = R.id.travel_doc_title;
      TextView travelDocTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (travelDocTitle == null) {
        break missingId;
      }

      return new EditTravelDocumentsPanelBinding((ConstraintLayout) rootView,
          inputLayoutPassportExpiryDate, inputLayoutPassportIssuingCountry,
          inputLayoutPassportNumber, inputPassportExpiryDate, inputPassportIssuingCountry,
          inputPassportNumber, passportPanelHeaderView, scanPassportButton, travelDocTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a layout mismatch surfaces at bind time instead of as a
    // null field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
