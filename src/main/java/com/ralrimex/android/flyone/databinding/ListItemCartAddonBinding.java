/*
 * Holds typed references to the two text views of the list_item_cart_addon row, whose root is a
 * RelativeLayout. inflate creates the row without attaching it, adds it to the parent when asked,
 * then calls bind. bind looks the children up by ID and throws if any is absent.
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

public final class ListItemCartAddonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView addonName;

  @NonNull
  public final TextView addonPrice;

  private ListItemCartAddonBinding(@NonNull RelativeLayout rootView, @NonNull TextView addonName,
      @NonNull TextView addonPrice) {
    this.rootView = rootView;
    this.addonName = addonName;
    this.addonPrice = addonPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view afterward. This way bind always
    // receives the row's own root rather than the parent, but attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.list_item_cart_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartAddonBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      id = R.id.addon_name;
      TextView addonName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addonName == null) {
        break missingId;
      }

      id = R.id.addon_price;
      TextView addonPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (addonPrice == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other view type fails this cast with
      // ClassCastException.
      return new ListItemCartAddonBinding((RelativeLayout) rootView, addonName, addonPrice);
    }
    // id still holds the last ID tried, which is the absent one, e.g. addon_price when only the
    // name view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
