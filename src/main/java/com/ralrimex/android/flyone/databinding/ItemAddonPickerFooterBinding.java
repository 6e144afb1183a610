/*
 * Gives callers a typed handle on the item_addon_picker_footer layout, whose root is a single
 * TextView with no child lookups. Both inflate overloads route through bind, which rejects a null
 * root and casts it.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrimex.android.flyone.R;

public final class ItemAddonPickerFooterBinding implements ViewBinding {
  private final TextView rootView;

  private ItemAddonPickerFooterBinding(TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the view is built without container layout params and is
   * not attached anywhere.
   */
  public static ItemAddonPickerFooterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemAddonPickerFooterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching waits for the flag below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_addon_picker_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemAddonPickerFooterBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type throws ClassCastException here.
    return new ItemAddonPickerFooterBinding((TextView) rootView);
  }
}
