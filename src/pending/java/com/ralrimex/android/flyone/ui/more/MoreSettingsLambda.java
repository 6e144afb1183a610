/*
 * Two-argument Composer callable that carries a screen state, two one-argument callbacks, two
 * no-argument actions and two int flag values, and forwards all of them to either the More screen
 * body or the Settings screen body. The constructor overload picks the screen: the SettingsUiState
 * one sets classId 1 and the MoreUiState one sets 0. invoke then casts the stored state back to
 * the matching type.
 */
package com.ralrimex.android.flyone.ui.more;

import androidx.compose.runtime.Composer;

import com.ralrimex.android.flyone.ui.settings.SettingsScreenKt;
import com.ralrimex.android.flyone.ui.settings.SettingsUiState;

public final class MoreSettingsLambda implements mj.e_2 {
    // Selects which lambda body this instance runs; set by the constructor overload used.
    public final int classId;
    /**
     * Typed as Object because it holds either state type; the cast in invoke relies on classId
     * matching the constructor that stored it.
     */
    public final Object state;
    public final mj.c_2 firstCallback;
    public final mj.a_2 firstAction;
    public final mj.a_2 secondAction;
    public final mj.c_2 secondCallback;
    public final int firstFlags;
    public final int secondFlags;

    /**
     * Here the callbacks come before the actions, unlike the MoreUiState overload, which matches
     * the order updateSettingsScreen receives them in.
     */
    public MoreSettingsLambda(SettingsUiState settingsUiState, mj.c_2 firstCallback, mj.c_2 secondCallback, mj.a_2 firstAction, mj.a_2 secondAction, int firstFlags, int secondFlags) {
        this.classId = 1;
        this.state = settingsUiState;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    public MoreSettingsLambda(MoreUiState moreUiState, mj.c_2 firstCallback, mj.a_2 firstAction, mj.a_2 secondAction, mj.c_2 secondCallback, int firstFlags, int secondFlags) {
        this.classId = 0;
        this.state = moreUiState;
        this.firstCallback = firstCallback;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.secondCallback = secondCallback;
        this.firstFlags = firstFlags;
        this.secondFlags = secondFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                // Fields go out in the same order the MoreUiState constructor took them, so each
                // argument reaches the position it was given in.
                return MoreScreenKt.updateMoreScreen$lambda$3(
                        (MoreUiState) this.state,
                        this.firstCallback,
                        this.firstAction,
                        this.secondAction,
                        this.secondCallback,
                        this.firstFlags,
                        this.secondFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue()
                );
            default:
                return SettingsScreenKt.updateSettingsScreen$lambda$1(
                        (SettingsUiState) this.state,
                        this.firstCallback,
                        this.secondCallback,
                        this.firstAction,
                        this.secondAction,
                        this.firstFlags,
                        this.secondFlags,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue()
                );
        }
    }
}
