/*
 * Supplies one of four values from SelectFlightFragment on demand, chosen by switching_field: the
 * store owner for 0, the view model store for 1, the creation extras for 2, and the view model
 * factory for any other value. Each call asks the fragment again and caches nothing here.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier implements a_2 {

    // Selects which value this instance supplies.
    public final int switching_field;
    public final SelectFlightFragment fragment;

    @Override
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return SelectFlightFragment.provideStoreOwner(this.fragment);
            case 1:
                return SelectFlightFragment.provideViewModelStore(this.fragment);
            case 2:
                return SelectFlightFragment.provideCreationExtras(this.fragment);
            default:
                return SelectFlightFragment.provideViewModelFactory(this.fragment);
        }
    }

    public FragmentSupplier(SelectFlightFragment fragment, int i) {
        this.switching_field = i;
        this.fragment = fragment;
    }
}
