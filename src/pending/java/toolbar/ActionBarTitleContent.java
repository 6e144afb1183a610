/*
 * Body lambda for the action bar title slot. When the composer agrees to run it, it calls
 * TMAActionBarTitle with the captured color, text and text color, inside a trace section that
 * records only while tracing is active. Otherwise the group is skipped.
 */
package toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import common.VoidResult;
import functions.BinaryFunction;

public final class ActionBarTitleContent implements BinaryFunction {

    /**
     * This is a boxed Color object, unlike the raw long textColor, and both are passed through
     * unchanged.
     */
    public final Color color;
    public final String text;
    public final long textColor;

    public ActionBarTitleContent(Color color, String text, long textColor) {
        this.color = color;
        this.text = text;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        int $dirty = (Integer) changed;
        if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(825336313, $dirty, -1, "com.superstreams.tma.composables.toolbar.TMAActionBar.<anonymous> (TMAActionBar.kt:111)");
            }

            TMAActionBarKt.TMAActionBarTitle(this.color, this.text, this.textColor, $composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            $composer.skipToGroupEnd();
        }

        return VoidResult.INSTANCE;
    }
}
