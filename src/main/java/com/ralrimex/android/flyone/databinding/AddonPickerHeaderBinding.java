/*
 * Binds the description and price text views of an addon_picker_header tree, with getRoot
 * returning the LinearLayout root. inflate builds the tree and hands it to bind. Only bind calls
 * the private constructor, so a binding exists only once both views have been found.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/**
 * View binding for addon_picker_header.xml.
 */
public final class AddonPickerHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addonPickerHeaderDescription;

  @NonNull
  public final TextView addonPickerHeaderPrice;

  private AddonPickerHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView addonPickerHeaderDescription, @NonNull TextView addonPickerHeaderPrice) {
    this.rootView = rootView;
    this.addonPickerHeaderDescription = addonPickerHeaderDescription;
    this.addonPickerHeaderPrice = addonPickerHeaderPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.addon_picker_header, parent, false);
    if (attachToParent) {
      // addView runs before bind, so the root is already inside parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // description is looked up before price, so if both are absent the message names
      // addon_picker_header_description.
      id = R.id.addon_picker_header_description;
      TextView addonPickerHeaderDescription = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerHeaderDescription == null) {
        break missingId;
      }

      id = R.id.addon_picker_header_price;
      TextView addonPickerHeaderPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerHeaderPrice == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new AddonPickerHeaderBinding((LinearLayout) rootView, addonPickerHeaderDescription, addonPickerHeaderPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
