/*
 * Gives typed access to the addon_picker_layout tree: a RecyclerView, two LinearLayout containers
 * and two footers, each footer bound as a nested binding. bind looks up the five children in a
 * fixed order and hands each footer view to that footer's own bind. All these views, and the
 * footers' inner views, are then reached through this one object.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

/**
 * View binding for addon_picker_layout.xml.
 */
public final class AddonPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout addonPickerHeaderContainer;

  @NonNull
  public final LinearLayout addonPickerContainer;

  @NonNull
  public final ItemAddonPickerFooterBinding addonPickerFooter;

  /**
   * A nested AddonPickerFooterBinding, so its four views are reached through this field, for
   * example footer.addonPickerFooterTotalPrice.
   */
  @NonNull
  public final AddonPickerFooterBinding footer;

  private AddonPickerLayoutBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recyclerView, @NonNull LinearLayout addonPickerHeaderContainer, @NonNull LinearLayout addonPickerContainer, @NonNull ItemAddonPickerFooterBinding addonPickerFooter, @NonNull AddonPickerFooterBinding footer) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.addonPickerHeaderContainer = addonPickerHeaderContainer;
    this.addonPickerContainer = addonPickerContainer;
    this.addonPickerFooter = addonPickerFooter;
    this.footer = footer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddonPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the layout's own root, not parent, because attachToRoot is false.
    View root = inflater.inflate(R.layout.addon_picker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddonPickerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.addon_picker_header_container;
      LinearLayout addonPickerHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerHeaderContainer == null) {
        break missingId;
      }

      id = R.id.addon_picker_container;
      LinearLayout addonPickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerContainer == null) {
        break missingId;
      }

      id = R.id.addon_picker_footer;
      // Kept as a plain View, because the nested binding, not this one, knows its type and its
      // children.
      View addonPickerFooter = ViewBindings.findChildViewById(rootView, id);
      if (addonPickerFooter == null) {
        break missingId;
      }
      // This runs before footer is looked up, so any exception thrown by this nested bind
      // propagates from here and footer is never checked.
      ItemAddonPickerFooterBinding binding_addonPickerFooter = ItemAddonPickerFooterBinding.bind(addonPickerFooter);

      id = R.id.footer;
      View footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }
      // AddonPickerFooterBinding.bind needs this view to be a LinearLayout holding the four footer
      // ids. Otherwise it throws its own exception naming the missing child, for example
      // addon_picker_footer_total_price.
      AddonPickerFooterBinding binding_footer = AddonPickerFooterBinding.bind(footer);

      return new AddonPickerLayoutBinding((LinearLayout) rootView, recyclerView, addonPickerHeaderContainer, addonPickerContainer, binding_addonPickerFooter, binding_footer);
    }
    // Reached only when one of the five direct lookups returned null, and id then names that view.
    // For example, a layout without recycler_view reports that id even if the footers are missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
