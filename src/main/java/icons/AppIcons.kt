/*
 * Names the default Material icons for navigation, profile, sheet closing and the logo, so screens
 * share one choice.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Flight
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons that the bars and sheets show by default. */
object AppIcons {
  /**
   * The auto-mirrored arrow flips to point right in right-to-left layouts.
   */
  val DefaultNavigationIcon: ImageVector = Icons.AutoMirrored.Filled.ArrowBack
  val profile: ImageVector = Icons.Filled.Person
  val sheetIcon: ImageVector = Icons.Filled.Close
  val logo: ImageVector = Icons.Filled.Flight
}
