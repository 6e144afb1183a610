/*
 * Binds the list_item_cart_tax row, a RelativeLayout with a price text and a description text.
 * inflate creates the row unattached, adds it to the parent on request and hands it to bind. bind
 * finds both texts by ID and throws NullPointerException naming the first one that is absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class ListItemCartTaxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textViewListItemPrice;

  @NonNull
  public final TextView textViewListItemText;

  private ListItemCartTaxBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textViewListItemPrice, @NonNull TextView textViewListItemText) {
    this.rootView = rootView;
    this.textViewListItemPrice = textViewListItemPrice;
    this.textViewListItemText = textViewListItemText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated detached; attaching it afterward with addView keeps root
    // pointing at the row itself, which bind needs.
    View root = inflater.inflate(R.layout.list_item_cart_tax, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartTaxBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The price is looked up before the text, so if both are absent the error names
      // textViewListItemPrice.
      id = R.id.textViewListItemPrice;
      TextView textViewListItemPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewListItemPrice == null) {
        break missingId;
      }

      id = R.id.textViewListItemText;
      TextView textViewListItemText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewListItemText == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout; a row whose root is another view type fails here with
      // ClassCastException.
      return new ListItemCartTaxBinding((RelativeLayout) rootView, textViewListItemPrice,
          textViewListItemText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
