/*
 * Binds the payment_billing_container layout by inflating its content directly into a parent the
 * caller supplies, so the binding's root is that parent and not a new view. Only the
 * panel_billing_container LinearLayout is required. bind finds it among the parent's descendants
 * or throws a NullPointerException that names its id.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class PaymentBillingContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout panelBillingContainer;

  private PaymentBillingContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout panelBillingContainer) {
    this.rootView = rootView;
    this.panelBillingContainer = panelBillingContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent is mandatory because the two-argument inflate attaches the new content to it. bind then
   * runs on parent, so getRoot returns the parent that was passed in.
   */
  @NonNull
  public static PaymentBillingContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before any inflation happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_billing_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentBillingContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers only the root's descendants, so the root itself never matches this id.
      id = R.id.panel_billing_container;
      LinearLayout panelBillingContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelBillingContainer == null) {
        break missingId;
      }

      // rootView is stored uncast as a View, so the parent may be any ViewGroup type.
      return new PaymentBillingContainerBinding(rootView, panelBillingContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
