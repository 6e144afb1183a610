package items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import texts.ItemTexts

/** Whether a row takes taps. */
data class ItemBehavior(val clickable: Boolean)

/** What a row shows at its end. */
sealed interface Trailing

/** An icon at the end of a row. */
class TrailingIcon(val painter: Painter) : Trailing

/** A switch at the end of a row, showing the row's checked state; the row's tap toggles it. */
class TrailingSwitch : Trailing

/** A settings row: title and value, then its trailing icon or switch, and a divider. */
@Composable
fun OptionSelectionItem(
    modifier: Modifier = Modifier,
    texts: ItemTexts,
    checked: Boolean = false,
    behavior: ItemBehavior,
    showDivider: Boolean = true,
    onClick: () -> Unit,
    trailing: Trailing,
) {
    Column(modifier = modifier.clickable(enabled = behavior.clickable, onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(texts.title, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            texts.value?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
            when (trailing) {
                is TrailingIcon -> Icon(trailing.painter, contentDescription = null)
                is TrailingSwitch -> Switch(checked = checked, onCheckedChange = { onClick() })
            }
        }
        if (showDivider) HorizontalDivider()
    }
}
