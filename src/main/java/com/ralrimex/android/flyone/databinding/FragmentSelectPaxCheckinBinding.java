/*
 * Holds typed references to the passenger check-in selection layout: two titles, two RecyclerView
 * lists, a next button and an included app-bar layout. bind looks up each id under the root in
 * order. For the app bar, it finds the included view and wraps it in a DialogActionBarBinding, so
 * that field exposes a binding rather than a plain View. The first missing id aborts bind with a
 * NullPointerException.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public final class FragmentSelectPaxCheckinBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView checkedInPaxTitle;

  /**
   * Nested binding for the included app-bar layout, built by passing the included view to
   * DialogActionBarBinding.bind.
   */
  public final DialogActionBarBinding layoutAppbar;

  public final RecyclerView listCheckedPax;

  public final RecyclerView listPax;

  public final Button selectPaxNext;

  public final TextView selectPaxTitle;

  private FragmentSelectPaxCheckinBinding(ConstraintLayout rootView,
      TextView checkedInPaxTitle, DialogActionBarBinding layoutAppbar,
      RecyclerView listCheckedPax, RecyclerView listPax,
      Button selectPaxNext, TextView selectPaxTitle) {
    this.rootView = rootView;
    this.checkedInPaxTitle = checkedInPaxTitle;
    this.layoutAppbar = layoutAppbar;
    this.listCheckedPax = listCheckedPax;
    this.listPax = listPax;
    this.selectPaxNext = selectPaxNext;
    this.selectPaxTitle = selectPaxTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static FragmentSelectPaxCheckinBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentSelectPaxCheckinBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the layout root. A true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_select_pax_checkin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentSelectPaxCheckinBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.checked_in_pax_title;
      TextView checkedInPaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkedInPaxTitle == null) {
        break missingId;
      }

      id = R.id.layout_appbar;
      // The include is first found as a plain View, so that an absent include is reported under
      // layout_appbar's own id before any nested binding is attempted.
      View layoutAppbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutAppbar == null) {
        break missingId;
      }
      // The include is bound before the remaining lookups, so any failure raised inside
      // DialogActionBarBinding.bind comes before list_checked_pax and the later ids are checked.
      DialogActionBarBinding binding_layoutAppbar = DialogActionBarBinding.bind(layoutAppbar);

      id = R.id.list_checked_pax;
      RecyclerView listCheckedPax = ViewBindings.findChildViewById(rootView, id);
      if (listCheckedPax == null) {
        break missingId;
      }

      id = R.id.list_pax;
      RecyclerView listPax = ViewBindings.findChildViewById(rootView, id);
      if (listPax == null) {
        break missingId;
      }

      id = R.id.select_pax_next;
      Button selectPaxNext = ViewBindings.findChildViewById(rootView, id);
      if (selectPaxNext == null) {
        break missingId;
      }

      id = R.id.select_pax_title;
      TextView selectPaxTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPaxTitle == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. rootView must be a ConstraintLayout for this
      // cast.
      return new FragmentSelectPaxCheckinBinding((ConstraintLayout) rootView, checkedInPaxTitle,
          binding_layoutAppbar, listCheckedPax, listPax, selectPaxNext, selectPaxTitle);
    }
    // id names whichever view broke out of the block, for example list_pax if only that list was
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
