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
data class ListItemDivider(val enabled: Boolean = true, val tint: Color = Color.LightGray)

/** The trailing icon of a row. */
class ListItemIcon(val painter: Painter, val tint: Color = Color.Unspecified)

/** A tappable row of the More list: its text (and second line), a trailing icon, a divider. */
@Composable
fun MoreListItem(
    modifier: Modifier = Modifier,
    content: ComposeListContent,
    divider: ListItemDivider = ListItemDivider(),
    onClick: () -> Unit = {},
    icon: ListItemIcon? = null,
) {
    Column(modifier = modifier.clickable(onClick = onClick)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = content.text.orEmpty(),
                    style = MaterialTheme.typography.bodyLarge,
                    maxLines = content.maxLines,
                    overflow = TextOverflow.Ellipsis,
                )
                content.subText?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
            }
            icon?.let { Icon(painter = it.painter, contentDescription = null, tint = it.tint) }
        }
        if (divider.enabled) HorizontalDivider(color = divider.tint)
    }
}
