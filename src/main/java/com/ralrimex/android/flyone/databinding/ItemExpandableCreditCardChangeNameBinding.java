/*
 * Binds the card-entry section: card number, CVV, expiry date and name-on-card text inputs, each
 * with a TextInputLayout, plus a CheckBox stored in the field imageView and the label
 * saveThisCardText. Both inflate overloads end in bind, which looks up ten ids in a fixed order.
 * It returns an object holding all the views or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.ralrimex.android.flyone.R;

/**
 * Callers take views from the public final fields, which are assigned once in the constructor and
 * never change afterwards.
 */
public final class ItemExpandableCreditCardChangeNameBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextInputEditText fieldCardNumber;

  public final TextInputEditText fieldCvv;

  public final TextInputEditText fieldExpiryDate;

  public final TextInputEditText fieldNameOnCard;

  /**
   * This field is typed as CheckBox, so bind casts the view under R.id.imageView to CheckBox; any
   * other view type there throws ClassCastException.
   */
  public final CheckBox imageView;

  public final TextView saveThisCardText;

  public final TextInputLayout textInputLayoutCardNumber;

  public final TextInputLayout textInputLayoutCvv;

  public final TextInputLayout textInputLayoutExpiryDate;

  /**
   * The name drops the Layout part used by the other three wrappers, following its id
   * text_input_name_on_card, so callers must use it as written.
   */
  public final TextInputLayout textInputNameOnCard;

  /**
   * Many parameters share a type, so a call that swaps two TextInputEditText or TextInputLayout
   * arguments still compiles but fills the wrong fields; bind's argument order must follow this
   * list.
   */
  private ItemExpandableCreditCardChangeNameBinding(ConstraintLayout rootView,
      TextInputEditText fieldCardNumber, TextInputEditText fieldCvv,
      TextInputEditText fieldExpiryDate, TextInputEditText fieldNameOnCard,
      CheckBox imageView, TextView saveThisCardText,
      TextInputLayout textInputLayoutCardNumber,
      TextInputLayout textInputLayoutCvv,
      TextInputLayout textInputLayoutExpiryDate,
      TextInputLayout textInputNameOnCard) {
    this.rootView = rootView;
    this.fieldCardNumber = fieldCardNumber;
    this.fieldCvv = fieldCvv;
    this.fieldExpiryDate = fieldExpiryDate;
    this.fieldNameOnCard = fieldNameOnCard;
    this.imageView = imageView;
    this.saveThisCardText = saveThisCardText;
    this.textInputLayoutCardNumber = textInputLayoutCardNumber;
    this.textInputLayoutCvv = textInputLayoutCvv;
    this.textInputLayoutExpiryDate = textInputLayoutExpiryDate;
    this.textInputNameOnCard = textInputNameOnCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemExpandableCreditCardChangeNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, then adds the view to the parent only if asked; attachToParent
   * true with a null parent throws at addView.
   */
  public static ItemExpandableCreditCardChangeNameBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_expandable_credit_card_change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemExpandableCreditCardChangeNameBinding bind(View rootView) {
    // Any missing child view jumps out to the error with the last id looked up.
    int id;
    missingId: {
      // Which id gets reported depends on this order: with field_cvv and text_input_name_on_card
      // both missing, the break happens at field_cvv, so the message names that one.
      id = R.id.field_card_number;
      TextInputEditText fieldCardNumber = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldCardNumber == null) {
        break missingId;
      }

      id = R.id.field_cvv;
      TextInputEditText fieldCvv = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldCvv == null) {
        break missingId;
      }

      id = R.id.field_expiry_date;
      TextInputEditText fieldExpiryDate = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldExpiryDate == null) {
        break missingId;
      }

      id = R.id.field_name_on_card;
      TextInputEditText fieldNameOnCard = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (fieldNameOnCard == null) {
        break missingId;
      }

      id = R.id.imageView;
      CheckBox imageView = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.save_this_card_text;
      TextView saveThisCardText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (saveThisCardText == null) {
        break missingId;
      }

      id = R.id.text_input_layout_card_number;
      TextInputLayout textInputLayoutCardNumber = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_layout_cvv;
      TextInputLayout textInputLayoutCvv = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutCvv == null) {
        break missingId;
      }

      id = R.id.text_input_layout_expiry_date;
      TextInputLayout textInputLayoutExpiryDate = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayoutExpiryDate == null) {
        break missingId;
      }

      id = R.id.text_input_name_on_card;
      TextInputLayout textInputNameOnCard = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputNameOnCard == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new ItemExpandableCreditCardChangeNameBinding((ConstraintLayout) rootView,
          fieldCardNumber, fieldCvv, fieldExpiryDate, fieldNameOnCard, imageView, saveThisCardText,
          textInputLayoutCardNumber, textInputLayoutCvv, textInputLayoutExpiryDate,
          textInputNameOnCard);
    }
    // Reached only through a break; getResourceName turns the last id tried into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
