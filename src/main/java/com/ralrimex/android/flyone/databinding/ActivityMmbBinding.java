/*
 * Gives typed access to the activity_mmb layout: fragment container, app bar include,
 * booking-control include, progress views and a top container. A ConstraintLayout root is also
 * exposed as mainContainer. Callers inflate a new tree through either inflate overload, or call
 * bind on a tree that already exists. bind checks the ids in a fixed order and stops at the first
 * one missing. The two includes are wrapped in their own bindings, so they are reached through
 * those objects.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActivityMmbBinding implements ViewBinding {
  /**
   * Same object as mainContainer; bind casts the incoming view to ConstraintLayout once for each.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Binding built from the view under R.id.layout_appbar; the app bar's own children are reached
   * through it.
   */
  @NonNull
  public final ActionBarBinding layoutAppbar;

  /**
   * Nested binding for the booking-control include, created only after the app bar include has
   * bound.
   */
  @NonNull
  public final ViewShoppingCartBinding layoutBookingControl;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  @NonNull
  public final LinearLayout topContainer;

  private ActivityMmbBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull ActionBarBinding layoutAppbar,
      @NonNull ViewShoppingCartBinding layoutBookingControl,
      @NonNull ConstraintLayout mainContainer, @NonNull FrameLayout progressBar,
      @NonNull ImageView progressGif, @NonNull LinearLayout topContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.layoutAppbar = layoutAppbar;
    this.layoutBookingControl = layoutBookingControl;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressGif = progressGif;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMmbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMmbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root, which
    // is what bind expects to cast and search. Attaching with true would hand back parent instead.
    View root = inflater.inflate(R.layout.activity_mmb, parent, false);
    if (attachToParent) {
      // Reaching this line with a null parent would call addView on null, so attachToParent true
      // requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMmbBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and that order decides what is reported: a tree missing both
      // fragment_container and top_container reports fragment_container, because it is checked
      // first.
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
      // The include's root view is bound immediately. An exception from ActionBarBinding.bind
      // leaves this method before the remaining lookups run.
      ActionBarBinding binding_layoutAppbar = ActionBarBinding.bind(layoutAppbar);

      id = R.id.layout_booking_control;
      View layoutBookingControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingControl == null) {
        break missingId;
      }
      ViewShoppingCartBinding binding_layoutBookingControl = ViewShoppingCartBinding.bind(layoutBookingControl);

      // No lookup for the main container: the root is used directly, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout mainContainer = (ConstraintLayout) rootView;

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

      id = R.id.top_container;
      LinearLayout topContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new ActivityMmbBinding((ConstraintLayout) rootView, fragmentContainer,
          binding_layoutAppbar, binding_layoutBookingControl, mainContainer, progressBar,
          progressGif, topContainer);
    }
    // getResourceName turns the numeric id saved before the break into its resource name, so the
    // message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
