/*
 * Gives callers a typed handle on the indicator_image layout, whose root is itself an ImageView,
 * so there are no child views to look up. Both inflate overloads end in bind, which only rejects a
 * null root and casts it.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ralrimex.android.flyone.R;

public final class IndicatorImageBinding implements ViewBinding {
  private final ImageView rootView;

  private IndicatorImageBinding(ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new view gets no layout params from a container and
   * stays detached.
   */
  public static IndicatorImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static IndicatorImageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so it can supply layout params, but attaching is left to the caller's
    // flag; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.indicator_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IndicatorImageBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageView fails here with ClassCastException.
    return new IndicatorImageBinding((ImageView) rootView);
  }
}
