/*
 * Binds the name-change section: first and last name text inputs with their TextInputLayout views,
 * male and female labels with two gender containers, an image and an info label. It is used both
 * on its own through inflate and as a nested binding, because ItemChangeNamePassengersBinding.bind
 * calls bind on its included view. bind checks ten ids in a fixed order and returns an object
 * holding every view, or throws naming the first id that is absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

/**
 * Each view is stored in a public final field set once by the constructor, so callers read the
 * views straight from the fields without searching again.
 */
public final class ItemExpandableChangeNameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText fieldFirstName;

  public final TextInputEditText fieldLastName;

  public final ConstraintLayout genderCon;

  public final LinearLayout genderLinear;

  public final ImageView imageView;

  public final TextView passengerInfoText;

  public final TextView textFemale;

  public final TextInputLayout textInputLayoutFirstName;

  public final TextInputLayout textInputLayoutLastName;

  public final TextView textMale;

  private ItemExpandableChangeNameBinding(ConstraintLayout rootView,
      TextInputEditText fieldFirstName, TextInputEditText fieldLastName,
      ConstraintLayout genderCon, LinearLayout genderLinear,
      ImageView imageView, TextView passengerInfoText,
      TextView textFemale, TextInputLayout textInputLayoutFirstName,
      TextInputLayout textInputLayoutLastName, TextView textMale) {
    this.rootView = rootView;
    this.fieldFirstName = fieldFirstName;
    this.fieldLastName = fieldLastName;
    this.genderCon = genderCon;
    this.genderLinear = genderLinear;
    this.imageView = imageView;
    this.passengerInfoText = passengerInfoText;
    this.textFemale = textFemale;
    this.textInputLayoutFirstName = textInputLayoutFirstName;
    this.textInputLayoutLastName = textInputLayoutLastName;
    this.textMale = textMale;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemExpandableChangeNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, because the parent is otherwise used
   * only for layout params.
   */
  public static ItemExpandableChangeNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Exceptions thrown here also come out of ItemChangeNamePassengersBinding.bind when it binds its
   * included section.
   */
  public static ItemExpandableChangeNameBinding bind(View rootView) {
    // Any missing child view jumps out to the error with the last id looked up.
    int id;
    missingId: {
      // Lookups follow the order of these assignments: if gender_con and text_male are both
      // absent, the break happens at gender_con, so the message names that one.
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

      id = R.id.gender_con;
      ConstraintLayout genderCon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderCon == null) {
        break missingId;
      }

      id = R.id.gender_linear;
      LinearLayout genderLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (genderLinear == null) {
        break missingId;
      }

      id = R.id.imageView;
      // The field keeps the name imageView, so callers reach the image through that name.
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.passenger_info_text;
      TextView passengerInfoText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passengerInfoText == null) {
        break missingId;
      }

      id = R.id.text_female;
      TextView textFemale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFemale == null) {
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

      id = R.id.text_male;
      TextView textMale = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textMale == null) {
        break missingId;
      }

      // The constructor takes ten same-looking view arguments by position, so this argument order
      // must match its parameter list; swapping two TextInputEditText or TextView arguments still
      // compiles but puts views in the wrong fields.
      return new ItemExpandableChangeNameBinding((ConstraintLayout) rootView, fieldFirstName,
          fieldLastName, genderCon, genderLinear, imageView, passengerInfoText, textFemale,
          textInputLayoutFirstName, textInputLayoutLastName, textMale);
    }
    // id still holds the lookup that failed, and getResourceName turns it into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
