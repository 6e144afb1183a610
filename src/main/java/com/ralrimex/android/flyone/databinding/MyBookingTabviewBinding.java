/*
 * Gives typed access to the RecyclerView and the text view of the my_booking_tabview layout.
 * Either inflate overload produces the tree and hands its root to bind. bind finds
 * my_booking_tabpage_list and then my_booking_tabpage_no_bookings, throws a NullPointerException
 * naming the first one that is absent, and otherwise returns a binding whose fields are all
 * non-null.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyBookingTabviewBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bind sets no adapter or layout manager on this list; it only stores the reference.
   */
  public final RecyclerView myBookingTabpageList;

  public final TextView myBookingTabpageNoBookings;

  private MyBookingTabviewBinding(ConstraintLayout rootView, RecyclerView myBookingTabpageList,
      TextView myBookingTabpageNoBookings) {
    this.rootView = rootView;
    this.myBookingTabpageList = myBookingTabpageList;
    this.myBookingTabpageNoBookings = myBookingTabpageNoBookings;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into LayoutParams, and nothing
   * is attached.
   */
  public static MyBookingTabviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MyBookingTabviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root, which bind needs.
    // addView attaches it afterwards when asked, and that needs parent to be non-null.
    View root = inflater.inflate(R.layout.my_booking_tabview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyBookingTabviewBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.my_booking_tabpage_list;
      // A view with this id that is not a RecyclerView throws ClassCastException here instead of
      // reaching the missing-view path.
      RecyclerView myBookingTabpageList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (myBookingTabpageList == null) {
        break missingId;
      }

      id = R.id.my_booking_tabpage_no_bookings;
      TextView myBookingTabpageNoBookings = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myBookingTabpageNoBookings == null) {
        break missingId;
      }

      return new MyBookingTabviewBinding((ConstraintLayout) rootView, myBookingTabpageList,
          myBookingTabpageNoBookings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
