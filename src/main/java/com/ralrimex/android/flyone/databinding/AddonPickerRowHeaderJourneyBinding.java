/*
 * Wraps the addon_picker_row_header_journey layout, exposing its controller container and a Space
 * in the passenger position. The inflate overloads create the row and route its root through bind.
 * bind resolves both children by id in turn and throws a NullPointerException naming the first one
 * absent, so the constructor only ever receives non-null views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AddonPickerRowHeaderJourneyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addonPickerRowControllerContainer;

  /**
   * The id picker_row_passenger_container is bound here as a Space, while the checkbox and stepper
   * rows bind the same id as a LinearLayout, so this field cannot be used as a container the way
   * the same-named field in those bindings can.
   */
  @NonNull
  public final Space pickerRowPassengerContainer;

  private AddonPickerRowHeaderJourneyBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addonPickerRowControllerContainer,
      @NonNull Space pickerRowPassengerContainer) {
    this.rootView = rootView;
    this.addonPickerRowControllerContainer = addonPickerRowControllerContainer;
    this.pickerRowPassengerContainer = pickerRowPassengerContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerRowHeaderJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerRowHeaderJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent only shapes the root's layout params; addView below
    // performs any attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.addon_picker_row_header_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerRowHeaderJourneyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.addon_picker_row_controller_container;
      LinearLayout addonPickerRowControllerContainer =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addonPickerRowControllerContainer == null) {
        break missingId;
      }

      id = R.id.picker_row_passenger_container;
      Space pickerRowPassengerContainer = (Space) ViewBindings.findChildViewById(rootView, id);
      if (pickerRowPassengerContainer == null) {
        break missingId;
      }

      return new AddonPickerRowHeaderJourneyBinding((ConstraintLayout) rootView,
          addonPickerRowControllerContainer, pickerRowPassengerContainer);
    }
    // id still holds the id that failed, so getResourceName yields its full package:id/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
