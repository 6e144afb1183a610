/*
 * Holds the passenger-name text, the passenger container and the stepper container of the
 * addon_picker_row_stepper_journey layout. Its shape matches the checkbox row binding, except that
 * the third child is a stepper container instead of a checkbox container. The inflate overloads
 * create the row and pass its root to bind. bind finds each child by id in the declared order and
 * throws a NullPointerException naming the first that is absent, so every field of a returned
 * instance is set.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AddonPickerRowStepperJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addonPickerRowPassengerName;

  @NonNull
  public final LinearLayout pickerRowPassengerContainer;

  @NonNull
  public final LinearLayout pickerRowStepperContainer;

  private AddonPickerRowStepperJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addonPickerRowPassengerName,
      @NonNull LinearLayout pickerRowPassengerContainer,
      @NonNull LinearLayout pickerRowStepperContainer) {
    this.rootView = rootView;
    this.addonPickerRowPassengerName = addonPickerRowPassengerName;
    this.pickerRowPassengerContainer = pickerRowPassengerContainer;
    this.pickerRowStepperContainer = pickerRowStepperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerRowStepperJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerRowStepperJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lends its layout params here. The row joins it only through the
    // addView call below, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.addon_picker_row_stepper_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerRowStepperJourneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addon_picker_row_passenger_name;
      AppCompatTextView addonPickerRowPassengerName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addonPickerRowPassengerName == null) {
        break missingId;
      }

      id = R.id.picker_row_passenger_container;
      LinearLayout pickerRowPassengerContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickerRowPassengerContainer == null) {
        break missingId;
      }

      // Checked last, so a missing stepper container is reported only when the name and the
      // passenger container were both found.
      id = R.id.picker_row_stepper_container;
      LinearLayout pickerRowStepperContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickerRowStepperContainer == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with a ClassCastException.
      return new AddonPickerRowStepperJourneyBinding((ConstraintLayout) rootView,
          addonPickerRowPassengerName, pickerRowPassengerContainer, pickerRowStepperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
