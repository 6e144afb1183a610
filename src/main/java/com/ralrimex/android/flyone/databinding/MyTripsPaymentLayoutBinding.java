/*
 * Gives typed access to three text views and one image view of the my_trips_payment_layout layout.
 * inflate creates the tree and passes its root to bind. bind checks my_trips_payment_card,
 * my_trips_payment_date, my_trips_payment_total and my_trips_payment_type in that order and stops
 * at the first absent id with a NullPointerException that names it.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTripsPaymentLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView myTripsPaymentCard;

  public final TextView myTripsPaymentDate;

  public final TextView myTripsPaymentTotal;

  /**
   * Unlike the other three fields, this is an ImageView, so its content is set through image
   * methods, not setText.
   */
  public final ImageView myTripsPaymentType;

  private MyTripsPaymentLayoutBinding(ConstraintLayout rootView, TextView myTripsPaymentCard,
      TextView myTripsPaymentDate, TextView myTripsPaymentTotal, ImageView myTripsPaymentType) {
    this.rootView = rootView;
    this.myTripsPaymentCard = myTripsPaymentCard;
    this.myTripsPaymentDate = myTripsPaymentDate;
    this.myTripsPaymentTotal = myTripsPaymentTotal;
    this.myTripsPaymentType = myTripsPaymentType;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyTripsPaymentLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so that the layout's own root reaches bind. parent, if given,
   * only supplies LayoutParams, and addView attaches the root afterwards when attachToParent is
   * true, which requires a non-null parent.
   */
  public static MyTripsPaymentLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trips_payment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTripsPaymentLayoutBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // Example: with card and date present but total absent, the third check breaks out with id set
    // to my_trips_payment_total, and my_trips_payment_type is never looked up.
    missingId: {
      id = R.id.my_trips_payment_card;
      TextView myTripsPaymentCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsPaymentCard == null) {
        break missingId;
      }

      id = R.id.my_trips_payment_date;
      TextView myTripsPaymentDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsPaymentDate == null) {
        break missingId;
      }

      id = R.id.my_trips_payment_total;
      TextView myTripsPaymentTotal = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsPaymentTotal == null) {
        break missingId;
      }

      id = R.id.my_trips_payment_type;
      ImageView myTripsPaymentType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsPaymentType == null) {
        break missingId;
      }

      return new MyTripsPaymentLayoutBinding((ConstraintLayout) rootView, myTripsPaymentCard,
          myTripsPaymentDate, myTripsPaymentTotal, myTripsPaymentType);
    }
    // getResourceName gives the full package:type/entry name for the id left in place by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
