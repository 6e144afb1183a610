/*
 * Gives typed access to the my_trips_tab_layout tree. That is its root ConstraintLayout, exposed
 * both through getRoot and as dialogTitlebar, and the my_trips_tab_text text view. bind looks up
 * only that one child id, because the root needs no lookup.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Wrapper for my trips tab layout.
 */
public final class MyTripsTabLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Always the same object as rootView, so changes made through either field affect one and the
   * same view.
   */
  public final ConstraintLayout dialogTitlebar;

  public final TextView myTripsTabText;

  private MyTripsTabLayoutBinding(ConstraintLayout rootView, ConstraintLayout dialogTitlebar,
      TextView myTripsTabText) {
    this.rootView = rootView;
    this.dialogTitlebar = dialogTitlebar;
    this.myTripsTabText = myTripsTabText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MyTripsTabLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies LayoutParams during inflation. When attachToParent is true, addView
   * attaches the root before bind runs, and parent must not be null.
   */
  public static MyTripsTabLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trips_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MyTripsTabLayoutBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The root layout itself is the dialog title bar.
      ConstraintLayout dialogTitlebar = (ConstraintLayout) rootView;

      id = R.id.my_trips_tab_text;
      TextView myTripsTabText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (myTripsTabText == null) {
        break missingId;
      }

      // rootView is cast to the same type twice. A root that is not a ConstraintLayout therefore
      // already fails at the earlier cast, before the child lookup.
      return new MyTripsTabLayoutBinding((ConstraintLayout) rootView, dialogTitlebar, myTripsTabText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
