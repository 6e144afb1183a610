/*
 * Exposes the views of a title bar: a left image button, a right text button, title, origin,
 * destination, direction and "to" texts, and previous and next image views. The inflate overloads
 * create the view tree and pass it to bind. bind resolves nine children in a fixed order and
 * builds the holder only when all are present. Otherwise it throws a NullPointerException naming
 * the missing resource. The root itself is stored as dialogTitlebar.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class IncludeDialogTitlebarSeatsBinding implements ViewBinding {
  /**
   * The same object is also exposed publicly as dialogTitlebar.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImgbtnLeft;

  @NonNull
  public final ConstraintLayout dialogTitlebar;

  @NonNull
  public final TextView titlebarSeatsBtnRight;

  @NonNull
  public final TextView titlebarSeatsDestination;

  @NonNull
  public final TextView titlebarSeatsDirection;

  /**
   * Declared as AppCompatImageView, narrower than the ImageView used for dialogImgbtnLeft. The
   * layout must supply that class or a subclass, or the cast in bind fails.
   */
  @NonNull
  public final AppCompatImageView titlebarSeatsNext;

  @NonNull
  public final TextView titlebarSeatsOrigin;

  @NonNull
  public final AppCompatImageView titlebarSeatsPrevious;

  @NonNull
  public final TextView titlebarSeatsTitle;

  @NonNull
  public final TextView titlebarSeatsTo;

  /**
   * Private, so instances exist only after bind has found every view; that is why each field can
   * be marked non-null.
   */
  private IncludeDialogTitlebarSeatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImgbtnLeft, @NonNull ConstraintLayout dialogTitlebar,
      @NonNull TextView titlebarSeatsBtnRight, @NonNull TextView titlebarSeatsDestination,
      @NonNull TextView titlebarSeatsDirection, @NonNull AppCompatImageView titlebarSeatsNext,
      @NonNull TextView titlebarSeatsOrigin, @NonNull AppCompatImageView titlebarSeatsPrevious,
      @NonNull TextView titlebarSeatsTitle, @NonNull TextView titlebarSeatsTo) {
    this.rootView = rootView;
    this.dialogImgbtnLeft = dialogImgbtnLeft;
    this.dialogTitlebar = dialogTitlebar;
    this.titlebarSeatsBtnRight = titlebarSeatsBtnRight;
    this.titlebarSeatsDestination = titlebarSeatsDestination;
    this.titlebarSeatsDirection = titlebarSeatsDirection;
    this.titlebarSeatsNext = titlebarSeatsNext;
    this.titlebarSeatsOrigin = titlebarSeatsOrigin;
    this.titlebarSeatsPrevious = titlebarSeatsPrevious;
    this.titlebarSeatsTitle = titlebarSeatsTitle;
    this.titlebarSeatsTo = titlebarSeatsTo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTitlebarSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogTitlebarSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root instead of the parent, so
    // bind always receives this layout's own root. addView then needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_titlebar_seats, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogTitlebarSeatsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every lookup, so a break leaves it naming the view that was not
    // found. The checks run in declaration order: with both titlebar_seats_next and
    // titlebar_seats_previous absent, only titlebar_seats_next is reported.
    missingId: {
      id = R.id.dialog_imgbtn_left;
      ImageView dialogImgbtnLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogImgbtnLeft == null) {
        break missingId;
      }

      // Cast from the root and not looked up, so this step leaves id unchanged and cannot break
      // out of the block.
      ConstraintLayout dialogTitlebar = (ConstraintLayout) rootView;

      id = R.id.titlebar_seats_btn_right;
      TextView titlebarSeatsBtnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsBtnRight == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_destination;
      TextView titlebarSeatsDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsDestination == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_direction;
      TextView titlebarSeatsDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsDirection == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_next;
      // findChildViewById returns a View. If the view with this id is not an AppCompatImageView,
      // the cast throws ClassCastException rather than the missing-view error.
      AppCompatImageView titlebarSeatsNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsNext == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_origin;
      TextView titlebarSeatsOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsOrigin == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_previous;
      AppCompatImageView titlebarSeatsPrevious = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsPrevious == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_title;
      TextView titlebarSeatsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_seats_to;
      TextView titlebarSeatsTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarSeatsTo == null) {
        break missingId;
      }

      return new IncludeDialogTitlebarSeatsBinding((ConstraintLayout) rootView, dialogImgbtnLeft,
          dialogTitlebar, titlebarSeatsBtnRight, titlebarSeatsDestination, titlebarSeatsDirection,
          titlebarSeatsNext, titlebarSeatsOrigin, titlebarSeatsPrevious, titlebarSeatsTitle,
          titlebarSeatsTo);
    }
    // Builds the error text from the full resource name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
