/*
 * Gives typed access to every view in the booking-card layout, so callers can read and change the
 * card without looking views up. inflate builds the view tree from R.layout.home_item_booking_card
 * and passes its root to bind. bind looks up each required id below that root and stops at the
 * first one that is absent, throwing with that view's name; otherwise it passes all the views to
 * the private constructor. The resulting object holds only final references, and getRoot returns
 * the outer LinearLayout for the caller to place on screen.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.ralrimex.android.flyone.R;

/**
 * Implements ViewBinding, so getRoot must return the view the whole card hangs from. Every public
 * field is final and set once in the constructor, and none is null, because bind builds no
 * instance while a view is missing.
 */
public final class HomeItemBookingCardBinding implements ViewBinding {
  /**
   * Outer view of the card. bind casts the view it is given to LinearLayout, so a layout whose top
   * element has any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type matches the cast in bind. If a view's element type changes in the
   * layout, the field type and the cast must change with it, or bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout bookingItemBox;

  @NonNull
  public final ConstraintLayout bookingItemTitle;

  @NonNull
  public final AppCompatTextView bookingReference;

  @NonNull
  public final Button buttonCheckIn;

  @NonNull
  public final LinearLayout buttonUnavailable;

  @NonNull
  public final TextView buttonUnavailableSubText;

  @NonNull
  public final TextView buttonUnavailableText;

  @NonNull
  public final RelativeLayout buttonView;

  @NonNull
  public final TextView buttonViewText;

  @NonNull
  public final TextView flightCanceled;

  @NonNull
  public final LinearLayout flightCanceledLayout;

  @NonNull
  public final TextView flightSegmentStatus;

  /**
   * This Guideline is required like every other id, so removing it from the layout makes bind
   * throw even though nothing here reads it.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView i3FirstSeg;

  @NonNull
  public final ImageView i3FirstStop;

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
   * layout2segment, layout3segment and layoutDirect are all bound together. The binding sets no
   * visibility on them, so choosing which one shows is up to the code that fills the card.
   */
  @NonNull
  public final ConstraintLayout layout2segment;

  @NonNull
  public final ConstraintLayout layout3segment;

  @NonNull
  public final ConstraintLayout layoutDirect;

  @NonNull
  public final LinearLayout linearLayout14;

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

  @NonNull
  public final TextView textSummery;

  /**
   * Declared as a plain View, so bind stores whatever view carries this id without a cast, and
   * this field can never cause a ClassCastException.
   */
  @NonNull
  public final View view9;

  private HomeItemBookingCardBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bookingItemBox, @NonNull ConstraintLayout bookingItemTitle,
      @NonNull AppCompatTextView bookingReference, @NonNull Button buttonCheckIn,
      @NonNull LinearLayout buttonUnavailable, @NonNull TextView buttonUnavailableSubText,
      @NonNull TextView buttonUnavailableText, @NonNull RelativeLayout buttonView,
      @NonNull TextView buttonViewText, @NonNull TextView flightCanceled,
      @NonNull LinearLayout flightCanceledLayout, @NonNull TextView flightSegmentStatus,
      @NonNull Guideline guideline2, @NonNull ImageView i3FirstSeg, @NonNull ImageView i3FirstStop,
      @NonNull ImageView i3ScondSeg, @NonNull ImageView i3SecondStop,
      @NonNull ImageView i3ThirdSeg, @NonNull ImageView iDirectPlane, @NonNull ImageView iFirstSeg,
      @NonNull ImageView iFlightDot, @NonNull ImageView iSecondSeg, @NonNull ImageView iStop,
      @NonNull ImageView info, @NonNull ConstraintLayout layout2segment,
      @NonNull ConstraintLayout layout3segment, @NonNull ConstraintLayout layoutDirect,
      @NonNull LinearLayout linearLayout14, @NonNull AppCompatTextView t3FirstFlight,
      @NonNull AppCompatTextView t3FirstStop, @NonNull AppCompatTextView t3SecondFlight,
      @NonNull AppCompatTextView t3SecondStop, @NonNull AppCompatTextView t3ThirdFlight,
      @NonNull AppCompatTextView tDirectFlight, @NonNull AppCompatTextView tFirstSeg,
      @NonNull AppCompatTextView tSecondSeg, @NonNull AppCompatTextView tStop,
      @NonNull AppCompatTextView textArrival, @NonNull AppCompatTextView textArrivalCity,
      @NonNull AppCompatTextView textArrivalTime, @NonNull AppCompatTextView textDepartTime,
      @NonNull AppCompatTextView textDeparture, @NonNull AppCompatTextView textDepartureCity,
      @NonNull AppCompatTextView textDepartureDate, @NonNull TextView textSummery,
      @NonNull View view9) {
    // Plain copies in parameter order. Several parameters share a type, so a view added out of
    // order in the field list, the parameter list, these assignments or the call in bind still
    // compiles but lands in the wrong field.
    this.rootView = rootView;
    this.bookingItemBox = bookingItemBox;
    this.bookingItemTitle = bookingItemTitle;
    this.bookingReference = bookingReference;
    this.buttonCheckIn = buttonCheckIn;
    this.buttonUnavailable = buttonUnavailable;
    this.buttonUnavailableSubText = buttonUnavailableSubText;
    this.buttonUnavailableText = buttonUnavailableText;
    this.buttonView = buttonView;
    this.buttonViewText = buttonViewText;
    this.flightCanceled = flightCanceled;
    this.flightCanceledLayout = flightCanceledLayout;
    this.flightSegmentStatus = flightSegmentStatus;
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
    this.linearLayout14 = linearLayout14;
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

  /**
   * Narrows ViewBinding's View return type to LinearLayout; this is the same object that bind was
   * given.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemBookingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the card is built standalone. With a null parent,
    // LayoutInflater creates no layout params from the root's layout_ attributes, and the caller
    // must add the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemBookingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is asked for, because LayoutInflater
    // with attach set to true returns the parent rather than the new view, and bind needs the
    // card's own root. Passing parent still lets the inflater build layout params that fit it.
    // When attachToParent is true, parent must be non-null, since the next lines call it.
    View root = inflater.inflate(R.layout.home_item_booking_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a view is missing the exception is thrown only after the card
    // has already been added to parent.
    return bind(root);
  }

  /**
   * Binds a view tree that already exists. rootView must be a LinearLayout with all 46 ids below
   * it, or this method throws.
   */
  @NonNull
  public static HomeItemBookingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step assigns id before its lookup, so when a check breaks out, id holds the one view
    // that failed. The block cannot run off its end, because its last statement returns.
    missingId: {
      id = R.id.booking_item_box;
      // findChildViewById returns null when no view below rootView has the id, which routes to the
      // throw. The cast applies to the result, so a view that exists with the wrong class throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout bookingItemBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookingItemBox == null) {
        break missingId;
      }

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

      id = R.id.button_check_in;
      Button buttonCheckIn = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonCheckIn == null) {
        break missingId;
      }

      id = R.id.button_unavailable;
      LinearLayout buttonUnavailable = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnavailable == null) {
        break missingId;
      }

      id = R.id.button_unavailable_sub_text;
      TextView buttonUnavailableSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnavailableSubText == null) {
        break missingId;
      }

      id = R.id.button_unavailable_text;
      TextView buttonUnavailableText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonUnavailableText == null) {
        break missingId;
      }

      id = R.id.button_view;
      RelativeLayout buttonView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonView == null) {
        break missingId;
      }

      id = R.id.button_view_text;
      TextView buttonViewText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (buttonViewText == null) {
        break missingId;
      }

      id = R.id.flight_canceled;
      TextView flightCanceled = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightCanceled == null) {
        break missingId;
      }

      id = R.id.flight_canceled_layout;
      LinearLayout flightCanceledLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (flightCanceledLayout == null) {
        break missingId;
      }

      id = R.id.flight_segment_status;
      TextView flightSegmentStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightSegmentStatus == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      // Resource names and field names differ: underscores are dropped and the following letters
      // camel-cased, so the id i_3_firstSeg becomes the field i3FirstSeg. Search the layout by the
      // id, not by the field name.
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

      // Checks run in field order, so when several views are absent the error names the earliest.
      // For example, a layout lacking both info and view9 reports info.
      id = R.id.info;
      ImageView info = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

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

      id = R.id.linearLayout14;
      LinearLayout linearLayout14 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout14 == null) {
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

      id = R.id.text_summery;
      TextView textSummery = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textSummery == null) {
        break missingId;
      }

      id = R.id.view9;
      // No cast here, because the field type is View.
      View view9 = ViewBindings.findChildViewById(rootView, id);
      if (view9 == null) {
        break missingId;
      }

      // Reached only when all 46 lookups succeeded. The cast of rootView to LinearLayout happens
      // here, so a wrong root type shows up only after every id has been found.
      return new HomeItemBookingCardBinding((LinearLayout) rootView, bookingItemBox,
          bookingItemTitle, bookingReference, buttonCheckIn, buttonUnavailable,
          buttonUnavailableSubText, buttonUnavailableText, buttonView, buttonViewText,
          flightCanceled, flightCanceledLayout, flightSegmentStatus, guideline2, i3FirstSeg,
          i3FirstStop, i3ScondSeg, i3SecondStop, i3ThirdSeg, iDirectPlane, iFirstSeg, iFlightDot,
          iSecondSeg, iStop, info, layout2segment, layout3segment, layoutDirect, linearLayout14,
          t3FirstFlight, t3FirstStop, t3SecondFlight, t3SecondStop, t3ThirdFlight, tDirectFlight,
          tFirstSeg, tSecondSeg, tStop, textArrival, textArrivalCity, textArrivalTime,
          textDepartTime, textDeparture, textDepartureCity, textDepartureDate, textSummery, view9);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full
    // package-qualified name, ending in id/ plus the entry name, for example id/view9 when that
    // view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a half-bound card. The
    // message carries the readable resource name, not the raw int.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
