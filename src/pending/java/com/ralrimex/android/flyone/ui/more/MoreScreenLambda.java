/*
 * Two-argument callable that takes a Composer and an Integer of change flags and runs with a
 * stored MoreUiState. classId 0 renders the guestPreviewContent body; any other id renders the
 * previewLoggedInContent body.
 */
package com.ralrimex.android.flyone.ui.more;

import androidx.compose.runtime.Composer;

public final class MoreScreenLambda implements mj.e_2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final MoreUiState state;

    public MoreScreenLambda(MoreUiState moreUiState, int i) {
        this.classId = i;
        this.state = moreUiState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                // changedArg must be a non-null Integer, because unboxing null throws
                // NullPointerException.
                return MoreScreenKt.guestPreviewContent$lambda$0(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return MoreScreenKt.previewLoggedInContent$lambda$1(this.state, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
