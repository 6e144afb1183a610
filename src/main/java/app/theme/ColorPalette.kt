package app.theme

import androidx.compose.ui.graphics.Color

/**
 * The app's own colours beside the Material scheme, in the order that ThemeState and the client
 * theme pass them.
 */
data class ColorPalette(
  val containerColor: Color,
  val contentColor: Color,
  val primary: Color,
  val text: Color,
  val iconColor: Color,
  val accent: Color,
  val content: Color,
  val divider: Color,
  val success: Color,
  val warning: Color,
)
