/*
 * Entry point in the fragment component through which Hilt injects a MyTripsFragment, by calling
 * injectMyTripsFragment with that fragment.
 */
package com.ralrimex.android.flyone.ui.trips;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MyTripsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MyTripsFragment_GeneratedInjector {
  void injectMyTripsFragment(MyTripsFragment myTripsFragment);
}
