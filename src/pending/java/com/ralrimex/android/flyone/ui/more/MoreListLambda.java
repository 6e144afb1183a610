/*
 * One-argument callable holding a MoreUiState and a callback, whose constructor fixes classId.
 * With 0, invoke treats the argument as a Content for the updateGuestPreview body; with 1, it
 * treats it as a LazyListScope for the buildAccountList body.
 */
package com.ralrimex.android.flyone.ui.more;

import androidx.compose.foundation.lazy.LazyListScope;

import app.bottomsheet.Content;

public final class MoreListLambda implements mj.c_2 {
    // Selects which lambda body this instance runs; set by the constructor overload used.
    public final int classId;
    public final MoreUiState state;
    public final mj.c_2 callback;

    /**
     * This callback-first overload sets classId 0, and the state-first overload below sets 1, so
     * argument order alone picks the body.
     */
    public MoreListLambda(mj.c_2 function, MoreUiState moreUiState) {
        this.classId = 0;
        this.callback = function;
        this.state = moreUiState;
    }

    public MoreListLambda(MoreUiState moreUiState, mj.c_2 function) {
        this.classId = 1;
        this.state = moreUiState;
        this.callback = function;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                return MoreScreenKt.updateGuestPreview$lambda$1(this.callback, this.state, (Content) obj);
            default:
                return MoreScreenKt.buildAccountList$lambda$00(this.state, this.callback, (LazyListScope) obj);
        }
    }
}
