/*
 * Binds a Country to CountryDao_Impl so that invoke, given a g3.a_2, runs insertInTransaction for
 * switchId 0 and updateInTransaction for every other value.
 */
package com.pritarel.tma.base.data.local.database.dao;

import com.pritarel.tma.base.models.country.Country;

public final class CountrySaveAction implements mj.c_2 {
    // Selects which operation invoke() runs.
    public final int switchId;
    public final CountryDao_Impl dao;
    public final Country country;

    public CountrySaveAction(CountryDao_Impl countryDao_Impl, Country country, int i) {
        this.switchId = i;
        this.dao = countryDao_Impl;
        this.country = country;
    }

    @Override
    public final Object invoke(Object obj) {
        // Here 0 means insert; a caller that expects 0 to update, as it does in several other
        // actions in this package, would insert instead.
        switch (this.switchId) {
            case 0:
                g3.a_2 $this$insertInTransaction = (g3.a_2) obj;
                return CountryDao_Impl.insertInTransaction(this.dao, this.country, $this$insertInTransaction);
            default:
                g3.a_2 $this$updateInTransaction = (g3.a_2) obj;
                return CountryDao_Impl.updateInTransaction(this.dao, this.country, $this$updateInTransaction);
        }
    }
}
