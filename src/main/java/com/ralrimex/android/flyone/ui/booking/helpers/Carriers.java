/*
 * Lists four carrier codes, each constant holding a string. For three of them the constant name
 * differs from the stored string: F5.name() is "F5" but getValue() is "5F". Code that needs the
 * code string must therefore use getValue.
 */
package com.ralrimex.android.flyone.ui.booking.helpers;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum Carriers {
    F5("5F"),
    Q7("7Q"),
    F3("3F"),
    OE("OE");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());
    private final String value;

    Carriers(String str) {
        this.value = str;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
