/*
 * Lists the fare products, each with a short string key read through getKey. getEntries returns a
 * Kotlin EnumEntries list that is built once from values() when the class initializes.
 */
package com.ralrimex.android.flyone.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FareProducts {
    STANDARD("ST"),
    LOYAL("LO"),
    LIGHT("LI"),
    ADVANTAGE("AD"),
    STANDARD_CLUB("STC"),
    LOYAL_CLUB("LOC"),
    LIGHT_CLUB("LIC"),
    ADVANTAGE_CLUB("ADC");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FareProducts(String key){
        this.key = key;
    }

    private final String key;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getKey() {
        return key;
    }
}
