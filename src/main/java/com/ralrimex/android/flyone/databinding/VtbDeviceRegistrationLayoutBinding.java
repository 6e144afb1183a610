/*
 * Wraps the inflated device registration layout in typed fields so callers can reach its views
 * without repeated lookups. The layout is a LinearLayout holding a WebView, a progress image and
 * two FrameLayouts. Both inflate overloads end in bind, which finds each child by id and builds
 * the instance only when all four are present. getRoot then returns the LinearLayout, which the
 * caller uses as the content view.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class VtbDeviceRegistrationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView progressGif;

  @NonNull
  public final WebView tdsWebview;

  @NonNull
  public final FrameLayout vtbProgressOverlay;

  @NonNull
  public final FrameLayout vtbWebviewContainer;

  private VtbDeviceRegistrationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView progressGif, @NonNull WebView tdsWebview,
      @NonNull FrameLayout vtbProgressOverlay, @NonNull FrameLayout vtbWebviewContainer) {
    this.rootView = rootView;
    this.progressGif = progressGif;
    this.tdsWebview = tdsWebview;
    this.vtbProgressOverlay = vtbProgressOverlay;
    this.vtbWebviewContainer = vtbWebviewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VtbDeviceRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VtbDeviceRegistrationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even when not attaching, so the inflated root gets layout params
    // generated by that parent; attaching is done by hand on the next lines. If attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.vtb_device_registration_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VtbDeviceRegistrationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is overwritten before each lookup, so a break leaves it naming the first view that was
    // not found. No later views are searched once one is missing.
    missingId: {
      id = R.id.progress_gif;
      ImageView progressGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.tds_webview;
      WebView tdsWebview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (tdsWebview == null) {
        break missingId;
      }

      id = R.id.vtb_progress_overlay;
      FrameLayout vtbProgressOverlay = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vtbProgressOverlay == null) {
        break missingId;
      }

      id = R.id.vtb_webview_container;
      FrameLayout vtbWebviewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (vtbWebviewContainer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new VtbDeviceRegistrationLayoutBinding((LinearLayout) rootView, progressGif,
          tdsWebview, vtbProgressOverlay, vtbWebviewContainer);
    }
    // getResourceName gives the full resource name, in the form package:id/tds_webview for a
    // missing WebView, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
