/*
 * Binds the select-flight layout, with its outbound and inbound sections, to 23 typed view fields
 * plus the root. Either inflate overload builds the tree and passes the root to bind, which looks
 * up each child by id in a fixed order and hands them all to the private constructor, its only
 * caller. The first child not found stops bind with a NullPointerException naming that id, so no
 * partly filled binding is returned. A child or root of an unexpected class fails its cast with a
 * ClassCastException instead.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ralrimex.android.flyone.R;

import me.didik.component.StickyNestedScrollView;

public final class BookingFragmentSelectFlightBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout departureFlightContainer;

  /**
   * Filled from id flow_bar_container, not from an id matching this name.
   */
  @NonNull
  public final LinearLayout brineNexContainer;

  @NonNull
  public final AppCompatTextView getClubMembership;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout inbound;

  @NonNull
  public final AppCompatTextView inboundDate;

  @NonNull
  public final TextView inboundDestinaton;

  /**
   * Typed as AppCompatTextView, while outboundEmpty is a plain TextView, so code treating the two
   * alike can only rely on TextView methods.
   */
  @NonNull
  public final AppCompatTextView inboundEmpty;

  @NonNull
  public final RecyclerView inboundList;

  @NonNull
  public final TextView inboundOrigin;

  @NonNull
  public final ViewPager inboundScrollHeader;

  @NonNull
  public final ConstraintLayout layoutInboundHeader;

  @NonNull
  public final ConstraintLayout layoutOutboundHeader;

  @NonNull
  public final ConstraintLayout outbound;

  @NonNull
  public final AppCompatTextView outboundDate;

  @NonNull
  public final TextView outboundDestinaton;

  @NonNull
  public final TextView outboundEmpty;

  @NonNull
  public final RecyclerView outboundList;

  @NonNull
  public final TextView outboundOrigin;

  @NonNull
  public final ViewPager outboundScrollHeader;

  /**
   * Declared as plain View, so bind does no cast and any view class with this id is accepted.
   */
  @NonNull
  public final View placeholder;

  /**
   * Cast in bind to StickyNestedScrollView; a layout using another scroll view class at
   * scroll_layout fails there with a ClassCastException.
   */
  @NonNull
  public final StickyNestedScrollView scrollLayout;

  /**
   * Private, so instances come only from bind, which supplies the arguments in field order after
   * the root.
   */
  private BookingFragmentSelectFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout departureFlightContainer, @NonNull LinearLayout brineNexContainer,
      @NonNull AppCompatTextView getClubMembership, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout inbound,
      @NonNull AppCompatTextView inboundDate, @NonNull TextView inboundDestinaton,
      @NonNull AppCompatTextView inboundEmpty, @NonNull RecyclerView inboundList,
      @NonNull TextView inboundOrigin, @NonNull ViewPager inboundScrollHeader,
      @NonNull ConstraintLayout layoutInboundHeader, @NonNull ConstraintLayout layoutOutboundHeader,
      @NonNull ConstraintLayout outbound, @NonNull AppCompatTextView outboundDate,
      @NonNull TextView outboundDestinaton, @NonNull TextView outboundEmpty,
      @NonNull RecyclerView outboundList, @NonNull TextView outboundOrigin,
      @NonNull ViewPager outboundScrollHeader, @NonNull View placeholder,
      @NonNull StickyNestedScrollView scrollLayout) {
    this.rootView = rootView;
    this.departureFlightContainer = departureFlightContainer;
    this.brineNexContainer = brineNexContainer;
    this.getClubMembership = getClubMembership;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.inbound = inbound;
    this.inboundDate = inboundDate;
    this.inboundDestinaton = inboundDestinaton;
    this.inboundEmpty = inboundEmpty;
    this.inboundList = inboundList;
    this.inboundOrigin = inboundOrigin;
    this.inboundScrollHeader = inboundScrollHeader;
    this.layoutInboundHeader = layoutInboundHeader;
    this.layoutOutboundHeader = layoutOutboundHeader;
    this.outbound = outbound;
    this.outboundDate = outboundDate;
    this.outboundDestinaton = outboundDestinaton;
    this.outboundEmpty = outboundEmpty;
    this.outboundList = outboundList;
    this.outboundOrigin = outboundOrigin;
    this.outboundScrollHeader = outboundScrollHeader;
    this.placeholder = placeholder;
    this.scrollLayout = scrollLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that was given to bind, typed as ConstraintLayout, so callers need no
    // cast.
    return rootView;
  }

  @NonNull
  public static BookingFragmentSelectFlightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingFragmentSelectFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the inflater uses parent only to build layout params; addView below does the
    // attaching, and throws a NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.booking_fragment_select_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentSelectFlightBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.departure_flight_container;
      // findChildViewById searches the views below rootView, so the root is never matched by its
      // own id; each result is cast before the null check, and a null passes the cast, so a
      // missing view still reaches the break.
      ConstraintLayout departureFlightContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (departureFlightContainer == null) {
        break missingId;
      }

      id = R.id.flow_bar_container;
      LinearLayout brineNexContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (brineNexContainer == null) {
        break missingId;
      }

      id = R.id.get_club_membership;
      AppCompatTextView getClubMembership = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (getClubMembership == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.inbound;
      ConstraintLayout inbound = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inbound == null) {
        break missingId;
      }

      id = R.id.inbound_date;
      AppCompatTextView inboundDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inboundDate == null) {
        break missingId;
      }

      id = R.id.inbound_destinaton;
      TextView inboundDestinaton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inboundDestinaton == null) {
        break missingId;
      }

      id = R.id.inbound_empty;
      // The inbound empty view must inflate as an AppCompatTextView, the outbound one further down
      // only as a TextView.
      AppCompatTextView inboundEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (inboundEmpty == null) {
        break missingId;
      }

      id = R.id.inbound_list;
      RecyclerView inboundList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (inboundList == null) {
        break missingId;
      }

      id = R.id.inbound_origin;
      TextView inboundOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (inboundOrigin == null) {
        break missingId;
      }

      id = R.id.inbound_scroll_header;
      // ViewPager here is the androidx class; a layout using ViewPager2 at this id fails the cast.
      ViewPager inboundScrollHeader = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (inboundScrollHeader == null) {
        break missingId;
      }

      id = R.id.layout_inbound_header;
      ConstraintLayout layoutInboundHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInboundHeader == null) {
        break missingId;
      }

      id = R.id.layout_outbound_header;
      ConstraintLayout layoutOutboundHeader = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutOutboundHeader == null) {
        break missingId;
      }

      id = R.id.outbound;
      ConstraintLayout outbound = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (outbound == null) {
        break missingId;
      }

      id = R.id.outbound_date;
      AppCompatTextView outboundDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (outboundDate == null) {
        break missingId;
      }

      id = R.id.outbound_destinaton;
      TextView outboundDestinaton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outboundDestinaton == null) {
        break missingId;
      }

      id = R.id.outbound_empty;
      TextView outboundEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outboundEmpty == null) {
        break missingId;
      }

      id = R.id.outbound_list;
      RecyclerView outboundList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (outboundList == null) {
        break missingId;
      }

      id = R.id.outbound_origin;
      TextView outboundOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (outboundOrigin == null) {
        break missingId;
      }

      id = R.id.outbound_scroll_header;
      ViewPager outboundScrollHeader = (ViewPager) ViewBindings.findChildViewById(rootView, id);
      if (outboundScrollHeader == null) {
        break missingId;
      }

      id = R.id.placeholder;
      // No cast for placeholder, so only a missing id can fail this step.
      View placeholder = ViewBindings.findChildViewById(rootView, id);
      if (placeholder == null) {
        break missingId;
      }

      id = R.id.scroll_layout;
      // scroll_layout is looked up last, so it is reported only when every earlier id is present.
      StickyNestedScrollView scrollLayout = (StickyNestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up; it must be a ConstraintLayout, or this line throws
      // ClassCastException even after every lookup has succeeded.
      return new BookingFragmentSelectFlightBinding((ConstraintLayout) rootView,
          departureFlightContainer, brineNexContainer, getClubMembership, imageView2, imageView3,
          inbound, inboundDate, inboundDestinaton, inboundEmpty, inboundList, inboundOrigin,
          inboundScrollHeader, layoutInboundHeader, layoutOutboundHeader, outbound, outboundDate,
          outboundDestinaton, outboundEmpty, outboundList, outboundOrigin, outboundScrollHeader,
          placeholder, scrollLayout);
    }
    // The name has the form package:id/entry, for example
    // "com.ralrimex.android.flyone:id/scroll_layout".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
