/*
 * Defines four club states and exposes them as an EnumEntries list that is built once from
 * values(), in declaration order.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public enum ClubState {
    Anonymous,
    Not_member,
    Not_supported,
    Enabled;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
