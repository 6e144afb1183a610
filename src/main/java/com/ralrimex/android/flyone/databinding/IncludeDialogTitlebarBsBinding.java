/*
 * Gives typed access to title-bar views whose layout is inflated straight into an existing parent
 * rather than returned under its own root. inflate adds the layout's views to parent and then
 * binds the parent itself, so the parent becomes this binding's root. bind resolves five children
 * by id. It throws a NullPointerException naming the first child it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class IncludeDialogTitlebarBsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout dialogTitlebar;

  @NonNull
  public final ImageView titlebarBsBtnLeft;

  @NonNull
  public final TextView titlebarBsBtnRight;

  @NonNull
  public final TextView titlebarBsTitle;

  @NonNull
  public final TextView titlebarBsTxtbtnLeft;

  private IncludeDialogTitlebarBsBinding(@NonNull View rootView,
      @NonNull ConstraintLayout dialogTitlebar, @NonNull ImageView titlebarBsBtnLeft,
      @NonNull TextView titlebarBsBtnRight, @NonNull TextView titlebarBsTitle,
      @NonNull TextView titlebarBsTxtbtnLeft) {
    this.rootView = rootView;
    this.dialogTitlebar = dialogTitlebar;
    this.titlebarBsBtnLeft = titlebarBsBtnLeft;
    this.titlebarBsBtnRight = titlebarBsBtnRight;
    this.titlebarBsTitle = titlebarBsTitle;
    this.titlebarBsTxtbtnLeft = titlebarBsTxtbtnLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTitlebarBsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The content needs a parent to be inflated into, so a null parent fails here with the message
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater adds the inflated views to parent.
    // The returned view is discarded.
    inflater.inflate(R.layout.include_dialog_titlebar_bs, parent);
    // Binding the parent means the lookups cover all of parent's descendants, not just the views
    // added by the line above.
    return bind(parent);
  }

  @NonNull
  public static IncludeDialogTitlebarBsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike the other title bars in this package, dialog_titlebar is a child found by id. Its
      // absence is reported like any other missing view.
      id = R.id.dialog_titlebar;
      ConstraintLayout dialogTitlebar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dialogTitlebar == null) {
        break missingId;
      }

      id = R.id.titlebar_bs_btn_left;
      ImageView titlebarBsBtnLeft = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarBsBtnLeft == null) {
        break missingId;
      }

      id = R.id.titlebar_bs_btn_right;
      TextView titlebarBsBtnRight = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarBsBtnRight == null) {
        break missingId;
      }

      id = R.id.titlebar_bs_title;
      TextView titlebarBsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarBsTitle == null) {
        break missingId;
      }

      id = R.id.titlebar_bs_txtbtn_left;
      TextView titlebarBsTxtbtnLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titlebarBsTxtbtnLeft == null) {
        break missingId;
      }

      return new IncludeDialogTitlebarBsBinding(rootView, dialogTitlebar, titlebarBsBtnLeft,
          titlebarBsBtnRight, titlebarBsTitle, titlebarBsTxtbtnLeft);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
