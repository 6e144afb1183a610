/*
 * Fragment-component entry point: Hilt_ProfilePickerView.inject casts the generated component to
 * this type and fills a ProfilePickerView's injected members through it.
 */
package com.ralrimex.android.flyone.ui.member;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfilePickerView.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface ProfilePickerView_GeneratedInjector {
  void injectProfilePickerView(ProfilePickerView profilePickerView);
}
