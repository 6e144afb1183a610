/*
 * Holds typed references to the views of the bs_state_picker layout: a LinearLayout root with a
 * RecyclerView and a SearchView inside it. Callers either inflate the layout with one of the two
 * inflate methods, both of which end in bind, or pass an already inflated root straight to bind.
 * bind resolves both children by id once, so later code reads the fields instead of searching the
 * tree again.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class BsStatePickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listStates;

  @NonNull
  public final SearchView searchView;

  private BsStatePickerBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView listStates,
      @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.listStates = listStates;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsStatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, and the inflater has
    // no parent from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsStatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. When attachToParent is true, the root is
    // added with addView afterwards, so parent must then be non-null. Either way the same bind
    // step runs.
    View root = inflater.inflate(R.layout.bs_state_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsStatePickerBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.list_states;
      RecyclerView listStates = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listStates == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast requires the layout's root to be a
      // LinearLayout, and any other root type throws ClassCastException here.
      return new BsStatePickerBinding((LinearLayout) rootView, listStates, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
