/*
 * Wraps the addon_selection_journey layout, whose LinearLayout root is the only view it exposes;
 * inflation passes the root to bind, which checks for null and casts without looking up any
 * children.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrimex.android.flyone.R;

public final class AddonSelectionJourneyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddonSelectionJourneyBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonSelectionJourneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonSelectionJourneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_selection_journey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonSelectionJourneyBinding bind(@NonNull View rootView) {
    // With no children to find, null is the only missing-view case, reported as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws a ClassCastException here.
    return new AddonSelectionJourneyBinding((LinearLayout) rootView);
  }
}
