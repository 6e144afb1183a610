/*
 * Binds one row layout of the prefill list: a checkbox, a picture area with profile and
 * placeholder images, an initials text and a name text. bind resolves all six children by id in a
 * fixed order and builds the object only when every one is found. The inflate overloads inflate
 * the row and pass its root to bind. Nothing here chooses whether an image or the initials is
 * shown; the class only hands out the views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogPrefillItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox dialogCheck;

  @NonNull
  public final ImageView imagePlaceholder;

  @NonNull
  public final ImageView imageProfile;

  /**
   * Container of the picture views. The two ImageViews and the initials text are looked up from
   * the root, not from this layout, so they are found wherever they sit under the root.
   */
  @NonNull
  public final RelativeLayout layoutPicture;

  @NonNull
  public final TextView textInitials;

  @NonNull
  public final TextView textName;

  private DialogPrefillItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox dialogCheck, @NonNull ImageView imagePlaceholder,
      @NonNull ImageView imageProfile, @NonNull RelativeLayout layoutPicture,
      @NonNull TextView textInitials, @NonNull TextView textName) {
    this.rootView = rootView;
    this.dialogCheck = dialogCheck;
    this.imagePlaceholder = imagePlaceholder;
    this.imageProfile = imageProfile;
    this.layoutPicture = layoutPicture;
    this.textInitials = textInitials;
    this.textName = textName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrefillItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrefillItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is false, parent may be null; it is then only absent as a source of
    // layout params, and the root is returned unattached.
    View root = inflater.inflate(R.layout.dialog_prefill_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrefillItemBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups in a fixed order. The first null one breaks out, so the exception names only
    // that view even if later ones are missing too.
    missingId: {
      id = R.id.dialog_check;
      AppCompatCheckBox dialogCheck = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (dialogCheck == null) {
        break missingId;
      }

      id = R.id.image_placeholder;
      ImageView imagePlaceholder = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imagePlaceholder == null) {
        break missingId;
      }

      id = R.id.image_profile;
      ImageView imageProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      RelativeLayout layoutPicture = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.text_initials;
      TextView textInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // Root cast to ConstraintLayout. A root of another type throws ClassCastException here
      // instead of the missing-view exception.
      return new DialogPrefillItemBinding((ConstraintLayout) rootView, dialogCheck,
          imagePlaceholder, imageProfile, layoutPicture, textInitials, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
