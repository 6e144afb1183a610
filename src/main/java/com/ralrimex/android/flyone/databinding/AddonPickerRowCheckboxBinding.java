/*
 * Keeps typed references to the passenger-name text and the two row containers of the
 * addon_picker_row_checkbox layout. Either inflate overload creates the layout and hands its root
 * to bind, which finds each required child by id and builds the holder. bind can also take a view
 * inflated elsewhere. A missing child ends construction with a NullPointerException naming its
 * resource, so a returned instance has every field set.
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

public final class AddonPickerRowCheckboxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView addonPickerRowPassengerName;

  @NonNull
  public final LinearLayout pickerRowCheckboxContainer;

  @NonNull
  public final LinearLayout pickerRowPassengerContainer;

  private AddonPickerRowCheckboxBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView addonPickerRowPassengerName,
      @NonNull LinearLayout pickerRowCheckboxContainer,
      @NonNull LinearLayout pickerRowPassengerContainer) {
    this.rootView = rootView;
    this.addonPickerRowPassengerName = addonPickerRowPassengerName;
    this.pickerRowCheckboxContainer = pickerRowCheckboxContainer;
    this.pickerRowPassengerContainer = pickerRowPassengerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerRowCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerRowCheckboxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToParent false so that it only supplies layout params.
    // Attaching happens below, and calling with attachToParent true and a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.addon_picker_row_checkbox, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerRowCheckboxBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if the name view and a container are both absent the message
      // names addon_picker_row_passenger_name.
      id = R.id.addon_picker_row_passenger_name;
      AppCompatTextView addonPickerRowPassengerName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (addonPickerRowPassengerName == null) {
        break missingId;
      }

      id = R.id.picker_row_checkbox_container;
      LinearLayout pickerRowCheckboxContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickerRowCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.picker_row_passenger_container;
      LinearLayout pickerRowPassengerContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pickerRowPassengerContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails here with a
      // ClassCastException instead of the missing-view message.
      return new AddonPickerRowCheckboxBinding((ConstraintLayout) rootView,
          addonPickerRowPassengerName, pickerRowCheckboxContainer, pickerRowPassengerContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
