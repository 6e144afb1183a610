/*
 * Gives typed access to the activity_trip layout: a flow container, an app bar include with the id
 * include3, a CoordinatorLayout main container and a progress view, all under a ConstraintLayout
 * root. Callers get an instance through inflate, which builds the tree and calls bind, or through
 * bind on an existing tree. bind looks the ids up in order, wraps the include in an
 * ActionBarBinding, and throws naming the first id it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActivityTripBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerFlow;

  /**
   * Binding over the view found by R.id.include3; the app bar's children are reached through this
   * object.
   */
  @NonNull
  public final ActionBarBinding include3;

  /**
   * A child of the root found by id, not the root itself, which is a ConstraintLayout.
   */
  @NonNull
  public final CoordinatorLayout mainContainer;

  @NonNull
  public final FrameLayout progressBar;

  private ActivityTripBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerFlow, @NonNull ActionBarBinding include3,
      @NonNull CoordinatorLayout mainContainer, @NonNull FrameLayout progressBar) {
    this.rootView = rootView;
    this.containerFlow = containerFlow;
    this.include3 = include3;
    this.mainContainer = mainContainer;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attachToRoot false gives parent-derived layout params while returning
    // the layout root; with true the call would return parent, and the root cast in bind would
    // fail.
    View root = inflater.inflate(R.layout.activity_trip, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // Each lookup first records its id. For example, a tree with container_flow and include3 but
      // no main_container throws naming main_container.
      id = R.id.container_flow;
      FrameLayout containerFlow = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (containerFlow == null) {
        break missingId;
      }

      id = R.id.include3;
      View include3 = ViewBindings.findChildViewById(rootView, id);
      if (include3 == null) {
        break missingId;
      }
      // Bound before main_container is searched; if this call throws, the later lookups never run.
      ActionBarBinding binding_include3 = ActionBarBinding.bind(include3);

      id = R.id.main_container;
      // A view with this id of another type gives ClassCastException, not the missing-view error.
      CoordinatorLayout mainContainer = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.progressBar;
      FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ActivityTripBinding((ConstraintLayout) rootView, containerFlow, binding_include3,
          mainContainer, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
