/*
 * Draws a single material3 Icon with the captured vector and tint, and the variant chosen at
 * construction selects the content description and trace label. Variant 0 labels the icon as a
 * profile icon. Variants 1 and 2 both say close and differ only in their trace key and label. Any
 * other value draws the icon with no description. Each branch asks the composer through
 * shouldExecute whether to run, and skips its group otherwise.
 */
package toolbar;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import common.VoidResult;
import functions.BinaryFunction;

public final class IconContent implements BinaryFunction {

    /**
     * The variant is fixed for the object's life, so every invocation takes the same branch; the
     * constructor takes it last, after icon and tint.
     */
    public final int variant;
    public final ImageVector icon;
    public final long tint;

    public IconContent(ImageVector icon, long tint, int variant) {
        this.variant = variant;
        this.icon = icon;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (variant) {
            case 0: {
                Composer $composer = (Composer) composer;
                int $dirty = (Integer) changed;
                // Low two bits equal to 2 mean nothing changed and the composer may skip; bit 0 is
                // the force flag.
                if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1259921332, $dirty, -1, "com.superstreams.tma.composables.toolbar.TMAActionBarNavIcon.<anonymous>.<anonymous>.<anonymous> (TMAActionBar.kt:220)");
                    }

                    // The null modifier is paired with default mask 4, which sets bit 2 and marks
                    // the third parameter as unset, so Icon applies its default modifier.
                    IconKt.Icon_ww6aTOc(this.icon, "Profile", null, this.tint, $composer, 48, 4);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    $composer.skipToGroupEnd();
                }

                // Each branch returns here, so no case falls through into the next.
                return VoidResult.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) composer;
                int $dirty = (Integer) changed;
                if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(262614171, $dirty, -1, "com.superstreams.tma.composables.toolbar.TMADialogActionBar.<anonymous>.<anonymous>.<anonymous> (TMADialogActionBar.kt:117)");
                    }

                    IconKt.Icon_ww6aTOc(this.icon, "Close", null, this.tint, $composer, 48, 4);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    $composer.skipToGroupEnd();
                }

                return VoidResult.INSTANCE;
            }
            case 2: {
                Composer $composer = (Composer) composer;
                int $dirty = (Integer) changed;
                if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1601768493, $dirty, -1, "com.superstreams.tma.composables.toolbar.TMADialogActionBar.<anonymous>.<anonymous>.<anonymous> (TMADialogActionBar.kt:178)");
                    }

                    IconKt.Icon_ww6aTOc(this.icon, "Close", null, this.tint, $composer, 48, 4);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    $composer.skipToGroupEnd();
                }

                return VoidResult.INSTANCE;
            }
            // This branch is reached for any variant other than 0, 1 or 2, for example 3 or -1.
            default: {
                Composer $composer = (Composer) composer;
                int $dirty = (Integer) changed;
                if ($composer.shouldExecute((3 & $dirty) != 2, 1 & $dirty)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1289016377, $dirty, -1, "com.superstreams.tma.composables.toolbar.AirlineTopBarActions.<anonymous>.<anonymous> (ToolbarUtils.kt:23)");
                    }

                    // A null content description leaves the icon without an accessibility label,
                    // so it is treated as decorative.
                    IconKt.Icon_ww6aTOc(this.icon, (String) null, null, this.tint, $composer, 48, 4);

                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }

                } else {
                    $composer.skipToGroupEnd();
                }

                return VoidResult.INSTANCE;
            }
        }
    }
}
