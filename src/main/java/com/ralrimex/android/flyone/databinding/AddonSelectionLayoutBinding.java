/*
 * Binds the addon_selection_layout layout, whose LinearLayout root is exposed both through getRoot
 * and as addonSelectionLayout; inflation hands the root to bind, which rejects null and casts it,
 * with no child lookups.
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

public final class AddonSelectionLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, since bind assigns the root view to both fields.
   */
  @NonNull
  public final LinearLayout addonSelectionLayout;

  private AddonSelectionLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addonSelectionLayout) {
    this.rootView = rootView;
    this.addonSelectionLayout = addonSelectionLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonSelectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_selection_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonSelectionLayoutBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView; a root that is not a
    // LinearLayout throws a ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout addonSelectionLayout = (LinearLayout) rootView;

    return new AddonSelectionLayoutBinding((LinearLayout) rootView, addonSelectionLayout);
  }
}
