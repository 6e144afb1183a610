/*
 * Binds the fragment_my_trip_details layout, whose root is a NestedScrollView, to twenty-six typed
 * final fields. The fields cover a pager, journey containers, a header with an image, a payment
 * container, four CardView actions and a set of TextViews. Both inflate methods inflate the layout
 * and hand the root to bind. bind looks up every ID in order of ID name, breaks to a single throw
 * at the first one that is missing, and otherwise passes all views to the private constructor. The
 * order of the lookups fixes which ID an error names when several views are absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.widget.IndicatedPager;

/**
 * A returned instance always has every field set, because the constructor is private and only
 * reached after all twenty-six lookups have succeeded.
 */
public final class FragmentMyTripDetailsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as NestedScrollView to match the cast in bind.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Typed as the app's IndicatedPager widget, so bind's cast requires the layout to use that exact
   * class or a subclass of it.
   */
  @NonNull
  public final IndicatedPager bookingPager;

  /**
   * The two cancelled-flight texts are bound separately for depart and return, so each can be set
   * on its own.
   */
  @NonNull
  public final TextView cancelledFlightDepart;

  @NonNull
  public final TextView cancelledFlightReturn;

  /**
   * Bound as containers. Nothing is added to or removed from them here.
   */
  @NonNull
  public final LinearLayout journeyContainerInbound;

  @NonNull
  public final LinearLayout journeyContainerOutbound;

  @NonNull
  public final ConstraintLayout mmbButtonsContainer;

  @NonNull
  public final RelativeLayout myBookingHeader;

  @NonNull
  public final ImageView myTripDestinationImg;

  @NonNull
  public final LinearLayout myTripPaymentContainer;

  /**
   * Each of the four CardView actions comes with its ImageView and TextView bound as separate
   * fields. A caller can change an action's icon or label without searching inside the card.
   */
  @NonNull
  public final CardView myTripsAddExtras;

  @NonNull
  public final ImageView myTripsAddExtrasImg;

  @NonNull
  public final TextView myTripsAddExtrasTxt;

  @NonNull
  public final CardView myTripsCancelFlight;

  @NonNull
  public final ImageView myTripsCancelFlightImg;

  @NonNull
  public final TextView myTripsCancelFlightTxt;

  @NonNull
  public final CardView myTripsChangeFlight;

  @NonNull
  public final ImageView myTripsChangeFlightImg;

  @NonNull
  public final TextView myTripsChangeFlightTxt;

  @NonNull
  public final CardView myTripsChangeGuestDetails;

  @NonNull
  public final ImageView myTripsChangeGuestDetailsImg;

  @NonNull
  public final TextView myTripsChangeGuestDetailsTxt;

  /**
   * The remaining TextViews are plain labels and texts. bind checks them last, after all the
   * containers and cards.
   */
  @NonNull
  public final TextView myTripsDepartText;

  @NonNull
  public final TextView myTripsItineraryText;

  @NonNull
  public final TextView myTripsMmbText;

  @NonNull
  public final TextView myTripsPaymentSummaryText;

  @NonNull
  public final TextView myTripsReturnText;

  /**
   * Takes the views in the same order bind looks them up. All are stored without any further
   * check.
   */
  private FragmentMyTripDetailsBinding(@NonNull NestedScrollView rootView,
      @NonNull IndicatedPager bookingPager, @NonNull TextView cancelledFlightDepart,
      @NonNull TextView cancelledFlightReturn, @NonNull LinearLayout journeyContainerInbound,
      @NonNull LinearLayout journeyContainerOutbound,
      @NonNull ConstraintLayout mmbButtonsContainer, @NonNull RelativeLayout myBookingHeader,
      @NonNull ImageView myTripDestinationImg, @NonNull LinearLayout myTripPaymentContainer,
      @NonNull CardView myTripsAddExtras, @NonNull ImageView myTripsAddExtrasImg,
      @NonNull TextView myTripsAddExtrasTxt, @NonNull CardView myTripsCancelFlight,
      @NonNull ImageView myTripsCancelFlightImg, @NonNull TextView myTripsCancelFlightTxt,
      @NonNull CardView myTripsChangeFlight, @NonNull ImageView myTripsChangeFlightImg,
      @NonNull TextView myTripsChangeFlightTxt, @NonNull CardView myTripsChangeGuestDetails,
      @NonNull ImageView myTripsChangeGuestDetailsImg,
      @NonNull TextView myTripsChangeGuestDetailsTxt, @NonNull TextView myTripsDepartText,
      @NonNull TextView myTripsItineraryText, @NonNull TextView myTripsMmbText,
      @NonNull TextView myTripsPaymentSummaryText, @NonNull TextView myTripsReturnText) {
    this.rootView = rootView;
    this.bookingPager = bookingPager;
    this.cancelledFlightDepart = cancelledFlightDepart;
    this.cancelledFlightReturn = cancelledFlightReturn;
    this.journeyContainerInbound = journeyContainerInbound;
    this.journeyContainerOutbound = journeyContainerOutbound;
    this.mmbButtonsContainer = mmbButtonsContainer;
    this.myBookingHeader = myBookingHeader;
    this.myTripDestinationImg = myTripDestinationImg;
    this.myTripPaymentContainer = myTripPaymentContainer;
    this.myTripsAddExtras = myTripsAddExtras;
    this.myTripsAddExtrasImg = myTripsAddExtrasImg;
    this.myTripsAddExtrasTxt = myTripsAddExtrasTxt;
    this.myTripsCancelFlight = myTripsCancelFlight;
    this.myTripsCancelFlightImg = myTripsCancelFlightImg;
    this.myTripsCancelFlightTxt = myTripsCancelFlightTxt;
    this.myTripsChangeFlight = myTripsChangeFlight;
    this.myTripsChangeFlightImg = myTripsChangeFlightImg;
    this.myTripsChangeFlightTxt = myTripsChangeFlightTxt;
    this.myTripsChangeGuestDetails = myTripsChangeGuestDetails;
    this.myTripsChangeGuestDetailsImg = myTripsChangeGuestDetailsImg;
    this.myTripsChangeGuestDetailsTxt = myTripsChangeGuestDetailsTxt;
    this.myTripsDepartText = myTripsDepartText;
    this.myTripsItineraryText = myTripsItineraryText;
    this.myTripsMmbText = myTripsMmbText;
    this.myTripsPaymentSummaryText = myTripsPaymentSummaryText;
    this.myTripsReturnText = myTripsReturnText;
  }

  /**
   * Narrows the View return type of ViewBinding to NestedScrollView, so scroll methods are
   * available without a cast.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root element's layout_ attributes produce no LayoutParams. The returned
   * root is not attached anywhere.
   */
  @NonNull
  public static FragmentMyTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for LayoutParams, with attachToRoot false. Attaching is done by
    // the explicit addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyTripDetailsBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so the code after the block can name the
    // missing view.
    int id;
    // Every null lookup breaks out of this block, and success returns from inside it. The code
    // after the block therefore runs only for a missing view.
    missingId: {
      id = R.id.bookingPager;
      // findChildViewById searches below rootView. A view with this ID of another class makes the
      // cast throw ClassCastException rather than take the missing-view path.
      IndicatedPager bookingPager = (IndicatedPager) ViewBindings.findChildViewById(rootView, id);
      if (bookingPager == null) {
        break missingId;
      }

      id = R.id.cancelled_flight_depart;
      TextView cancelledFlightDepart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelledFlightDepart == null) {
        break missingId;
      }

      id = R.id.cancelled_flight_return;
      TextView cancelledFlightReturn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (cancelledFlightReturn == null) {
        break missingId;
      }

      id = R.id.journey_container_inbound;
      LinearLayout journeyContainerInbound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (journeyContainerInbound == null) {
        break missingId;
      }

      id = R.id.journey_container_outbound;
      LinearLayout journeyContainerOutbound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (journeyContainerOutbound == null) {
        break missingId;
      }

      id = R.id.mmb_buttons_container;
      ConstraintLayout mmbButtonsContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mmbButtonsContainer == null) {
        break missingId;
      }

      id = R.id.my_booking_header;
      RelativeLayout myBookingHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (myBookingHeader == null) {
        break missingId;
      }

      id = R.id.my_trip_destination_img;
      ImageView myTripDestinationImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripDestinationImg == null) {
        break missingId;
      }

      id = R.id.my_trip_payment_container;
      LinearLayout myTripPaymentContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (myTripPaymentContainer == null) {
        break missingId;
      }

      // The card is checked before its image and text, so a layout missing the whole card reports
      // my_trips_add_extras rather than one of its children.
      id = R.id.my_trips_add_extras;
      CardView myTripsAddExtras = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsAddExtras == null) {
        break missingId;
      }

      id = R.id.my_trips_add_extras_img;
      ImageView myTripsAddExtrasImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsAddExtrasImg == null) {
        break missingId;
      }

      id = R.id.my_trips_add_extras_txt;
      TextView myTripsAddExtrasTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsAddExtrasTxt == null) {
        break missingId;
      }

      id = R.id.my_trips_cancel_flight;
      CardView myTripsCancelFlight = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsCancelFlight == null) {
        break missingId;
      }

      id = R.id.my_trips_cancel_flight_img;
      ImageView myTripsCancelFlightImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsCancelFlightImg == null) {
        break missingId;
      }

      id = R.id.my_trips_cancel_flight_txt;
      TextView myTripsCancelFlightTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsCancelFlightTxt == null) {
        break missingId;
      }

      id = R.id.my_trips_change_flight;
      CardView myTripsChangeFlight = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeFlight == null) {
        break missingId;
      }

      id = R.id.my_trips_change_flight_img;
      ImageView myTripsChangeFlightImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeFlightImg == null) {
        break missingId;
      }

      id = R.id.my_trips_change_flight_txt;
      TextView myTripsChangeFlightTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeFlightTxt == null) {
        break missingId;
      }

      id = R.id.my_trips_change_guest_details;
      CardView myTripsChangeGuestDetails = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeGuestDetails == null) {
        break missingId;
      }

      id = R.id.my_trips_change_guest_details_img;
      ImageView myTripsChangeGuestDetailsImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeGuestDetailsImg == null) {
        break missingId;
      }

      id = R.id.my_trips_change_guest_details_txt;
      TextView myTripsChangeGuestDetailsTxt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsChangeGuestDetailsTxt == null) {
        break missingId;
      }

      id = R.id.my_trips_depart_text;
      TextView myTripsDepartText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsDepartText == null) {
        break missingId;
      }

      id = R.id.my_trips_itinerary_text;
      TextView myTripsItineraryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsItineraryText == null) {
        break missingId;
      }

      id = R.id.my_trips_mmb_text;
      TextView myTripsMmbText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsMmbText == null) {
        break missingId;
      }

      id = R.id.my_trips_payment_summary_text;
      TextView myTripsPaymentSummaryText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsPaymentSummaryText == null) {
        break missingId;
      }

      id = R.id.my_trips_return_text;
      TextView myTripsReturnText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsReturnText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a NestedScrollView. Any other root
      // type throws ClassCastException here, after all lookups have passed.
      return new FragmentMyTripDetailsBinding((NestedScrollView) rootView, bookingPager,
          cancelledFlightDepart, cancelledFlightReturn, journeyContainerInbound,
          journeyContainerOutbound, mmbButtonsContainer, myBookingHeader, myTripDestinationImg,
          myTripPaymentContainer, myTripsAddExtras, myTripsAddExtrasImg, myTripsAddExtrasTxt,
          myTripsCancelFlight, myTripsCancelFlightImg, myTripsCancelFlightTxt, myTripsChangeFlight,
          myTripsChangeFlightImg, myTripsChangeFlightTxt, myTripsChangeGuestDetails,
          myTripsChangeGuestDetailsImg, myTripsChangeGuestDetailsTxt, myTripsDepartText,
          myTripsItineraryText, myTripsMmbText, myTripsPaymentSummaryText, myTripsReturnText);
    }
    // Example: if my_trips_change_flight_img is absent, the sixteen lookups before it succeed and
    // the chain breaks with that ID. The message then ends with a name of the form
    // package:id/my_trips_change_flight_img, and none of the eight views after it are checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
