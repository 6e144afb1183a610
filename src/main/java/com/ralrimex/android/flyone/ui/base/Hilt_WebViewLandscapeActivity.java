/*
 * Adds Hilt injection for WebViewLandscapeActivity on top of WebViewActivity and reuses its
 * component manager. Because this inject overrides the parent's, both registered listeners call
 * this version. Its own injected flag makes sure injectWebViewLandscapeActivity runs only once.
 */
package com.ralrimex.android.flyone.ui.base;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewLandscapeActivity extends WebViewActivity {
  private boolean injected = false;

  public Hilt_WebViewLandscapeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public void inject() {
    if (!injected) {
      injected = true;
      ((WebViewLandscapeActivity_GeneratedInjector) this.generatedComponent()).injectWebViewLandscapeActivity(UnsafeCasts.<WebViewLandscapeActivity>unsafeCast(this));
    }
  }
}
