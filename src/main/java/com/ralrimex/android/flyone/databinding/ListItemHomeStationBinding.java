/*
 * Holds the views of one home-station list row, a ConstraintLayout root with an image and a header
 * text, each looked up by id once. inflate builds the row and hands it to bind, which resolves the
 * children in order and fails on the first one that is absent.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemHomeStationBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view, because bind fills it by casting rootView instead of looking it
   * up by id.
   */
  public final ConstraintLayout layoutHomeStation;

  public final AppCompatImageView listItemPromotionImage;

  public final TextView textHeader;

  private ListItemHomeStationBinding(ConstraintLayout rootView,
      ConstraintLayout layoutHomeStation, AppCompatImageView listItemPromotionImage,
      TextView textHeader) {
    this.rootView = rootView;
    this.layoutHomeStation = layoutHomeStation;
    this.listItemPromotionImage = listItemPromotionImage;
    this.textHeader = textHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemHomeStationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemHomeStationBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here returns the inflated row rather than the parent; the row is added to
    // parent afterwards only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_home_station, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemHomeStationBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      // If the root is not a ConstraintLayout this throws ClassCastException, not the missing-view
      // error below.
      ConstraintLayout layoutHomeStation = (ConstraintLayout) rootView;

      // The image is checked before the header, so if both are absent the message names the image
      // id.
      id = R.id.list_item_promotion_image;
      AppCompatImageView listItemPromotionImage = ViewBindings.findChildViewById(rootView, id);
      if (listItemPromotionImage == null) {
        break missingId;
      }

      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      return new ListItemHomeStationBinding((ConstraintLayout) rootView, layoutHomeStation,
          listItemPromotionImage, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
