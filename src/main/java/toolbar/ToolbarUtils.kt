package toolbar

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun AirlineTopBarActions(
    icons: Map<String, ImageVector>,
    tint: Color,
    actions: Map<String, () -> Unit>,
) {
    // One button per icon; a click runs the action stored under the same key
    icons.forEach { (key, icon) ->
        val onClick = remember<() -> Unit>(actions, key) { { actions[key]?.invoke() } }
        // A key with no entry in actions gives a button that does nothing; buttons follow the
        // icons map's iteration order.
        IconButton(onClick = onClick) {
            Icon(icon, contentDescription = null, tint = tint)
        }
    }
}
