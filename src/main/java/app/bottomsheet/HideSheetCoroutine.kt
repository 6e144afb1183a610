package app.bottomsheet

import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Runs [onAction]; if [hideSheet] is set, animates the sheet away and calls [onHidden]
 * once the sheet is no longer visible.
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun hideSheetCoroutine(
    scope: CoroutineScope,
    sheetState: SheetState,
    onAction: () -> Unit,
    hideSheet: Boolean,
    onHidden: () -> Unit,
) {
    // onAction runs at once, before any animation, even when hideSheet is false.
    onAction()
    if (hideSheet) {
        scope.launch {
            sheetState
                .hide()
        }.invokeOnCompletion {
            // Completion also fires if hide is cancelled, so onHidden runs only once the sheet is
            // really gone.
            if (!sheetState.isVisible) {
                onHidden()
            }
        }
    }
}
