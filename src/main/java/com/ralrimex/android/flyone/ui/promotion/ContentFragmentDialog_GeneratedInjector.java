/*
 * Entry point in the fragment component whose one method injects a ContentFragmentDialog;
 * Hilt_ContentFragmentDialog.inject() casts its component to this type to call it.
 */
package com.ralrimex.android.flyone.ui.promotion;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = ContentFragmentDialog.class)
public interface ContentFragmentDialog_GeneratedInjector {
  void injectContentFragmentDialog(ContentFragmentDialog uncheckedContentFragmentDialog);
}
