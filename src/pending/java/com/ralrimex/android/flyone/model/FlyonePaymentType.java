package com.ralrimex.android.flyone.model;

import enumsupport.EnumEntryFactory;

import enumentries.EnumEntryList;

public enum FlyonePaymentType {
    CARD,
    INVEX,
    VOUCHER,
    MIA,
    YPMN,
    OCTO,
    MONTRA;

    /**
     * Reordering constants changes their ordinal(), so anything stored by ordinal would shift.
     */
    private static final EnumEntryList $ENTRIES = EnumEntryFactory.entriesOf(values());

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }
}
