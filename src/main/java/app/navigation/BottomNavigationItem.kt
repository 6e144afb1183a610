/*
 * Holds one bottom navigation entry: its route, icons for both selection states, label, position,
 * flags and tint.
 */
package app.navigation

import androidx.compose.ui.graphics.Color

data class BottomNavigationItem(
    val route: String,
    val icon: Int,
    val selectedIcon: Int,
    val label: String,
    val index: Int,
    val highlighted: Boolean,
    val isMenu: Boolean,
    val iconTint: Color,
)
