/*
 * Restart callback for the full action bar. It stores all fourteen arguments of a TMAActionBar
 * call plus the three bitmask words that call received, and on invoke replays the call with the
 * composer it is given. Two changed words are needed because fourteen parameters need more flag
 * bits than one int holds. The default mask records which parameters took their defaults.
 */
package toolbar;

import androidx.compose.material3.TopAppBarScrollBehavior;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.vector.ImageVector;

import java.util.Map;

import common.VoidResult;
import functions.BinaryFunction;
import functions.Thunk;

/**
 * Restart lambda that recomposes {@code TMAActionBar} with the captured arguments.
 */
public final class TopAppBarContent implements BinaryFunction {

    public final long containerColor;
    public final long contentColor;
    public final long scrolledColor;
    public final String title;
    public final String subtitle;
    /**
     * This is a boxed Color object rather than a raw long like the other colors.
     */
    public final Color titleTint;
    public final boolean hasNavIcon;
    public final ImageVector navIcon;
    public final Thunk onNavClick;
    public final boolean hasActions;
    public final Thunk onActionClick;
    public final Map colors;
    public final Map actionColors;
    public final TopAppBarScrollBehavior scrollBehavior;
    /**
     * Second word of changed flags, covering the later parameters.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * Default mask with one bit per parameter, passed on unchanged at each restart.
     */
    public final int flags;

    public TopAppBarContent(long containerColor, long contentColor, long scrolledColor, String title, String subtitle, Color titleTint, boolean hasNavIcon, ImageVector navIcon, Thunk onNavClick, boolean hasActions, Thunk onActionClick, Map colors, Map actionColors, TopAppBarScrollBehavior scrollBehavior, int $changed1, int $changed2, int $default) {
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.scrolledColor = scrolledColor;
        this.title = title;
        this.subtitle = subtitle;
        this.titleTint = titleTint;
        this.hasNavIcon = hasNavIcon;
        this.navIcon = navIcon;
        this.onNavClick = onNavClick;
        this.hasActions = hasActions;
        this.onActionClick = onActionClick;
        this.colors = colors;
        this.actionColors = actionColors;
        this.scrollBehavior = scrollBehavior;
        this.changedFlags = $changed1;
        this.changedFlags2 = $changed2;
        this.flags = $default;
    }

    /**
     * The second argument is ignored, because the flags come from construction.
     */
    @Override
    public final Object invoke(Object composer, Object unused) {
        // Update bitmask states for the composer.
        int changedFlags1State = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        // Only the first word gets bit 0, since the force flag lives there alone; the second word
        // is still run through updateChangedFlags.
        int changedFlags2State = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        TMAActionBarKt.TMAActionBar(this.containerColor, this.contentColor, this.scrolledColor, this.title, this.subtitle, this.titleTint, this.hasNavIcon, this.navIcon, this.onNavClick, this.hasActions, this.onActionClick, this.colors, this.actionColors, this.scrollBehavior, (Composer) composer, changedFlags1State, changedFlags2State, this.flags);
        return VoidResult.INSTANCE;
    }
}
