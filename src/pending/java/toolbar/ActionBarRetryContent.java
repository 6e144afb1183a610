/*
 * Captures the arguments of a TMAActionBarNavIcon call together with that call's changed flags, so
 * the composer can rerun the same call when its scope is invalidated. The composer argument of
 * invoke receives the call. The incoming changed argument is ignored, because the flags come from
 * construction.
 */
package toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.VoidResult;
import functions.BinaryFunction;
import functions.Thunk;

/**
 * Restart lambda that recomposes {@code TMAActionBarNavIcon} with the captured arguments.
 */
public final class ActionBarRetryContent implements BinaryFunction {

    public final boolean navigationEnabled;
    public final boolean actionsEnabled;
    public final ImageVector icon;
    public final long iconTint;
    public final Thunk onNavigate;
    public final Thunk onAction;
    public final String title;
    public final long titleColor;
    /**
     * These are the flags the original call received, and bit 0 is set on them again at every
     * restart.
     */
    public final int changedFlags;

    public ActionBarRetryContent(boolean navigationEnabled, boolean actionsEnabled, ImageVector icon, long iconTint, Thunk onNavigate,
                          Thunk onAction, String title, long titleColor, int changedFlags) {
        this.navigationEnabled = navigationEnabled;
        this.actionsEnabled = actionsEnabled;
        this.icon = icon;
        this.iconTint = iconTint;
        this.onNavigate = onNavigate;
        this.onAction = onAction;
        this.title = title;
        this.titleColor = titleColor;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Setting bit 0 forces the rerun instead of allowing a skip, and updateChangedFlags then
        // prepares the stored bits before they reach the callee.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        TMAActionBarKt.TMAActionBarNavIcon(this.navigationEnabled, this.actionsEnabled, this.icon, this.iconTint,
                this.onNavigate, this.onAction, this.title, this.titleColor, (Composer) composer, changedFlags);

        return VoidResult.INSTANCE;
    }
}
