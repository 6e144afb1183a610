/*
 * Wraps a layout inflated straight into a caller's parent and exposes its credit container
 * LinearLayout. inflate fills the parent and then binds to that parent, so the parent becomes the
 * root and the container is searched for among its children.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentMasterpassContainerBinding implements ViewBinding {
  private final View rootView;

  public final LinearLayout panelCreditContainer;

  private PaymentMasterpassContainerBinding(View rootView,
      LinearLayout panelCreditContainer) {
    this.rootView = rootView;
    this.panelCreditContainer = panelCreditContainer;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static PaymentMasterpassContainerBinding bind(View rootView) {
    // If the id is absent, the NullPointerException message carries the full package:type/entry
    // resource name, which identifies exactly which view was missing.
    LinearLayout panelCreditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.panel_credit_container);
    if (panelCreditContainer == null) {
      String resourceName = rootView.getResources().getResourceName(R.id.panel_credit_container);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    return new PaymentMasterpassContainerBinding(rootView, panelCreditContainer);
  }

  public static PaymentMasterpassContainerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the views to parent immediately, so they need no addView.
    inflater.inflate(R.layout.payment_masterpass_container, parent);
    return bind(parent);
  }
}
