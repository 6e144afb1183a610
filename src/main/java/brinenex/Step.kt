package brinenex

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * BrineNex selects by list position and never reads this index field.
 */
data class Step(
    val icon: ImageVector,
    val iconTint: Color,
    val label: String,
    val onClick: () -> Unit,
    val index: Int
)
