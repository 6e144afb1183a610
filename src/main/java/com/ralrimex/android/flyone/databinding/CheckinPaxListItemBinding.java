/*
 * Binds the checkin_pax_list_item layout, whose root is a ConstraintLayout holding a checkbox and
 * two text views. Both inflate overloads inflate that layout and end in bind, and bind can also be
 * called directly on a view inflated elsewhere. bind looks up each child by ID in a fixed order
 * and stops at the first one it cannot find. It then throws with that ID's resource name;
 * otherwise it returns a binding whose public fields expose the three views.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class CheckinPaxListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkinPaxCheckbox;

  @NonNull
  public final TextView checkinPaxListName;

  @NonNull
  public final TextView checkinPaxListType;

  private CheckinPaxListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkinPaxCheckbox, @NonNull TextView checkinPaxListName,
      @NonNull TextView checkinPaxListType) {
    this.rootView = rootView;
    this.checkinPaxCheckbox = checkinPaxCheckbox;
    this.checkinPaxListName = checkinPaxListName;
    this.checkinPaxListType = checkinPaxListType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinPaxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinPaxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from it.
    // Attaching is left to the explicit addView below, so when attachToParent is true, parent must
    // be non-null.
    View root = inflater.inflate(R.layout.checkin_pax_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinPaxListItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path. id is assigned
    // before each lookup, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.checkin_pax_checkbox;
      AppCompatCheckBox checkinPaxCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (checkinPaxCheckbox == null) {
        break missingId;
      }

      id = R.id.checkin_pax_list_name;
      TextView checkinPaxListName = ViewBindings.findChildViewById(rootView, id);
      if (checkinPaxListName == null) {
        break missingId;
      }

      id = R.id.checkin_pax_list_type;
      TextView checkinPaxListType = ViewBindings.findChildViewById(rootView, id);
      if (checkinPaxListType == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout, and any other type throws ClassCastException.
      return new CheckinPaxListItemBinding((ConstraintLayout) rootView, checkinPaxCheckbox,
          checkinPaxListName, checkinPaxListType);
    }
    // getResourceName turns the int ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
