/*
 * Shows an alert dialog whose body is a lazy column of selectable options. The current choice
 * lives in a remembered state seeded with initialSelected; rows update it on click, and the
 * confirm button hands it to onSelect. Per-click notifications go through onOptionClick, while the
 * close icon and outside dismissal both call onDismissRequest.
 */
package app.ui.options

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember

@Composable
fun OptionSelectionDialog(
    title: String,
    label: String,
    options: List<Any>,
    initialSelected: Any?,
    optionKey: (Any) -> Any,
    isOptionSelected: (Any, Any?) -> Boolean = { option, selected -> option == selected },
    onOptionClick: (Any) -> Unit = {},
    onDismissRequest: () -> Unit = {},
    onSelect: (Any?) -> Unit = {},
    itemContent: @Composable (Any, Boolean) -> Unit,
) {
    // Remembered without keys, so a later change to initialSelected is ignored while the dialog
    // stays composed; onSelect receives null if nothing was ever chosen and the seed was null.
    val selectedOption = remember { mutableStateOf(initialSelected) }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        confirmButton = {
            // Confirms the currently selected option
            TextButton(onClick = { onSelect(selectedOption.value) }) {
                Text(text = label)
            }
        },
        dismissButton = {
            // Close button that dismisses the dialog
            IconButton(onClick = onDismissRequest) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
        },
        title = {
            // Title of the dialog
            Text(text = title)
        },
        text = {
            // Content of the dialog
            LazyColumn {
                // Invoked with the LazyColumn's LazyListScope receiver to register the option
                // items.
                OptionListContent(
                    options = options,
                    optionKey = optionKey,
                    isOptionSelected = isOptionSelected,
                    onOptionClick = onOptionClick,
                    selectedOption = selectedOption,
                    itemContent = itemContent,
                ).invoke(this)
            }
        },
    )
}
