/*
 * Kotlin one-argument callback that sends results back to EditInformationFragment. The kind code
 * fixed at construction picks both the handler and the cast applied to the argument: Calendar for
 * the date pickers, Country for the country pickers, Resource for profile and passport scan
 * results, and View for the save and back actions. The handler's return value is passed back
 * unchanged.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class EditInformationFunction implements Function1 {
    public final int kind;
    public final EditInformationFragment fragment;

    public EditInformationFunction(EditInformationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0:
                return EditInformationFragment.onBirthDatePicked(fragment, (Calendar) obj);
            case 1:
                return EditInformationFragment.onNationalitySelected(fragment, (Country) obj);
            case 2:
                return EditInformationFragment.onUserProfileResult(fragment, (Resource) obj);
            case 3:
                return EditInformationFragment.onScannedResult(fragment, (Resource) obj);
            case 4:
                return EditInformationFragment.onCountryPicked(fragment, (Country) obj);
            case 5:
                return EditInformationFragment.onExpiryDatePicked(fragment, (Calendar) obj);
            case 6:
                return EditInformationFragment.onIssuingCountryPicked(fragment, (Country) obj);
            case 7:
                return EditInformationFragment.onSaveClicked(fragment, (View) obj);
            // Code 8 and any other unmatched value go to the back handler. An argument of the
            // wrong type for its code throws ClassCastException at the cast.
            default:
                return EditInformationFragment.onBackClicked(fragment, (View) obj);
        }
    }
}
