/*
 * Entry point installed in the fragment component. Hilt_CyberSourceDialog casts its generated
 * component to this type and calls injectCyberSourceDialog once, on the first attach.
 */
package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CyberSourceDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CyberSourceDialog_GeneratedInjector {
  void injectCyberSourceDialog(CyberSourceDialog cyberSourceDialog);
}
