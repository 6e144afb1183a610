/*
 * Binds a traveller entry: a ConstraintLayout root exposed both as getRoot() and as boxName, a
 * close ImageView and a name TextView. Both inflate overloads route through bind. It looks up the
 * two children in order and returns a binding holding them, or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class ItemSearchTravellerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The same object as the root view, not a separate child; changes made through boxName affect
   * getRoot() too.
   */
  public final ConstraintLayout boxName;

  public final ImageView buttonClose;

  public final TextView textName;

  private ItemSearchTravellerBinding(ConstraintLayout rootView,
      ConstraintLayout boxName, ImageView buttonClose,
      TextView textName) {
    this.rootView = rootView;
    this.boxName = boxName;
    this.buttonClose = buttonClose;
    this.textName = textName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemSearchTravellerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent throws at addView, because inflate passes false and
   * attaches only afterwards.
   */
  public static ItemSearchTravellerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_traveller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemSearchTravellerBinding bind(View rootView) {
    // Any missing child view jumps out to the error with the last id looked up.
    int id;
    missingId: {
      // The root is taken as boxName without a lookup, so it is the only view that is not checked
      // for null; a root that is not a ConstraintLayout throws ClassCastException here, before any
      // child lookup.
      ConstraintLayout boxName = (ConstraintLayout) rootView;

      // If button_close and text_name are both missing, the break happens here first, so the
      // message names button_close.
      id = R.id.button_close;
      ImageView buttonClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      // The root is passed twice, once for getRoot() and once for boxName.
      return new ItemSearchTravellerBinding((ConstraintLayout) rootView, boxName, buttonClose,
          textName);
    }
    // getResourceName turns the failed id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
