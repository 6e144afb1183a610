/*
 * Binds the seat passenger dialog layout: two header text views and a guideline. Unlike the other
 * fields, dialogTitlebar is not looked up by id: bind takes the root itself as that view, so it
 * and getRoot refer to the same ConstraintLayout. The remaining three children are found by id and
 * must all be present.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogSeatPassengerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, set from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout dialogTitlebar;

  /**
   * Required like the header texts: a layout without it fails to bind.
   */
  @NonNull
  public final Guideline guide;

  @NonNull
  public final TextView seatsPassengerHeaderPax;

  @NonNull
  public final TextView seatsPassengerHeaderSelection;

  private DialogSeatPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dialogTitlebar, @NonNull Guideline guide,
      @NonNull TextView seatsPassengerHeaderPax,
      @NonNull TextView seatsPassengerHeaderSelection) {
    this.rootView = rootView;
    this.dialogTitlebar = dialogTitlebar;
    this.guide = guide;
    this.seatsPassengerHeaderPax = seatsPassengerHeaderPax;
    this.seatsPassengerHeaderSelection = seatsPassengerHeaderSelection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSeatPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSeatPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_seat_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSeatPassengerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup or null check here. The cast throws ClassCastException if the root is not a
      // ConstraintLayout, before any id is assigned.
      ConstraintLayout dialogTitlebar = (ConstraintLayout) rootView;

      // From here on, id tracks the lookup in progress, so a missing guide, pax header or
      // selection header is reported under its own name.
      id = R.id.guide;
      Guideline guide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guide == null) {
        break missingId;
      }

      id = R.id.seats_passenger_header_pax;
      TextView seatsPassengerHeaderPax = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsPassengerHeaderPax == null) {
        break missingId;
      }

      id = R.id.seats_passenger_header_selection;
      TextView seatsPassengerHeaderSelection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (seatsPassengerHeaderSelection == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as dialogTitlebar, so both fields hold
      // the same view.
      return new DialogSeatPassengerBinding((ConstraintLayout) rootView, dialogTitlebar, guide,
          seatsPassengerHeaderPax, seatsPassengerHeaderSelection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
