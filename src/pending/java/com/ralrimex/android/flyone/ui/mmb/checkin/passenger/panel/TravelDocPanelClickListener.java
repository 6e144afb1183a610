/*
 * Forwards clicks on TravelDocPanel views to one of five static panel handlers, chosen by the
 * index set when the listener is made. Indices 0 to 3 each map to their own handler, and every
 * other value goes to onFifthClick.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger.panel;

import android.view.View;

public final class TravelDocPanelClickListener implements View.OnClickListener {
    public final int index;
    public final TravelDocPanel panel;

    public TravelDocPanelClickListener(TravelDocPanel panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final void onClick(View view) {
        // The index selects which panel handler this listener forwards to.
        switch (index) {
            case 0:
                TravelDocPanel.onFirstClick(this.panel, view);
                return;
            case 1:
                TravelDocPanel.onSecondClick(this.panel, view);
                return;
            case 2:
                TravelDocPanel.onThirdClick(this.panel, view);
                return;
            case 3:
                TravelDocPanel.onFourthClick(this.panel, view);
                return;
            default:
                // Index 4 lands here, and so do values such as 9 or -1.
                TravelDocPanel.onFifthClick(this.panel, view);
                return;
        }
    }
}
