/*
 * Binds the fragment_more layout, a CoordinatorLayout root holding an app bar, a toolbar with
 * profile and settings widgets, and a scrolling list. inflate builds the view tree and passes it
 * to bind. bind looks up each required id in a fixed order and stops at the first missing one,
 * throwing a NullPointerException that names it. A returned binding therefore holds non-null
 * references to all ten views plus the root.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;

public final class FragmentMoreBinding implements ViewBinding {
  /**
   * Unlike FragmentMainBinding, this layout has no separate public field for the root; it is
   * reached only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout layoutAppbar;

  @NonNull
  public final ConstraintLayout layoutTopBar;

  @NonNull
  public final LinearLayout layoutUsername;

  @NonNull
  public final RecyclerView listContent;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarProfileIcon;

  @NonNull
  public final TextView toolbarProfileName;

  @NonNull
  public final ImageView toolbarSettingsIcon;

  /**
   * A TextView in this layout, whereas FragmentMainBinding types its toolbarTitle as ImageView.
   */
  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private and unchecked: bind is the only caller, and it passes each view only after that view's
   * null check.
   */
  private FragmentMoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout layoutAppbar, @NonNull ConstraintLayout layoutTopBar,
      @NonNull LinearLayout layoutUsername, @NonNull RecyclerView listContent,
      @NonNull NestedScrollView scrollView, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarProfileIcon, @NonNull TextView toolbarProfileName,
      @NonNull ImageView toolbarSettingsIcon, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.layoutTopBar = layoutTopBar;
    this.layoutUsername = layoutUsername;
    this.listContent = listContent;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.toolbarProfileIcon = toolbarProfileIcon;
    this.toolbarProfileName = toolbarProfileName;
    this.toolbarSettingsIcon = toolbarSettingsIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from one and stays detached; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false keeps the inflater from attaching, and the optional addView below does it instead.
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id throws while the root is already attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMoreBinding bind(@NonNull View rootView) {
    // Records the lookup in progress so the code after the labelled block can name whichever view
    // was not found.
    int id;
    missingId: {
      // Lookups follow field order; with more than one id missing, only the first one reached is
      // reported. findChildViewById searches below rootView, so the root itself is never matched
      // here.
      id = R.id.layout_appbar;
      // The result is cast to AppBarLayout at this assignment, so a view of another class under
      // this id throws ClassCastException rather than counting as missing.
      AppBarLayout layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      ConstraintLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.list_content;
      RecyclerView listContent = ViewBindings.findChildViewById(rootView, id);
      if (listContent == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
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

      // The root cast throws ClassCastException if bind is handed a view other than a
      // CoordinatorLayout. This happens only after all ten lookups succeed.
      return new FragmentMoreBinding((CoordinatorLayout) rootView, layoutAppbar, layoutTopBar,
          layoutUsername, listContent, scrollView, toolbar, toolbarProfileIcon, toolbarProfileName,
          toolbarSettingsIcon, toolbarTitle);
    }
    // Example: if list_content is absent, the first three lookups succeed and the fourth breaks
    // out with id set to R.id.list_content. getResourceName then yields a name ending in
    // id/list_content for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout lacking a required view at bind time instead of as a null
    // field later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
