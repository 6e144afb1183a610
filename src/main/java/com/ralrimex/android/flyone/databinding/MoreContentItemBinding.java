/*
 * Gives typed access to the arrow image and the title text of the more_content_item layout.
 * Inflating creates the tree and passes its root to bind, which looks up right_arrow and then
 * title and builds the binding only when both exist.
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

public final class MoreContentItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView rightArrow;

  public final TextView title;

  private MoreContentItemBinding(ConstraintLayout rootView, ImageView rightArrow, TextView title) {
    this.rootView = rootView;
    this.rightArrow = rightArrow;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MoreContentItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static MoreContentItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.more_content_item, parent, false);
    // Attaching happens before bind, so if a view is missing, the new tree stays in parent after
    // the exception.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MoreContentItemBinding bind(View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    // right_arrow is checked first, so if both ids are absent, the message names right_arrow, not
    // title.
    missingId: {
      id = R.id.right_arrow;
      ImageView rightArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Because rootView is cast only here, a wrong root type surfaces after both children have
      // been found.
      return new MoreContentItemBinding((ConstraintLayout) rootView, rightArrow, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
