/*
 * Binds fragment_booking_details, a ConstraintLayout screen, to twenty-eight typed child fields
 * covering images, an error banner, price and status texts, tabs, a scroll view and a pager.
 * inflate creates the tree and passes its root to bind. bind looks each child up by ID in a fixed
 * order, stops at the first absent one and throws, naming it. Otherwise it passes all twenty-eight
 * views to the private constructor, which sets the fields once, so a binding that exists holds
 * every view.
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

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.tmaclient.base.viewpager.WrapContentViewPager;

public final class FragmentBookingDetailsBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; it is the view passed to bind, cast rather than looked
   * up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so constraint-specific calls work without a cast;
   * layoutBottomPrice, layoutFlights and toolbarActionbar share this type.
   */
  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageArrowMyTrips;

  @NonNull
  public final ImageView imageArrowsInvoice;

  @NonNull
  public final ImageView imageDestination;

  @NonNull
  public final LinearLayout layoutBannerError;

  @NonNull
  public final ConstraintLayout layoutBottomPrice;

  @NonNull
  public final ConstraintLayout layoutFlights;

  @NonNull
  public final FrameLayout layoutOneWay;

  @NonNull
  public final LinearLayout linearLayout10;

  /**
   * Typed as NestedScrollView, so scrolling calls are available directly; bind casts the found
   * view to this type.
   */
  @NonNull
  public final NestedScrollView nestedView;

  /**
   * The TabItem and TabLayout fields are bound like any other view: each is found by its own ID
   * and cast, and no link between them is made here.
   */
  @NonNull
  public final TabItem tabDeparture;

  @NonNull
  public final TabItem tabReturn;

  @NonNull
  public final TabLayout tabsReturn;

  @NonNull
  public final TextView textArrivalStation;

  @NonNull
  public final TextView textDepartureStation;

  @NonNull
  public final TextView textError;

  @NonNull
  public final TextView textErrorTitle;

  @NonNull
  public final TextView textReference;

  @NonNull
  public final TextView textReferenceTitle;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textStatusTitle;

  @NonNull
  public final TextView textTotalPrice;

  @NonNull
  public final TextView textTotalPriceCurrency;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final ConstraintLayout toolbarActionbar;

  /**
   * view10 and view14 are kept as plain View, so bind does no cast on them and accepts any view
   * type under these IDs.
   */
  @NonNull
  public final View view10;

  @NonNull
  public final View view14;

  /**
   * Typed as WrapContentViewPager from the tmaclient base package, so the layout must declare that
   * class for this ID or the cast in bind fails.
   */
  @NonNull
  public final WrapContentViewPager viewpagerReturn;

  /**
   * The argument order must match the positional call in bind; since many parameters share
   * TextView or ConstraintLayout, swapping two would still compile but put the wrong view in a
   * field.
   */
  private FragmentBookingDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageArrowMyTrips,
      @NonNull ImageView imageArrowsInvoice, @NonNull ImageView imageDestination,
      @NonNull LinearLayout layoutBannerError, @NonNull ConstraintLayout layoutBottomPrice,
      @NonNull ConstraintLayout layoutFlights, @NonNull FrameLayout layoutOneWay,
      @NonNull LinearLayout linearLayout10, @NonNull NestedScrollView nestedView,
      @NonNull TabItem tabDeparture, @NonNull TabItem tabReturn, @NonNull TabLayout tabsReturn,
      @NonNull TextView textArrivalStation, @NonNull TextView textDepartureStation,
      @NonNull TextView textError, @NonNull TextView textErrorTitle, @NonNull TextView textReference,
      @NonNull TextView textReferenceTitle, @NonNull TextView textStatus,
      @NonNull TextView textStatusTitle, @NonNull TextView textTotalPrice,
      @NonNull TextView textTotalPriceCurrency, @NonNull TextView textView15,
      @NonNull ConstraintLayout toolbarActionbar, @NonNull View view10, @NonNull View view14,
      @NonNull WrapContentViewPager viewpagerReturn) {
    this.rootView = rootView;
    this.constraintLayout2 = constraintLayout2;
    this.imageArrowMyTrips = imageArrowMyTrips;
    this.imageArrowsInvoice = imageArrowsInvoice;
    this.imageDestination = imageDestination;
    this.layoutBannerError = layoutBannerError;
    this.layoutBottomPrice = layoutBottomPrice;
    this.layoutFlights = layoutFlights;
    this.layoutOneWay = layoutOneWay;
    this.linearLayout10 = linearLayout10;
    this.nestedView = nestedView;
    this.tabDeparture = tabDeparture;
    this.tabReturn = tabReturn;
    this.tabsReturn = tabsReturn;
    this.textArrivalStation = textArrivalStation;
    this.textDepartureStation = textDepartureStation;
    this.textError = textError;
    this.textErrorTitle = textErrorTitle;
    this.textReference = textReference;
    this.textReferenceTitle = textReferenceTitle;
    this.textStatus = textStatus;
    this.textStatusTitle = textStatusTitle;
    this.textTotalPrice = textTotalPrice;
    this.textTotalPriceCurrency = textTotalPriceCurrency;
    this.textView15 = textView15;
    this.toolbarActionbar = toolbarActionbar;
    this.view10 = view10;
    this.view14 = view14;
    this.viewpagerReturn = viewpagerReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so root layout attributes that depend on a container are not
    // applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the fragment root; attaching afterwards with
    // addView keeps that root as what bind receives.
    View root = inflater.inflate(R.layout.fragment_booking_details, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView is this layout's ConstraintLayout root; its children are found by ID
   * among its descendants, and the root itself is cast only at the end.
   */
  @NonNull
  public static FragmentBookingDetailsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // Each step writes id before the lookup, so after a break id still names the failing view.
      // If text_status is absent, the nineteen lookups before it pass and the twentieth returns
      // null. The message then names text_status, and later views such as text_total_price go
      // unchecked.
      id = R.id.constraintLayout2;
      // The cast assumes the layout declares a ConstraintLayout under this ID; a different type
      // raises ClassCastException here rather than the missing-view error.
      ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.image_arrow_my_trips;
      ImageView imageArrowMyTrips = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrowMyTrips == null) {
        break missingId;
      }

      id = R.id.image_arrows_invoice;
      ImageView imageArrowsInvoice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageArrowsInvoice == null) {
        break missingId;
      }

      id = R.id.image_destination;
      ImageView imageDestination = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageDestination == null) {
        break missingId;
      }

      id = R.id.layout_banner_error;
      LinearLayout layoutBannerError = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBannerError == null) {
        break missingId;
      }

      id = R.id.layout_bottom_price;
      ConstraintLayout layoutBottomPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomPrice == null) {
        break missingId;
      }

      id = R.id.layout_flights;
      ConstraintLayout layoutFlights = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutFlights == null) {
        break missingId;
      }

      id = R.id.layout_one_way;
      FrameLayout layoutOneWay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOneWay == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.tab_departure;
      // The lookup must find a TabItem instance under this ID, or the cast fails before the null
      // check runs.
      TabItem tabDeparture = (TabItem) ViewBindings.findChildViewById(rootView, id);
      if (tabDeparture == null) {
        break missingId;
      }

      id = R.id.tab_return;
      TabItem tabReturn = (TabItem) ViewBindings.findChildViewById(rootView, id);
      if (tabReturn == null) {
        break missingId;
      }

      id = R.id.tabs_return;
      TabLayout tabsReturn = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabsReturn == null) {
        break missingId;
      }

      id = R.id.text_arrival_station;
      TextView textArrivalStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textArrivalStation == null) {
        break missingId;
      }

      id = R.id.text_departure_station;
      TextView textDepartureStation = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textDepartureStation == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textError == null) {
        break missingId;
      }

      id = R.id.text_error_title;
      TextView textErrorTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textErrorTitle == null) {
        break missingId;
      }

      id = R.id.text_reference;
      TextView textReference = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReference == null) {
        break missingId;
      }

      id = R.id.text_reference_title;
      TextView textReferenceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textReferenceTitle == null) {
        break missingId;
      }

      id = R.id.text_status;
      TextView textStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.text_status_title;
      TextView textStatusTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textStatusTitle == null) {
        break missingId;
      }

      id = R.id.text_total_price;
      TextView textTotalPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalPrice == null) {
        break missingId;
      }

      id = R.id.text_total_price_currency;
      TextView textTotalPriceCurrency = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTotalPriceCurrency == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      ConstraintLayout toolbarActionbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }

      id = R.id.view10;
      // No cast is applied because the field type is View, so only presence is checked.
      View view10 = ViewBindings.findChildViewById(rootView, id);
      if (view10 == null) {
        break missingId;
      }

      id = R.id.view14;
      View view14 = ViewBindings.findChildViewById(rootView, id);
      if (view14 == null) {
        break missingId;
      }

      id = R.id.viewpager_return;
      // This is the last child checked, so it is reported missing only when all twenty-seven views
      // before it were found.
      WrapContentViewPager viewpagerReturn = (WrapContentViewPager) ViewBindings.findChildViewById(rootView, id);
      if (viewpagerReturn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; a root of the wrong type is reported only after
      // all children were found.
      return new FragmentBookingDetailsBinding((ConstraintLayout) rootView, constraintLayout2,
          imageArrowMyTrips, imageArrowsInvoice, imageDestination, layoutBannerError,
          layoutBottomPrice, layoutFlights, layoutOneWay, linearLayout10, nestedView, tabDeparture,
          tabReturn, tabsReturn, textArrivalStation, textDepartureStation, textError, textErrorTitle,
          textReference, textReferenceTitle, textStatus, textStatusTitle, textTotalPrice,
          textTotalPriceCurrency, textView15, toolbarActionbar, view10, view14, viewpagerReturn);
    }
    // getResourceName resolves the last id tried through the root's resources into its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the only place the missing ID appears; no binding is returned and no field is
    // left partly set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
