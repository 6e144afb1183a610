/*
 * Holds the seven child views of one list row under a ConstraintLayout root: a clear-all text, a
 * favourite image, one-way and return images, and dates, origin and destination texts. inflate
 * creates the row and passes it to bind. bind finds each child by id in a fixed order and builds
 * the binding only when all seven are present; otherwise it throws an exception naming the first
 * id it could not find.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemLastSearchBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView clearAll;

  public final ImageView imageFav1;

  public final ImageView imageOneWay;

  public final ImageView imageReturn;

  public final TextView textDates;

  public final TextView textDestination;

  public final TextView textOrigin;

  private ListItemLastSearchBinding(ConstraintLayout rootView, TextView clearAll,
      ImageView imageFav1, ImageView imageOneWay, ImageView imageReturn, TextView textDates,
      TextView textDestination, TextView textOrigin) {
    this.rootView = rootView;
    this.clearAll = clearAll;
    this.imageFav1 = imageFav1;
    this.imageOneWay = imageOneWay;
    this.imageReturn = imageReturn;
    this.textDates = textDates;
    this.textDestination = textDestination;
    this.textOrigin = textOrigin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached row, so with no parent the root's layout params come only from the layout
   * itself.
   */
  public static ListItemLastSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemLastSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so the returned view is the row, not parent; the row is added by hand
    // when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.list_item_last_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemLastSearchBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // Lookups run clear_all, image_fav_1, image_one_way, image_return, text_dates,
      // text_destination, text_origin; if image_return and text_origin are both absent, id still
      // holds image_return when the block is left, and that name goes into the exception.
      id = R.id.clear_all;
      TextView clearAll = ViewBindings.findChildViewById(rootView, id);
      if (clearAll == null) {
        break missingId;
      }

      id = R.id.image_fav_1;
      ImageView imageFav1 = ViewBindings.findChildViewById(rootView, id);
      if (imageFav1 == null) {
        break missingId;
      }

      id = R.id.image_one_way;
      ImageView imageOneWay = ViewBindings.findChildViewById(rootView, id);
      if (imageOneWay == null) {
        break missingId;
      }

      id = R.id.image_return;
      ImageView imageReturn = ViewBindings.findChildViewById(rootView, id);
      if (imageReturn == null) {
        break missingId;
      }

      id = R.id.text_dates;
      TextView textDates = ViewBindings.findChildViewById(rootView, id);
      if (textDates == null) {
        break missingId;
      }

      id = R.id.text_destination;
      TextView textDestination = ViewBindings.findChildViewById(rootView, id);
      if (textDestination == null) {
        break missingId;
      }

      id = R.id.text_origin;
      TextView textOrigin = ViewBindings.findChildViewById(rootView, id);
      if (textOrigin == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when every
      // child was found.
      return new ListItemLastSearchBinding((ConstraintLayout) rootView, clearAll, imageFav1,
          imageOneWay, imageReturn, textDates, textDestination, textOrigin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
