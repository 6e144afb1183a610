/*
 * Entry point that the fragment component implements through @InstallIn(FragmentComponent.class),
 * so that a SegmentCheckboxPicker fragment can have its injected fields filled in.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SegmentCheckboxPicker.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SegmentCheckboxPicker_GeneratedInjector {
  void injectSegmentCheckboxPicker(SegmentCheckboxPicker segmentCheckboxPicker);
}
