/*
 * Binds a dialog layout whose LinearLayout root holds a title, a message, two images and two
 * buttons. bind resolves each child by resource id in a fixed order. On the first miss it stops
 * and throws with that id's resource name; otherwise it captures every view in final fields. The
 * root serves twice, as rootView for getRoot and as alertModal, so those two fields refer to the
 * same object.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;

import com.ralrimex.android.flyone.R;

public final class CustomDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout alertModal;

  @NonNull
  public final AppCompatImageView cancelImage;

  @NonNull
  public final TextView dialofMessage;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final AppCompatButton purpleButton;

  @NonNull
  public final AppCompatImageView warningImage;

  @NonNull
  public final AppCompatButton whiteButton;

  /**
   * Private, so instances come only through bind, after every lookup has succeeded.
   */
  private CustomDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout alertModal,
      @NonNull AppCompatImageView cancelImage, @NonNull TextView dialofMessage,
      @NonNull TextView dialogTitle, @NonNull AppCompatButton purpleButton,
      @NonNull AppCompatImageView warningImage, @NonNull AppCompatButton whiteButton) {
    this.rootView = rootView;
    this.alertModal = alertModal;
    this.cancelImage = cancelImage;
    this.dialofMessage = dialofMessage;
    this.dialogTitle = dialogTitle;
    this.purpleButton = purpleButton;
    this.warningImage = warningImage;
    this.whiteButton = whiteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attachment happens separately, so the returned
    // root is the dialog layout and not the parent. Passing attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.custom_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: each failed lookup breaks out with id set to the missing view's id, so
    // control falls to the throw below. Reaching the return means all six lookups succeeded.
    missingId: {
      // The root is itself the alertModal view. The cast throws ClassCastException if bind is
      // given a root that is not a LinearLayout.
      LinearLayout alertModal = (LinearLayout) rootView;

      id = R.id.cancel_image;
      AppCompatImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.dialof_message;
      TextView dialofMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialofMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.purple_button;
      AppCompatButton purpleButton = ViewBindings.findChildViewById(rootView, id);
      if (purpleButton == null) {
        break missingId;
      }

      id = R.id.warning_image;
      AppCompatImageView warningImage = ViewBindings.findChildViewById(rootView, id);
      if (warningImage == null) {
        break missingId;
      }

      id = R.id.white_button;
      AppCompatButton whiteButton = ViewBindings.findChildViewById(rootView, id);
      if (whiteButton == null) {
        break missingId;
      }

      return new CustomDialogLayoutBinding((LinearLayout) rootView, alertModal, cancelImage,
          dialofMessage, dialogTitle, purpleButton, warningImage, whiteButton);
    }
    // getResourceName yields the full package:type/entry form. For example, a missing white_button
    // gives a message ending in id/white_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
