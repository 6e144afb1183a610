/*
 * Holds one product-info row, a LinearLayout root with an image and a text, each resolved by id
 * once. inflate produces the row and calls bind, which finds both children, the image first, and
 * throws an exception naming the first id it cannot find.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemProductInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView imageFare;

  public final TextView textFare;

  private ListItemProductInfoBinding(LinearLayout rootView, ImageView imageFare, TextView textFare) {
    this.rootView = rootView;
    this.imageFare = imageFare;
    this.textFare = textFare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ListItemProductInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemProductInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attach is false here so the returned view is the row itself; the row is added to parent only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.list_item_product_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemProductInfoBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.image_fare;
      ImageView imageFare = ViewBindings.findChildViewById(rootView, id);
      if (imageFare == null) {
        break missingId;
      }

      id = R.id.text_fare;
      TextView textFare = ViewBindings.findChildViewById(rootView, id);
      if (textFare == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout; any other root type fails this cast with
      // ClassCastException.
      return new ListItemProductInfoBinding((LinearLayout) rootView, imageFare, textFare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
