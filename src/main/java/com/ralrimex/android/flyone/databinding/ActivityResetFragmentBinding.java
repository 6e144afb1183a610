/*
 * Binds the activity_reset_fragment layout, a RelativeLayout root with a fragment container and
 * two progress views, to typed fields. inflate creates the tree and then calls bind, which can
 * also be used alone on an existing tree. bind looks up the three ids in turn and throws at the
 * first one absent, so a returned instance always has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActivityResetFragmentBinding implements ViewBinding {
  /**
   * Layout root; bind casts the incoming view to RelativeLayout only after all three child lookups
   * succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  private ActivityResetFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull FrameLayout progressBar,
      @NonNull ImageView progressGif) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.progressBar = progressBar;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent only for layout params, without attaching, keeps the returned view as the
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_reset_fragment, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // Because id is overwritten before each search, a break leaves it at the failing lookup. For
      // example, a tree with fragment_container but no progressBar reports progressBar.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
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

      return new ActivityResetFragmentBinding((RelativeLayout) rootView, fragmentContainer,
          progressBar, progressGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The view that is missing is reported as a NullPointerException carrying the resource name of
    // the saved id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
