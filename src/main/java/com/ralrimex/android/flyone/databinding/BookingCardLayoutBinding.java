/*
 * Binds the booking_card_layout view tree, whose root is a ConstraintLayout, to final typed fields
 * for its containers, guideline, images, text views and one plain view. Construction goes only
 * through bind, reached directly or through either inflate overload. bind looks up every required
 * ID in a fixed order, stops at the first one that is absent and throws with that ID's resource
 * name. All fields are set once in the private constructor and never reassigned, so a binding is a
 * fixed snapshot of the tree it was built from.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class BookingCardLayoutBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself here instead of
   * searching for a child.
   */
  @NonNull
  public final ConstraintLayout bookingItemBox;

  @NonNull
  public final ConstraintLayout bookingItemTitle;

  @NonNull
  public final AppCompatTextView bookingReference;

  @NonNull
  public final ConstraintLayout flightJourneysCon;

  /**
   * Required like the other children: bind fails if the layout has no guideline2, and the cast
   * fails if the view with that ID is not a Guideline.
   */
  @NonNull
  public final Guideline guideline2;

  /**
   * This and the other ImageView fields are cast to ImageView in bind, so each matching layout
   * element must be an ImageView or a subclass, or binding throws ClassCastException.
   */
  @NonNull
  public final ImageView i3FirstSeg;

  @NonNull
  public final ImageView i3FirstStop;

  /**
   * Its name follows the layout ID i_3_scondSeg letter for letter, so a change to that ID needs a
   * matching change here and in bind.
   */
  @NonNull
  public final ImageView i3ScondSeg;

  @NonNull
  public final ImageView i3SecondStop;

  @NonNull
  public final ImageView i3ThirdSeg;

  @NonNull
  public final ImageView iDirectPlane;

  @NonNull
  public final ImageView iFirstSeg;

  @NonNull
  public final ImageView iFlightDot;

  @NonNull
  public final ImageView iSecondSeg;

  @NonNull
  public final ImageView iStop;

  @NonNull
  public final ImageView info;

  /**
   * Each of the three segment containers is required at the same time, so bind does not accept a
   * layout that carries only one of them.
   */
  @NonNull
  public final ConstraintLayout layout2segment;

  @NonNull
  public final ConstraintLayout layout3segment;

  @NonNull
  public final ConstraintLayout layoutDirect;

  /**
   * The AppCompatTextView fields are cast to AppCompatTextView, so each matching element must be
   * that widget or a subclass; a plain TextView under one of their IDs would fail the cast.
   */
  @NonNull
  public final AppCompatTextView t3FirstFlight;

  @NonNull
  public final AppCompatTextView t3FirstStop;

  @NonNull
  public final AppCompatTextView t3SecondFlight;

  @NonNull
  public final AppCompatTextView t3SecondStop;

  @NonNull
  public final AppCompatTextView t3ThirdFlight;

  @NonNull
  public final AppCompatTextView tDirectFlight;

  @NonNull
  public final AppCompatTextView tFirstSeg;

  @NonNull
  public final AppCompatTextView tSecondSeg;

  @NonNull
  public final AppCompatTextView tStop;

  @NonNull
  public final AppCompatTextView textArrival;

  @NonNull
  public final AppCompatTextView textArrivalCity;

  @NonNull
  public final AppCompatTextView textArrivalTime;

  @NonNull
  public final AppCompatTextView textDepartTime;

  @NonNull
  public final AppCompatTextView textDeparture;

  @NonNull
  public final AppCompatTextView textDepartureCity;

  @NonNull
  public final AppCompatTextView textDepartureDate;

  /**
   * Typed as TextView, so any TextView subclass, AppCompatTextView included, passes the cast in
   * bind.
   */
  @NonNull
  public final TextView textSummery;

  /**
   * Declared as a plain View and stored without a cast, so any widget that carries the view9 ID
   * satisfies bind.
   */
  @NonNull
  public final View view9;

  /**
   * Private so that instances come only from bind, which has null-checked every argument before
   * calling it; rootView and bookingItemBox arrive as the same object.
   */
  private BookingCardLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bookingItemBox, @NonNull ConstraintLayout bookingItemTitle,
      @NonNull AppCompatTextView bookingReference,
      @NonNull ConstraintLayout flightJourneysCon, @NonNull Guideline guideline2,
      @NonNull ImageView i3FirstSeg, @NonNull ImageView i3FirstStop, @NonNull ImageView i3ScondSeg,
      @NonNull ImageView i3SecondStop, @NonNull ImageView i3ThirdSeg,
      @NonNull ImageView iDirectPlane, @NonNull ImageView iFirstSeg, @NonNull ImageView iFlightDot,
      @NonNull ImageView iSecondSeg, @NonNull ImageView iStop, @NonNull ImageView info,
      @NonNull ConstraintLayout layout2segment, @NonNull ConstraintLayout layout3segment,
      @NonNull ConstraintLayout layoutDirect, @NonNull AppCompatTextView t3FirstFlight,
      @NonNull AppCompatTextView t3FirstStop, @NonNull AppCompatTextView t3SecondFlight,
      @NonNull AppCompatTextView t3SecondStop, @NonNull AppCompatTextView t3ThirdFlight,
      @NonNull AppCompatTextView tDirectFlight, @NonNull AppCompatTextView tFirstSeg,
      @NonNull AppCompatTextView tSecondSeg, @NonNull AppCompatTextView tStop,
      @NonNull AppCompatTextView textArrival, @NonNull AppCompatTextView textArrivalCity,
      @NonNull AppCompatTextView textArrivalTime, @NonNull AppCompatTextView textDepartTime,
      @NonNull AppCompatTextView textDeparture, @NonNull AppCompatTextView textDepartureCity,
      @NonNull AppCompatTextView textDepartureDate, @NonNull TextView textSummery,
      @NonNull View view9) {
    this.rootView = rootView;
    this.bookingItemBox = bookingItemBox;
    this.bookingItemTitle = bookingItemTitle;
    this.bookingReference = bookingReference;
    this.flightJourneysCon = flightJourneysCon;
    this.guideline2 = guideline2;
    this.i3FirstSeg = i3FirstSeg;
    this.i3FirstStop = i3FirstStop;
    this.i3ScondSeg = i3ScondSeg;
    this.i3SecondStop = i3SecondStop;
    this.i3ThirdSeg = i3ThirdSeg;
    this.iDirectPlane = iDirectPlane;
    this.iFirstSeg = iFirstSeg;
    this.iFlightDot = iFlightDot;
    this.iSecondSeg = iSecondSeg;
    this.iStop = iStop;
    this.info = info;
    this.layout2segment = layout2segment;
    this.layout3segment = layout3segment;
    this.layoutDirect = layoutDirect;
    this.t3FirstFlight = t3FirstFlight;
    this.t3FirstStop = t3FirstStop;
    this.t3SecondFlight = t3SecondFlight;
    this.t3SecondStop = t3SecondStop;
    this.t3ThirdFlight = t3ThirdFlight;
    this.tDirectFlight = tDirectFlight;
    this.tFirstSeg = tFirstSeg;
    this.tSecondSeg = tSecondSeg;
    this.tStop = tStop;
    this.textArrival = textArrival;
    this.textArrivalCity = textArrivalCity;
    this.textArrivalTime = textArrivalTime;
    this.textDepartTime = textDepartTime;
    this.textDeparture = textDeparture;
    this.textDepartureCity = textDepartureCity;
    this.textDepartureDate = textDepartureDate;
    this.textSummery = textSummery;
    this.view9 = view9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call, namely the view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static BookingCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the inflated card comes back unattached and
    // without layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the card's root rather than parent, so bind receives
    // the layout's own ConstraintLayout; parent, if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.booking_card_layout, parent, false);
    // Attaching is done by hand before binding, so a true attachToParent needs a non-null parent
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCardLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root serves as this field without any lookup or null check; a root that is not a
      // ConstraintLayout throws ClassCastException here, before any child is searched.
      ConstraintLayout bookingItemBox = (ConstraintLayout) rootView;

      // id is overwritten before every lookup so that, after a break, it names the view that was
      // not found; the checks run in field order and stop at the first gap.
      id = R.id.booking_item_title;
      ConstraintLayout bookingItemTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookingItemTitle == null) {
        break missingId;
      }

      id = R.id.booking_reference;
      AppCompatTextView bookingReference = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (bookingReference == null) {
        break missingId;
      }

      id = R.id.flight_journeys_con;
      ConstraintLayout flightJourneysCon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (flightJourneysCon == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Example: if both i_3_firstSeg and info were absent, the block breaks here with id equal to
      // R.id.i_3_firstSeg, and info is never looked up, so the message names only the first.
      id = R.id.i_3_firstSeg;
      ImageView i3FirstSeg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i3FirstSeg == null) {
        break missingId;
      }

      id = R.id.i_3_firstStop;
      ImageView i3FirstStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i3FirstStop == null) {
        break missingId;
      }

      // The ID spelling i_3_scondSeg must match the layout resource exactly, or R.id.i_3_scondSeg
      // does not exist and this class fails to compile.
      id = R.id.i_3_scondSeg;
      ImageView i3ScondSeg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i3ScondSeg == null) {
        break missingId;
      }

      id = R.id.i_3_secondStop;
      ImageView i3SecondStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i3SecondStop == null) {
        break missingId;
      }

      id = R.id.i_3_thirdSeg;
      ImageView i3ThirdSeg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (i3ThirdSeg == null) {
        break missingId;
      }

      id = R.id.iDirectPlane;
      ImageView iDirectPlane = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iDirectPlane == null) {
        break missingId;
      }

      id = R.id.iFirstSeg;
      ImageView iFirstSeg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iFirstSeg == null) {
        break missingId;
      }

      // The ID keeps its underscore (iFlight_dot) while the field drops it; the lookup uses the
      // ID, not the field name.
      id = R.id.iFlight_dot;
      ImageView iFlightDot = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iFlightDot == null) {
        break missingId;
      }

      id = R.id.iSecondSeg;
      ImageView iSecondSeg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iSecondSeg == null) {
        break missingId;
      }

      id = R.id.iStop;
      ImageView iStop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iStop == null) {
        break missingId;
      }

      id = R.id.info;
      ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      // Casting to ConstraintLayout means these containers cannot be swapped for another ViewGroup
      // type in the layout without changing this line and the field type together.
      id = R.id.layout_2segment;
      ConstraintLayout layout2segment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout2segment == null) {
        break missingId;
      }

      id = R.id.layout_3segment;
      ConstraintLayout layout3segment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layout3segment == null) {
        break missingId;
      }

      id = R.id.layout_direct;
      ConstraintLayout layoutDirect = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutDirect == null) {
        break missingId;
      }

      id = R.id.t_3_firstFlight;
      AppCompatTextView t3FirstFlight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t3FirstFlight == null) {
        break missingId;
      }

      id = R.id.t_3_firstStop;
      AppCompatTextView t3FirstStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t3FirstStop == null) {
        break missingId;
      }

      id = R.id.t_3_secondFlight;
      AppCompatTextView t3SecondFlight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t3SecondFlight == null) {
        break missingId;
      }

      id = R.id.t_3_secondStop;
      AppCompatTextView t3SecondStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t3SecondStop == null) {
        break missingId;
      }

      id = R.id.t_3_thirdFlight;
      AppCompatTextView t3ThirdFlight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (t3ThirdFlight == null) {
        break missingId;
      }

      id = R.id.tDirectFlight;
      AppCompatTextView tDirectFlight = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tDirectFlight == null) {
        break missingId;
      }

      id = R.id.tFirstSeg;
      AppCompatTextView tFirstSeg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tFirstSeg == null) {
        break missingId;
      }

      id = R.id.tSecondSeg;
      AppCompatTextView tSecondSeg = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tSecondSeg == null) {
        break missingId;
      }

      id = R.id.tStop;
      AppCompatTextView tStop = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tStop == null) {
        break missingId;
      }

      id = R.id.text_arrival;
      AppCompatTextView textArrival = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textArrival == null) {
        break missingId;
      }

      id = R.id.text_arrival_city;
      AppCompatTextView textArrivalCity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textArrivalCity == null) {
        break missingId;
      }

      id = R.id.text_arrival_time;
      AppCompatTextView textArrivalTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textArrivalTime == null) {
        break missingId;
      }

      id = R.id.text_depart_time;
      AppCompatTextView textDepartTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDepartTime == null) {
        break missingId;
      }

      id = R.id.text_departure;
      AppCompatTextView textDeparture = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDeparture == null) {
        break missingId;
      }

      id = R.id.text_departure_city;
      AppCompatTextView textDepartureCity = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDepartureCity == null) {
        break missingId;
      }

      id = R.id.text_departure_date;
      AppCompatTextView textDepartureDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (textDepartureDate == null) {
        break missingId;
      }

      // Cast to TextView, a looser check than the AppCompatTextView casts around it.
      id = R.id.text_summery;
      TextView textSummery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSummery == null) {
        break missingId;
      }

      // No cast and no type requirement here; only presence is checked.
      id = R.id.view9;
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as bookingItemBox, after the same cast
      // that already succeeded at the top of the block.
      return new BookingCardLayoutBinding((ConstraintLayout) rootView, bookingItemBox,
          bookingItemTitle, bookingReference, flightJourneysCon, guideline2, i3FirstSeg, i3FirstStop,
          i3ScondSeg, i3SecondStop, i3ThirdSeg, iDirectPlane, iFirstSeg, iFlightDot, iSecondSeg,
          iStop, info, layout2segment, layout3segment, layoutDirect, t3FirstFlight, t3FirstStop,
          t3SecondFlight, t3SecondStop, t3ThirdFlight, tDirectFlight, tFirstSeg, tSecondSeg, tStop,
          textArrival, textArrivalCity, textArrivalTime, textDepartTime, textDeparture,
          textDepartureCity, textDepartureDate, textSummery, view9);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry name, so
    // if tStop were the first missing view, the message would end with the entry tStop, prefixed
    // by the package and the id type.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers of bind and of both inflate overloads see a missing view as this
    // NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
