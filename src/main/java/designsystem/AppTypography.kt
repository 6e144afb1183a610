/*
 * Builds the app's Material typography from three custom fonts: each listed default style is
 * copied with only its font family changed.
 */
package designsystem

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import app.theme.CustomFonts

/** The app's fonts and the Material typography set in them. */
class AppTypography(val fonts: CustomFonts) {
  private val regular = FontFamily(fonts.regular)
  private val medium = FontFamily(fonts.medium)
  private val bold = FontFamily(fonts.bold)

  /**
   * Bold goes only to titleLarge; other titles and most labels get medium, bodies and labelSmall
   * regular; display and headline styles keep the default font.
   */
  val typography: Typography = Typography().run {
    copy(
      titleLarge = titleLarge.with(bold),
      titleMedium = titleMedium.with(medium),
      titleSmall = titleSmall.with(medium),
      bodyLarge = bodyLarge.with(regular),
      bodyMedium = bodyMedium.with(regular),
      bodySmall = bodySmall.with(regular),
      labelLarge = labelLarge.with(medium),
      labelMedium = labelMedium.with(medium),
      labelSmall = labelSmall.with(regular),
    )
  }

  private fun TextStyle.with(family: FontFamily) = copy(fontFamily = family)
}
