/*
 * Entry point installed in the fragment component. Hilt_TDSWebDialog casts its generated component
 * to this type and calls injectTDSWebDialog once, on the first attach.
 */
package com.ralrimex.android.flyone.ui.booking.payment.tdsDialogs;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TDSWebDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TDSWebDialog_GeneratedInjector {
  void injectTDSWebDialog(TDSWebDialog tDSWebDialog);
}
