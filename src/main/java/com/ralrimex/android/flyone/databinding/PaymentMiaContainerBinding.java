/*
 * Binds the panel_mia_container LinearLayout that comes from inflating the layout directly into a
 * required parent. The parent is both the root that getRoot returns and the view searched by bind.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentMiaContainerBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout panelMiaContainer;

  private PaymentMiaContainerBinding(View rootView, LinearLayout panelMiaContainer) {
    this.rootView = rootView;
    this.panelMiaContainer = panelMiaContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PaymentMiaContainerBinding bind(View rootView) {
    // The lookup searches beneath rootView, so bind only succeeds once the layout's views have
    // been added to rootView.
    LinearLayout panelMiaContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_mia_container);
    if (panelMiaContainer == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.panel_mia_container);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new PaymentMiaContainerBinding(rootView, panelMiaContainer);
  }

  public static PaymentMiaContainerBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_mia_container, parent);
    // The parent is passed, not an inflated view, because the layout's views now live directly in
    // it.
    return bind(parent);
  }
}
