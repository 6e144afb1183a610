/*
 * Binds the change_name_fragment layout: a ConstraintLayout root with a NestedScrollView, a
 * TextView and two included sub-layouts. The included sub-layouts are exposed as their own binding
 * objects rather than as raw views. bind finds each include's root by id and immediately calls the
 * nested binding class's bind on it, so one call here resolves views two levels deep. A missing
 * top-level id throws here. A failure inside a nested bind surfaces from that nested call.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ChangeNameFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the include at R.id.layout_appbar, created by
   * MmbChangeNameBrineNexBinding.bind rather than kept as a plain View.
   */
  @NonNull
  public final MmbChangeNameBrineNexBinding layoutAppbar;

  @NonNull
  public final PaymentPassengersContainerBinding paymentPassengersContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView textView;

  private ChangeNameFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MmbChangeNameBrineNexBinding layoutAppbar,
      @NonNull PaymentPassengersContainerBinding paymentPassengersContainer,
      @NonNull NestedScrollView scrollView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.layoutAppbar = layoutAppbar;
    this.paymentPassengersContainer = paymentPassengersContainer;
    this.scrollView = scrollView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. With attachToParent true it is added by addView
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.change_name_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNameFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_appbar;
      // The include root is fetched as a plain View first, so the null check runs before any
      // nested bind. Only a non-null include root is passed on.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces before
      // payment_passengers_container, scrollView or textView is checked.
      MmbChangeNameBrineNexBinding binding_layoutAppbar = MmbChangeNameBrineNexBinding.bind(layoutAppbar);

      id = R.id.payment_passengers_container;
      View paymentPassengersContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentPassengersContainer == null) {
        break missingId;
      }
      PaymentPassengersContainerBinding binding_paymentPassengersContainer = PaymentPassengersContainerBinding.bind(paymentPassengersContainer);

      // These two ids are camel-case (scrollView, textView), unlike the snake-case ids above.
      // Renaming them in the layout changes these R.id names.
      id = R.id.scrollView;
      NestedScrollView scrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Both nested bindings and both views are non-null here. The cast requires a
      // ConstraintLayout root.
      return new ChangeNameFragmentBinding((ConstraintLayout) rootView, binding_layoutAppbar,
          binding_paymentPassengersContainer, scrollView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
