/*
 * Binds the payment_credit_container layout. Its content is inflated straight into a required
 * parent, and the binding is then built on that parent, so getRoot returns the caller's view. One
 * descendant, the panel_credit_container LinearLayout, must be present; without it, bind throws a
 * NullPointerException naming that id.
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

public final class PaymentCreditContainerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout panelCreditContainer;

  private PaymentCreditContainerBinding(@NonNull View rootView,
      @NonNull LinearLayout panelCreditContainer) {
    this.rootView = rootView;
    this.panelCreditContainer = panelCreditContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent. The content is always attached to parent, and parent
   * becomes the root that bind inspects.
   */
  @NonNull
  public static PaymentCreditContainerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.payment_credit_container, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentCreditContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before the lookup so the error path can name it if the LinearLayout is
      // absent.
      id = R.id.panel_credit_container;
      LinearLayout panelCreditContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (panelCreditContainer == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so only the child's type is checked.
      return new PaymentCreditContainerBinding(rootView, panelCreditContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
