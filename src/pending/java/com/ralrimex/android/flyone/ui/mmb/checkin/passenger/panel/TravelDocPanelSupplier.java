/*
 * Wraps TravelDocPanel supplier methods as a no-argument Kotlin function, so a panel and an index
 * can be passed where a Function0 is expected. invoke calls supplyFirst through supplySeventh for
 * indices 0 to 6 and supplyEighth for any other value, and returns the result as Object.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger.panel;

import kotlin.jvm.functions.Function0;

public final class TravelDocPanelSupplier implements Function0 {
    public final int index;
    public final TravelDocPanel panel;

    public TravelDocPanelSupplier(TravelDocPanel panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final Object invoke() {
        // The index selects which panel supplier this thunk forwards to.
        switch (index) {
            // Nothing is cached, so each invoke calls the panel method again.
            case 0:
                return TravelDocPanel.supplyFirst(this.panel);
            case 1:
                return TravelDocPanel.supplySecond(this.panel);
            case 2:
                return TravelDocPanel.supplyThird(this.panel);
            case 3:
                return TravelDocPanel.supplyFourth(this.panel);
            case 4:
                return TravelDocPanel.supplyFifth(this.panel);
            case 5:
                return TravelDocPanel.supplySixth(this.panel);
            case 6:
                return TravelDocPanel.supplySeventh(this.panel);
            default:
                // For example, index 7, 12 or -1 each call supplyEighth.
                return TravelDocPanel.supplyEighth(this.panel);
        }
    }
}
