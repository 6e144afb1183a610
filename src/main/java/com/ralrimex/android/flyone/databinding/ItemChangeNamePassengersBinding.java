/*
 * Binds a passenger row made of a check box, a name label, an ExpandableLayout and an included
 * section whose own binding comes from ItemExpandableChangeNameBinding.bind. Inflating always ends
 * in bind, which looks up the required children in a fixed order. It either returns an object
 * holding all of them or throws, naming the id it could not find.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrimex.android.flyone.R;

import net.cachapa.expandablelayout.ExpandableLayout;

public final class ItemChangeNamePassengersBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CheckBox checkBox;

  /**
   * Holds a nested binding rather than a view; its getRoot() is the view found under
   * R.id.includeExpanded.
   */
  public final ItemExpandableChangeNameBinding includeExpanded;

  public final TextView passengerName;

  public final ExpandableLayout paxEnpandable;

  private ItemChangeNamePassengersBinding(ConstraintLayout rootView,
      CheckBox checkBox, ItemExpandableChangeNameBinding includeExpanded,
      TextView passengerName, ExpandableLayout paxEnpandable) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.includeExpanded = includeExpanded;
    this.passengerName = passengerName;
    this.paxEnpandable = paxEnpandable;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemChangeNamePassengersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChangeNamePassengersBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_name_passengers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemChangeNamePassengersBinding bind(View rootView) {
    // Any missing child view jumps out to the error with the last id looked up.
    int id;
    missingId: {
      // Lookup order decides the error text: with both checkBox and passenger_name absent, the
      // break happens while id is still R.id.checkBox, so the message names that one.
      id = R.id.checkBox;
      CheckBox checkBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.includeExpanded;
      View includeExpanded = ViewBindings.findChildViewById(rootView, id);
      if (includeExpanded == null) {
        break missingId;
      }
      // If a child of the included section is missing, the nested bind throws its own exception
      // naming that child, and control never reaches the message below.
      ItemExpandableChangeNameBinding binding_includeExpanded = ItemExpandableChangeNameBinding.bind(includeExpanded);

      id = R.id.passenger_name;
      TextView passengerName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (passengerName == null) {
        break missingId;
      }

      id = R.id.pax_enpandable;
      ExpandableLayout paxEnpandable = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
      if (paxEnpandable == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException only after every child was found.
      return new ItemChangeNamePassengersBinding((ConstraintLayout) rootView, checkBox,
          binding_includeExpanded, passengerName, paxEnpandable);
    }
    // getResourceName turns the integer id into its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
