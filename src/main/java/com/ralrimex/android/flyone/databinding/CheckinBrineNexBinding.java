/*
 * Binds the checkin_flow_bar layout, whose AppBarLayout root holds a Toolbar and a
 * CheckinProgressView, to final typed fields. The class name differs from the layout name, so the
 * link between them is only the R.layout.checkin_flow_bar reference in inflate. bind finds both
 * children by id and casts one of them to the app's CheckinProgressView, so the layout must
 * declare that view type under flow_progress_view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.mmb.checkin.CheckinProgressView;

public final class CheckinBrineNexBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, which returns it typed as an
   * AppBarLayout.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final CheckinProgressView flowProgressView;

  @NonNull
  public final Toolbar flowToolbar;

  private CheckinBrineNexBinding(@NonNull AppBarLayout rootView,
      @NonNull CheckinProgressView flowProgressView, @NonNull Toolbar flowToolbar) {
    this.rootView = rootView;
    this.flowProgressView = flowProgressView;
    this.flowToolbar = flowToolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckinBrineNexBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), giving a root with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckinBrineNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView runs afterwards
    // and parent must be non-null.
    View root = inflater.inflate(R.layout.checkin_flow_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckinBrineNexBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.flow_progress_view;
      // The view at flow_progress_view must be a CheckinProgressView or a subclass of it. Any
      // other widget type throws ClassCastException here, not the missing-view exception below.
      CheckinProgressView flowProgressView = (CheckinProgressView) ViewBindings.findChildViewById(rootView, id);
      if (flowProgressView == null) {
        break missingId;
      }

      id = R.id.flow_toolbar;
      Toolbar flowToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (flowToolbar == null) {
        break missingId;
      }

      // Reached only when both children are found. The cast requires an AppBarLayout root.
      return new CheckinBrineNexBinding((AppBarLayout) rootView, flowProgressView, flowToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
