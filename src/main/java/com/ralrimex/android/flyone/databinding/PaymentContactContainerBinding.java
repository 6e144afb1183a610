/*
 * Binds the payment_contact_container layout, whose LinearLayout root is the only exposed view.
 * panelContactContainer and getRoot therefore return the same object. inflate builds the root
 * detached, attaches it on request, and calls bind, which casts the root and does no child lookup.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralrimex.android.flyone.R;

public final class PaymentContactContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout panelContactContainer;

  private PaymentContactContainerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout panelContactContainer) {
    this.rootView = rootView;
    this.panelContactContainer = panelContactContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentContactContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentContactContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so that bind receives the LinearLayout itself. When
    // attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.payment_contact_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentContactContainerBinding bind(@NonNull View rootView) {
    // With no children to find, there is no missing-id path. The failures are this null check,
    // with the message "rootView", and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root serves as panelContactContainer. A root that is not a LinearLayout throws
    // ClassCastException.
    LinearLayout panelContactContainer = (LinearLayout) rootView;

    return new PaymentContactContainerBinding((LinearLayout) rootView, panelContactContainer);
  }
}
