package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The light Material colours of the theme. Five roles can be set by the caller (accent is the secondary role, highlight the inverse primary); every other role
 * is fixed. (The compiled form of this class waits in src/pending as LightColorScheme.java.)
 */
data class LightColorScheme(
  val primary: Color = Color(4290332004L),
  val primaryContainer: Color = Color(4289431441L),
  val accent: Color = Color(4281098112L),
  val background: Color = Color(4293980400L),
  val highlight: Color = Color(4282825371L),
) {
  val primaryLight = primary
  val primaryContainerLight = primaryContainer
  val secondaryLight = accent
  val backgroundLight = background
  val inversePrimaryLight = highlight
  val onPrimaryLight = Color(4294967295L)
  val onPrimaryContainerLight = Color(4280823859L)
  val onSecondaryLight = Color(4280823859L)
  val secondaryContainerLight = Color(4289915135L)
  val onSecondaryContainerLight = Color(4280823859L)
  val tertiaryLight = Color(4294967295L)
  val onTertiaryLight = Color(4280823859L)
  val tertiaryContainerLight = Color(4294967295L)
  val onTertiaryContainerLight = Color(4280823859L)
  val errorLight = Color(4290386458L)
  val onErrorLight = Color(4294967295L)
  val errorContainerLight = Color(4294945450L)
  val onErrorContainerLight = Color(4280823859L)
  val onBackgroundLight = Color(4280823859L)
  val surfaceLight = Color(4294967295L)
  val onSurfaceLight = Color(4280823859L)
  val surfaceVariantLight = Color(4294967295L)
  val onSurfaceVariantLight = Color(4280823859L)
  val outlineLight = Color(4290756554L)
  val outlineVariantLight = Color(4292927712L)
  val scrimLight = Color(4281742902L)
  val inverseSurfaceLight = Color(4281084972L)
  val inverseOnSurfaceLight = Color(4294967295L)
  val surfaceDimLight = Color(4294967295L)
  val surfaceBrightLight = Color(4294967295L)
  val surfaceContainerLowestLight = Color(4294967295L)
  val surfaceContainerLowLight = Color(4294967295L)
  val surfaceContainerLight = Color(4294967295L)
  val surfaceContainerHighLight = Color(4294967295L)
  val surfaceContainerHighestLight = Color(4294967295L)
}
