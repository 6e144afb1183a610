/*
 * Declares a static composition local for the colour scheme; changing its provided value
 * recomposes all content under the provider.
 */
package app.theme;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class ThemeLocals {
    public static final ProvidableCompositionLocal LocalColorScheme = CompositionLocalKt.staticCompositionLocalOf(new androidx.compose.runtime.tooling.b_2(28));
}
