/*
 * Runnable bound to a TravelDocHost. Kind 0 shows the passport info guide through
 * EditInformationFragment, and any other kind unlocks the scanners through TravelDocFragment, so
 * the edit-information and travel-document screens share this one class.
 */
package com.ralrimex.android.flyone.ui.member;

import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocFragment;

import document.TravelDocHost;

public final class FragmentActionRunnable implements Runnable {
    public final int kind;
    public final TravelDocHost host;

    public FragmentActionRunnable(TravelDocHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                EditInformationFragment.showPassportInfoGuide(host);
                return;
            default:
                TravelDocFragment.unlockScanners(host);
                return;
        }
    }
}
