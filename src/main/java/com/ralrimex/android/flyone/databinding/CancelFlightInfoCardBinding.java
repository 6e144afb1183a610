/*
 * Wraps the cancel_flight_info_card layout in one object whose fields point straight at its views:
 * a LinearLayout root and three TextViews with the ids flight_carrier, flight_itinerary and
 * flight_time. Both inflate overloads funnel into bind. bind resolves the three ids in a fixed
 * order and builds the binding only when all of them are present. Otherwise it throws before any
 * binding object exists, so a returned binding never holds a null field.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class CancelFlightInfoCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flightCarrier;

  @NonNull
  public final TextView flightItinerary;

  @NonNull
  public final TextView flightTime;

  private CancelFlightInfoCardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView flightCarrier, @NonNull TextView flightItinerary,
      @NonNull TextView flightTime) {
    this.rootView = rootView;
    this.flightCarrier = flightCarrier;
    this.flightItinerary = flightItinerary;
    this.flightTime = flightTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CancelFlightInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The caller gets a detached root and must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CancelFlightInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the root. With attachToParent true, the root is added
    // with addView after inflation, and parent must then be non-null.
    View root = inflater.inflate(R.layout.cancel_flight_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CancelFlightInfoCardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.flight_carrier;
      TextView flightCarrier = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightCarrier == null) {
        break missingId;
      }

      id = R.id.flight_itinerary;
      TextView flightItinerary = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightItinerary == null) {
        break missingId;
      }

      // Example: if flight_carrier and flight_itinerary are found but flight_time is not, id still
      // holds R.id.flight_time when the block is left, so that is the id named in the exception.
      id = R.id.flight_time;
      TextView flightTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flightTime == null) {
        break missingId;
      }

      // All three references are non-null at this point. The root cast requires the layout's root
      // to be a LinearLayout.
      return new CancelFlightInfoCardBinding((LinearLayout) rootView, flightCarrier,
          flightItinerary, flightTime);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.ralrimex.android.flyone:id/flight_time", which makes the exception name the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
