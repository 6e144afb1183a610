/*
 * Lists two refund choices, each carrying a string value separate from its constant name:
 * Account.getValue() gives "CustomerCredit" and Card.getValue() gives "Cart". The entries list is
 * built once from values().
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RefundOptions {
    Account("CustomerCredit"),
    Card("Cart");
    
    private final String value;
    private static final EnumEntries<RefundOptions> entries = EnumEntriesKt.enumEntries(values());

    RefundOptions(String str) {
        this.value = str;
    }

    public static EnumEntries<RefundOptions> getEntries() {
        return entries;
    }

    public final String getValue() {
        return this.value;
    }
}
