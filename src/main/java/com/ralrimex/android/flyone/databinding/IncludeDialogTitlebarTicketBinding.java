/*
 * Gives typed access to a title bar with a title, subtitle, right-side text and image buttons,
 * their container and a linear layout. The root itself is used as dialogTitlebar. inflate creates
 * the tree and passes it to bind. bind checks six children in order and either returns a populated
 * holder or throws a NullPointerException naming the first absent id. Unlike
 * IncludeDialogTitlebarBinding, it binds no left-side controls.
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

public final class IncludeDialogTitlebarTicketBinding implements ViewBinding {
  /**
   * Same object as dialogTitlebar, because bind passes the root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dialogImgbtnRight;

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
  public final LinearLayout linearLayout4;

  private IncludeDialogTitlebarTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView dialogImgbtnRight, @NonNull ConstraintLayout dialogRightControl,
      @NonNull TextView dialogSubtitle, @NonNull TextView dialogTextbtnRight,
      @NonNull TextView dialogTitle, @NonNull ConstraintLayout dialogTitlebar,
      @NonNull LinearLayout linearLayout4) {
    this.rootView = rootView;
    this.dialogImgbtnRight = dialogImgbtnRight;
    this.dialogRightControl = dialogRightControl;
    this.dialogSubtitle = dialogSubtitle;
    this.dialogTextbtnRight = dialogTextbtnRight;
    this.dialogTitle = dialogTitle;
    this.dialogTitlebar = dialogTitlebar;
    this.linearLayout4 = linearLayout4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTitlebarTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root comes back detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDialogTitlebarTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching is done separately by addView. That
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.include_dialog_titlebar_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDialogTitlebarTicketBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On the first null lookup, control leaves the block with id naming that view. For example, if
    // dialog_subtitle is missing, dialog_textbtn_right, dialog_title and linearLayout4 are never
    // searched for.
    missingId: {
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

      // Taken directly from the root, so there is no id to report for it. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      ConstraintLayout dialogTitlebar = (ConstraintLayout) rootView;

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      // All six lookups succeeded, so each constructor argument is non-null.
      return new IncludeDialogTitlebarTicketBinding((ConstraintLayout) rootView, dialogImgbtnRight,
          dialogRightControl, dialogSubtitle, dialogTextbtnRight, dialogTitle, dialogTitlebar,
          linearLayout4);
    }
    // Resolves the integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
