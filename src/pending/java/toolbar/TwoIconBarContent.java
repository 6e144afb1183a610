/*
 * Restart callback for the dialog action bar. It keeps the twelve arguments of a
 * TMADialogActionBar call with the two changed words that call received, and replays the call on
 * invoke using the composer passed in. Unlike the full action bar callback it carries no default
 * mask, so every argument is passed as stored.
 */
package toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import functions.Thunk;
import common.VoidResult;
import functions.BinaryFunction;

/**
 * Restart lambda that recomposes {@code TMADialogActionBar} with the captured arguments.
 */
public final class TwoIconBarContent implements BinaryFunction {

    public final Modifier modifier;
    public final long containerColor;
    public final long contentColor;
    public final long iconTint;
    public final long actionTint;
    public final String title;
    public final long titleColor;
    public final ImageVector startIcon;
    public final ImageVector endIcon;
    public final Thunk onStartClick;
    public final Thunk onEndClick;
    public final boolean enabled;
    /**
     * Two words are used because twelve parameters need more flag bits than one int provides.
     */
    public final int changedFlags;
    public final int changedFlags2;

    public TwoIconBarContent(Modifier modifier, long containerColor, long contentColor, long iconTint, long actionTint, String title, long titleColor, ImageVector startIcon, ImageVector endIcon, Thunk onStartClick, Thunk onEndClick, boolean enabled, int $changed1, int $changed2) {
        this.modifier = modifier;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.iconTint = iconTint;
        this.actionTint = actionTint;
        this.title = title;
        this.titleColor = titleColor;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.onStartClick = onStartClick;
        this.onEndClick = onEndClick;
        this.enabled = enabled;
        this.changedFlags = $changed1;
        this.changedFlags2 = $changed2;
    }

    @Override
    public final Object invoke(Object composer, Object unused) {
        // Bit 0 on the first word forces the rerun, and the second word is converted without it.
        int changedFlags1State = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int changedFlags2State = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The unused second argument of invoke plays no part, so only the stored words reach the
        // callee.
        TMADialogActionBarKt.TMADialogActionBar(this.modifier, this.containerColor, this.contentColor, this.iconTint, this.actionTint, this.title, this.titleColor, this.startIcon, this.endIcon, this.onStartClick, this.onEndClick, this.enabled, (Composer) composer, changedFlags1State, changedFlags2State);
        return VoidResult.INSTANCE;
    }
}
