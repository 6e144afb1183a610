/*
 * Wraps the title-bar layout so callers get typed references to its image buttons, text buttons,
 * title, subtitle and containers without looking them up by id. Either inflate overload builds the
 * view tree and hands it to bind. bind can also be called on a tree inflated elsewhere. It
 * resolves each required child in a fixed order and only then creates the immutable holder through
 * the private constructor. If any child is absent, no instance is created, and a
 * NullPointerException names the first missing resource.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class IncludeDialogTitlebarBinding implements ViewBinding {
  /**
   * Same object as dialogTitlebar, since bind passes the root in both positions.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImgbtnLeft;

  @NonNull
  public final ImageView dialogImgbtnRight;

  @NonNull
  public final RelativeLayout dialogLeftControl;

  @NonNull
  public final ConstraintLayout dialogRightControl;

  @NonNull
  public final TextView dialogSubtitle;

  @NonNull
  public final TextView dialogTextbtnRight;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ConstraintLayout dialogTitlebar;

  @NonNull
  public final TextView dialogTxtbtnLeft;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * present.
   */
  private IncludeDialogTitlebarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImgbtnLeft, @NonNull ImageView dialogImgbtnRight,
      @NonNull RelativeLayout dialogLeftControl, @NonNull ConstraintLayout dialogRightControl,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTextbtnRight,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout dialogTitlebar,
      @NonNull TextView dialogTxtbtnLeft, @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.dialogImgbtnLeft = dialogImgbtnLeft;
    this.dialogImgbtnRight = dialogImgbtnRight;
    this.dialogLeftControl = dialogLeftControl;
    this.dialogRightControl = dialogRightControl;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTextbtnRight = dialogTextbtnRight;
    this.dialogTitle = dialogTitle;
    this.dialogTitlebar = dialogTitlebar;
    this.dialogTxtbtnLeft = dialogTxtbtnLeft;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is left to
    // the addView below. With attachToParent true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.include_dialog_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogTitlebarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id in id and leaves the block on the first null, so afterwards
    // id holds the missing view's id. With both dialog_subtitle and dialog_title absent, only
    // dialog_subtitle is reported, because it is checked first.
    missingId: {
      id = R.id.dialog_imgbtn_left;
      ImageView dialogImgbtnLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogImgbtnLeft == null) {
        break missingId;
      }

      id = R.id.dialog_imgbtn_right;
      ImageView dialogImgbtnRight = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (dialogImgbtnRight == null) {
        break missingId;
      }

      id = R.id.dialog_left_control;
      RelativeLayout dialogLeftControl = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogLeftControl == null) {
        break missingId;
      }

      id = R.id.dialog_right_control;
      ConstraintLayout dialogRightControl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogRightControl == null) {
        break missingId;
      }

      id = R.id.dialog_subtitle;
      TextView dialogSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogSubtitle == null) {
        break missingId;
      }

      id = R.id.dialog_textbtn_right;
      TextView dialogTextbtnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTextbtnRight == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      // The root itself serves as the title bar, so id is not set here and no lookup can fail. A
      // root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout dialogTitlebar = (ConstraintLayout) rootView;

      id = R.id.dialog_txtbtn_left;
      TextView dialogTxtbtnLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (dialogTxtbtnLeft == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new IncludeDialogTitlebarBinding((ConstraintLayout) rootView, dialogImgbtnLeft,
          dialogImgbtnRight, dialogLeftControl, dialogRightControl, dialogSubtitle,
          dialogTextbtnRight, dialogTitle, dialogTitlebar, dialogTxtbtnLeft, linearLayout4);
    }
    // getResourceName turns the integer id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
