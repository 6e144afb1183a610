/*
 * Binds the confirm_checkin_pax_list_item layout: a ConstraintLayout root with an ImageView and
 * two text views. Both inflate overloads end in bind. bind looks up the three children by ID in
 * order and stops at the first one absent, throwing with that ID's name. Otherwise it returns a
 * binding holding all three views in public final fields.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ConfirmCheckinPaxListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkinPaxListIc;

  @NonNull
  public final TextView checkinPaxListName;

  @NonNull
  public final TextView checkinPaxListType;

  private ConfirmCheckinPaxListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkinPaxListIc, @NonNull TextView checkinPaxListName,
      @NonNull TextView checkinPaxListType) {
    this.rootView = rootView;
    this.checkinPaxListIc = checkinPaxListIc;
    this.checkinPaxListName = checkinPaxListName;
    this.checkinPaxListType = checkinPaxListType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmCheckinPaxListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmCheckinPaxListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater only reads layout parameters from parent, and
    // the attach is done by addView when requested.
    View root = inflater.inflate(R.layout.confirm_checkin_pax_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmCheckinPaxListItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was not found, and the
    // error path can report it.
    missingId: {
      id = R.id.checkin_pax_list_ic;
      ImageView checkinPaxListIc = ViewBindings.findChildViewById(rootView, id);
      if (checkinPaxListIc == null) {
        break missingId;
      }

      // The name and type IDs match those of checkin_pax_list_item, but each lookup searches only
      // under this rootView, so the two layouts are resolved separately.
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

      // Built only after all three lookups succeed; the cast requires a ConstraintLayout root.
      return new ConfirmCheckinPaxListItemBinding((ConstraintLayout) rootView, checkinPaxListIc,
          checkinPaxListName, checkinPaxListType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
