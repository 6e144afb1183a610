package app.listitem

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.list.ComposeListContent

/** Whether a row draws a line under it, and in which colour. */
data class ListItemDivider(val enabled: Boolean, val tint: Color)

/** The trailing icon of a row, drawn in its own colours. */
class ListItemIcon(val painter: Painter)

/** A tappable row of the More list: its text, a trailing icon, a divider. */
@Composable
fun MoreListItem(
    modifier: Modifier,
    content: ComposeListContent,
    divider: ListItemDivider,
    onClick: () -> Unit,
    icon: ListItemIcon,
) {
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = content.text.orEmpty(),
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.bodyLarge,
                maxLines = content.maxLines,
                overflow = TextOverflow.Ellipsis,
            )
            Icon(painter = icon.painter, contentDescription = null, tint = Color.Unspecified)
        }
        if (divider.enabled) HorizontalDivider(color = divider.tint)
    }
}
