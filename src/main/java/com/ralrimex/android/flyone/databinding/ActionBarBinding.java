/*
 * Holds typed references to the views of the action_bar layout, whose root is an AppBarLayout.
 * Both inflate overloads end in bind. bind casts the root, looks up seven children by id in a
 * fixed order, and throws NullPointerException with a missing id's resource name, so a returned
 * binding always has every field set. ActivityLoginBinding reuses bind for its included app bar.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;

public final class ActionBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * The same object as rootView, because the layout's root is itself the app bar.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout toolbarConstraint;

  @NonNull
  public final ImageView toolbarProfileIcon;

  @NonNull
  public final TextView toolbarProfileName;

  @NonNull
  public final TextView toolbarRightButton;

  @NonNull
  public final ImageView toolbarSettingsIcon;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActionBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Toolbar toolbar, @NonNull ConstraintLayout toolbarConstraint,
      @NonNull ImageView toolbarProfileIcon, @NonNull TextView toolbarProfileName,
      @NonNull TextView toolbarRightButton, @NonNull ImageView toolbarSettingsIcon,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
    this.toolbarConstraint = toolbarConstraint;
    this.toolbarProfileIcon = toolbarProfileIcon;
    this.toolbarProfileName = toolbarProfileName;
    this.toolbarRightButton = toolbarRightButton;
    this.toolbarSettingsIcon = toolbarSettingsIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for its layout params but never attaches there. Attaching is done
    // explicitly below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    // Any failed lookup breaks out of this labelled block to the error below; only a complete set
    // of views returns from inside it.
    missingId: {
      // A root that is not an AppBarLayout fails here with ClassCastException, before any child
      // lookup.
      AppBarLayout appbar = (AppBarLayout) rootView;
      id = R.id.toolbar;
      // findChildViewById searches the root's descendants, not the root itself.
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_constraint;
      ConstraintLayout toolbarConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarConstraint == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_icon;
      ImageView toolbarProfileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_name;
      TextView toolbarProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileName == null) {
        break missingId;
      }

      id = R.id.toolbar_right_button;
      TextView toolbarRightButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_settings_icon;
      ImageView toolbarSettingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActionBarBinding((AppBarLayout) rootView, appbar, toolbar, toolbarConstraint,
          toolbarProfileIcon, toolbarProfileName, toolbarRightButton, toolbarSettingsIcon,
          toolbarTitle);
    }
    // Turns the numeric id into its full resource name, such as package:id/toolbar_title, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
