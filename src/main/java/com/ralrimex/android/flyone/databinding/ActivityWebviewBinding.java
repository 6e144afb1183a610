/*
 * Binds the activity_webview layout: an app bar include, a toolbar ProgressBar and a WebView under
 * a RelativeLayout root. inflate builds the tree and calls bind, which also works on an existing
 * tree. bind checks the three ids in order and wraps the app bar in an ActionBarBinding. It either
 * returns a complete instance or throws naming the first id it could not find.
 */
package com.ralrimex.android.flyone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrimex.android.flyone.R;

public final class ActivityWebviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the include found under R.id.appbar, not the raw view.
   */
  @NonNull
  public final ActionBarBinding appbar;

  /**
   * A platform ProgressBar, looked up and cast like the WebView; a view of another type with this
   * id throws ClassCastException.
   */
  @NonNull
  public final ProgressBar toolbarProgressBar;

  @NonNull
  public final WebView webview;

  private ActivityWebviewBinding(@NonNull RelativeLayout rootView, @NonNull ActionBarBinding appbar,
      @NonNull ProgressBar toolbarProgressBar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.toolbarProgressBar = toolbarProgressBar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the layout root as the returned view, so
    // bind searches and casts this layout rather than parent.
    View root = inflater.inflate(R.layout.activity_webview, parent, false);
    if (attachToParent) {
      // Only safe to reach with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewBinding bind(@NonNull View rootView) {
    // Breaking out of missingId reports the id of the view that was not found.
    int id;
    missingId: {
      // The app bar is checked first, so a tree missing both appbar and webview reports appbar.
      id = R.id.appbar;
      View appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }
      // An exception from ActionBarBinding.bind is not caught here and stops the later lookups.
      ActionBarBinding binding_appbar = ActionBarBinding.bind(appbar);

      id = R.id.toolbarProgressBar;
      ProgressBar toolbarProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (toolbarProgressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityWebviewBinding((RelativeLayout) rootView, binding_appbar,
          toolbarProgressBar, webview);
    }
    // Converts the id saved before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
