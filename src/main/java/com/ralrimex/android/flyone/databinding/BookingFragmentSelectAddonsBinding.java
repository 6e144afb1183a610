/*
 * Binds the select-addons layout to typed fields: inflate builds the view tree and passes its root
 * to bind, which finds each required child by id and hands them to the private constructor, its
 * only caller. A missing child ends bind with a NullPointerException naming the id, while a view
 * of another class fails its cast with a ClassCastException.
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

public final class BookingFragmentSelectAddonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout addonContainer;

  @NonNull
  public final LinearLayout brineNexContainer;

  @NonNull
  public final TextView noAddonsText;

  private BookingFragmentSelectAddonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout addonContainer, @NonNull LinearLayout brineNexContainer,
      @NonNull TextView noAddonsText) {
    this.rootView = rootView;
    this.addonContainer = addonContainer;
    this.brineNexContainer = brineNexContainer;
    this.noAddonsText = noAddonsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingFragmentSelectAddonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentSelectAddonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the inflater use parent only for layout params; attaching is left to
    // addView below, which throws a NullPointerException if attachToParent is true and parent is
    // null.
    View root = inflater.inflate(R.layout.booking_fragment_select_addons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentSelectAddonsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.addon_container;
      LinearLayout addonContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (addonContainer == null) {
        break missingId;
      }

      id = R.id.flow_bar_container;
      LinearLayout brineNexContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brineNexContainer == null) {
        break missingId;
      }

      id = R.id.no_addons_text;
      TextView noAddonsText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noAddonsText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; it is cast here, not looked up.
      return new BookingFragmentSelectAddonsBinding((ConstraintLayout) rootView, addonContainer,
          brineNexContainer, noAddonsText);
    }
    // Gives a name such as "com.ralrimex.android.flyone:id/no_addons_text" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
