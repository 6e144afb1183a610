/*
 * Wraps the fragment_change_name_progress_view layout, which has no child views with ids, so the
 * binding carries only its FrameLayout root.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class FragmentChangeNameProgressViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentChangeNameProgressViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNameProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNameProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent's layout params apply, then added by hand only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_name_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNameProgressViewBinding bind(@NonNull View rootView) {
    // With no children to look up, a null root is the only failure checked here; a root of another
    // type fails at the FrameLayout cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentChangeNameProgressViewBinding((FrameLayout) rootView);
  }
}
