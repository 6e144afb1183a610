/*
 * Two-argument callable holding one int value that dispatches on classId to one of four preview
 * bodies, two in MoreScreenKt and two in SettingsScreenKt. Each body receives the value, the
 * Composer and the unboxed change flags.
 */
package com.ralrimex.android.flyone.ui.more;

import androidx.compose.runtime.Composer;

import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;

public final class MoreScreenSwitchLambda implements mj.e_2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final int value;

    /**
     * Parameters come as value then id, the reverse of the field order; both are ints, so swapping
     * them still compiles but picks a different body.
     */
    public MoreScreenSwitchLambda(int value, int id) {
        this.classId = id;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                return MoreScreenKt.updateGuestPreviewContent$lambda$6$lambda$5(this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 1:
                return MoreScreenKt.updateLoggedInPreviewContent$lambda$8$lambda$7(this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
            case 2:
                return SettingsScreenKt.SettingsScreenPreviewComposable$lambda$8$lambda$7(this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
            // Any id outside 0 to 2, negatives included, reaches
            // OptionSelectionDialogPreviewComposable.
            default:
                return SettingsScreenKt.OptionSelectionDialogPreviewComposable$lambda$9$lambda$8(this.value, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
