/*
 * Draws the shared profile vector from AppIcons with a fixed description and the tint captured at
 * construction. It runs only when the composer's shouldExecute check allows, and skips its group
 * otherwise.
 */
package toolbar;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import common.VoidResult;
import functions.BinaryFunction;
import icons.AppIcons;

public final class ProfileIconContent implements BinaryFunction {

    public final long tint;

    public ProfileIconContent(long tint) {
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $dirty = (Integer) changed;
        if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1325576471, $dirty, -1, "com.superstreams.tma.composables.toolbar.TMAActionBarNavIcon.<anonymous> (TMAActionBar.kt:206)");
            }

            // The vector is read from AppIcons on every run rather than captured, so only the tint
            // varies between instances.
            IconKt.Icon_ww6aTOc(AppIcons.profile, "Profile", null, this.tint, $composer, 54, 4);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }

        return VoidResult.INSTANCE;
    }
}
