/*
 * Binds an app bar layout whose AppBarLayout root contains a Toolbar and five further views: a
 * title, a right-side text button, a profile icon, a profile name and a settings icon. inflate
 * creates the hierarchy and passes its root to bind, which finds each child by id and returns a
 * holder with direct references. The first absent child aborts binding with an exception naming
 * it. appbar and rootView are the same object, so either can be used as the bar itself.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;

public final class DialogActionBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Same object as rootView, assigned from the cast in bind.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final Toolbar toolbar;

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

  private DialogActionBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Toolbar toolbar, @NonNull ImageView toolbarProfileIcon,
      @NonNull TextView toolbarProfileName, @NonNull TextView toolbarRightButton,
      @NonNull ImageView toolbarSettingsIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbar = toolbar;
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
  public static DialogActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned view is the AppBarLayout itself; the parent still
    // supplies layout params. addView below attaches only when asked, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first so that, if it returns null, the break leaves id pointing at the
    // missing view for the message after the block.
    missingId: {
      AppBarLayout appbar = (AppBarLayout) rootView;

      id = R.id.toolbar;
      // findChildViewById searches the root's descendants, which is why the root's own view is
      // taken by cast above rather than by lookup.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_icon;
      ImageView toolbarProfileIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_name;
      TextView toolbarProfileName = ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileName == null) {
        break missingId;
      }

      id = R.id.toolbar_right_button;
      TextView toolbarRightButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar_settings_icon;
      ImageView toolbarSettingsIcon = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new DialogActionBarBinding((AppBarLayout) rootView, appbar, toolbar, toolbarProfileIcon,
          toolbarProfileName, toolbarRightButton, toolbarSettingsIcon, toolbarTitle);
    }
    // Example: if toolbar_settings_icon is absent, the four earlier lookups succeed and the
    // message ends with id/toolbar_settings_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
