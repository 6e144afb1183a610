/*
 * Holds the eight arguments for the navigation icon area of the action bar and, when the composer
 * invokes it as a body lambda, forwards them to TMAActionBarNavIcon. The composer decides through
 * shouldExecute whether the body runs or its group is skipped; either way the lambda returns
 * VoidResult.INSTANCE.
 */
package toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.VoidResult;
import functions.BinaryFunction;
import functions.Thunk;

public final class ActionBarContent implements BinaryFunction {

    public final boolean navigationEnabled;
    public final boolean actionsEnabled;
    public final ImageVector icon;
    public final long iconTint;
    public final Thunk onNavigate;
    public final Thunk onAction;
    public final String title;
    public final long titleColor;

    public ActionBarContent(boolean navigationEnabled, boolean actionsEnabled, ImageVector icon, long iconTint, Thunk onNavigate,
                     Thunk onAction, String title, long titleColor) {
        this.navigationEnabled = navigationEnabled;
        this.actionsEnabled = actionsEnabled;
        this.icon = icon;
        this.iconTint = iconTint;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.title = title;
        this.titleColor = titleColor;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // The changed argument must be a non-null Integer, because a null fails on unboxing.
        int $dirty = (Integer) changed;
        // Low two bits equal to 2 mean the caller saw no change, so the composer may skip; bit 0
        // is passed along as the force flag.
        if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1208009783, $dirty, -1, "com.superstreams.tma.composables.toolbar.TMAActionBar.<anonymous> (TMAActionBar.kt:97)");
            }

            // Passing 0 as the changed flags gives the callee no knowledge of its arguments, so it
            // compares them itself.
            TMAActionBarKt.TMAActionBarNavIcon(this.navigationEnabled, this.actionsEnabled, this.icon,
                    this.iconTint, this.onNavigate, this.onAction, this.title, this.titleColor, $composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {
            // When skipped, the composer keeps what this group already emitted.
            $composer.skipToGroupEnd();
        }

        return VoidResult.INSTANCE;
    }
}
