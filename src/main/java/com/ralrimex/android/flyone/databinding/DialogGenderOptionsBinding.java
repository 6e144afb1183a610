/*
 * Gives typed access to the gender choice dialog: a radio group and its two radio buttons, all
 * required. bind finds each by id under the given root and builds the object only when all three
 * lookups succeed. The inflate overloads create the layout first and then delegate to bind, so
 * every path to an instance goes through the same checks.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogGenderOptionsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final RadioButton radioButtonGenderFemale;

  public final RadioButton radioButtonGenderMale;

  /**
   * Held alongside the two buttons. This object stores no selection of its own, so the checked
   * state is read and changed through this group or the buttons.
   */
  public final RadioGroup radioGroupGenderOption;

  private DialogGenderOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton radioButtonGenderFemale, @NonNull RadioButton radioButtonGenderMale,
      @NonNull RadioGroup radioGroupGenderOption) {
    this.rootView = rootView;
    this.radioButtonGenderFemale = radioButtonGenderFemale;
    this.radioButtonGenderMale = radioButtonGenderMale;
    this.radioGroupGenderOption = radioGroupGenderOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGenderOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGenderOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned root is the layout itself. With attachToParent
    // true, the addView call needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_gender_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGenderOptionsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out to the exception with id still set to that view's id. The
    // female button is checked first, so if both buttons are missing the message names the female
    // one.
    missingId: {
      id = R.id.radio_button_gender_female;
      RadioButton radioButtonGenderFemale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGenderFemale == null) {
        break missingId;
      }

      id = R.id.radio_button_gender_male;
      RadioButton radioButtonGenderMale = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGenderMale == null) {
        break missingId;
      }

      id = R.id.radio_group_gender_option;
      RadioGroup radioGroupGenderOption = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (radioGroupGenderOption == null) {
        break missingId;
      }

      return new DialogGenderOptionsBinding((LinearLayout) rootView, radioButtonGenderFemale,
          radioButtonGenderMale, radioGroupGenderOption);
    }
    // Turns the numeric id into its full resource name for the message. It then throws
    // NullPointerException instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
