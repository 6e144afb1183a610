/*
 * Hilt entry point in the activity component. Hilt_WebViewLandscapeActivity.inject casts the
 * inherited component to this type to inject a WebViewLandscapeActivity.
 */
package com.ralrimex.android.flyone.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = WebViewLandscapeActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface WebViewLandscapeActivity_GeneratedInjector {
  void injectWebViewLandscapeActivity(WebViewLandscapeActivity webViewLandscapeActivity);
}
