/*
 * Lays out a modal bottom sheet's body: an action bar, then the caller's content sized by
 * SheetType, then a spacer as tall as the navigation bar. Every close path goes through
 * hideSheetCoroutine with the shared scope and sheetState. Each close path passes onShow as the
 * callback that runs once the sheet is no longer visible.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import kotlinx.coroutines.CoroutineScope
import toolbar.TMADialogActionBar

@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class BottomSheetContent(
    private val backgroundColor: Color,
    private val contentColor: Color,
    private val scrimColor: Color,
    private val borderColor: Color,
    private val title: String,
    private val icon: ImageVector,
    private val closeIcon: ImageVector?,
    private val onDismissRequest: () -> Unit,
    private val skipPartiallyExpanded: Boolean,
    private val scope: CoroutineScope,
    private val sheetState: SheetState,
    private val onShow: () -> Unit,
    private val onHide: () -> Unit,
    private val showHandle: Boolean,
    private val dismissible: Boolean,
    private val sheetType: SheetType,
    private val content: @Composable (() -> Unit) -> Unit,
) {
    @Composable
    fun ColumnScope.Content() {
        // The start icon runs onDismissRequest and hides the sheet only when skipPartiallyExpanded
        // is true. The end icon runs onHide and hides only when showHandle is true. When hiding is
        // off, the action still runs but onShow never fires.
        TMADialogActionBar(Modifier,backgroundColor,contentColor,scrimColor,borderColor,title, startIcon = icon, endIcon = closeIcon, onStartClick = {
                hideSheetCoroutine(scope, sheetState, onDismissRequest, skipPartiallyExpanded, onShow)
            }, onEndClick = {
                hideSheetCoroutine(scope, sheetState, onHide, showHandle, onShow)
            }, rounded = dismissible)
        // Small lets the content take its own height. Medium and Large cap it at 75% and 93% of
        // the height the sheet allows, so 600 px of room gives 450 px or 558 px.
        when(sheetType) {
            SheetType.Small -> {
                // The lambda handed to content always hides the sheet, with no extra action, and
                // runs onShow once the sheet is gone.
                content {
                    hideSheetCoroutine(scope, sheetState, {}, true, onShow)
                }
            }
            SheetType.Medium -> {
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.75f), contentAlignment = Alignment.TopStart
                ) {
                    content {
                        hideSheetCoroutine(scope, sheetState, {}, true, onShow)
                    }
                }
            }
            SheetType.Large -> {
                Box(
                    modifier = androidx.compose.ui.Modifier
                        .fillMaxWidth()
                        .fillMaxHeight(0.93f), contentAlignment = Alignment.TopStart
                ) {
                    content {
                        hideSheetCoroutine(scope, sheetState, {}, true, onShow)
                    }
                }
            }
        }
        // Pads below the content by the navigation bar's height, because TMABottomSheet gives the
        // sheet zero content window insets.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
