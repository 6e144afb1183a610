/*
 * Binds a row of booking progress tabs, the separators between them and their icons, under a
 * LinearLayout root. The inflate overloads build the tree and hand the root to bind, which looks
 * up fourteen children by id in a fixed order and passes them to the private constructor, its only
 * caller. The first id not found ends bind with a NullPointerException naming it; a child or root
 * of another class fails its cast with a ClassCastException.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrimex.android.flyone.R;

public final class BookingProgressTabsBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView paymentImage;

  @NonNull
  public final ImageView searchFlightIc;

  @NonNull
  public final ImageView selectFlightIc;

  /**
   * The five separators are plain Views, so bind checks only that each id exists, not its class.
   */
  @NonNull
  public final View separatorAddons;

  @NonNull
  public final View separatorBack;

  @NonNull
  public final View separatorFlight;

  @NonNull
  public final View separatorPayment;

  @NonNull
  public final View separatorSearch;

  /**
   * The six tabs are FrameLayouts; a tab of another class in the layout fails its cast in bind.
   */
  @NonNull
  public final FrameLayout tabAddons;

  @NonNull
  public final FrameLayout tabBack;

  @NonNull
  public final FrameLayout tabForward;

  @NonNull
  public final FrameLayout tabPayment;

  @NonNull
  public final FrameLayout tabSearchFlight;

  @NonNull
  public final FrameLayout tabSelectFlight;

  /**
   * Private, reached only through bind, which passes the views in field order after the root.
   */
  private BookingProgressTabsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView paymentImage, @NonNull ImageView searchFlightIc,
      @NonNull ImageView selectFlightIc, @NonNull View separatorAddons, @NonNull View separatorBack,
      @NonNull View separatorFlight, @NonNull View separatorPayment, @NonNull View separatorSearch,
      @NonNull FrameLayout tabAddons, @NonNull FrameLayout tabBack,
      @NonNull FrameLayout tabForward, @NonNull FrameLayout tabPayment,
      @NonNull FrameLayout tabSearchFlight, @NonNull FrameLayout tabSelectFlight) {
    this.rootView = rootView;
    this.paymentImage = paymentImage;
    this.searchFlightIc = searchFlightIc;
    this.selectFlightIc = selectFlightIc;
    this.separatorAddons = separatorAddons;
    this.separatorBack = separatorBack;
    this.separatorFlight = separatorFlight;
    this.separatorPayment = separatorPayment;
    this.separatorSearch = separatorSearch;
    this.tabAddons = tabAddons;
    this.tabBack = tabBack;
    this.tabForward = tabForward;
    this.tabPayment = tabPayment;
    this.tabSearchFlight = tabSearchFlight;
    this.tabSelectFlight = tabSelectFlight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingProgressTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached, with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingProgressTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only reads layout params from parent; addView below
    // attaches, and throws a NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.booking_progress_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingProgressTabsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.payment_image;
      ImageView paymentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (paymentImage == null) {
        break missingId;
      }

      id = R.id.search_flight_ic;
      ImageView searchFlightIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchFlightIc == null) {
        break missingId;
      }

      id = R.id.select_flight_ic;
      ImageView selectFlightIc = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (selectFlightIc == null) {
        break missingId;
      }

      id = R.id.separator_addons;
      // No cast: any view class with this id is accepted, and only a missing id can fail here.
      View separatorAddons = ViewBindings.findChildViewById(rootView, id);
      if (separatorAddons == null) {
        break missingId;
      }

      id = R.id.separator_back;
      View separatorBack = ViewBindings.findChildViewById(rootView, id);
      if (separatorBack == null) {
        break missingId;
      }

      id = R.id.separator_flight;
      View separatorFlight = ViewBindings.findChildViewById(rootView, id);
      if (separatorFlight == null) {
        break missingId;
      }

      id = R.id.separator_payment;
      View separatorPayment = ViewBindings.findChildViewById(rootView, id);
      if (separatorPayment == null) {
        break missingId;
      }

      id = R.id.separator_search;
      View separatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (separatorSearch == null) {
        break missingId;
      }

      id = R.id.tab_addons;
      // From here on each found view is cast to FrameLayout before the null check; a null passes
      // the cast, so a missing tab still reaches the break.
      FrameLayout tabAddons = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabAddons == null) {
        break missingId;
      }

      id = R.id.tab_back;
      FrameLayout tabBack = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabBack == null) {
        break missingId;
      }

      // tab_forward comes after tab_back and before tab_payment in the lookup order, so it is
      // reported ahead of tab_payment when both are missing.
      id = R.id.tab_forward;
      FrameLayout tabForward = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabForward == null) {
        break missingId;
      }

      id = R.id.tab_payment;
      FrameLayout tabPayment = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabPayment == null) {
        break missingId;
      }

      id = R.id.tab_search_flight;
      FrameLayout tabSearchFlight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabSearchFlight == null) {
        break missingId;
      }

      id = R.id.tab_select_flight;
      FrameLayout tabSelectFlight = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabSelectFlight == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout; this runs only after all
      // fourteen children are found.
      return new BookingProgressTabsBinding((LinearLayout) rootView, paymentImage, searchFlightIc,
          selectFlightIc, separatorAddons, separatorBack, separatorFlight, separatorPayment,
          separatorSearch, tabAddons, tabBack, tabForward, tabPayment, tabSearchFlight,
          tabSelectFlight);
    }
    // The message then names the id, for example "com.ralrimex.android.flyone:id/tab_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
