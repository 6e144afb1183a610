/*
 * Binds the views of the fragment_my_account layout to typed final fields, so callers reach them
 * without repeated lookups. Both inflate methods inflate the layout and end in bind, and a caller
 * that already has the view tree can call bind directly. bind looks up nineteen child views by ID,
 * sorted by ID name, and stops at the first one that is absent. Only after every lookup succeeds
 * does it call the private constructor, so each field of a returned instance refers to a view
 * inside the NestedScrollView root.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

/**
 * Instances come only from bind, because the constructor is private, so the checks in bind decide
 * what a binding can hold.
 */
public final class FragmentMyAccountBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers cannot swap the root the other fields
   * were found under.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView accountBalance;

  @NonNull
  public final ImageView iconClub;

  @NonNull
  public final FrameLayout iconCredits;

  @NonNull
  public final FrameLayout iconPassword;

  @NonNull
  public final FrameLayout iconSavedVouchers;

  @NonNull
  public final FrameLayout iconUpdatePassword;

  @NonNull
  public final TextView invexDescription;

  @NonNull
  public final ConstraintLayout layoutClubMembership;

  @NonNull
  public final ConstraintLayout layoutCredits;

  @NonNull
  public final ConstraintLayout layoutName;

  @NonNull
  public final ConstraintLayout layoutPassword;

  @NonNull
  public final ConstraintLayout layoutSavedCard;

  @NonNull
  public final ConstraintLayout layoutSavedVouchers;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Bound as found: no adapter or layout manager is set on this RecyclerView here.
   */
  @NonNull
  public final RecyclerView myAccountProfileList;

  @NonNull
  public final TextView tAddNew;

  @NonNull
  public final TextView tFamilyFriend;

  @NonNull
  public final TextView tMembershipExp;

  @NonNull
  public final TextView tName;

  /**
   * Parameters follow the same order as the lookups in bind. Each one is stored as is, with no
   * further check.
   */
  private FragmentMyAccountBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView accountBalance, @NonNull ImageView iconClub,
      @NonNull FrameLayout iconCredits, @NonNull FrameLayout iconPassword,
      @NonNull FrameLayout iconSavedVouchers, @NonNull FrameLayout iconUpdatePassword,
      @NonNull TextView invexDescription, @NonNull ConstraintLayout layoutClubMembership,
      @NonNull ConstraintLayout layoutCredits, @NonNull ConstraintLayout layoutName,
      @NonNull ConstraintLayout layoutPassword, @NonNull ConstraintLayout layoutSavedCard,
      @NonNull ConstraintLayout layoutSavedVouchers, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView myAccountProfileList, @NonNull TextView tAddNew,
      @NonNull TextView tFamilyFriend, @NonNull TextView tMembershipExp, @NonNull TextView tName) {
    this.rootView = rootView;
    this.accountBalance = accountBalance;
    this.iconClub = iconClub;
    this.iconCredits = iconCredits;
    this.iconPassword = iconPassword;
    this.iconSavedVouchers = iconSavedVouchers;
    this.iconUpdatePassword = iconUpdatePassword;
    this.invexDescription = invexDescription;
    this.layoutClubMembership = layoutClubMembership;
    this.layoutCredits = layoutCredits;
    this.layoutName = layoutName;
    this.layoutPassword = layoutPassword;
    this.layoutSavedCard = layoutSavedCard;
    this.layoutSavedVouchers = layoutSavedVouchers;
    this.linearLayout = linearLayout;
    this.myAccountProfileList = myAccountProfileList;
    this.tAddNew = tAddNew;
    this.tFamilyFriend = tFamilyFriend;
    this.tMembershipExp = tMembershipExp;
    this.tName = tName;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so callers can use scroll
   * methods without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attach. The layout_ attributes on the root element then get no
   * LayoutParams, and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can build LayoutParams for the root.
    // attachToRoot is false, so attaching is decided by the check below.
    View root = inflater.inflate(R.layout.fragment_my_account, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyAccountBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. After a break it therefore names the view that was
    // missing.
    int id;
    // Every failed lookup breaks out of this labelled block to the throw below it, and success
    // returns from inside the block. Later lookups are skipped once one fails.
    missingId: {
      id = R.id.accountBalance;
      // findChildViewById searches the descendants of rootView. The cast throws ClassCastException
      // if the view with this ID is of another type, for example an ImageView where a TextView is
      // expected.
      TextView accountBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (accountBalance == null) {
        break missingId;
      }

      id = R.id.icon_club;
      ImageView iconClub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconClub == null) {
        break missingId;
      }

      id = R.id.icon_credits;
      FrameLayout iconCredits = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconCredits == null) {
        break missingId;
      }

      id = R.id.icon_password;
      FrameLayout iconPassword = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconPassword == null) {
        break missingId;
      }

      id = R.id.icon_saved_vouchers;
      FrameLayout iconSavedVouchers = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconSavedVouchers == null) {
        break missingId;
      }

      id = R.id.icon_update_password;
      FrameLayout iconUpdatePassword = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (iconUpdatePassword == null) {
        break missingId;
      }

      id = R.id.invex_description;
      TextView invexDescription = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (invexDescription == null) {
        break missingId;
      }

      id = R.id.layout_club_membership;
      ConstraintLayout layoutClubMembership = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutClubMembership == null) {
        break missingId;
      }

      id = R.id.layout_credits;
      ConstraintLayout layoutCredits = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCredits == null) {
        break missingId;
      }

      id = R.id.layout_name;
      ConstraintLayout layoutName = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutName == null) {
        break missingId;
      }

      id = R.id.layout_password;
      ConstraintLayout layoutPassword = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPassword == null) {
        break missingId;
      }

      id = R.id.layout_saved_card;
      ConstraintLayout layoutSavedCard = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedCard == null) {
        break missingId;
      }

      id = R.id.layout_saved_vouchers;
      ConstraintLayout layoutSavedVouchers = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSavedVouchers == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.my_account_profile_list;
      RecyclerView myAccountProfileList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myAccountProfileList == null) {
        break missingId;
      }

      id = R.id.tAddNew;
      TextView tAddNew = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tAddNew == null) {
        break missingId;
      }

      id = R.id.tFamilyFriend;
      TextView tFamilyFriend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tFamilyFriend == null) {
        break missingId;
      }

      id = R.id.tMembershipExp;
      TextView tMembershipExp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tMembershipExp == null) {
        break missingId;
      }

      id = R.id.tName;
      TextView tName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tName == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a NestedScrollView. Calling bind on a
      // view of any other type passes every lookup and then throws ClassCastException here.
      return new FragmentMyAccountBinding((NestedScrollView) rootView, accountBalance, iconClub,
          iconCredits, iconPassword, iconSavedVouchers, iconUpdatePassword, invexDescription,
          layoutClubMembership, layoutCredits, layoutName, layoutPassword, layoutSavedCard,
          layoutSavedVouchers, linearLayout, myAccountProfileList, tAddNew, tFamilyFriend,
          tMembershipExp, tName);
    }
    // Example: if icon_credits is absent, the chain breaks at its check with id =
    // R.id.icon_credits. getResourceName returns a name of the form package:id/icon_credits, the
    // message ends with that name, and the eleven views after it are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
