/*
 * Wraps a no-argument callback that resolves to one of two info-dialog handlers on
 * ChangeFlightActivity and returns that handler's result.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight;

import kotlin.jvm.functions.Function0;

public final class ChangeFlightSupplier implements Function0 {
    // selects the handler to run
    public final int id;
    public final ChangeFlightActivity activity;

    public ChangeFlightSupplier(ChangeFlightActivity changeFlightActivity, int i) {
        this.id = i;
        this.activity = changeFlightActivity;
    }

    @Override
    public final Object invoke() {
        // Only id 0 confirms; any other id, not just 1, cancels.
        if (this.id != 0) {
            return ChangeFlightActivity.onInfoDialogCancelled(this.activity);
        }
        return ChangeFlightActivity.onInfoDialogConfirmed(this.activity);
    }
}
