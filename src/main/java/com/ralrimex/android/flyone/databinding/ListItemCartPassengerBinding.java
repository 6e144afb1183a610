/*
 * Wraps the list_item_cart_passenger row: a ConstraintLayout holding an image inside a
 * LinearLayout container, a description text, a price text and a second LinearLayout named for
 * add-ons. inflate builds the row detached, adds it to the parent only when asked, and passes it
 * to bind. bind resolves all five children by ID in a fixed order and fails on the first one that
 * is absent, reporting its resource name.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class ListItemCartPassengerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout listItemCartPassengerAddonsList;

  @NonNull
  public final ImageView listItemCartPassengerImg;

  @NonNull
  public final LinearLayout listItemCartPassengerImgCont;

  @NonNull
  public final TextView listItemCartPassengerPrice;

  @NonNull
  public final TextView listItemCartPassengerText;

  private ListItemCartPassengerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout listItemCartPassengerAddonsList,
      @NonNull ImageView listItemCartPassengerImg,
      @NonNull LinearLayout listItemCartPassengerImgCont,
      @NonNull TextView listItemCartPassengerPrice, @NonNull TextView listItemCartPassengerText) {
    this.rootView = rootView;
    this.listItemCartPassengerAddonsList = listItemCartPassengerAddonsList;
    this.listItemCartPassengerImg = listItemCartPassengerImg;
    this.listItemCartPassengerImgCont = listItemCartPassengerImgCont;
    this.listItemCartPassengerPrice = listItemCartPassengerPrice;
    this.listItemCartPassengerText = listItemCartPassengerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListItemCartPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListItemCartPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is never attached during inflation; adding it afterward keeps root pointing at the
    // row itself, which is what bind expects. A null parent with attachToParent true cannot be
    // added.
    View root = inflater.inflate(R.layout.list_item_cart_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListItemCartPassengerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call to one shared
    // error path.
    missingId: {
      id = R.id.list_item_cart_passenger_addons_list;
      // findChildViewById searches below rootView. The result is cast to the expected widget type,
      // so a view with this ID but another class throws ClassCastException.
      LinearLayout listItemCartPassengerAddonsList = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listItemCartPassengerAddonsList == null) {
        break missingId;
      }

      id = R.id.list_item_cart_passenger_img;
      ImageView listItemCartPassengerImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (listItemCartPassengerImg == null) {
        break missingId;
      }

      id = R.id.list_item_cart_passenger_img_cont;
      LinearLayout listItemCartPassengerImgCont = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (listItemCartPassengerImgCont == null) {
        break missingId;
      }

      id = R.id.list_item_cart_passenger_price;
      TextView listItemCartPassengerPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemCartPassengerPrice == null) {
        break missingId;
      }

      id = R.id.list_item_cart_passenger_text;
      TextView listItemCartPassengerText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (listItemCartPassengerText == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root is cast to ConstraintLayout, so
      // another root type fails here.
      return new ListItemCartPassengerBinding((ConstraintLayout) rootView,
          listItemCartPassengerAddonsList, listItemCartPassengerImg, listItemCartPassengerImgCont,
          listItemCartPassengerPrice, listItemCartPassengerText);
    }
    // Reports the ID of the lookup that failed, e.g. list_item_cart_passenger_price when the first
    // three views exist but the price text does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
