/*
 * Binds a journey card layout whose root is a CardView. bind finds four children by id, reuses the
 * root for one field, and builds a nested BookingCardLayoutBinding from the included journey_card
 * view before calling the private constructor. A missing child stops bind with a
 * NullPointerException naming its id, and an exception from the nested bind passes out unchanged.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class BookingJourneyCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout bookingItemBox;

  @NonNull
  public final AppCompatCheckBox checkbox;

  /**
   * Same object as the root, not a separate child view.
   */
  @NonNull
  public final CardView chooseFlightCancelOutbound;

  @NonNull
  public final TextView flightDirection;

  @NonNull
  public final ConstraintLayout inboundBanner;

  /**
   * A binding object, not a view, built from the journey_card child.
   */
  @NonNull
  public final BookingCardLayoutBinding journeyCard;

  private BookingJourneyCardBinding(@NonNull CardView rootView,
      @NonNull LinearLayout bookingItemBox, @NonNull AppCompatCheckBox checkbox,
      @NonNull CardView chooseFlightCancelOutbound, @NonNull TextView flightDirection,
      @NonNull ConstraintLayout inboundBanner, @NonNull BookingCardLayoutBinding journeyCard) {
    this.rootView = rootView;
    this.bookingItemBox = bookingItemBox;
    this.checkbox = checkbox;
    this.chooseFlightCancelOutbound = chooseFlightCancelOutbound;
    this.flightDirection = flightDirection;
    this.inboundBanner = inboundBanner;
    this.journeyCard = journeyCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingJourneyCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated detached, with no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingJourneyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView does it when asked, and needs a non-null
    // parent then.
    View root = inflater.inflate(R.layout.booking_journey_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingJourneyCardBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      id = R.id.booking_item_box;
      LinearLayout bookingItemBox = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (bookingItemBox == null) {
        break missingId;
      }

      id = R.id.checkbox;
      AppCompatCheckBox checkbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      // No lookup: this field takes the root itself, so it and getRoot return the same CardView,
      // and a root of another class fails this cast before the remaining ids are checked.
      CardView chooseFlightCancelOutbound = (CardView) rootView;

      id = R.id.flight_direction;
      TextView flightDirection = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightDirection == null) {
        break missingId;
      }

      id = R.id.inbound_banner;
      ConstraintLayout inboundBanner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (inboundBanner == null) {
        break missingId;
      }

      id = R.id.journey_card;
      // Found as a plain View, so only its presence is checked here; the nested bind on the next
      // line then treats it as its own root.
      View journeyCard = ViewBindings.findChildViewById(rootView, id);
      if (journeyCard == null) {
        break missingId;
      }
      // Any exception from the nested bind is not caught here and leaves this bind without going
      // through the missing-id message.
      BookingCardLayoutBinding binding_journeyCard = BookingCardLayoutBinding.bind(journeyCard);

      return new BookingJourneyCardBinding((CardView) rootView, bookingItemBox, checkbox,
          chooseFlightCancelOutbound, flightDirection, inboundBanner, binding_journeyCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
