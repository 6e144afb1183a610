/*
 * Two-argument Composer callable with two Object slots and a callback, used in two ways depending
 * on classId. Id 0 casts them to a MoreUiState and two no-argument actions for the
 * navigationBarContent body. Any other id draws an option-selection dialog button inline: a text
 * button labelled by the first slot, whose click handler is a remembered object built from the
 * selected-option state and the selection callback.
 */
package com.ralrimex.android.flyone.ui.more;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightLambda;

import xi.t_2;

public final class OptionSelectionLambda implements mj.e_2 {
    // Selects which lambda body this instance runs.
    public final int classId;
    public final Object first;
    public final xi.c_2 callback;
    public final Object second;

    public OptionSelectionLambda(Object first, xi.c_2 callback, Object second, int i) {
        this.classId = i;
        this.first = first;
        this.callback = callback;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0:
                return MoreScreenKt.navigationBarContent$lambda$2(
                        (MoreUiState) this.first,
                        (mj.a_2) this.callback,
                        (mj.a_2) this.second,
                        (Composer) composerArg,
                        ((Integer) changedArg).intValue()
                );
            default:
                String label = (String) this.first;
                mj.c_2 onSelected = (mj.c_2) this.callback;
                MutableState selectedOption = (MutableState) this.second;
                Composer composer = (Composer) composerArg;
                int flags = ((Integer) changedArg).intValue();
                // The body runs only when shouldExecute agrees, based on the low two flag bits.
                // For example, flags 2 gives (2 & 3) != 2, which is false, and flags 0 gives true.
                // When it declines, skipToGroupEnd keeps the earlier output.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1314452244, flags, -1,
                                "com.superstreams.tma.composables.dialogs.option_selection_dialog.OptionSelectionDialog.<anonymous> (OptionSelectionDialog.kt:101)");
                    }
                    // Both branches open a replace group so that the single endReplaceGroup below
                    // closes whichever one was started. A null or empty label opens an empty
                    // group, so no button is drawn.
                    if (label == null || label.length() == 0) {
                        composer.startReplaceGroup(-1634108938);
                    } else {
                        composer.startReplaceGroup(-1629902114);
                        boolean changed = composer.changed(onSelected);
                        Object rememberedValue = composer.rememberedValue();
                        // Only onSelected is compared, so the remembered handler is kept across
                        // recompositions that pass the same callback and is rebuilt on the first
                        // run or when the callback changes.
                        if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                            rememberedValue = new androidx.compose.runtime.f_2(10, selectedOption, onSelected);
                            composer.updateRememberedValue(rememberedValue);
                        }
                        ButtonKt.TextButton((mj.a_2) rememberedValue, null, false, null, null, null, null, null, null,
                                ComposableLambdaKt.rememberComposableLambda(1294525588, true,
                                        new SelectFlightLambda(label, 4), composer, 54),
                                composer, 805306368, 510);
                    }
                    composer.endReplaceGroup();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                // This branch returns the same value whether it drew a button, skipped, or showed
                // no button.
                return t_2.a;
        }
    }
}
