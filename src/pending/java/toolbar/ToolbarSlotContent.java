/*
 * Restart callback that reruns one of two composables with arguments stored in generic slots. Each
 * constructor picks the mode and fills primary, secondary and value with matching types. invoke
 * casts the slots back according to mode, so the pairing set by each constructor must be kept. The
 * incoming changed argument is ignored.
 */
package toolbar;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import java.util.Map;

import common.VoidResult;
import functions.BinaryFunction;

/**
 * Restart lambda shared by {@code TMAActionBarTitle} (mode 0) and {@code AirlineTopBarActions} (mode 1).
 */
public final class ToolbarSlotContent implements BinaryFunction {

    /**
     * The mode is final and set only by the constructors, so it is always 0 or 1 and the switch
     * needs no default.
     */
    public final int mode;
    public final Object primary;
    public final Object secondary;
    public final long value;
    public final int changedFlags;

    public ToolbarSlotContent(Color color, String title, long tint, int changedFlags) {
        this.mode = 0;
        primary = color;
        secondary = title;
        value = tint;
        this.changedFlags = changedFlags;
    }

    public ToolbarSlotContent(Map filledColors, long filledIconTint, Map outlinedColors, int changedFlags) {
        this.mode = 1;
        this.primary = filledColors;
        this.value = filledIconTint;
        secondary = outlinedColors;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (mode) {
            case 0: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                TMAActionBarKt.TMAActionBarTitle((Color) primary, (String) secondary, value, (Composer) composer, changedFlags);
                break;
            }
            case 1: {
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The argument order is primary, value, secondary, matching the constructor's
                // filled colors, tint and outlined colors.
                ToolbarUtilsKt.AirlineTopBarActions(
                        (Map) primary,
                        value,
                        (Map) secondary,
                        (Composer) composer,
                        changedFlags2
                );
                break;
            }
        }
        return VoidResult.INSTANCE;
    }
}
