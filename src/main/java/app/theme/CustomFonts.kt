/*
 * Bundles four Compose Font weights, thin to bold, into one value.
 */
package app.theme

import androidx.compose.ui.text.font.Font

data class CustomFonts(
  val thin: Font,
  val regular: Font,
  val medium: Font,
  val bold: Font
)
