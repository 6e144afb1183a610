/*
 * Renders one row of a lazy option list. It looks up the option at the given index and asks the
 * predicate whether it matches the shared selected state. It then hands both to the caller's item
 * content inside a full-width clickable row. A click writes the option into that shared state, so
 * every row reading it recomposes, and then reports the click.
 */
package app.ui.options

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class OptionItemContent(
    private val options: List<Any>,
    private val selectionPredicate: (Any, Any?) -> Boolean,
    private val onOptionClick: (Any) -> Unit,
    private val selectedOption: MutableState<Any?>,
    private val itemContent: @Composable (Any, Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        with(scope) {
            // The index must lie in 0 until options.size, or the lookup throws.
            val option = options[index]
            // Reading selectedOption.value here subscribes this row to selection changes, so
            // isSelected flips when another row is clicked.
            val isSelected = selectionPredicate(option, selectedOption.value)

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(
                        onClick = {
                            // Select the clicked option and report it
                            selectedOption.value = option
                            onOptionClick(option)
                        },
                    ),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start,
            ) {
                itemContent(option, isSelected)
            }
        }
    }
}
