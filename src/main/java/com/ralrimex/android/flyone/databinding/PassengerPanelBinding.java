/*
 * Binds the passenger_panel layout: a ConstraintLayout root holding the pax dob, fn and ln inputs
 * with their TextInputLayouts, a gender area, a name-change checkbox with a fee warning, an
 * add-name-later container with a price, a HeaderView and an ExpandableLayout. inflate creates the
 * root detached, attaches it only on request, and passes it to bind, the single place where
 * children are resolved. bind looks up nineteen children by id in field order and stops at the
 * first missing one, reporting its resource name in a NullPointerException. paxContainer is not
 * looked up; it is the root itself, so it and getRoot return the same view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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
import com.ralrimex.android.flyone.ui.booking.payment.view.HeaderView;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class PassengerPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout addNameLaterContainer;

  @NonNull
  public final TextView addNameLaterPrice;

  @NonNull
  public final CheckBox changeNameCheckbox;

  @NonNull
  public final TextView changeNameFeeWarning;

  @NonNull
  public final CheckBox checkBox2;

  /**
   * Typed as plain View, so bind applies no cast and a view of any type with this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ConstraintLayout genderContainer;

  @NonNull
  public final LinearLayout genderLinear;

  /**
   * Each TextInputLayout field has a matching TextInputEditText field. The two are looked up
   * separately, and both must exist for binding to succeed.
   */
  @NonNull
  public final TextInputLayout inputLayoutPaxDob;

  @NonNull
  public final TextInputLayout inputLayoutPaxFn;

  @NonNull
  public final TextInputLayout inputLayoutPaxLn;

  @NonNull
  public final TextInputEditText inputPaxDob;

  @NonNull
  public final TextInputEditText inputPaxFn;

  @NonNull
  public final TextInputEditText inputPaxLn;

  /**
   * This is an ExpandableLayout from the net.cachapa library. The binding only holds it and does
   * not set its expanded state.
   */
  @NonNull
  public final ExpandableLayout panelExpandable;

  /**
   * The same object as rootView. bind assigns the root here instead of searching for a child, so
   * this field can never be the cause of a missing-view error.
   */
  @NonNull
  public final ConstraintLayout paxContainer;

  /**
   * The app's own HeaderView type from the payment view package. The cast in bind requires the
   * view with this id to be that class.
   */
  @NonNull
  public final HeaderView paxPanelHeaderView;

  @NonNull
  public final TextView textFemale;

  @NonNull
  public final TextView textMale;

  @NonNull
  public final TextView tvSelectGender;

  /**
   * The constructor is private, so instances come only from bind after every required view has
   * been found. It stores the references as given, without checks.
   */
  private PassengerPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addNameLaterContainer, @NonNull TextView addNameLaterPrice,
      @NonNull CheckBox changeNameCheckbox, @NonNull TextView changeNameFeeWarning,
      @NonNull CheckBox checkBox2, @NonNull View divider,
      @NonNull ConstraintLayout genderContainer, @NonNull LinearLayout genderLinear,
      @NonNull TextInputLayout inputLayoutPaxDob, @NonNull TextInputLayout inputLayoutPaxFn,
      @NonNull TextInputLayout inputLayoutPaxLn, @NonNull TextInputEditText inputPaxDob,
      @NonNull TextInputEditText inputPaxFn, @NonNull TextInputEditText inputPaxLn,
      @NonNull ExpandableLayout panelExpandable, @NonNull ConstraintLayout paxContainer,
      @NonNull HeaderView paxPanelHeaderView, @NonNull TextView textFemale,
      @NonNull TextView textMale, @NonNull TextView tvSelectGender) {
    this.rootView = rootView;
    this.addNameLaterContainer = addNameLaterContainer;
    this.addNameLaterPrice = addNameLaterPrice;
    this.changeNameCheckbox = changeNameCheckbox;
    this.changeNameFeeWarning = changeNameFeeWarning;
    this.checkBox2 = checkBox2;
    this.divider = divider;
    this.genderContainer = genderContainer;
    this.genderLinear = genderLinear;
    this.inputLayoutPaxDob = inputLayoutPaxDob;
    this.inputLayoutPaxFn = inputLayoutPaxFn;
    this.inputLayoutPaxLn = inputLayoutPaxLn;
    this.inputPaxDob = inputPaxDob;
    this.inputPaxFn = inputPaxFn;
    this.inputPaxLn = inputPaxLn;
    this.panelExpandable = panelExpandable;
    this.paxContainer = paxContainer;
    this.paxPanelHeaderView = paxPanelHeaderView;
    this.textFemale = textFemale;
    this.textMale = textMale;
    this.tvSelectGender = tvSelectGender;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a root with no parent that is not attached anywhere. The caller must add it to a
   * hierarchy itself.
   */
  @NonNull
  public static PassengerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params while bind still receives the panel's
    // own root. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.passenger_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PassengerPanelBinding bind(@NonNull View rootView) {
    int id;
    // Each step below assigns id before its lookup. After a break, id identifies exactly the first
    // view that was absent. For example, if gender_linear is missing, the earlier seven views were
    // found and the error names gender_linear.
    missingId: {
      id = R.id.add_name_later_container;
      ConstraintLayout addNameLaterContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (addNameLaterContainer == null) {
        break missingId;
      }

      id = R.id.add_name_later_price;
      TextView addNameLaterPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addNameLaterPrice == null) {
        break missingId;
      }

      id = R.id.change_name_checkbox;
      CheckBox changeNameCheckbox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (changeNameCheckbox == null) {
        break missingId;
      }

      id = R.id.change_name_fee_warning;
      TextView changeNameFeeWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (changeNameFeeWarning == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.divider;
      // No cast is applied because divider is typed as View, so only a missing view can fail at
      // this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gender_container;
      ConstraintLayout genderContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderContainer == null) {
        break missingId;
      }

      id = R.id.gender_linear;
      LinearLayout genderLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderLinear == null) {
        break missingId;
      }

      id = R.id.input_layout_pax_dob;
      TextInputLayout inputLayoutPaxDob = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaxDob == null) {
        break missingId;
      }

      id = R.id.input_layout_pax_fn;
      TextInputLayout inputLayoutPaxFn = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaxFn == null) {
        break missingId;
      }

      id = R.id.input_layout_pax_ln;
      TextInputLayout inputLayoutPaxLn = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutPaxLn == null) {
        break missingId;
      }

      id = R.id.input_pax_dob;
      TextInputEditText inputPaxDob = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPaxDob == null) {
        break missingId;
      }

      id = R.id.input_pax_fn;
      TextInputEditText inputPaxFn = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPaxFn == null) {
        break missingId;
      }

      id = R.id.input_pax_ln;
      TextInputEditText inputPaxLn = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputPaxLn == null) {
        break missingId;
      }

      id = R.id.panel_expandable;
      ExpandableLayout panelExpandable = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelExpandable == null) {
        break missingId;
      }

      // The root is reused as paxContainer rather than found by id. This cast, and the one in the
      // constructor call, throw ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout paxContainer = (ConstraintLayout) rootView;

      // The lookups resume after paxContainer and follow field order, so a missing header, gender
      // text or select-gender label is reported only when every earlier view was present.
      id = R.id.pax_panel_header_view;
      HeaderView paxPanelHeaderView = (HeaderView) ViewBindings.findChildViewById(rootView, id);
      if (paxPanelHeaderView == null) {
        break missingId;
      }

      id = R.id.text_female;
      TextView textFemale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFemale == null) {
        break missingId;
      }

      id = R.id.text_male;
      TextView textMale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMale == null) {
        break missingId;
      }

      id = R.id.tv_select_gender;
      TextView tvSelectGender = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGender == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as paxContainer, which keeps getRoot
      // and paxContainer identical.
      return new PassengerPanelBinding((ConstraintLayout) rootView, addNameLaterContainer,
          addNameLaterPrice, changeNameCheckbox, changeNameFeeWarning, checkBox2, divider,
          genderContainer, genderLinear, inputLayoutPaxDob, inputLayoutPaxFn, inputLayoutPaxLn,
          inputPaxDob, inputPaxFn, inputPaxLn, panelExpandable, paxContainer, paxPanelHeaderView,
          textFemale, textMale, tvSelectGender);
    }
    // The resource name is resolved only on failure, so successful binds never touch getResources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
