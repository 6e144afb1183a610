/*
 * Stores the arguments and changed flags of one ThemeComposables.ApplyTheme call. When invoked
 * with a composer, it calls ApplyTheme again with exactly those values, so Compose can rerun that
 * theme scope with the inputs it had at construction.
 */
package app.theme;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import composables.ThemeComposables;
import core.UnitValue;
import functions.BinaryFunction;

public final class ThemeRecompose implements BinaryFunction {
    public final BinaryFunction content;
    public final ThemeState colorScheme;
    public final DefaultStateHolder typography;
    public final Dimens shapes;
    public final boolean darkTheme;
    public final int changedFlags;

    public ThemeRecompose(ThemeState themeState, DefaultStateHolder defaultStateHolder, Dimens dimens, boolean darkTheme, BinaryFunction function, int changedFlags) {
        this.colorScheme = themeState;
        this.typography = defaultStateHolder;
        this.shapes = dimens;
        this.darkTheme = darkTheme;
        this.content = function;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Uses the flags stored at construction rather than the incoming Integer. The lowest bit
        // is set before updateChangedFlags adjusts them for this rerun, and the five stored
        // arguments are passed back in their original order.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ThemeComposables.ApplyTheme(this.colorScheme, this.typography, this.shapes, this.darkTheme, this.content, composer, updatedFlags);
        return UnitValue.INSTANCE;
    }
}
