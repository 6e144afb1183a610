/*
 * Binds fragment_compose, whose CoordinatorLayout root holds one ComposeView, so Compose UI can be
 * hosted inside this view-based layout. bind looks up more_compose_view and throws if it is
 * absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.ralrimex.android.flyone.R;

public final class FragmentComposeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComposeView moreComposeView;

  private FragmentComposeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComposeView moreComposeView) {
    this.rootView = rootView;
    this.moreComposeView = moreComposeView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params; addView runs only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_compose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComposeBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child there is one check: a missing more_compose_view leaves id on
    // that view and drops to the throw below.
    missingId: {
      id = R.id.more_compose_view;
      ComposeView moreComposeView = ViewBindings.findChildViewById(rootView, id);
      if (moreComposeView == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root that is not a CoordinatorLayout fails here with a
      // ClassCastException.
      return new FragmentComposeBinding((CoordinatorLayout) rootView, moreComposeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
