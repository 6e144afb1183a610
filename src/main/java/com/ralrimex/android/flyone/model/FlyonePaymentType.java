/*
 * Payment-type constants with no fields. getEntries returns an EnumEntries list built once from
 * values().
 */
package com.ralrimex.android.flyone.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FlyonePaymentType {
    CARD,
    INVEX,
    VOUCHER,
    MIA,
    YPMN,
    OCTO,
    MONTRA;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }
}
