/*
 * Binds the stations dialog layout to final references: a search container, a search field, a
 * station list, an included title bar and one more linear layout, all under a ConstraintLayout
 * root. Both inflate methods inflate the layout detached and then call bind. bind looks up each
 * child by id in turn and throws, naming the id's resource, as soon as one is absent.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrimex.android.flyone.R;

public final class DialogStationsBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LinearLayout dummyId;

  public final IncludeDialogTitlebarBinding include;

  public final LinearLayout layoutSearch;

  public final RecyclerView listStations;

  public final SearchView searchView;

  /**
   * Only bind calls this, after confirming that all five children exist.
   */
  private DialogStationsBinding(ConstraintLayout rootView,
      LinearLayout dummyId, IncludeDialogTitlebarBinding include,
      LinearLayout layoutSearch, RecyclerView listStations,
      SearchView searchView) {
    this.rootView = rootView;
    this.dummyId = dummyId;
    this.include = include;
    this.layoutSearch = layoutSearch;
    this.listStations = listStations;
    this.searchView = searchView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the inflated view detached and without layout parameters from a parent.
   */
  public static DialogStationsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogStationsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation keeps bind working on the layout's own root. addView is
    // called on parent, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to ConstraintLayout when it builds the result, so rootView must be the layout's
   * top view, not a parent that holds it.
   */
  public static DialogStationsBinding bind(View rootView) {
    // Each lookup stores its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dummy_id;
      LinearLayout dummyId = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (dummyId == null) {
        break missingId;
      }

      id = R.id.include;
      // The include is found as a generic view and handed to the title bar binding's bind, so the
      // title bar's children are exposed through one field.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.layout_search;
      LinearLayout layoutSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.list_stations;
      RecyclerView listStations = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (listStations == null) {
        break missingId;
      }

      id = R.id.search_view;
      SearchView searchView = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      return new DialogStationsBinding((ConstraintLayout) rootView, dummyId, binding_include,
          layoutSearch, listStations, searchView);
    }
    // id still names the failed lookup, for example search_view when only the search field is
    // missing, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
