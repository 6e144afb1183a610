/*
 * Binds the web view dialog layout to typed fields. The layout is a ConstraintLayout with an
 * included title bar, a progress frame and image, a select button and a WebView. inflate creates
 * the view tree and hands it to bind, which finds every child by id and fails on the first one
 * that is absent. The included title bar is wrapped in its own IncludeDialogTitlebarBinding, so
 * its views are reached through the include field.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class WebViewFragmentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final IncludeDialogTitlebarBinding include;

  @NonNull
  public final FrameLayout progressBar;

  @NonNull
  public final ImageView progressGif;

  @NonNull
  public final Button selectButton;

  @NonNull
  public final WebView webView;

  private WebViewFragmentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull IncludeDialogTitlebarBinding include, @NonNull FrameLayout progressBar,
      @NonNull ImageView progressGif, @NonNull Button selectButton, @NonNull WebView webView) {
    this.rootView = rootView;
    this.include = include;
    this.progressBar = progressBar;
    this.progressGif = progressGif;
    this.selectButton = selectButton;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewFragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewFragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the inflated root even though attaching happens
    // separately below. Passing attachToParent true with a null parent throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.web_view_fragment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewFragmentDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view
    int id;
    // id is set before each lookup, so when a break leaves the block it still holds the view that
    // was not found, and the exception below reports that view.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include's binding is built as soon as its view is found, before the remaining views
      // are checked. If a later view is missing, this binding is discarded along with the others.
      IncludeDialogTitlebarBinding binding_include = IncludeDialogTitlebarBinding.bind(include);

      id = R.id.progress_bar;
      FrameLayout progressBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_gif;
      ImageView progressGif = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressGif == null) {
        break missingId;
      }

      id = R.id.select_button;
      Button selectButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a root of any other type fails here with
      // ClassCastException.
      return new WebViewFragmentDialogBinding((ConstraintLayout) rootView, binding_include,
          progressBar, progressGif, selectButton, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
