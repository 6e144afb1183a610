/*
 * Binds the checkin_progress_tabs layout: a LinearLayout root with five FrameLayout tabs and four
 * plain View separators. Both inflate overloads inflate that layout and pass the result to bind,
 * which can also be called directly on a view already inflated elsewhere. bind resolves the nine
 * children one at a time. It either returns a binding holding all of them or throws a
 * NullPointerException naming the first ID it could not find, so it never builds a partly filled
 * binding.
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

public final class CheckinProgressTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View separatorAddons;

  @NonNull
  public final View separatorBack;

  @NonNull
  public final View separatorPassengers;

  @NonNull
  public final View separatorPayment;

  @NonNull
  public final FrameLayout tabAddons;

  @NonNull
  public final FrameLayout tabBack;

  @NonNull
  public final FrameLayout tabForward;

  @NonNull
  public final FrameLayout tabPassengers;

  @NonNull
  public final FrameLayout tabPayment;

  private CheckinProgressTabsBinding(@NonNull LinearLayout rootView,
      @NonNull View separatorAddons, @NonNull View separatorBack,
      @NonNull View separatorPassengers, @NonNull View separatorPayment,
      @NonNull FrameLayout tabAddons, @NonNull FrameLayout tabBack,
      @NonNull FrameLayout tabForward, @NonNull FrameLayout tabPassengers,
      @NonNull FrameLayout tabPayment) {
    this.rootView = rootView;
    this.separatorAddons = separatorAddons;
    this.separatorBack = separatorBack;
    this.separatorPassengers = separatorPassengers;
    this.separatorPayment = separatorPayment;
    this.tabAddons = tabAddons;
    this.tabBack = tabBack;
    this.tabForward = tabForward;
    this.tabPassengers = tabPassengers;
    this.tabPayment = tabPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinProgressTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinProgressTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only uses parent for layout parameters.
    // The optional attach happens through addView, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.checkin_progress_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinProgressTabsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order below, so if several IDs are absent the exception reports only the
    // first. For example, with both separator_back and tab_payment absent, the message names
    // separator_back.
    missingId: {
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

      id = R.id.separator_passengers;
      View separatorPassengers = ViewBindings.findChildViewById(rootView, id);
      if (separatorPassengers == null) {
        break missingId;
      }

      id = R.id.separator_payment;
      View separatorPayment = ViewBindings.findChildViewById(rootView, id);
      if (separatorPayment == null) {
        break missingId;
      }

      id = R.id.tab_addons;
      FrameLayout tabAddons = ViewBindings.findChildViewById(rootView, id);
      if (tabAddons == null) {
        break missingId;
      }

      id = R.id.tab_back;
      FrameLayout tabBack = ViewBindings.findChildViewById(rootView, id);
      if (tabBack == null) {
        break missingId;
      }

      id = R.id.tab_forward;
      FrameLayout tabForward = ViewBindings.findChildViewById(rootView, id);
      if (tabForward == null) {
        break missingId;
      }

      id = R.id.tab_passengers;
      FrameLayout tabPassengers = ViewBindings.findChildViewById(rootView, id);
      if (tabPassengers == null) {
        break missingId;
      }

      id = R.id.tab_payment;
      FrameLayout tabPayment = ViewBindings.findChildViewById(rootView, id);
      if (tabPayment == null) {
        break missingId;
      }

      // Reached only after all nine lookups return non-null views; the cast requires the root view
      // to be a LinearLayout.
      return new CheckinProgressTabsBinding((LinearLayout) rootView, separatorAddons, separatorBack,
          separatorPassengers, separatorPayment, tabAddons, tabBack, tabForward, tabPassengers,
          tabPayment);
    }
    // id still holds the value set just before the failed lookup, so the name resolved here is
    // that of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
