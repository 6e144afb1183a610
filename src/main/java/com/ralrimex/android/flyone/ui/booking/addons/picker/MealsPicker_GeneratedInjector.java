/*
 * Entry point that the fragment component implements through @InstallIn(FragmentComponent.class),
 * so that a MealsPicker fragment can have its injected fields filled in.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MealsPicker.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface MealsPicker_GeneratedInjector {
  void injectMealsPicker(MealsPicker mealsPicker);
}
