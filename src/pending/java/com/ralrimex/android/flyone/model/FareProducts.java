package com.ralrimex.android.flyone.model;

import enumsupport.EnumEntryFactory;

import enumentries.EnumEntryList;

/**
 * Each fare product carries a short key; club variants add "C" to the base key, e.g. "ST" becomes
 * "STC".
 */
public enum FareProducts {
    STANDARD("ST"),
    LOYAL("LO"),
    LIGHT("LI"),
    ADVANTAGE("AD"),
    STANDARD_CLUB("STC"),
    LOYAL_CLUB("LOC"),
    LIGHT_CLUB("LIC"),
    ADVANTAGE_CLUB("ADC");

    private static final EnumEntryList $ENTRIES = EnumEntryFactory.entriesOf(values());

    FareProducts(String key){
        this.key = key;
    }

    private final String key;

    public static EnumEntryList getEntries() {
        return $ENTRIES;
    }

    public String getKey() {
        return key;
    }
}
