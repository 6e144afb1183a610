/*
 * Wraps Material3's ModalBottomSheet around a header and sized body drawn by BottomSheetContent.
 * It remembers one sheet state and one coroutine scope and hands both to that content, so every
 * hide path animates the same sheet. Color defaults are read from ThemeLocal.current when the call
 * is composed. scrimColor reaches only the action bar; ModalBottomSheet keeps its default scrim.
 */
package app.bottomsheet

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.ThemeLocal
import icons.AppIcons

@Composable
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
fun TMABottomSheet(
    title: String,
    dismissible: Boolean = true,
    sheetType: SheetType,
    icon: ImageVector = AppIcons.sheetIcon,
    closeIcon: ImageVector? = null,
    onDismissRequest: () -> Unit = {},
    onHide: () -> Unit = {},
    skipPartiallyExpanded: Boolean = true,
    showHandle: Boolean = true,
    onShow: () -> Unit,
    backgroundColor: Color = ThemeLocal.current.getColors().contentColor,
    contentColor: Color = ThemeLocal.current.getColors().content,
    scrimColor: Color = ThemeLocal.current.getColors().content,
    borderColor: Color = ThemeLocal.current.getColors().content,
    content: @Composable (() -> Unit) -> Unit,
) {
    // Partial expansion is always skipped here. The skipPartiallyExpanded parameter only decides
    // whether the start icon hides the sheet.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Tied to this composable's lifetime, so hides launched on it are cancelled when it leaves
    // composition.
    val scope = rememberCoroutineScope()
    // Top corners are rounded by 16 dp only when the sheet is dismissible; otherwise they are
    // square.
    val shape = if (!dismissible) RoundedCornerShape(
        topStart = 0.dp,
        topEnd = 0.dp
    ) else RoundedCornerShape(
        topStart = 16.dp,
        topEnd = 16.dp
    )
    // No handle is drawn, whatever showHandle says (material3 1.3 has no switch for dragging). A scrim tap or back press
    // hides the sheet and then runs onShow. The caller's onDismissRequest is not called here.
    ModalBottomSheet(
        onDismissRequest = { hideSheetCoroutine(scope, sheetState, {}, true, onShow) },
        modifier = Modifier,
        sheetState = sheetState,
        dragHandle = {},
        contentWindowInsets = { WindowInsets(0, 0, 0, 0) },
        content = {
            with(BottomSheetContent(
                backgroundColor,
                contentColor,
                scrimColor,
                borderColor,
                title,
                icon,
                closeIcon,
                onDismissRequest,
                skipPartiallyExpanded,
                scope,
                sheetState,
                onShow,
                onHide,
                showHandle,
                dismissible,
                sheetType,
                content
            )) {
                // Content is a ColumnScope extension declared inside BottomSheetContent. The
                // with() call supplies the dispatch receiver, and the sheet's content lambda
                // supplies ColumnScope.
                Content()
            }
        },
        shape = shape
    )
}
