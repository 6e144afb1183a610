/*
 * Hilt entry point, installed in the fragment component, that Hilt_CountryPickerDialog casts its
 * component to so it can inject a CountryPickerDialog's members.
 */
package com.ralrimex.android.flyone.ui.dialog.countrypicker;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CountryPickerDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CountryPickerDialog_GeneratedInjector {
  void injectCountryPickerDialog(CountryPickerDialog countryPickerDialog);
}
