/*
 * Binds the club_membership_offer layout, whose ConstraintLayout root is itself exposed as tab1
 * alongside two text views. bind takes tab1 straight from the root. It then looks up the two text
 * children by ID and throws with the name of the first one not found. The inflate overloads
 * inflate the layout and call bind, which can also be used on a view inflated elsewhere.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ClubMembershipOfferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object that getRoot returns, so changes made through either reference
   * affect one view.
   */
  @NonNull
  public final ConstraintLayout tab1;

  @NonNull
  public final TextView tabFullPrice;

  @NonNull
  public final TextView tabTitle;

  private ClubMembershipOfferBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout tab1, @NonNull TextView tabFullPrice,
      @NonNull TextView tabTitle) {
    this.rootView = rootView;
    this.tab1 = tab1;
    this.tabFullPrice = tabFullPrice;
    this.tabTitle = tabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClubMembershipOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClubMembershipOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.club_membership_offer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClubMembershipOfferBinding bind(@NonNull View rootView) {
    // The root layout doubles as the tab1 view.
    ConstraintLayout tab1 = (ConstraintLayout) rootView;
    // The tab1 cast above runs before this block, so a root that is not a ConstraintLayout fails
    // with ClassCastException before any child lookup.
    int id;
    missingId: {
      // findChildViewById searches only below rootView; that is why tab1 is not looked up this
      // way.
      id = R.id.tab_full_price;
      TextView tabFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (tabFullPrice == null) {
        break missingId;
      }

      id = R.id.tab_title;
      TextView tabTitle = ViewBindings.findChildViewById(rootView, id);
      if (tabTitle == null) {
        break missingId;
      }

      // rootView and tab1 are passed as two arguments but are one object.
      return new ClubMembershipOfferBinding((ConstraintLayout) rootView, tab1, tabFullPrice,
          tabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
