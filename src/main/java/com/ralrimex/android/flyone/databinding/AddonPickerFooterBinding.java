/*
 * Holds the disclaimer, total icon, total price and total title views of an addon_picker_footer
 * tree under one object. inflate builds the tree and delegates to bind, which finds each child by
 * id and throws on the first one absent. AddonPickerLayoutBinding also calls this bind on its
 * footer child, so the view it passes in must be this layout's LinearLayout root.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/**
 * View binding for addon_picker_footer.xml.
 */
public final class AddonPickerFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addonPickerFooterDisclaimer;

  @NonNull
  public final ImageView addonPickerFooterTotalIcon;

  @NonNull
  public final TextView addonPickerFooterTotalPrice;

  @NonNull
  public final TextView addonPickerFooterTotalTitle;

  private AddonPickerFooterBinding(@NonNull LinearLayout rootView, @NonNull TextView addonPickerFooterDisclaimer, @NonNull ImageView addonPickerFooterTotalIcon, @NonNull TextView addonPickerFooterTotalPrice, @NonNull TextView addonPickerFooterTotalTitle) {
    this.rootView = rootView;
    this.addonPickerFooterDisclaimer = addonPickerFooterDisclaimer;
    this.addonPickerFooterTotalIcon = addonPickerFooterTotalIcon;
    this.addonPickerFooterTotalPrice = addonPickerFooterTotalPrice;
    this.addonPickerFooterTotalTitle = addonPickerFooterTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerFooterBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. With attachToParent true and a null parent, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.addon_picker_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches only below rootView, never rootView itself, so a matching id on
      // the root alone counts as missing. A root that is not a ViewGroup fails at this first
      // lookup.
      id = R.id.addon_picker_footer_disclaimer;
      TextView addonPickerFooterDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerFooterDisclaimer == null) {
        break missingId;
      }

      id = R.id.addon_picker_footer_total_icon;
      ImageView addonPickerFooterTotalIcon = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerFooterTotalIcon == null) {
        break missingId;
      }

      id = R.id.addon_picker_footer_total_price;
      TextView addonPickerFooterTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerFooterTotalPrice == null) {
        break missingId;
      }

      id = R.id.addon_picker_footer_total_title;
      TextView addonPickerFooterTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerFooterTotalTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. When several are absent, the order they
      // are checked in decides which id the exception reports.
      return new AddonPickerFooterBinding((LinearLayout) rootView, addonPickerFooterDisclaimer, addonPickerFooterTotalIcon, addonPickerFooterTotalPrice, addonPickerFooterTotalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A layout without the expected views is reported by this exception, which carries the
    // resource name, and never by a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
