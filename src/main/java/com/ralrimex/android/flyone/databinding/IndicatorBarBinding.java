/*
 * Wraps a layout whose root is a LinearLayout and exposes no child views, only the root through
 * getRoot. inflate builds the tree and bind wraps it, so there are no child lookups to fail.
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

public final class IndicatorBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IndicatorBarBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent, and attaching happens only through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.indicator_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorBarBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check and the cast to LinearLayout are the only steps
    // that can fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IndicatorBarBinding((LinearLayout) rootView);
  }
}
