/*
 * Kotlin no-argument callback for the edit-information screen. The kind code chosen at
 * construction selects which static EditInformationFragment handler runs, and the handler's result
 * goes back to the caller unchanged.
 */
package com.ralrimex.android.flyone.ui.member;

import kotlin.jvm.functions.Function0;

public final class EditInformationSupplier implements Function0 {
    public final int kind;
    public final EditInformationFragment fragment;

    public EditInformationSupplier(EditInformationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return EditInformationFragment.onFirstNameFocusLost(fragment);
            case 1:
                return EditInformationFragment.onLastNameFocusLost(fragment);
            case 2:
                return EditInformationFragment.onEmailFocusLost(fragment);
            case 3:
                return EditInformationFragment.onPhoneFocusLost(fragment);
            case 4:
                return EditInformationFragment.onDocumentNumberFocusLost(fragment);
            case 5:
                return EditInformationFragment.onMiddleNameFocusLost(fragment);
            case 6:
                return EditInformationFragment.onAddressFocusLost(fragment);
            case 7:
                // Code 7 is the only entry that is not a focus-lost hook.
                return EditInformationFragment.onScanCancelled(fragment);
            case 8:
                return EditInformationFragment.onCityFocusLost(fragment);
            // Code 9 and any unmatched value fall through to the postal code handler.
            default:
                return EditInformationFragment.onPostalCodeFocusLost(fragment);
        }
    }
}
