/*
 * Binds the R.layout.dialog_fare_rules tree to typed fields: a scrollable content page with its
 * title and text, two RecyclerViews and an included title bar. inflate builds the tree and passes
 * its root to bind. bind looks up each child in a fixed order and stops at the first one missing,
 * throwing a NullPointerException with its resource name. On success it wraps the include with
 * IncludeDialogTitlebarBinding.bind and hands everything to the private constructor.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class DialogFareRulesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ScrollView fareContentPage;

  public final TextView fareContentText;

  public final TextView fareContentTitle;

  /**
   * Shares its field name and id with the one in DialogCompareFaresBinding, but lookups run within
   * each root, so the two bindings hold different views.
   */
  public final RecyclerView fareGroupList;

  public final RecyclerView fareSectionList;

  public final IncludeDialogTitlebarBinding include;

  private DialogFareRulesBinding(ConstraintLayout rootView, ScrollView fareContentPage,
      TextView fareContentText, TextView fareContentTitle, RecyclerView fareGroupList,
      RecyclerView fareSectionList, IncludeDialogTitlebarBinding include) {
    this.rootView = rootView;
    this.fareContentPage = fareContentPage;
    this.fareContentText = fareContentText;
    this.fareContentTitle = fareContentTitle;
    this.fareGroupList = fareGroupList;
    this.fareSectionList = fareSectionList;
    this.include = include;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogFareRulesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogFareRulesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and attaches below only on request; attachToParent true needs a
    // non-null parent or addView throws.
    View root = inflater.inflate(R.layout.dialog_fare_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogFareRulesBinding bind(View rootView) {
    int id;
    missingId: {
      // fare_content_page is checked before its title and text, so if the whole page is missing
      // the error names the page rather than a child inside it.
      id = R.id.fare_content_page;
      ScrollView fareContentPage = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (fareContentPage == null) {
        break missingId;
      }

      id = R.id.fare_content_text;
      TextView fareContentText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fareContentText == null) {
        break missingId;
      }

      id = R.id.fare_content_title;
      TextView fareContentTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fareContentTitle == null) {
        break missingId;
      }

      id = R.id.fare_group_list;
      RecyclerView fareGroupList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fareGroupList == null) {
        break missingId;
      }

      id = R.id.fare_section_list;
      RecyclerView fareSectionList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (fareSectionList == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include is the last lookup, so its nested bind runs only after every other child has
      // been found.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      // Every argument is non-null here, and rootView must be a ConstraintLayout or this cast
      // throws ClassCastException.
      return new DialogFareRulesBinding((ConstraintLayout) rootView, fareContentPage,
          fareContentText, fareContentTitle, fareGroupList, fareSectionList, binding_include);
    }
    // Converts the failed id to its package:type/entry name for the message. An id the resources
    // do not know makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
