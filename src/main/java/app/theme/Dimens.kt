package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Spacing and sizes that the screens and bars read from DimensLocal. */
class Dimens(
  val screenPadding: Dp = 16.dp,
  val toolbarHeight: Dp = 56.dp,
)
