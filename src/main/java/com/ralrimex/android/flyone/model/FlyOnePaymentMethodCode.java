/*
 * Lists payment method codes, each with a short string value read through getValue. getEntries
 * returns a Kotlin EnumEntries view of the constants, built once from values() when the class
 * initializes.
 */
package com.ralrimex.android.flyone.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FlyOnePaymentMethodCode {
    VISA("VC"),
    MASTER("MA"),
    AMEX("AX"),
    VOUCHER("VO"),
    DINERS("DI"),
    DISCOVER("DS"),
    JCB("JC"),
    MAESTRO("MI");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    FlyOnePaymentMethodCode(String value){
        this.value = value;
    }

    private final String value;

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public String getValue() {
        return value;
    }
}
