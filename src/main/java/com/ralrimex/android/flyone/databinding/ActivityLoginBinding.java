/*
 * Holds typed references to the activity_login layout under a RelativeLayout root: a fragment
 * container, the included app bar, a main container and a progress overlay with its image. bind
 * checks the ids in declaration order. The app bar is bound through ActionBarBinding.bind right
 * after it is found, so a gap among its seven children fails before main_container and the
 * progress views are looked up.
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

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * A nested binding for the included app bar; its views are reached through its own fields.
   */
  @NonNull
  public final ActionBarBinding layoutAppbar;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the explicit addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    missingId: {
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      // Fetched as a plain View because its children are checked by the nested bind.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // When a child is missing, this throws with that child's id, such as toolbar_title, rather
      // than layout_appbar.
      ActionBarBinding binding_layoutAppbar = ActionBarBinding.bind(layoutAppbar);

      id = R.id.main_container;
      ConstraintLayout mainContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      // Checked after the nested app bar, so a layout missing both this view and the app bar's
      // toolbar reports toolbar.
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

      // The cast to RelativeLayout comes last, so a root of the wrong type fails only after all
      // lookups.
      return new ActivityLoginBinding((RelativeLayout) rootView, fragmentContainer,
          binding_layoutAppbar, mainContainer, progressBar, progressGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
