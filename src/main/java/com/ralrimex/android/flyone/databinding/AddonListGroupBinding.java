/*
 * Wraps the addon_list_group layout, whose LinearLayout root has no child views bound by id. Only
 * the root is stored, and inflate and bind both lead to it.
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

public final class AddonListGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private AddonListGroupBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonListGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params and leaves the root detached unless attachToParent asks
    // for addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.addon_list_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonListGroupBinding bind(@NonNull View rootView) {
    // With no child lookups here, this check is the only thing that rejects a null root; the
    // message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new AddonListGroupBinding((LinearLayout) rootView);
  }
}
