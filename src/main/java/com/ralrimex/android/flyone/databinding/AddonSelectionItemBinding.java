/*
 * Holds the two image views and two text views of the addon_selection_item layout: the edit and
 * icon images and the title and subtitle text. The inflate overloads create the layout and hand
 * its root to bind. bind resolves each child by id in alphabetical field order and throws a
 * NullPointerException carrying the resource name of the first one missing, so the private
 * constructor is reached only with all four views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AddonSelectionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView selectionEdit;

  @NonNull
  public final AppCompatImageView selectionIcon;

  @NonNull
  public final TextView selectionSubtitle;

  @NonNull
  public final TextView selectionTitle;

  private AddonSelectionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView selectionEdit, @NonNull AppCompatImageView selectionIcon,
      @NonNull TextView selectionSubtitle, @NonNull TextView selectionTitle) {
    this.rootView = rootView;
    this.selectionEdit = selectionEdit;
    this.selectionIcon = selectionIcon;
    this.selectionSubtitle = selectionSubtitle;
    this.selectionTitle = selectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the item with no parent, so its root carries no layout params from a container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and calling addView afterwards means a non-null parent
    // shapes the layout params either way; attachToParent true with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.addon_selection_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonSelectionItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.selection_edit;
      AppCompatImageView selectionEdit =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectionEdit == null) {
        break missingId;
      }

      id = R.id.selection_icon;
      AppCompatImageView selectionIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectionIcon == null) {
        break missingId;
      }

      // Subtitle is resolved before title, so an item lacking both text views is reported as
      // missing selection_subtitle.
      id = R.id.selection_subtitle;
      TextView selectionSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionSubtitle == null) {
        break missingId;
      }

      id = R.id.selection_title;
      TextView selectionTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (selectionTitle == null) {
        break missingId;
      }

      return new AddonSelectionItemBinding((ConstraintLayout) rootView, selectionEdit, selectionIcon,
          selectionSubtitle, selectionTitle);
    }
    // getResourceName turns the failed id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
