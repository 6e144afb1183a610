/*
 * Entry point installed in the singleton component through which Hilt injects the application
 * object; SingletonC in FlyOneApplication_HiltComponents implements it.
 */
package com.ralrimex.android.flyone.application;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FlyOneApplication.class
)
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface FlyOneApplication_GeneratedInjector {
  void injectFlyOneApplication(FlyOneApplication flyOneApplication);
}
