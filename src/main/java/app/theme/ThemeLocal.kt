/*
 * Composition locals carry theme state, dimensions and typography down the tree; the first two
 * fall back to fresh defaults outside a provider.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf
import designsystem.AppTypography

/** The theme state that AppStateProvider hands down; [current] reads it. */
object ThemeLocal {
  val themeState = staticCompositionLocalOf { ThemeState() }

  val current: ThemeState
    @Composable @ReadOnlyComposable get() = themeState.current
}

val DimensLocal = staticCompositionLocalOf { Dimens() }

/**
 * Has no default, so reading it unprovided throws.
 */
val LocalAppTypography = staticCompositionLocalOf<AppTypography> {
  error("LocalAppTypography is provided by AppStateProvider")
}
