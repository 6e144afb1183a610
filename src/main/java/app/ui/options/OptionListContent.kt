/*
 * Works as a function object that fills a LazyListScope with one item per option. Each item builds
 * a fresh OptionItemContent that shares the same options, predicate, click callback and selected
 * state.
 */
package app.ui.options

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class OptionListContent(
    private val options: List<Any>,
    private val optionKey: (Any) -> Any,
    private val isOptionSelected: (Any, Any?) -> Boolean,
    private val onOptionClick: (Any) -> Unit,
    private val selectedOption: MutableState<Any?>,
    private val itemContent: @Composable (Any, Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    /**
     * Keys returned by optionKey must be distinct across options, since lazy lists reject
     * duplicate keys; stable keys also keep item state tied to the option when the list changes.
     */
    override fun invoke(scope: LazyListScope) {
        // One item per option, keyed by optionKey
        scope.items(
            count = options.size,
            key = { index -> optionKey(options[index]) },
        ) { index ->
            OptionItemContent(
                options = options,
                selectionPredicate = isOptionSelected,
                onOptionClick = onOptionClick,
                selectedOption = selectedOption,
                itemContent = itemContent,
            ).invoke(this, index)
        }
    }
}
