/*
 * Provides typed references to a title bar with origin and destination station and date texts, a
 * middle text, and a right-side image button with its container. The inflate overloads build the
 * view tree and pass it to bind. bind checks each required child in a fixed order and only then
 * creates the holder. A missing child causes a NullPointerException naming its resource. The root
 * doubles as dialogTitlebar.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class IncludeDialogTitlebarRightBinding implements ViewBinding {
  /**
   * Also held in dialogTitlebar; both fields point to the same view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView destinationDate;

  @NonNull
  public final TextView destinationStation;

  @NonNull
  public final ImageView dialogImgbtnRight;

  @NonNull
  public final ConstraintLayout dialogRightControl;

  @NonNull
  public final ConstraintLayout dialogTitlebar;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView middle;

  @NonNull
  public final TextView originDate;

  @NonNull
  public final TextView originStation;

  private IncludeDialogTitlebarRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView destinationDate, @NonNull TextView destinationStation,
      @NonNull ImageView dialogImgbtnRight, @NonNull ConstraintLayout dialogRightControl,
      @NonNull ConstraintLayout dialogTitlebar, @NonNull LinearLayout linearLayout4,
      @NonNull TextView middle, @NonNull TextView originDate, @NonNull TextView originStation) {
    this.rootView = rootView;
    this.destinationDate = destinationDate;
    this.destinationStation = destinationStation;
    this.dialogImgbtnRight = dialogImgbtnRight;
    this.dialogRightControl = dialogRightControl;
    this.dialogTitlebar = dialogTitlebar;
    this.linearLayout4 = linearLayout4;
    this.middle = middle;
    this.originDate = originDate;
    this.originStation = originStation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTitlebarRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogTitlebarRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root, which bind
    // needs. Attaching, when asked for, is done by addView, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.include_dialog_titlebar_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogTitlebarRightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still set
    // to that lookup's id. If origin_date and origin_station are both missing, the message names
    // origin_date, because it is checked first.
    missingId: {
      id = R.id.destination_date;
      TextView destinationDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationDate == null) {
        break missingId;
      }

      id = R.id.destination_station;
      TextView destinationStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (destinationStation == null) {
        break missingId;
      }

      id = R.id.dialog_imgbtn_right;
      ImageView dialogImgbtnRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogImgbtnRight == null) {
        break missingId;
      }

      id = R.id.dialog_right_control;
      ConstraintLayout dialogRightControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogRightControl == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it needs no id and cannot trigger the
      // missing-view error. The root must be a ConstraintLayout, or the cast throws.
      ConstraintLayout dialogTitlebar = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.middle;
      TextView middle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.origin_date;
      TextView originDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originDate == null) {
        break missingId;
      }

      id = R.id.origin_station;
      TextView originStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (originStation == null) {
        break missingId;
      }

      // Uses the same cast as dialogTitlebar, so the root and the dialogTitlebar field share one
      // object.
      return new IncludeDialogTitlebarRightBinding((ConstraintLayout) rootView, destinationDate,
          destinationStation, dialogImgbtnRight, dialogRightControl, dialogTitlebar, linearLayout4,
          middle, originDate, originStation);
    }
    // Reached only through a break, so id is always one of the ids checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
