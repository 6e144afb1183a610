/*
 * Inflates the payment_paypal_container layout straight into a ViewGroup the caller supplies and
 * binds the panel_credit_container LinearLayout found there. There is no parentless inflate,
 * because the content is added to the parent and bind is then given that parent. As a result
 * getRoot returns the caller's own ViewGroup, not a view created from this layout.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.ralrimex.android.flyone.R;

public final class PaymentPaypalContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout panelCreditContainer;

  private PaymentPaypalContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout panelCreditContainer) {
    this.rootView = rootView;
    this.panelCreditContainer = panelCreditContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPaypalContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because inflation attaches into it and bind searches it; a null
    // parent fails here with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the result to parent. Calling this
    // twice on one parent adds the content twice, and the single id lookup then binds only one of
    // the copies.
    inflater.inflate(R.layout.payment_paypal_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentPaypalContainerBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named below.
    int id;
    // There is only one lookup, so a failure always reports panel_credit_container.
    missingId: {
      id = R.id.panel_credit_container;
      LinearLayout panelCreditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelCreditContainer == null) {
        break missingId;
      }

      // rootView is kept uncast as a plain View, so any view type can serve as the root as long as
      // the child lookup succeeds.
      return new PaymentPaypalContainerBinding(rootView, panelCreditContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
