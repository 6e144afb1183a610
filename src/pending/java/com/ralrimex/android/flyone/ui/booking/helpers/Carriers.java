package com.ralrimex.android.flyone.ui.booking.helpers;

import da.b_2;

import ej.a_2;

/**
 * Java identifiers cannot start with a digit, so digit-first codes put the digit last in the name.
 * Use getValue() for the code: F5 gives "5F", Q7 gives "7Q".
 */
public enum Carriers {
    F5("5F"),
    Q7("7Q"),
    F3("3F"),
    OE("OE");

    private static final a_2 entries = b_2.k(values());
    private final String value;

    Carriers(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
