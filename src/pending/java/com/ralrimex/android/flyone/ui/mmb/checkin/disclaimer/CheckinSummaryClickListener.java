/*
 * Routes clicks on CheckinSummaryFragment views to one of two static fragment handlers, chosen by
 * an index fixed at construction, so one listener class can serve several views.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.disclaimer;

import android.view.View;

public final class CheckinSummaryClickListener implements View.OnClickListener {
    public final int index;
    public final CheckinSummaryFragment fragment;

    public CheckinSummaryClickListener(CheckinSummaryFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The index selects which fragment handler this listener forwards to.
        switch (index) {
            // Only 0 reaches handlePrimaryClick; every other index, negatives included, goes to
            // handleSecondaryClick.
            case 0:
                CheckinSummaryFragment.handlePrimaryClick(this.fragment, view);
                return;
            default:
                CheckinSummaryFragment.handleSecondaryClick(this.fragment, view);
                return;
        }
    }
}
