/*
 * A single click listener class that serves every clickable field of the edit-information screen.
 * Each instance carries a fixed kind code, and onClick passes the fragment and the clicked view to
 * the matching static handler on EditInformationFragment. Codes 0 to 9 select, in order, birth
 * date, title, gender, nationality, expiry date, issuing country, passport info, country, document
 * type and phone code.
 */
package com.ralrimex.android.flyone.ui.member;

import android.view.View;

public final class EditInformationClickListener implements View.OnClickListener {
    public final int kind;
    public final EditInformationFragment fragment;

    public EditInformationClickListener(EditInformationFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                EditInformationFragment.onBirthDateFieldClicked(fragment, view);
                return;
            case 1:
                EditInformationFragment.onTitleFieldClicked(fragment, view);
                return;
            case 2:
                EditInformationFragment.onGenderFieldClicked(fragment, view);
                return;
            case 3:
                EditInformationFragment.onNationalityFieldClicked(fragment, view);
                return;
            case 4:
                EditInformationFragment.onExpiryDateFieldClicked(fragment, view);
                return;
            case 5:
                EditInformationFragment.onIssuingCountryFieldClicked(fragment, view);
                return;
            case 6:
                EditInformationFragment.onPassportInfoClicked(fragment, view);
                return;
            case 7:
                EditInformationFragment.onCountryFieldClicked(fragment, view);
                return;
            case 8:
                EditInformationFragment.onDocumentTypeFieldClicked(fragment, view);
                return;
            case 9:
                EditInformationFragment.onPhoneCodeFieldClicked(fragment, view);
                return;
            // Any code outside 0 to 9, negative values included, opens the passport scan, so a new
            // field needs its own case above this line.
            default:
                EditInformationFragment.onScanPassportClicked(fragment, view);
                return;
        }
    }
}
