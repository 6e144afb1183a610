package com.ralrimex.android.flyone.ui.mmb.cancelFlight;

import da.b_2;

import ej.a_2;

public enum RefundOptions {
    /**
     * The constructor argument is the value that getValue() returns, and it is independent of the
     * constant name.
     */
    Account("CustomerCredit"),
    Card("Cart");
    
    private final String value;
    /**
     * Built once when the class loads, from values() in declaration order.
     */
    private static final a_2 entries = b_2.k(values());

    RefundOptions(String str) {
        this.value = str;
    }

    public static a_2 getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
