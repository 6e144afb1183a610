/*
 * Hilt entry point installed in the fragment component; Hilt fills a ChangePasswordFragment's
 * injected members by calling injectChangePasswordFragment on the component that implements it.
 */
package com.ralrimex.android.flyone.ui.member;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChangePasswordFragment.class
)
@InstallIn(
    FragmentComponent.class
)
@GeneratedEntryPoint
public interface ChangePasswordFragment_GeneratedInjector {
  void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
