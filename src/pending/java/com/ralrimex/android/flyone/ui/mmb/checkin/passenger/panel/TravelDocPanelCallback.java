/*
 * Adapts TravelDocPanel handlers to a single-argument Kotlin function chosen by the index set at
 * construction. Index 0 takes a Resource, 1 and 2 take a Country, and 3 and every other value take
 * a Calendar. The handler's return value is passed back as is.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin.passenger.panel;

import com.pritarel.tma.base.models.Resource;
import com.ralrimex.android.flyone.ui.dialog.countrypicker.Country;

import java.util.Calendar;

import kotlin.jvm.functions.Function1;

public final class TravelDocPanelCallback implements Function1 {
    public final int index;
    public final TravelDocPanel panel;

    public TravelDocPanelCallback(TravelDocPanel panel, int index) {
        this.index = index;
        this.panel = panel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index selects which panel handler this callback forwards to.
        switch (index) {
            case 0:
                // Each cast must match the index; a value of another type throws
                // ClassCastException before the handler runs.
                return TravelDocPanel.onResourceLoaded(this.panel, (Resource) obj);
            case 1:
                return TravelDocPanel.onFirstCountrySelected(this.panel, (Country) obj);
            case 2:
                return TravelDocPanel.onSecondCountrySelected(this.panel, (Country) obj);
            case 3:
                return TravelDocPanel.onFirstDateSelected(this.panel, (Calendar) obj);
            default:
                // Any index outside 0 to 3, not just 4, reaches onSecondDateSelected, and that
                // includes negative values.
                return TravelDocPanel.onSecondDateSelected(this.panel, (Calendar) obj);
        }
    }
}
