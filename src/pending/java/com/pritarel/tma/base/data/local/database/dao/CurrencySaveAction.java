/*
 * Holds a Currency and a CurrencyDao_Impl. When invoke is called, it runs execUpdate for switchId
 * 0 or execInsert for any other value against the g3.a_2 argument.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.currencies.Currency;

public final class CurrencySaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final CurrencyDao_Impl dao;
    public final Currency currency;

    public CurrencySaveAction(CurrencyDao_Impl currencyDao_Impl, Currency currency, int i) {
        this.switchId = i;
        this.dao = currencyDao_Impl;
        this.currency = currency;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            case 0:
                // An argument that is not a g3.a_2 fails with ClassCastException before the DAO is
                // reached; null is forwarded.
                g3.a_2 db = (g3.a_2) obj;
                return CurrencyDao_Impl.execUpdate(this.dao, this.currency, db);
            default:
                g3.a_2 db2 = (g3.a_2) obj;
                return CurrencyDao_Impl.execInsert(this.dao, this.currency, db2);
        }
    }
}
