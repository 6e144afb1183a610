/*
 * Adapts ExtrasActivity handlers to a single-argument Kotlin function keyed by an index set at
 * construction, and returns the handler's result. Index 0 and every value outside 0 to 6 expect a
 * Boolean. Index 5 expects a CartRequest. Indices 1 to 4 and 6 expect a Resource.
 */
package com.ralrimex.android.flyone.ui.mmb.extras;

import com.pritarel.tma.base.models.Resource;
import com.pritarel.tma.base.models.cart.CartRequest;

import kotlin.jvm.functions.Function1;

public final class ExtrasCallback implements Function1 {
    public final int index;
    public final ExtrasActivity activity;

    public ExtrasCallback(ExtrasActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The index selects which activity handler this callback forwards to.
        switch (index) {
            case 0:
                return ExtrasActivity.onFlagChanged(this.activity, (Boolean) obj);
            case 1:
                return ExtrasActivity.onFirstResource(this.activity, (Resource) obj);
            case 2:
                return ExtrasActivity.onSecondResource(this.activity, (Resource) obj);
            case 3:
                return ExtrasActivity.onThirdResource(this.activity, (Resource) obj);
            case 4:
                return ExtrasActivity.onFourthResource(this.activity, (Resource) obj);
            case 5:
                // Index 5 is the only case that casts to CartRequest; a Resource or Boolean passed
                // here throws ClassCastException.
                return ExtrasActivity.onCartRequest(this.activity, (CartRequest) obj);
            case 6:
                return ExtrasActivity.onFifthResource(this.activity, (Resource) obj);
            default:
                // Every index outside 0 to 6 reaches this Boolean handler, so a wrong index paired
                // with a Resource argument fails at the cast.
                return ExtrasActivity.onSecondFlagChanged(this.activity, (Boolean) obj);
        }
    }
}
