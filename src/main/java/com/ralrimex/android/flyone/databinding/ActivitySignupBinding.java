/*
 * Exposes the activity_signup layout through typed fields: fragment container, app bar include,
 * main container and progress views under a RelativeLayout root. Both inflate overloads build the
 * tree and then call bind. bind finds each required id in order, wraps the app bar include in its
 * own binding, and throws naming the first id it cannot find. Here mainContainer is a child found
 * by id, not the root.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActivitySignupBinding implements ViewBinding {
  /**
   * Root returned by getRoot; a RelativeLayout here, and a separate object from mainContainer.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Nested binding over the view with R.id.layout_appbar, so callers reach the app bar's children
   * through it.
   */
  @NonNull
  public final ActionBarBinding layoutAppbar;

  /**
   * Unlike layouts whose root doubles as the main container, this one is a child under the root
   * and is looked up by R.id.main_container.
   */
  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  private ActivitySignupBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ActionBarBinding layoutAppbar,
      @NonNull ConstraintLayout mainContainer, @NonNull FrameLayout progressBar,
      @NonNull ImageView progressGif) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutAppbar = layoutAppbar;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params but
    // still returns the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent; the one-argument overload passes false, so it never
      // reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // id is assigned before every lookup, so the break leaves the failing id behind. For
      // example, a missing main_container is reported after fragment_container and layout_appbar
      // passed.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // Bound right after the include is found; an exception from that call is not caught and ends
      // bind before main_container is checked.
      ActionBarBinding binding_layoutAppbar = ActionBarBinding.bind(layoutAppbar);

      id = R.id.main_container;
      // A view with this id that is not a ConstraintLayout throws ClassCastException here instead
      // of the missing-view error.
      ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      ImageView progressGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      return new ActivitySignupBinding((RelativeLayout) rootView, fragmentContainer,
          binding_layoutAppbar, mainContainer, progressBar, progressGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
