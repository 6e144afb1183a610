/*
 * Builds an immutable set of 35 Compose colours for a light theme, with value equality, hashing
 * and a readable text form. The constructor takes five roles from the caller: primary,
 * primaryContainer, secondary, background and inversePrimary. A mask bit can swap any of these
 * five for a built-in colour, and every other role is fixed. equals and hashCode read the same 35
 * fields, so two schemes with equal colours compare equal and hash alike. toString formats each
 * field through the Compose Color text form.
 */
package app.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import helpers.ComposeHelpers;
import strings.ToStringAppender;

/**
 * The fields are plain longs because Compose Color is a value class whose Java form is its packed
 * long, so they are compared through Color helpers, as equals does. Every field is final and
 * assigned once in the constructor, so an instance never changes after it is built.
 */
public final class LightColorScheme {
    /**
     * Holds the caller's primary, or the built-in primary when mask bit 1 is set.
     */
    public final long primaryLight;
    /**
     * Fixed: no constructor argument affects it. The same holds for every field except the five
     * set from arguments.
     */
    public final long onPrimaryLight;
    /**
     * Holds the caller's primaryContainer, or the built-in one when mask bit 4 is set.
     */
    public final long primaryContainerLight;
    public final long onPrimaryContainerLight;
    /**
     * Holds the caller's secondary, or the built-in one when mask bit 0x10 is set.
     */
    public final long secondaryLight;
    public final long onSecondaryLight;
    public final long secondaryContainerLight;
    public final long onSecondaryContainerLight;
    public final long tertiaryLight;
    public final long onTertiaryLight;
    public final long tertiaryContainerLight;
    public final long onTertiaryContainerLight;
    public final long errorLight;
    public final long onErrorLight;
    public final long errorContainerLight;
    public final long onErrorContainerLight;
    /**
     * Holds the caller's background, or the built-in one when mask bit 0x10000 is set.
     */
    public final long backgroundLight;
    public final long onBackgroundLight;
    public final long surfaceLight;
    public final long onSurfaceLight;
    public final long surfaceVariantLight;
    public final long onSurfaceVariantLight;
    public final long outlineLight;
    public final long outlineVariantLight;
    public final long scrimLight;
    public final long inverseSurfaceLight;
    public final long inverseOnSurfaceLight;
    /**
     * Holds the caller's inversePrimary, or the built-in one when mask bit 0x8000000 is set.
     */
    public final long inversePrimaryLight;
    public final long surfaceDimLight;
    public final long surfaceBrightLight;
    public final long surfaceContainerLowestLight;
    public final long surfaceContainerLowLight;
    public final long surfaceContainerLight;
    public final long surfaceContainerHighLight;
    public final long surfaceContainerHighestLight;

    // A set bit in defaultsMask replaces the matching argument with its built-in colour.
    public LightColorScheme(long primary, long primaryContainer, long secondary, long background, long inversePrimary, int defaultsMask) {

        // With bit 1 clear, the caller's value is kept unchanged, so a real Color long must be
        // passed whenever its bit is clear. Example: defaultsMask 5 (1 | 4) replaces primary and
        // primaryContainer but keeps secondary, background and inversePrimary as passed.
        primary = (defaultsMask & 1) != 0 ? ColorKt.Color(4290332004L) : primary;
        // From here on, each role that has no parameter is built from a fixed ARGB literal through
        // ColorKt.Color. These values are therefore identical in every instance.
        long onPrimary = ColorKt.Color(4294967295L);

        // Bit 4, not 2, controls primaryContainer. Bits 2 and 8 are never tested here, so setting
        // them changes nothing.
        primaryContainer = (defaultsMask & 4) != 0 ? ColorKt.Color(4289431441L) : primaryContainer;
        long onPrimaryContainer = ColorKt.Color(4280823859L);

        // Bit 0x10 controls secondary. The tested bits are not consecutive, so a mask cannot be
        // built by counting parameters; these exact values must be used.
        secondary = (defaultsMask & 0x10) != 0 ? ColorKt.Color(4281098112L) : secondary;
        long onSecondary = ColorKt.Color(4280823859L);
        long secondaryContainer = ColorKt.Color(4289915135L);
        long onSecondaryContainer = ColorKt.Color(4280823859L);
        long tertiary = ColorKt.Color(4294967295L);
        long onTertiary = ColorKt.Color(4280823859L);
        long tertiaryContainer = ColorKt.Color(4294967295L);
        long onTertiaryContainer = ColorKt.Color(4280823859L);
        long error = ColorKt.Color(4290386458L);
        long onError = ColorKt.Color(4294967295L);
        long errorContainer = ColorKt.Color(4294945450L);
        long onErrorContainer = ColorKt.Color(4280823859L);

        // Bit 0x10000 controls background. A mask of 0x10000 alone keeps primary,
        // primaryContainer, secondary and inversePrimary from the arguments.
        background = (defaultsMask & 0x10000) != 0 ? ColorKt.Color(4293980400L) : background;
        long onBackground = ColorKt.Color(4280823859L);
        long surface = ColorKt.Color(4294967295L);
        long onSurface = ColorKt.Color(4280823859L);
        long surfaceVariant = ColorKt.Color(4294967295L);
        long onSurfaceVariant = ColorKt.Color(4280823859L);
        long outline = ColorKt.Color(4290756554L);
        long outlineVariant = ColorKt.Color(4292927712L);
        long scrim = ColorKt.Color(4281742902L);
        long inverseSurface = ColorKt.Color(4281084972L);
        long inverseOnSurface = ColorKt.Color(4294967295L);

        // Bit 0x8000000 is the highest bit tested. A mask holding all five bits, 1 + 4 + 0x10 +
        // 0x10000 + 0x8000000 = 0x8010015, ignores every argument and yields the fully built-in
        // scheme.
        inversePrimary = (defaultsMask & 0x8000000) != 0 ? ColorKt.Color(4282825371L) : inversePrimary;
        long surfaceDim = ColorKt.Color(4294967295L);
        long surfaceBright = ColorKt.Color(4294967295L);

        long surfaceContainerLowest = ColorKt.Color(4294967295L);
        long surfaceContainerLow = ColorKt.Color(4294967295L);
        long surfaceContainer = ColorKt.Color(4294967295L);
        long surfaceContainerHigh = ColorKt.Color(4294967295L);
        long surfaceContainerHighest = ColorKt.Color(4294967295L);

        // These stores run only after every default is resolved, so each field receives its final
        // value, whether from the argument or from the mask. None of them reads another field, so
        // their order has no effect.
        this.primaryLight = primary;
        this.onPrimaryLight = onPrimary;
        this.primaryContainerLight = primaryContainer;
        this.onPrimaryContainerLight = onPrimaryContainer;
        this.secondaryLight = secondary;
        this.onSecondaryLight = onSecondary;
        this.secondaryContainerLight = secondaryContainer;
        this.onSecondaryContainerLight = onSecondaryContainer;
        this.tertiaryLight = tertiary;
        this.onTertiaryLight = onTertiary;
        this.tertiaryContainerLight = tertiaryContainer;
        this.onTertiaryContainerLight = onTertiaryContainer;
        this.errorLight = error;
        this.onErrorLight = onError;
        this.errorContainerLight = errorContainer;
        this.onErrorContainerLight = onErrorContainer;
        this.backgroundLight = background;
        this.onBackgroundLight = onBackground;
        this.surfaceLight = surface;
        this.onSurfaceLight = onSurface;
        this.surfaceVariantLight = surfaceVariant;
        this.onSurfaceVariantLight = onSurfaceVariant;
        this.outlineLight = outline;
        this.outlineVariantLight = outlineVariant;
        this.scrimLight = scrim;
        this.inverseSurfaceLight = inverseSurface;
        this.inverseOnSurfaceLight = inverseOnSurface;
        this.inversePrimaryLight = inversePrimary;
        this.surfaceDimLight = surfaceDim;
        this.surfaceBrightLight = surfaceBright;
        this.surfaceContainerLowestLight = surfaceContainerLowest;
        this.surfaceContainerLowLight = surfaceContainerLow;
        this.surfaceContainerLight = surfaceContainer;
        this.surfaceContainerHighLight = surfaceContainerHigh;
        this.surfaceContainerHighestLight = surfaceContainerHighest;
    }

    /**
     * Compares all 35 colours in declaration order and stops at the first mismatch. The class is
     * final, so the instanceof check cannot admit a subclass with extra state, and null fails that
     * check.
     */
    @Override
    public final boolean equals(Object obj) {
        // The identity shortcut skips all 35 comparisons when an object is compared with itself.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LightColorScheme)) {
            return false;
        }
        LightColorScheme lightColorScheme = (LightColorScheme) obj;
        // Color.equals_impl0 is the Compose value-class equality for two packed Color longs, which
        // is why the raw fields go through it.
        if (!Color.equals_impl0(this.primaryLight, lightColorScheme.primaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onPrimaryLight, lightColorScheme.onPrimaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.primaryContainerLight, lightColorScheme.primaryContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onPrimaryContainerLight, lightColorScheme.onPrimaryContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.secondaryLight, lightColorScheme.secondaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onSecondaryLight, lightColorScheme.onSecondaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.secondaryContainerLight, lightColorScheme.secondaryContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onSecondaryContainerLight, lightColorScheme.onSecondaryContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.tertiaryLight, lightColorScheme.tertiaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onTertiaryLight, lightColorScheme.onTertiaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.tertiaryContainerLight, lightColorScheme.tertiaryContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onTertiaryContainerLight, lightColorScheme.onTertiaryContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.errorLight, lightColorScheme.errorLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onErrorLight, lightColorScheme.onErrorLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.errorContainerLight, lightColorScheme.errorContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onErrorContainerLight, lightColorScheme.onErrorContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.backgroundLight, lightColorScheme.backgroundLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onBackgroundLight, lightColorScheme.onBackgroundLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceLight, lightColorScheme.surfaceLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onSurfaceLight, lightColorScheme.onSurfaceLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceVariantLight, lightColorScheme.surfaceVariantLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.onSurfaceVariantLight, lightColorScheme.onSurfaceVariantLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.outlineLight, lightColorScheme.outlineLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.outlineVariantLight, lightColorScheme.outlineVariantLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.scrimLight, lightColorScheme.scrimLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.inverseSurfaceLight, lightColorScheme.inverseSurfaceLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.inverseOnSurfaceLight, lightColorScheme.inverseOnSurfaceLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.inversePrimaryLight, lightColorScheme.inversePrimaryLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceDimLight, lightColorScheme.surfaceDimLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceBrightLight, lightColorScheme.surfaceBrightLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceContainerLowestLight, lightColorScheme.surfaceContainerLowestLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceContainerLowLight, lightColorScheme.surfaceContainerLowLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceContainerLight, lightColorScheme.surfaceContainerLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceContainerHighLight, lightColorScheme.surfaceContainerHighLight)) {
            return false;
        }
        if (!Color.equals_impl0(this.surfaceContainerHighestLight, lightColorScheme.surfaceContainerHighestLight)) {
            return false;
        }
        // Reached only when all 35 pairs match.
        return true;
    }

    /**
     * Folds in every field that equals compares, so equal schemes always hash alike. A field added
     * to or removed from one method needs the matching change in the other.
     */
    @Override
    public final int hashCode() {
        // Seeds the hash with primary's hash times 31, then folds in onPrimary through
        // ComposeHelpers.combine with multiplier 31. The result is the innermost input of the
        // nested chain below.
        int hash = ComposeHelpers.combine(Color.hashCode_impl(this.primaryLight) * 31, 31, this.onPrimaryLight);
        // Read the nesting from the inside out: combine is applied to primaryContainer first and
        // to surfaceContainerHigh last, one field per level in declaration order.
        // surfaceContainerHighest's hash is then added outside the chain rather than folded, so 35
        // fields contribute in all. The final addition wraps on overflow, as Java int arithmetic
        // does.
        return Color.hashCode_impl(this.surfaceContainerHighestLight)
                + ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(ComposeHelpers.combine(
                hash, 31, this.primaryContainerLight),
                31, this.onPrimaryContainerLight),
                31, this.secondaryLight),
                31, this.onSecondaryLight),
                31, this.secondaryContainerLight),
                31, this.onSecondaryContainerLight),
                31, this.tertiaryLight),
                31, this.onTertiaryLight),
                31, this.tertiaryContainerLight),
                31, this.onTertiaryContainerLight),
                31, this.errorLight),
                31, this.onErrorLight),
                31, this.errorContainerLight),
                31, this.onErrorContainerLight),
                31, this.backgroundLight),
                31, this.onBackgroundLight),
                31, this.surfaceLight),
                31, this.onSurfaceLight),
                31, this.surfaceVariantLight),
                31, this.onSurfaceVariantLight),
                31, this.outlineLight),
                31, this.outlineVariantLight),
                31, this.scrimLight),
                31, this.inverseSurfaceLight),
                31, this.inverseOnSurfaceLight),
                31, this.inversePrimaryLight),
                31, this.surfaceDimLight),
                31, this.surfaceBrightLight),
                31, this.surfaceContainerLowestLight),
                31, this.surfaceContainerLowLight),
                31, this.surfaceContainerLight),
                31, this.surfaceContainerHighLight);
    }

    /**
     * Produces one line listing all 35 roles as name=value pairs in declaration order, each value
     * taken from Color.toString_impl.
     */
    @Override
    public final String toString() {
        long primary = this.primaryLight;
        String primaryText = Color.toString_impl(primary);
        String onPrimaryText = Color.toString_impl(this.onPrimaryLight);
        String primaryContainerText = Color.toString_impl(this.primaryContainerLight);
        String onPrimaryContainerText = Color.toString_impl(this.onPrimaryContainerLight);
        String secondaryText = Color.toString_impl(this.secondaryLight);
        String onSecondaryText = Color.toString_impl(this.onSecondaryLight);
        String secondaryContainerText = Color.toString_impl(this.secondaryContainerLight);
        String onSecondaryContainerText = Color.toString_impl(this.onSecondaryContainerLight);
        String tertiaryText = Color.toString_impl(this.tertiaryLight);
        String onTertiaryText = Color.toString_impl(this.onTertiaryLight);
        String tertiaryContainerText = Color.toString_impl(this.tertiaryContainerLight);
        String onTertiaryContainerText = Color.toString_impl(this.onTertiaryContainerLight);
        String errorText = Color.toString_impl(this.errorLight);
        String onErrorText = Color.toString_impl(this.onErrorLight);
        String errorContainerText = Color.toString_impl(this.errorContainerLight);
        String onErrorContainerText = Color.toString_impl(this.onErrorContainerLight);
        String backgroundText = Color.toString_impl(this.backgroundLight);
        String onBackgroundText = Color.toString_impl(this.onBackgroundLight);
        String surfaceText = Color.toString_impl(this.surfaceLight);
        String onSurfaceText = Color.toString_impl(this.onSurfaceLight);
        String surfaceVariantText = Color.toString_impl(this.surfaceVariantLight);
        String onSurfaceVariantText = Color.toString_impl(this.onSurfaceVariantLight);
        String outlineText = Color.toString_impl(this.outlineLight);
        String outlineVariantText = Color.toString_impl(this.outlineVariantLight);
        String scrimText = Color.toString_impl(this.scrimLight);
        String inverseSurfaceText = Color.toString_impl(this.inverseSurfaceLight);
        String inverseOnSurfaceText = Color.toString_impl(this.inverseOnSurfaceLight);
        String inversePrimaryText = Color.toString_impl(this.inversePrimaryLight);
        String surfaceDimText = Color.toString_impl(this.surfaceDimLight);
        String surfaceBrightText = Color.toString_impl(this.surfaceBrightLight);
        String surfaceContainerLowestText = Color.toString_impl(this.surfaceContainerLowestLight);
        String surfaceContainerLowText = Color.toString_impl(this.surfaceContainerLowLight);
        String surfaceContainerText = Color.toString_impl(this.surfaceContainerLight);
        String surfaceContainerHighText = Color.toString_impl(this.surfaceContainerHighLight);
        String surfaceContainerHighestText = Color.toString_impl(this.surfaceContainerHighestLight);
        // The opening literal labels the result with a name that differs from this class's name,
        // so searches in logs must use that literal. Each call takes a value, a separator label,
        // the next value and the following label, so every label ends in "=" and is followed by
        // its value.
        StringBuilder builder = ToStringAppender.start("TMALightColorScheme(primaryLight=", primaryText, ", onPrimaryLight=", onPrimaryText, ", primaryContainerLight=");
        // Each call writes two values and the labels around them, ending with the label whose
        // value opens the next call. A field added to the class needs its label inserted into this
        // chain at its declaration position.
        ToStringAppender.append(builder, primaryContainerText, ", onPrimaryContainerLight=", onPrimaryContainerText, ", secondaryLight=");
        ToStringAppender.append(builder, secondaryText, ", onSecondaryLight=", onSecondaryText, ", secondaryContainerLight=");
        ToStringAppender.append(builder, secondaryContainerText, ", onSecondaryContainerLight=", onSecondaryContainerText, ", tertiaryLight=");
        ToStringAppender.append(builder, tertiaryText, ", onTertiaryLight=", onTertiaryText, ", tertiaryContainerLight=");
        ToStringAppender.append(builder, tertiaryContainerText, ", onTertiaryContainerLight=", onTertiaryContainerText, ", errorLight=");
        ToStringAppender.append(builder, errorText, ", onErrorLight=", onErrorText, ", errorContainerLight=");
        ToStringAppender.append(builder, errorContainerText, ", onErrorContainerLight=", onErrorContainerText, ", backgroundLight=");
        ToStringAppender.append(builder, backgroundText, ", onBackgroundLight=", onBackgroundText, ", surfaceLight=");
        ToStringAppender.append(builder, surfaceText, ", onSurfaceLight=", onSurfaceText, ", surfaceVariantLight=");
        ToStringAppender.append(builder, surfaceVariantText, ", onSurfaceVariantLight=", onSurfaceVariantText, ", outlineLight=");
        ToStringAppender.append(builder, outlineText, ", outlineVariantLight=", outlineVariantText, ", scrimLight=");
        ToStringAppender.append(builder, scrimText, ", inverseSurfaceLight=", inverseSurfaceText, ", inverseOnSurfaceLight=");
        ToStringAppender.append(builder, inverseOnSurfaceText, ", inversePrimaryLight=", inversePrimaryText, ", surfaceDimLight=");
        ToStringAppender.append(builder, surfaceDimText, ", surfaceBrightLight=", surfaceBrightText, ", surfaceContainerLowestLight=");
        ToStringAppender.append(builder, surfaceContainerLowestText, ", surfaceContainerLowLight=", surfaceContainerLowText, ", surfaceContainerLight=");
        ToStringAppender.append(builder, surfaceContainerText, ", surfaceContainerHighLight=", surfaceContainerHighText, ", surfaceContainerHighestLight=");
        // ComposeHelpers.finish writes the last value and the closing parenthesis, so the text
        // ends in "surfaceContainerHighestLight=" plus that colour's text and ")".
        return ComposeHelpers.finish(builder, surfaceContainerHighestText, ")");
    }
}
