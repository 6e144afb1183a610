/*
 * Wraps one inflated fare-rule list row, a ConstraintLayout root and the single TextView inside
 * it, found by id once so callers read the field instead of searching the tree. A row comes either
 * from inflate, which passes the new view to bind, or from calling bind on a view inflated
 * elsewhere.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ListItemFareRuleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView listItemFareRuleText;

  private ListItemFareRuleBinding(ConstraintLayout rootView, TextView listItemFareRuleText) {
    this.rootView = rootView;
    this.listItemFareRuleText = listItemFareRuleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container.
   */
  public static ListItemFareRuleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemFareRuleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view as the row itself rather than the parent; the row is
    // attached by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.list_item_fare_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemFareRuleBinding bind(View rootView) {
    // Leaving the block early keeps the id of the first missing view in id.
    int id;
    missingId: {
      id = R.id.list_item_fare_rule_text;
      TextView listItemFareRuleText = ViewBindings.findChildViewById(rootView, id);
      if (listItemFareRuleText == null) {
        break missingId;
      }

      return new ListItemFareRuleBinding((ConstraintLayout) rootView, listItemFareRuleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
