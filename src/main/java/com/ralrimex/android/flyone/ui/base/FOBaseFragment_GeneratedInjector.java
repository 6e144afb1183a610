/*
 * Hilt entry point in the fragment component. An FOBaseFragment is passed through it so the
 * component can inject its fields.
 */
package com.ralrimex.android.flyone.ui.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FOBaseFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FOBaseFragment_GeneratedInjector {
  void injectFOBaseFragment(FOBaseFragment fOBaseFragment);
}
