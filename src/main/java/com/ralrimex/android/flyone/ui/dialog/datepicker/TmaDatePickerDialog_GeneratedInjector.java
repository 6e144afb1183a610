/*
 * Hilt entry point, installed in the fragment component, through which Hilt_TmaDatePickerDialog
 * injects a TmaDatePickerDialog's members after casting its component.
 */
package com.ralrimex.android.flyone.ui.dialog.datepicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TmaDatePickerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TmaDatePickerDialog_GeneratedInjector {
  void injectTmaDatePickerDialog(TmaDatePickerDialog tmaDatePickerDialog);
}
