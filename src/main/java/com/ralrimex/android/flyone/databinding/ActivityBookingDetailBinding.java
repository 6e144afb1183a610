/*
 * Holds typed references to the activity_booking_detail layout: a fragment container, a main
 * container, a progress overlay with its image, and the included top bar. bind checks these five
 * ids in order and throws NullPointerException when one is missing. The top bar is then bound
 * through ActionBarDetailsBinding.bind, so its own three children are checked too, and a gap there
 * fails with that binding's error instead.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActivityBookingDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  /**
   * A nested binding for the included top bar, not a View; its root is reached through getRoot.
   */
  @NonNull
  public final ActionBarDetailsBinding topBar;

  private ActivityBookingDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ConstraintLayout mainContainer,
      @NonNull FrameLayout progressBar, @NonNull ImageView progressGif,
      @NonNull ActionBarDetailsBinding topBar) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressGif = progressGif;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBookingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; addView below needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_booking_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBookingDetailBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view, so the error names the first missing one.
    int id;
    missingId: {
      // Lookup order decides the reported id: if fragment_container and top_bar are both absent,
      // the message names fragment_container.
      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.main_container;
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

      id = R.id.top_bar;
      // Fetched as a plain View because the included layout is bound separately below.
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // When a child is missing, this throws from inside ActionBarDetailsBinding and names that
      // child's id, such as toolbar_title, rather than top_bar.
      ActionBarDetailsBinding binding_topBar = ActionBarDetailsBinding.bind(topBar);

      // The cast to ConstraintLayout happens last, so a root of the wrong type fails only after
      // every lookup has passed.
      return new ActivityBookingDetailBinding((ConstraintLayout) rootView, fragmentContainer,
          mainContainer, progressBar, progressGif, binding_topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
