/*
 * Binds the five named children of an addon_list_subgroup_header tree (a checkbox, an icon and
 * three text views) to final fields of one object. Both inflate methods lead into bind. bind
 * resolves every reference in one pass and either returns a complete binding or throws, so a
 * caller never gets a partly filled one.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/**
 * View binding for addon_list_subgroup_header.xml.
 */
public final class AddonListSubgroupHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox addonSubgroupCheckbox;

  @NonNull
  public final ImageView addonSubgroupIcon;

  @NonNull
  public final TextView addonSubgroupPrice;

  @NonNull
  public final TextView addonSubgroupSubtitle;

  @NonNull
  public final TextView addonSubgroupTitle;

  /**
   * Only bind calls this, after checking each argument for null.
   */
  private AddonListSubgroupHeaderBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox addonSubgroupCheckbox, @NonNull ImageView addonSubgroupIcon, @NonNull TextView addonSubgroupPrice, @NonNull TextView addonSubgroupSubtitle, @NonNull TextView addonSubgroupTitle) {
    this.rootView = rootView;
    this.addonSubgroupCheckbox = addonSubgroupCheckbox;
    this.addonSubgroupIcon = addonSubgroupIcon;
    this.addonSubgroupPrice = addonSubgroupPrice;
    this.addonSubgroupSubtitle = addonSubgroupSubtitle;
    this.addonSubgroupTitle = addonSubgroupTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonListSubgroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the result comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonListSubgroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the inflater returns the layout's own
    // root rather than the parent. That root is then added to parent by hand when the caller asks
    // for it.
    View root = inflater.inflate(R.layout.addon_list_subgroup_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonListSubgroupHeaderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is left at the first null lookup, which skips the constructor. Control
    // falls to the throw below with id still naming the view that was not found, checked in the
    // order checkbox, icon, price, subtitle, title.
    missingId: {
      id = R.id.addon_subgroup_checkbox;
      AppCompatCheckBox addonSubgroupCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (addonSubgroupCheckbox == null) {
        break missingId;
      }

      id = R.id.addon_subgroup_icon;
      ImageView addonSubgroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (addonSubgroupIcon == null) {
        break missingId;
      }

      id = R.id.addon_subgroup_price;
      TextView addonSubgroupPrice = ViewBindings.findChildViewById(rootView, id);
      if (addonSubgroupPrice == null) {
        break missingId;
      }

      id = R.id.addon_subgroup_subtitle;
      TextView addonSubgroupSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (addonSubgroupSubtitle == null) {
        break missingId;
      }

      id = R.id.addon_subgroup_title;
      TextView addonSubgroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (addonSubgroupTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here even when all five children exist.
      return new AddonListSubgroupHeaderBinding((LinearLayout) rootView, addonSubgroupCheckbox, addonSubgroupIcon, addonSubgroupPrice, addonSubgroupSubtitle, addonSubgroupTitle);
    }
    // getResourceName turns the int id into its package:type/name form for the message, so a
    // missing price view is reported under the addon_subgroup_price name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
