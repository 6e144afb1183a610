/*
 * Binds fragment_change_name_payment: a ConstraintLayout root with three LinearLayouts, a TextView
 * and the shared app bar include. inflate builds the view tree and passes it to bind. bind
 * resolves the children in field order and constructs the binding only when every lookup succeeds;
 * otherwise it throws, naming the first absent id. The root appears twice, as rootView and as
 * main.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class FragmentChangeNamePaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by R.id.flow_bar_container, not by an id matching the field's name.
   */
  @NonNull
  public final LinearLayout brineNexContainer;

  @NonNull
  public final MmbChangeNameBrineNexBinding layoutAppbar;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Not a child: bind fills this with the root view itself, so main and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final LinearLayout paymentContainer;

  @NonNull
  public final TextView textView2;

  private FragmentChangeNamePaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout brineNexContainer, @NonNull MmbChangeNameBrineNexBinding layoutAppbar,
      @NonNull LinearLayout linearLayout3, @NonNull ConstraintLayout main,
      @NonNull LinearLayout paymentContainer, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.brineNexContainer = brineNexContainer;
    this.layoutAppbar = layoutAppbar;
    this.linearLayout3 = linearLayout3;
    this.main = main;
    this.paymentContainer = paymentContainer;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeNamePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeNamePaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_change_name_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeNamePaymentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flow_bar_container;
      LinearLayout brineNexContainer = ViewBindings.findChildViewById(rootView, id);
      if (brineNexContainer == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The appbar include gets its own binding, the same MmbChangeNameBrineNexBinding type used in
      // FragmentChangeNameBinding.
      MmbChangeNameBrineNexBinding binding_layoutAppbar = MmbChangeNameBrineNexBinding.bind(layoutAppbar);

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      // main needs no lookup because it is the root itself; a root that is not a ConstraintLayout
      // fails on this cast with a ClassCastException rather than the missing-id error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.payment_container;
      LinearLayout paymentContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentContainer == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      return new FragmentChangeNamePaymentBinding((ConstraintLayout) rootView, brineNexContainer,
          binding_layoutAppbar, linearLayout3, main, paymentContainer, textView2);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null, e.g.
    // payment_container when the three earlier children were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
