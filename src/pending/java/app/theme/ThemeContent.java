/*
 * A composable body that wraps the caller's content in a Material 3 MaterialTheme. It takes the
 * dark or light colour scheme from a ThemeState, chosen by a flag, and the typography from a
 * DefaultStateHolder.
 */
package app.theme;

import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import core.UnitValue;
import functions.BinaryFunction;

public final class ThemeContent implements BinaryFunction {
    public final BinaryFunction content;
    public final DefaultStateHolder typography;
    public final boolean darkTheme;
    public final ThemeState colorScheme;

    public ThemeContent(boolean darkTheme, ThemeState themeState, DefaultStateHolder typeface, BinaryFunction function) {
        this.darkTheme = darkTheme;
        this.colorScheme = themeState;
        this.typography = typeface;
        this.content = function;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Compose passes changed flags in the Integer. When their low two bits equal 2 and the
        // composer allows skipping, the theme is not emitted again, and skipToGroupEnd keeps the
        // earlier output.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-763280975, intValue, -1, "com.superstreams.tma.composables.theme.TMATheme.<anonymous> (TMATheme.kt:25)");
            }
            // The content is wrapped by rememberComposableLambda under a fixed key, so the same
            // lambda is reused across recompositions.
            MaterialThemeKt.MaterialTheme(this.darkTheme ? this.colorScheme.darkColorScheme : this.colorScheme.lightColorScheme, null, this.typography.typography, ComposableLambdaKt.rememberComposableLambda(-50360699, true, new androidx.compose.runtime.snapshots.f_2(this.content, 10), composer, 54), composer, 3072, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
