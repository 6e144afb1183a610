/*
 * Acts as a no-argument callback that calls ChangeNameActivity's confirm or cancel handler and
 * returns its result.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName;

import kotlin.jvm.functions.Function0;

public final class ChangeNameSupplier implements Function0 {
    // selects the handler to run
    public final int id;
    public final ChangeNameActivity activity;

    public ChangeNameSupplier(ChangeNameActivity changeNameActivity, int i) {
        this.id = i;
        this.activity = changeNameActivity;
    }

    @Override
    public final Object invoke() {
        // Id 0 confirms, and every other id cancels.
        if (this.id != 0) {
            return ChangeNameActivity.onChangeNameCancel(this.activity);
        }
        return ChangeNameActivity.onChangeNameConfirm(this.activity);
    }
}
