/*
 * Binds a three-tab strip whose layout is inflated straight into a caller-supplied parent,
 * exposing each tab container with its title and price text. Because the views join the parent,
 * the parent itself becomes the root held by the binding and returned by getRoot, typed only as
 * View. inflate therefore requires a parent and offers no detached form. bind then searches that
 * parent for all nine ids and throws a NullPointerException naming the first one not found.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AddonPickerTabsBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, since it is whatever parent the content was inflated into
   * or bound on.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final ConstraintLayout tab2;

  @NonNull
  public final ConstraintLayout tab3;

  @NonNull
  public final TextView tabPrice1;

  @NonNull
  public final TextView tabPrice2;

  @NonNull
  public final TextView tabPrice3;

  @NonNull
  public final TextView tabTitle1;

  @NonNull
  public final TextView tabTitle2;

  @NonNull
  public final TextView tabTitle3;

  private AddonPickerTabsBinding(@NonNull View rootView, @NonNull ConstraintLayout tab1,
      @NonNull ConstraintLayout tab2, @NonNull ConstraintLayout tab3,
      @NonNull TextView tabPrice1, @NonNull TextView tabPrice2, @NonNull TextView tabPrice3,
      @NonNull TextView tabTitle1, @NonNull TextView tabTitle2, @NonNull TextView tabTitle3) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.tabPrice1 = tabPrice1;
    this.tabPrice2 = tabPrice2;
    this.tabPrice3 = tabPrice3;
    this.tabTitle1 = tabTitle1;
    this.tabTitle2 = tabTitle2;
    this.tabTitle3 = tabTitle3;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AddonPickerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is both the inflation target and the root passed to bind, so a null parent is
    // rejected here with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument form attaches the inflated content to parent, and bind then looks up the
    // tabs inside parent rather than inside a returned root.
    inflater.inflate(R.layout.addon_picker_tabs, parent);
    return bind(parent);
  }

  @NonNull
  public static AddonPickerTabsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The nine lookups run as three containers, then three prices, then three titles, so a strip
      // missing both tab2 and tab_title_1 reports tab2.
      id = R.id.tab1;
      ConstraintLayout tab1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab2;
      ConstraintLayout tab2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      ConstraintLayout tab3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab_price_1;
      TextView tabPrice1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice1 == null) {
        break missingId;
      }

      id = R.id.tab_price_2;
      TextView tabPrice2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice2 == null) {
        break missingId;
      }

      id = R.id.tab_price_3;
      TextView tabPrice3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabPrice3 == null) {
        break missingId;
      }

      id = R.id.tab_title_1;
      TextView tabTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle1 == null) {
        break missingId;
      }

      id = R.id.tab_title_2;
      TextView tabTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle2 == null) {
        break missingId;
      }

      id = R.id.tab_title_3;
      TextView tabTitle3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tabTitle3 == null) {
        break missingId;
      }

      // rootView is stored as given with no cast, so any view containing all nine children is
      // accepted.
      return new AddonPickerTabsBinding(rootView, tab1, tab2, tab3, tabPrice1, tabPrice2, tabPrice3,
          tabTitle1, tabTitle2, tabTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
