/*
 * Holds typed references to the action_bar_fragment layout, whose root is the platform
 * android.widget.Toolbar rather than the AppCompat one used in ActionBarBinding. bind looks up the
 * left icon and then the title, throws NullPointerException with a missing id's name, and casts
 * the root only after both are found.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActionBarFragmentBinding implements ViewBinding {
  /**
   * A platform Toolbar type, so getRoot cannot be passed where an androidx Toolbar is expected.
   */
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageButton toolbarLeftIcon;

  @NonNull
  public final TextView toolbarTitle;

  private ActionBarFragmentBinding(@NonNull Toolbar rootView,
      @NonNull ImageButton toolbarLeftIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbarLeftIcon = toolbarLeftIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionBarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionBarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.action_bar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionBarFragmentBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    missingId: {
      // The left icon is cast to ImageButton, so the view with this id must be one or the cast
      // fails.
      id = R.id.toolbar_left_icon;
      ImageButton toolbarLeftIcon = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // A root that is not a Toolbar fails here with ClassCastException, only after both children
      // were found.
      return new ActionBarFragmentBinding((Toolbar) rootView, toolbarLeftIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
