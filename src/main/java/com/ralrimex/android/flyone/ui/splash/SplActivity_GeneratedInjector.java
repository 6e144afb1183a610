/*
 * Entry point in the activity component through which a SplActivity is injected. Hilt_SplActivity
 * casts its generated component to this type and calls injectSplActivity.
 */
package com.ralrimex.android.flyone.ui.splash;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SplActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SplActivity_GeneratedInjector {
  void injectSplActivity(SplActivity splActivity);
}
