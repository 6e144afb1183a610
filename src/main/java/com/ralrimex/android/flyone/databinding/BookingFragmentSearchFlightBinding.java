/*
 * Binds the views of the booking_fragment_search_flight layout to typed final fields on one
 * object. Each inflate method builds the tree from that layout and passes its root to bind. bind
 * looks up forty-five required children beneath that root, casting each one to its declared widget
 * type, and calls the private constructor only when every lookup has found a view. The first
 * absent child ends the search with a NullPointerException that names its resource ID, so any
 * binding that is returned has all of its fields set. The root itself is a ConstraintLayout,
 * reachable only through getRoot.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * Unlike the payment binding in the same package, this class holds no nested binding objects;
 * every field is a view taken straight from the inflated tree.
 */
public final class BookingFragmentSearchFlightBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout. A root of another class
   * therefore fails in bind with ClassCastException, and no binding is returned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six box fields are ConstraintLayout children found under snake-case IDs, such as
   * box_arrival_date for boxArrivalDate. Renaming an ID in the layout means the matching lookup in
   * bind must change with it.
   */
  @NonNull
  public final ConstraintLayout boxArrivalDate;

  @NonNull
  public final ConstraintLayout boxDepartureDate;

  @NonNull
  public final ConstraintLayout boxDestination;

  @NonNull
  public final ConstraintLayout boxOrigin;

  @NonNull
  public final ConstraintLayout boxPassengers;

  @NonNull
  public final ConstraintLayout boxPromoCode;

  /**
   * Typed TextView to match the cast in bind. Any class extending TextView, Button included,
   * passes that cast for the view with ID button_clear.
   */
  @NonNull
  public final TextView buttonClear;

  @NonNull
  public final ImageView buttonClearReturnDate;

  @NonNull
  public final Button buttonSearchFlight;

  /**
   * button_switch must be an AppCompatButton or one of its subclasses, while button_search_flight
   * only has to be a Button, because bind casts each to its own field type.
   */
  @NonNull
  public final AppCompatButton buttonSwitch;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  /**
   * The fields, the constructor parameters and the lookups in bind all follow the alphabetical
   * order of the field names. That order decides which ID is reported when several are absent; for
   * example, iconAdult is checked before iconCalendar.
   */
  @NonNull
  public final ImageView iconAdult;

  @NonNull
  public final ImageView iconCalendar;

  @NonNull
  public final ImageView iconInfant;

  @NonNull
  public final ImageView iconKid;

  /**
   * layoutAdults, layoutInfants and layoutKids use camel-case IDs of the same spelling, while
   * layoutUsername comes from layout_username. The ID therefore can't be inferred from the field
   * name alone.
   */
  @NonNull
  public final ConstraintLayout layoutAdults;

  @NonNull
  public final ConstraintLayout layoutInfants;

  @NonNull
  public final ConstraintLayout layoutKids;

  @NonNull
  public final LinearLayout layoutUsername;

  /**
   * searchBar is the Material AppBarLayout and searchToolbar is the androidx.appcompat Toolbar,
   * not android.widget.Toolbar. The cast in bind accepts only that exact class or a subclass.
   */
  @NonNull
  public final AppBarLayout searchBar;

  @NonNull
  public final Toolbar searchToolbar;

  @NonNull
  public final TextView textFieldArrival;

  @NonNull
  public final TextView textFieldDepart;

  @NonNull
  public final TextView textTitlePromoCode;

  @NonNull
  public final TextView textViewArrivalTime;

  @NonNull
  public final TextView textViewDepartTime;

  @NonNull
  public final TextView textViewDestination;

  /**
   * The three Empty text views are separate required children with their own IDs. bind needs
   * textViewOrigin and textViewOriginEmpty to exist together, and the same holds for destination
   * and promo code.
   */
  @NonNull
  public final TextView textViewDestinationEmpty;

  @NonNull
  public final TextView textViewNbAdults;

  @NonNull
  public final TextView textViewNbInfants;

  @NonNull
  public final TextView textViewNbKids;

  @NonNull
  public final TextView textViewOrigin;

  @NonNull
  public final TextView textViewOriginEmpty;

  @NonNull
  public final TextView textViewPromoCode;

  @NonNull
  public final TextView textViewPromoCodeEmpty;

  @NonNull
  public final TextView textViewTitleDestination;

  @NonNull
  public final TextView textViewTitleOrigin;

  /**
   * The toolbar views are looked up from rootView itself, not from searchToolbar, so bind finds
   * them wherever they sit beneath the root.
   */
  @NonNull
  public final ImageView toolbarProfileIcon;

  @NonNull
  public final TextView toolbarProfileName;

  @NonNull
  public final ImageView toolbarSettingsIcon;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout topbar;

  /**
   * Comes from the net.cachapa.expandablelayout library; the view with ID
   * traveller_expandable_list must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final ExpandableLayout travellerExpandableList;

  /**
   * The last child checked in bind, so its ID is reported only when all forty-four earlier lookups
   * have succeeded.
   */
  @NonNull
  public final RecyclerView travellerList;

  /**
   * Private, so only bind creates instances. Its forty-five child parameters follow the same
   * alphabetical order as the lookups, and nineteen of them are TextView. A swapped pair in bind's
   * call would still compile but bind the wrong views to those fields.
   */
  private BookingFragmentSearchFlightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout boxArrivalDate, @NonNull ConstraintLayout boxDepartureDate,
      @NonNull ConstraintLayout boxDestination, @NonNull ConstraintLayout boxOrigin,
      @NonNull ConstraintLayout boxPassengers, @NonNull ConstraintLayout boxPromoCode,
      @NonNull TextView buttonClear, @NonNull ImageView buttonClearReturnDate,
      @NonNull Button buttonSearchFlight, @NonNull AppCompatButton buttonSwitch,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView iconAdult, @NonNull ImageView iconCalendar, @NonNull ImageView iconInfant,
      @NonNull ImageView iconKid, @NonNull ConstraintLayout layoutAdults,
      @NonNull ConstraintLayout layoutInfants, @NonNull ConstraintLayout layoutKids,
      @NonNull LinearLayout layoutUsername, @NonNull AppBarLayout searchBar,
      @NonNull Toolbar searchToolbar, @NonNull TextView textFieldArrival,
      @NonNull TextView textFieldDepart, @NonNull TextView textTitlePromoCode,
      @NonNull TextView textViewArrivalTime, @NonNull TextView textViewDepartTime,
      @NonNull TextView textViewDestination, @NonNull TextView textViewDestinationEmpty,
      @NonNull TextView textViewNbAdults, @NonNull TextView textViewNbInfants,
      @NonNull TextView textViewNbKids, @NonNull TextView textViewOrigin,
      @NonNull TextView textViewOriginEmpty, @NonNull TextView textViewPromoCode,
      @NonNull TextView textViewPromoCodeEmpty, @NonNull TextView textViewTitleDestination,
      @NonNull TextView textViewTitleOrigin, @NonNull ImageView toolbarProfileIcon,
      @NonNull TextView toolbarProfileName, @NonNull ImageView toolbarSettingsIcon,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout topbar,
      @NonNull ExpandableLayout travellerExpandableList, @NonNull RecyclerView travellerList) {
    // Plain reference stores with no checks, so all validation of the tree lives in bind and none
    // happens here.
    this.rootView = rootView;
    this.boxArrivalDate = boxArrivalDate;
    this.boxDepartureDate = boxDepartureDate;
    this.boxDestination = boxDestination;
    this.boxOrigin = boxOrigin;
    this.boxPassengers = boxPassengers;
    this.boxPromoCode = boxPromoCode;
    this.buttonClear = buttonClear;
    this.buttonClearReturnDate = buttonClearReturnDate;
    this.buttonSearchFlight = buttonSearchFlight;
    this.buttonSwitch = buttonSwitch;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout4 = constraintLayout4;
    this.iconAdult = iconAdult;
    this.iconCalendar = iconCalendar;
    this.iconInfant = iconInfant;
    this.iconKid = iconKid;
    this.layoutAdults = layoutAdults;
    this.layoutInfants = layoutInfants;
    this.layoutKids = layoutKids;
    this.layoutUsername = layoutUsername;
    this.searchBar = searchBar;
    this.searchToolbar = searchToolbar;
    this.textFieldArrival = textFieldArrival;
    this.textFieldDepart = textFieldDepart;
    this.textTitlePromoCode = textTitlePromoCode;
    this.textViewArrivalTime = textViewArrivalTime;
    this.textViewDepartTime = textViewDepartTime;
    this.textViewDestination = textViewDestination;
    this.textViewDestinationEmpty = textViewDestinationEmpty;
    this.textViewNbAdults = textViewNbAdults;
    this.textViewNbInfants = textViewNbInfants;
    this.textViewNbKids = textViewNbKids;
    this.textViewOrigin = textViewOrigin;
    this.textViewOriginEmpty = textViewOriginEmpty;
    this.textViewPromoCode = textViewPromoCode;
    this.textViewPromoCodeEmpty = textViewPromoCodeEmpty;
    this.textViewTitleDestination = textViewTitleDestination;
    this.textViewTitleOrigin = textViewTitleOrigin;
    this.toolbarProfileIcon = toolbarProfileIcon;
    this.toolbarProfileName = toolbarProfileName;
    this.toolbarSettingsIcon = toolbarSettingsIcon;
    this.toolbarTitle = toolbarTitle;
    this.topbar = topbar;
    this.travellerExpandableList = travellerExpandableList;
    this.travellerList = travellerList;
  }

  /**
   * The covariant ConstraintLayout return type spares callers a cast compared with the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater can't build layout parameters for the root, so its layout_
   * attributes stay unapplied until it is added to a container.
   */
  @NonNull
  public static BookingFragmentSearchFlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only shapes the root's layout parameters, because inflation is told not to
   * attach. That keeps LayoutInflater returning the new root rather than the parent, which is the
   * view bind needs. Attaching is done by hand with addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static BookingFragmentSearchFlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.booking_fragment_search_flight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingFragmentSearchFlightBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // All forty-five lookups share this labeled block, and any null result breaks past it with id
    // left at that lookup's ID. For example, if icon_calendar is absent after the thirteen lookups
    // before it succeed, id holds R.id.icon_calendar and the message ends in id/icon_calendar.
    missingId: {
      id = R.id.box_arrival_date;
      ConstraintLayout boxArrivalDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxArrivalDate == null) {
        break missingId;
      }

      id = R.id.box_departure_date;
      ConstraintLayout boxDepartureDate = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxDepartureDate == null) {
        break missingId;
      }

      id = R.id.box_destination;
      ConstraintLayout boxDestination = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxDestination == null) {
        break missingId;
      }

      id = R.id.box_origin;
      ConstraintLayout boxOrigin = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxOrigin == null) {
        break missingId;
      }

      id = R.id.box_passengers;
      ConstraintLayout boxPassengers = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxPassengers == null) {
        break missingId;
      }

      id = R.id.box_promo_code;
      ConstraintLayout boxPromoCode = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (boxPromoCode == null) {
        break missingId;
      }

      id = R.id.button_clear;
      // The cast runs before the null check, so a view of the wrong class throws
      // ClassCastException here instead of being reported as absent.
      TextView buttonClear = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClear == null) {
        break missingId;
      }

      id = R.id.button_clear_return_date;
      ImageView buttonClearReturnDate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClearReturnDate == null) {
        break missingId;
      }

      id = R.id.button_search_flight;
      Button buttonSearchFlight = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonSearchFlight == null) {
        break missingId;
      }

      id = R.id.button_switch;
      AppCompatButton buttonSwitch = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (buttonSwitch == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout4;
      ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout4 == null) {
        break missingId;
      }

      id = R.id.icon_adult;
      ImageView iconAdult = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconAdult == null) {
        break missingId;
      }

      id = R.id.icon_calendar;
      ImageView iconCalendar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconCalendar == null) {
        break missingId;
      }

      id = R.id.icon_infant;
      ImageView iconInfant = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconInfant == null) {
        break missingId;
      }

      id = R.id.icon_kid;
      ImageView iconKid = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconKid == null) {
        break missingId;
      }

      id = R.id.layoutAdults;
      ConstraintLayout layoutAdults = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutAdults == null) {
        break missingId;
      }

      id = R.id.layoutInfants;
      ConstraintLayout layoutInfants = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutInfants == null) {
        break missingId;
      }

      id = R.id.layoutKids;
      ConstraintLayout layoutKids = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKids == null) {
        break missingId;
      }

      id = R.id.layout_username;
      LinearLayout layoutUsername = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutUsername == null) {
        break missingId;
      }

      id = R.id.searchBar;
      AppBarLayout searchBar = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.search_toolbar;
      Toolbar searchToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }

      id = R.id.textFieldArrival;
      TextView textFieldArrival = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFieldArrival == null) {
        break missingId;
      }

      id = R.id.textFieldDepart;
      TextView textFieldDepart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFieldDepart == null) {
        break missingId;
      }

      id = R.id.textTitlePromoCode;
      TextView textTitlePromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textTitlePromoCode == null) {
        break missingId;
      }

      id = R.id.textViewArrivalTime;
      TextView textViewArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewArrivalTime == null) {
        break missingId;
      }

      id = R.id.textViewDepartTime;
      TextView textViewDepartTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDepartTime == null) {
        break missingId;
      }

      id = R.id.textViewDestination;
      TextView textViewDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDestination == null) {
        break missingId;
      }

      id = R.id.textViewDestinationEmpty;
      TextView textViewDestinationEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewDestinationEmpty == null) {
        break missingId;
      }

      id = R.id.textViewNbAdults;
      TextView textViewNbAdults = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNbAdults == null) {
        break missingId;
      }

      id = R.id.textViewNbInfants;
      TextView textViewNbInfants = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNbInfants == null) {
        break missingId;
      }

      id = R.id.textViewNbKids;
      TextView textViewNbKids = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewNbKids == null) {
        break missingId;
      }

      id = R.id.textViewOrigin;
      TextView textViewOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOrigin == null) {
        break missingId;
      }

      id = R.id.textViewOriginEmpty;
      TextView textViewOriginEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewOriginEmpty == null) {
        break missingId;
      }

      id = R.id.textViewPromoCode;
      TextView textViewPromoCode = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCode == null) {
        break missingId;
      }

      id = R.id.textViewPromoCodeEmpty;
      TextView textViewPromoCodeEmpty = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewPromoCodeEmpty == null) {
        break missingId;
      }

      id = R.id.textViewTitleDestination;
      TextView textViewTitleDestination = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleDestination == null) {
        break missingId;
      }

      id = R.id.textViewTitleOrigin;
      TextView textViewTitleOrigin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textViewTitleOrigin == null) {
        break missingId;
      }

      // The search stops at the first absent view. If toolbar_profile_icon and topbar are both
      // absent, only toolbar_profile_icon is named, and the remaining lookups never run.
      id = R.id.toolbar_profile_icon;
      ImageView toolbarProfileIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_profile_name;
      TextView toolbarProfileName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProfileName == null) {
        break missingId;
      }

      id = R.id.toolbar_settings_icon;
      ImageView toolbarSettingsIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarSettingsIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topbar;
      ConstraintLayout topbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.traveller_expandable_list;
      ExpandableLayout travellerExpandableList = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (travellerExpandableList == null) {
        break missingId;
      }

      id = R.id.travellerList;
      RecyclerView travellerList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (travellerList == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view. rootView is cast only here, after
      // its children were found, so a wrong root class surfaces as ClassCastException only once
      // all children exist.
      return new BookingFragmentSearchFlightBinding((ConstraintLayout) rootView, boxArrivalDate,
          boxDepartureDate, boxDestination, boxOrigin, boxPassengers, boxPromoCode, buttonClear,
          buttonClearReturnDate, buttonSearchFlight, buttonSwitch, constraintLayout1,
          constraintLayout4, iconAdult, iconCalendar, iconInfant, iconKid, layoutAdults,
          layoutInfants, layoutKids, layoutUsername, searchBar, searchToolbar, textFieldArrival,
          textFieldDepart, textTitlePromoCode, textViewArrivalTime, textViewDepartTime,
          textViewDestination, textViewDestinationEmpty, textViewNbAdults, textViewNbInfants,
          textViewNbKids, textViewOrigin, textViewOriginEmpty, textViewPromoCode,
          textViewPromoCodeEmpty, textViewTitleDestination, textViewTitleOrigin, toolbarProfileIcon,
          toolbarProfileName, toolbarSettingsIcon, toolbarTitle, topbar, travellerExpandableList,
          travellerList);
    }
    // Reached only through a break, so id is always the failed lookup's ID. getResourceName turns
    // it into its package:type/entry name, and the NullPointerException is unchecked, so callers
    // of bind and inflate need no throws clause.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
