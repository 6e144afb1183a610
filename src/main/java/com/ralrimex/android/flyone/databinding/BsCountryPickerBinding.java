/*
 * Binds a country picker layout's list and search view under a LinearLayout root: inflate builds
 * the tree and bind looks up both children by id before calling the private constructor. A missing
 * id ends bind with a NullPointerException naming it.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public final class BsCountryPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listCountries;

  /**
   * The androidx SearchView; a layout using android.widget.SearchView at search_view fails the
   * cast in bind.
   */
  @NonNull
  public final SearchView searchView;

  private BsCountryPickerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listCountries, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.listCountries = listCountries;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsCountryPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BsCountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; addView attaches when asked and
    // needs a non-null parent then.
    View root = inflater.inflate(R.layout.bs_country_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsCountryPickerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // list_countries is checked first, so when both ids are missing the message names it.
      id = R.id.list_countries;
      RecyclerView listCountries = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listCountries == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The root is cast, not looked up, and must be a LinearLayout.
      return new BsCountryPickerBinding((LinearLayout) rootView, listCountries, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
