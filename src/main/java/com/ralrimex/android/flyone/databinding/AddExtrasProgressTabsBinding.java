/*
 * Binds the add_extras_progress_tabs layout, a LinearLayout row of four FrameLayout tabs and three
 * separator views. inflate creates the tree and calls bind, which can also wrap an existing tree.
 * bind checks all seven ids in a fixed order and throws naming the first absent one, so a returned
 * binding never has a missing field. The separators are kept as plain View and the tabs as
 * FrameLayout.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class AddExtrasProgressTabsBinding implements ViewBinding {
  /**
   * Layout root; cast to LinearLayout only after all seven lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so any view class with this id is accepted and no cast can fail for it.
   */
  @NonNull
  public final View separatorAddons;

  @NonNull
  public final View separatorBack;

  @NonNull
  public final View separatorPayment;

  /**
   * Tabs are cast to FrameLayout in bind, so a tab with the right id but another class throws
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout tabAddons;

  @NonNull
  public final FrameLayout tabBack;

  @NonNull
  public final FrameLayout tabForward;

  @NonNull
  public final FrameLayout tabPayment;

  private AddExtrasProgressTabsBinding(@NonNull LinearLayout rootView,
      @NonNull View separatorAddons, @NonNull View separatorBack, @NonNull View separatorPayment,
      @NonNull FrameLayout tabAddons, @NonNull FrameLayout tabBack, @NonNull FrameLayout tabForward,
      @NonNull FrameLayout tabPayment) {
    this.rootView = rootView;
    this.separatorAddons = separatorAddons;
    this.separatorBack = separatorBack;
    this.separatorPayment = separatorPayment;
    this.tabAddons = tabAddons;
    this.tabBack = tabBack;
    this.tabForward = tabForward;
    this.tabPayment = tabPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddExtrasProgressTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddExtrasProgressTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies only layout params here. Not attaching keeps the returned view as the layout
    // root, so bind searches the layout rather than parent.
    View root = inflater.inflate(R.layout.add_extras_progress_tabs, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddExtrasProgressTabsBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // The separators are checked before any tab, so a tree missing both separator_payment and
      // tab_back reports separator_payment. id holds each lookup's target when the break happens.
      id = R.id.separator_addons;
      View separatorAddons = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddons == null) {
        break missingId;
      }

      id = R.id.separator_back;
      View separatorBack = ViewBindings.findChildViewById(rootView, id);
      if (separatorBack == null) {
        break missingId;
      }

      id = R.id.separator_payment;
      View separatorPayment = ViewBindings.findChildViewById(rootView, id);
      if (separatorPayment == null) {
        break missingId;
      }

      id = R.id.tab_addons;
      FrameLayout tabAddons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabAddons == null) {
        break missingId;
      }

      id = R.id.tab_back;
      FrameLayout tabBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabBack == null) {
        break missingId;
      }

      // The sixth of seven lookups; tab_payment is only reached if every earlier id, including
      // this one, was found.
      id = R.id.tab_forward;
      FrameLayout tabForward = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabForward == null) {
        break missingId;
      }

      id = R.id.tab_payment;
      FrameLayout tabPayment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPayment == null) {
        break missingId;
      }

      // Built only once all seven views exist.
      return new AddExtrasProgressTabsBinding((LinearLayout) rootView, separatorAddons,
          separatorBack, separatorPayment, tabAddons, tabBack, tabForward, tabPayment);
    }
    // getResourceName gives the readable name of the id that stopped the lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
