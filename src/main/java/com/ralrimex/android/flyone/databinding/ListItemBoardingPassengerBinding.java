/*
 * Binds a boarding passenger list item: two profile images, a FrameLayout for the picture, first
 * and last name labels and an initials label, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which looks up six ids in a fixed order and returns a binding holding
 * every view. If any id is absent it throws a NullPointerException naming the first missing one.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

/**
 * The views are reached through public final fields set once by the constructor; the binding keeps
 * no other state.
 */
public final class ListItemBoardingPassengerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * imageProfile and imageProfileSelected are two separate views, found under their own ids.
   */
  public final ImageView imageProfile;

  public final ImageView imageProfileSelected;

  public final FrameLayout layoutPicture;

  public final TextView textFirstName;

  public final TextView textInitials;

  public final TextView textLastName;

  /**
   * Three TextView and two ImageView parameters are matched by position, so bind must pass them in
   * this order; a swapped pair still compiles.
   */
  private ListItemBoardingPassengerBinding(ConstraintLayout rootView,
      ImageView imageProfile, ImageView imageProfileSelected,
      FrameLayout layoutPicture, TextView textFirstName,
      TextView textInitials, TextView textLastName) {
    this.rootView = rootView;
    this.imageProfile = imageProfile;
    this.imageProfileSelected = imageProfileSelected;
    this.layoutPicture = layoutPicture;
    this.textFirstName = textFirstName;
    this.textInitials = textInitials;
    this.textLastName = textLastName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemBoardingPassengerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params; attaching follows the flag, so true with a null parent
   * throws at addView.
   */
  public static ListItemBoardingPassengerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.list_item_boarding_passenger, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBoardingPassengerBinding bind(View rootView) {
    // Any missing child view jumps out to the error with the last id looked up.
    int id;
    missingId: {
      // The order of these lookups decides the message: with layout_picture and text_last_name
      // both absent, the break happens at layout_picture, so the error names that id.
      id = R.id.image_profile;
      ImageView imageProfile = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfile == null) {
        break missingId;
      }

      id = R.id.image_profile_selected;
      ImageView imageProfileSelected = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageProfileSelected == null) {
        break missingId;
      }

      id = R.id.layout_picture;
      FrameLayout layoutPicture = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutPicture == null) {
        break missingId;
      }

      id = R.id.text_first_name;
      TextView textFirstName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textFirstName == null) {
        break missingId;
      }

      id = R.id.text_initials;
      TextView textInitials = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textInitials == null) {
        break missingId;
      }

      id = R.id.text_last_name;
      TextView textLastName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textLastName == null) {
        break missingId;
      }

      // The root is cast only after all six children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException, not the missing-view error.
      return new ListItemBoardingPassengerBinding((ConstraintLayout) rootView, imageProfile,
          imageProfileSelected, layoutPicture, textFirstName, textInitials, textLastName);
    }
    // Reached only by a break, when id holds the lookup that failed; getResourceName turns it into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
