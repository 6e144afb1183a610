/*
 * Hilt entry point in the activity component. Hilt_FOBaseActivity.inject casts the activity's
 * component to this type and calls injectFOBaseActivity to fill its fields.
 */
package com.ralrimex.android.flyone.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FOBaseActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface FOBaseActivity_GeneratedInjector {
  void injectFOBaseActivity(FOBaseActivity fOBaseActivity);
}
