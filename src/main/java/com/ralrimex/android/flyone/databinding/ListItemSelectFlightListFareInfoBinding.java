/*
 * Wraps one inflated fare-info row, a LinearLayout holding an icon and a text view, and hands out
 * typed references to those two children. Both inflate paths end in bind, which looks each child
 * up by id and fails at once if either is absent.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemSelectFlightListFareInfoBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView iconFare;

  public final TextView textFare;

  private ListItemSelectFlightListFareInfoBinding(LinearLayout rootView, ImageView iconFare,
      TextView textFare) {
    this.rootView = rootView;
    this.iconFare = iconFare;
    this.textFare = textFare;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the returned root stays detached until the
   * caller adds it somewhere.
   */
  public static ListItemSelectFlightListFareInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemSelectFlightListFareInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; attaching is done by hand below, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.list_item_select_flight_list_fare_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemSelectFlightListFareInfoBinding bind(View rootView) {
    int id;
    // id always holds the id of the latest lookup, so when a break leaves this block the exception
    // names exactly the child that was not found.
    missingId: {
      id = R.id.icon_fare;
      ImageView iconFare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconFare == null) {
        break missingId;
      }

      id = R.id.text_fare;
      TextView textFare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFare == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root view is not a LinearLayout.
      return new ListItemSelectFlightListFareInfoBinding((LinearLayout) rootView, iconFare,
          textFare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
