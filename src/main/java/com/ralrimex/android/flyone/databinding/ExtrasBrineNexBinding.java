/*
 * Binds the app bar layout extras_flow_bar, whose root is an AppBarLayout holding a progress view
 * and a toolbar, to typed fields. inflate creates the tree and passes its root to bind. bind finds
 * both children by ID and builds the binding only when both exist; otherwise it throws, naming the
 * first one missing.
 */
package com.ralrimex.android.flyone.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ralrimex.android.flyone.R;
import com.ralrimex.android.flyone.ui.mmb.extras.ExtrasProgressView;

public final class ExtrasBrineNexBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ExtrasProgressView flowProgressView;

  @NonNull
  public final Toolbar flowToolbar;

  private ExtrasBrineNexBinding(@NonNull AppBarLayout rootView,
      @NonNull ExtrasProgressView flowProgressView, @NonNull Toolbar flowToolbar) {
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
  public static ExtrasBrineNexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtrasBrineNexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; attaching is done separately so the AppBarLayout
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.extras_flow_bar, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtrasBrineNexBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out so its ID can be reported.
    int id;
    missingId: {
      // The progress view is checked before the toolbar, so when both are missing the error names
      // flow_progress_view.
      id = R.id.flow_progress_view;
      ExtrasProgressView flowProgressView = (ExtrasProgressView) ViewBindings.findChildViewById(rootView, id);
      if (flowProgressView == null) {
        break missingId;
      }

      id = R.id.flow_toolbar;
      Toolbar flowToolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (flowToolbar == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout, so bind accepts only a root of that type.
      return new ExtrasBrineNexBinding((AppBarLayout) rootView, flowProgressView, flowToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
