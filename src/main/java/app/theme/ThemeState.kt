/*
 * Holds the app's color choices for Compose: one palette picked by the dark flag at construction,
 * plus a Material 3 light and dark color scheme. The flag and the palette are kept in
 * MutableState, so composables that read the palette through getColors recompose when that state
 * changes. The light scheme copies every role from a LightColorScheme. The dark scheme is either
 * hard-coded or, when forceLight is set, the light scheme itself.
 */
package app.theme

import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color

/**
 * Each default palette passes ten positional colors in the order ColorPalette's constructor
 * defines. The defaults start dark with forceLight off. Passing isDark = false with the default
 * palettes selects lightColors, and lightScheme feeds only the Material light scheme, never the
 * palette.
 */
class ThemeState(
  lightColors:ColorPalette=ColorPalette(
    Color(0xFFB94564),
    Color(0xFFFFFFFF),
    Color(0xFFB94564),
    Color(
      0xFFFFFFFF
    ),
    Color(0xFFB94564),
    Color(0xFF2C5F80),
    Color(0xFF283033),
    Color(0xFF6B737F),
    Color(0xFF228B22),
    Color(0xFFE29047)
  ),
  darkColors:ColorPalette=ColorPalette(
    Color(0xFF461A24),
    Color(0xFFFFFFFF),
    Color(0xFF461A24),
    Color(0xFFFFFFFF),
    Color(0xFFB94564),
    Color(0xFF2C5F80),
    Color(0xFFFFFFFF),
    Color(0xFF6B737F),
    Color(0xFF228B22),
    Color(0xFFE29047)
  ),
  lightScheme: LightColorScheme =LightColorScheme(),
  isDark:Boolean =true,
  forceLight: Boolean =false
){

  /**
   * This property shadows the constructor parameter of the same name. In this initializer and the
   * next, isDark still means the plain Boolean argument, not this state.
   */
  private val isDark:MutableState<Boolean> = mutableStateOf(isDark)
  /**
   * The palette is picked once from the argument. With the default isDark = true it stores
   * darkColors, and the class keeps no reference to the palette it did not pick.
   */
  private val colors:MutableState<ColorPalette> =  mutableStateOf(
    if (isDark) darkColors else lightColors
  )

  /**
   * Maps each Material 3 role one to one onto the matching Light field of lightScheme. It must
   * stay declared above darkColorScheme, whose initializer reads it.
   */
  val lightColorScheme = lightColorScheme(
    primary = lightScheme.primaryLight,
    onPrimary = lightScheme.onPrimaryLight,
    primaryContainer = lightScheme.primaryContainerLight,
    onPrimaryContainer = lightScheme.onPrimaryContainerLight,
    inversePrimary = lightScheme.inversePrimaryLight,
    secondary = lightScheme.secondaryLight,
    onSecondary = lightScheme.onSecondaryLight,
    secondaryContainer = lightScheme.secondaryContainerLight,
    onSecondaryContainer = lightScheme.onSecondaryContainerLight,
    tertiary = lightScheme.tertiaryLight,
    onTertiary = lightScheme.onTertiaryLight,
    tertiaryContainer = lightScheme.tertiaryContainerLight,
    onTertiaryContainer = lightScheme.onTertiaryContainerLight,
    background = lightScheme.backgroundLight,
    onBackground = lightScheme.onBackgroundLight,
    surface = lightScheme.surfaceLight,
    onSurface = lightScheme.onSurfaceLight,
    surfaceVariant = lightScheme.surfaceVariantLight,
    onSurfaceVariant = lightScheme.onSurfaceVariantLight,
    inverseSurface = lightScheme.inverseSurfaceLight,
    inverseOnSurface = lightScheme.inverseOnSurfaceLight,
    error = lightScheme.errorLight,
    onError = lightScheme.onErrorLight,
    errorContainer = lightScheme.errorContainerLight,
    onErrorContainer = lightScheme.onErrorContainerLight,
    outline = lightScheme.outlineLight,
    outlineVariant = lightScheme.outlineVariantLight,
    scrim = lightScheme.scrimLight,
    surfaceBright = lightScheme.surfaceBrightLight,
    surfaceDim = lightScheme.surfaceDimLight,
    surfaceContainerLowest = lightScheme.surfaceContainerLowestLight,
    surfaceContainerLow = lightScheme.surfaceContainerLowLight,
    surfaceContainer = lightScheme.surfaceContainerLight,
    surfaceContainerHigh = lightScheme.surfaceContainerHighLight,
    surfaceContainerHighest = lightScheme.surfaceContainerHighestLight
  )

  /**
   * Computed once at construction from forceLight, not from the isDark state, so later changes to
   * that state leave this scheme as it is.
   */
  val darkColorScheme = when(forceLight){
    // This is the same instance as lightColorScheme, so code asking for the dark scheme gets light
    // colors.
    true -> lightColorScheme
    false -> darkColorScheme(
      primary = Color(0xFF813042),
      onPrimary = Color(0xFFE8E8E8),
      primaryContainer = Color(0xFFB94564),
      onPrimaryContainer = Color(0xFFE8E8E8),
      inversePrimary = Color(0xFF7ECFBD),
      secondary = Color(0xFF365362),
      onSecondary = Color(0xFFE8E8E8),
      secondaryContainer = Color(0xFF365362),
      onSecondaryContainer = Color(0xFFE8E8E8),
      tertiary =  Color(0xFF3A3A3A),
      onTertiary = Color(0xFFE8E8E8),
      tertiaryContainer = Color(0xFF3A3A3A),
      onTertiaryContainer = Color(0xFFE8E8E8),
      error = Color(0xFFBA1A1A),
      onError = Color(0xFFE8E8E8),
      errorContainer = Color(0xFF93000A),
      onErrorContainer = Color(0xFFFFDAD6),
      background = Color(0xFF282828),
      onBackground = Color(0xFFE8E8E8),
      surface = Color(0xFF2C2C2C),
      onSurface = Color(0xFFE8E8E8),
      surfaceVariant = Color(0xFF444748),
      onSurfaceVariant = Color(0xFFE8E8E8),
      outline = Color(0xFF8E9192),
      outlineVariant = Color(0xFF444748),
      scrim = Color(0xFF363636),
      inverseSurface = Color(0xFFD3D3D3),
      inverseOnSurface = Color(0xFF171717),
      surfaceDim = Color(0xFF2C2C2C),
      surfaceBright = Color(0xFF2C2C2C),
      surfaceContainerLowest = Color(0xFF2C2C2C),
      surfaceContainerLow = Color(0xFF2C2C2C),
      surfaceContainer = Color(0xFF2C2C2C),
      surfaceContainerHigh = Color(0xFF2C2C2C),
      surfaceContainerHighest = Color(0xFF2C2C2C),
    )
  }


  /**
   * Reads the state's value, so a call during composition subscribes the caller to palette
   * changes. It returns the stored palette object itself, not a copy.
   */
  fun getColors(): ColorPalette {
    return this.colors.value
  }
}
