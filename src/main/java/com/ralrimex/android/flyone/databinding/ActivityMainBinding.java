/*
 * Wraps the views of the activity_main layout in typed fields so callers can reach the bottom bar,
 * fragment container, progress views and booking-control include without their own id lookups.
 * Both inflate overloads end in bind. bind finds every required id under the root and either
 * builds the instance or throws naming the first id it could not find. The fields are final, so a
 * binding always describes the one tree it was built from.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ralrimex.android.flyone.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as mainContainer, because bind passes the incoming
   * root view to both constructor slots.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BottomNavigationView bottomBar;

  @NonNull
  public final FrameLayout fragmentContainer;

  /**
   * Holds a nested binding rather than the raw view, so children of the included booking-control
   * layout are reached through this object.
   */
  @NonNull
  public final ViewShoppingCartBinding layoutBookingControl;

  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  private ActivityMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BottomNavigationView bottomBar, @NonNull FrameLayout fragmentContainer,
      @NonNull ViewShoppingCartBinding layoutBookingControl,
      @NonNull CoordinatorLayout mainContainer, @NonNull FrameLayout progressBar,
      @NonNull ImageView progressGif) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fragmentContainer = fragmentContainer;
    this.layoutBookingControl = layoutBookingControl;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
    this.progressGif = progressGif;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached and without layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root. With true it would return parent, and bind
    // would then search and cast the wrong view. A caller that sets attachToParent must therefore
    // also supply a parent.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it holds the failing one. For example, a
      // tree that has bottom_bar but lacks fragment_container stops at the second check and
      // reports fragment_container.
      id = R.id.bottom_bar;
      BottomNavigationView bottomBar = (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.layout_booking_control;
      View layoutBookingControl = ViewBindings.findChildViewById(rootView, id);
      if (layoutBookingControl == null) {
        break missingId;
      }
      // Runs only after the include was found; an exception thrown inside that bind is not caught
      // here.
      ViewShoppingCartBinding binding_layoutBookingControl = ViewShoppingCartBinding.bind(layoutBookingControl);

      // Cast instead of a lookup because the root itself serves as the main container; a root of
      // another type throws ClassCastException here, not the missing-view error.
      CoordinatorLayout mainContainer = (CoordinatorLayout) rootView;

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

      return new ActivityMainBinding((CoordinatorLayout) rootView, bottomBar, fragmentContainer,
          binding_layoutBookingControl, mainContainer, progressBar, progressGif);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
