/*
 * Binds the meals picker tab layout: a ConstraintLayout root holding one required title TextView.
 * Both inflate overloads end in bind. bind looks up tv_title and either returns a binding holding
 * it or throws a NullPointerException that names the id.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

public final class ItemMealsPickerTabBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The tab's only bound child; callers set the tab's text through it.
   */
  public final TextView tvTitle;

  private ItemMealsPickerTabBinding(ConstraintLayout rootView, TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemMealsPickerTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the new view; attaching follows the flag, so true
   * with a null parent throws at addView.
   */
  public static ItemMealsPickerTabBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_meals_picker_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMealsPickerTabBinding bind(View rootView) {
    // Any missing child view jumps out to the error with the last id looked up.
    int id;
    missingId: {
      // With a single child, a failed lookup always reports tv_title.
      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after the lookup, so a root of another type throws ClassCastException, not
      // the missing-view error.
      return new ItemMealsPickerTabBinding((ConstraintLayout) rootView, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
