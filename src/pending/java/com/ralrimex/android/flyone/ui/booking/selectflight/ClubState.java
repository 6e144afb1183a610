package com.ralrimex.android.flyone.ui.booking.selectflight;

import da.b_2;
import ej.a_2;

/**
 * States available for the club option; entries are read through getEntries.
 */
public enum ClubState {
    Anonymous,
    Not_member,
    Not_supported,
    Enabled;

    private static final a_2 $ENTRIES = b_2.k(values());

    public static a_2 getEntries() {
        return $ENTRIES;
    }
}
