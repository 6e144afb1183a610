/*
 * Callback implementing c_2 that forwards an observed Resource to either the user or the config
 * handler of SplActivity, picked by a fixed action code.
 */
package com.ralrimex.android.flyone.ui.splash;

import com.pritarel.tma.base.models.Resource;

import mj.c_2;

public final class SplActivityResultHandler implements c_2 {
    public final int action;
    public final SplActivity activity;

    public SplActivityResultHandler(SplActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // Routes each observed value to the activity handler chosen by action.
    @Override
    public final Object invoke(Object obj) {
        switch (action) {
            // Only action 0 goes to the user handler.
            case 0:
                return SplActivity.onUserResult(activity, (Resource) obj);
            // Every other code goes to the config handler, for example 1 or -1.
            default:
                return SplActivity.onConfigResult(activity, (Resource) obj);
        }
    }
}
