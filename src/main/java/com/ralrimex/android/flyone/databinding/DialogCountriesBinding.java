/*
 * Binds the R.layout.dialog_countries tree to typed fields. inflate builds the tree and passes its
 * root to bind, which finds five required children in a fixed order, wraps the included title bar
 * in IncludeDialogTitlebarBinding and stores them all through the private constructor. A missing
 * child stops bind at the first failed lookup, which then throws a NullPointerException naming
 * that view's resource.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogCountriesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout dummyId;

  public final IncludeDialogTitlebarBinding include;

  public final LinearLayout layoutSearch;

  public final RecyclerView listCountries;

  /**
   * This is the AppCompat SearchView, not android.widget.SearchView, and the cast in bind fails if
   * the layout declares the platform widget instead.
   */
  public final SearchView searchView;

  private DialogCountriesBinding(ConstraintLayout rootView, LinearLayout dummyId,
      IncludeDialogTitlebarBinding include, LinearLayout layoutSearch, RecyclerView listCountries,
      SearchView searchView) {
    this.rootView = rootView;
    this.dummyId = dummyId;
    this.include = include;
    this.layoutSearch = layoutSearch;
    this.listCountries = listCountries;
    this.searchView = searchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogCountriesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogCountriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.dialog_countries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogCountriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.dummy_id;
      LinearLayout dummyId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyId == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Wrapping happens right after the include is found, before layoutSearch and the later views
      // are looked up, so a failure inside it skips those checks.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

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

      // The root cast comes last, so the root must be a ConstraintLayout even when every child
      // exists.
      return new DialogCountriesBinding((ConstraintLayout) rootView, dummyId, binding_include,
          layoutSearch, listCountries, searchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
