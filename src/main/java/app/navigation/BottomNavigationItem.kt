package app.navigation

import androidx.compose.ui.graphics.Color

/**
 * One bottom navigation entry, with separate icon values for its active and inactive states.
 */
data class BottomNavigationItem(
    val route: String,
    val inactiveIcon: Int,
    val activeIcon: Int,
    val label: String,
    val order: Int,
    val bookingFlow: Boolean,
    val tintForActive: Boolean,
    val tintColor: Color,
)
