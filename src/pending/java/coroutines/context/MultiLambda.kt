/*
 * Bundles many unrelated two-argument operations into one callable, and kind chooses the branch on
 * each invoke. Kinds 0 to 4 serve coroutine context folds: merging for CombinedContext.plus,
 * counting, and finding or installing thread context elements into a ThreadState. Later kinds
 * forward to panel, settings and inset helpers, or act as Compose bodies driven by a Composer and
 * a change mask. A preview composable toggles a bottom sheet from remembered state.
 */
package coroutines.context

import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import bottomsheet.BottomSheetSizing
import bottomsheet.TMABottomSheet
import bottomsheet.TMABottomSheetComposables
import com.pritarel.tma.base.models.payment.PaymentMethodCode
import com.ralrimex.android.flyone.ui.booking.payment.panel.VoucherPanel
import com.ralrimex.android.flyone.ui.booking.payment.panel.WalletPanel
import com.ralrimex.android.flyone.ui.settings.`ComposableSingletons$SettingsScreenKt`
import com.ralrimex.android.flyone.ui.settings.SettingsStateAction
import com.ralrimex.android.flyone.utils.InsetsAccumulator
import com.ralrimex.android.flyone.utils.applyBottomAndSideInsetsBlock
import com.ralrimex.android.flyone.utils.applySideInsetsBlock
import com.ralrimex.android.flyone.utils.applyTopAndSideInsetsBlock
import java.math.BigDecimal
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement
import threadcontext.ThreadState

/** Several two-argument operations in one class; [kind] selects which one runs. */
class MultiLambda(val kind: Int) : (Any?, Any?) -> Any? {

    /**
     * Always selects kind 20, which matches no listed branch, so calls run the else branch.
     */
    constructor(action: () -> Unit) : this(20)

    /**
     * Each branch casts its own arguments, and a value of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(o: Any?, o1: Any?): Any? {
        return when (kind) {
            0 -> {
                // Adds an element to a context, keeping the continuation interceptor last.
                val acc = o as CoroutineContext
                val element = o1 as Element
                // Removing the element's key first means a same-key element is replaced rather
                // than duplicated.
                val removed = acc.minusKey(element.key)
                if (removed === EmptyContext) {
                    element
                } else {
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) {
                        CombinedContext(element, removed)
                    } else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        // When the interceptor was the only other element, no inner node is
                        // needed.
                        if (left === EmptyContext) {
                            CombinedContext(interceptor, element)
                        } else {
                            CombinedContext(interceptor, CombinedContext(element, left))
                        }
                    }
                }
            }
            // Step for fold(0): adds one per element, which gives the element count.
            1 -> (o as Int) + 1
            2 -> {
                // Counts thread context elements; a count of zero yields the element itself.
                val element = o1 as Element?
                if (element is ThreadContextElement<*>) {
                    // A non-Int accumulator, such as an element returned earlier, counts as 1.
                    // Seeded with 0, the first thread element returns itself, the second gives 2
                    // and the third gives 3.
                    val count = (o as? Int) ?: 1
                    if (count == 0) element else count + 1
                } else {
                    o
                }
            }
            // Keeps the first thread context element it meets. Since fold visits the oldest
            // element first, that is the innermost one.
            3 -> {
                val found = o as ThreadContextElement<*>?
                val element = o1 as Element?
                found ?: (element as? ThreadContextElement<*>)
            }
            // Installs state.context through each thread context element. The returned old value
            // and the element are stored at the same index of two arrays, and then index moves on,
            // so the arrays need one slot per thread element.
            4 -> {
                val state = o as ThreadState
                val element = o1 as Element?
                if (element is ThreadContextElement<*>) {
                    val oldValue = element.updateThreadContext(state.context)
                    val values = state.values
                    val index = state.index
                    values[index] = oldValue
                    val elements = state.elements
                    state.index = index + 1
                    elements[index] = element
                }
                state
            }
            // Kinds 5 to 12 only forward both arguments, cast to nullable types, to outside
            // helpers and return what those helpers return.
            5 -> VoucherPanel.ignorePaymentMethodChange(o as Boolean?, o1 as PaymentMethodCode?)
            6 -> VoucherPanel.ignoreAmountChange(o as Boolean?, o1 as BigDecimal?)
            7 -> WalletPanel.ignoreBalanceChange(o as Boolean?, o1 as BigDecimal?)
            8 -> `ComposableSingletons$SettingsScreenKt`.settingsContent(o as Composer?, o1 as Int?)
            9 -> `ComposableSingletons$SettingsScreenKt`.settingsSecondaryContent(o as Composer?, o1 as Int?)
            10 -> applyBottomAndSideInsetsBlock(o as ViewGroup.MarginLayoutParams?, o1 as InsetsAccumulator?)
            11 -> applySideInsetsBlock(o as ViewGroup.MarginLayoutParams?, o1 as InsetsAccumulator?)
            12 -> applyTopAndSideInsetsBlock(o as ViewGroup.MarginLayoutParams?, o1 as InsetsAccumulator?)
            // Returns the first argument as a Boolean and ignores the second.
            13 -> o as Boolean
            // Kinds 14 and 15 do the same thing: context plus element, which for a CombinedContext
            // runs the kind 0 merge.
            14 -> (o as CoroutineContext).plus(o1 as Element)
            15 -> (o as CoroutineContext).plus(o1 as Element)
            16 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // With changed = 2 the first argument is false, which lets the composer skip to
                // the group end; otherwise the body runs, and here it only emits trace events.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            142072472, changed, -1,
                            "com.example.ui.composables.dialogs.bottomdialogs.ComposableSingletons\$TMABottomSheetKt.lambda\$142072472.<anonymous> (TMABottomSheet.kt:60)"
                        )
                    }
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Runs the preview composable through invokeComposable with this composer and mask.
            17 -> {
                invokeComposable(o as Composer, o1 as Int) { BottomSheetPreviewContent() }
                Unit
            }
            18 -> {
                val composer = o as Composer
                val changed = o1 as Int
                // Opening and closing the replace group must pair. Between them the branch builds
                // insets of zero on every side, and those insets are returned.
                composer.startReplaceGroup(1499041529)
                if (isTraceInProgress()) {
                    traceEventStart(
                        1499041529, changed, -1,
                        "com.example.ui.composables.dialogs.bottomdialogs.TMABottomSheet.<anonymous> (TMABottomSheet.kt:58)"
                    )
                }
                val insets = WindowInsets(0.dp, 0.dp, 0.dp, 0.dp)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                composer.endReplaceGroup()
                insets
            }
            // Compares the two arguments with equals, so two nulls count as equal.
            19 -> o == o1
            else -> {
                val composer = o as Composer
                val changed = o1 as Int
                // Uses the same skip rule as kind 16, but the body also opens and closes an empty
                // replace group.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    if (isTraceInProgress()) {
                        traceEventStart(
                            1044593194, changed, -1,
                            "com.example.ui.composables.dialogs.option_selection_dialog.OptionSelectionDialog.<anonymous> (OptionSelectionDialog.kt:94)"
                        )
                    }
                    composer.startReplaceGroup(-1861092840)
                    composer.endReplaceGroup()
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}

/** Runs a composable lambda with an explicit [composer] and change mask. */
@Suppress("UNCHECKED_CAST")
private fun invokeComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) {
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
}

/**
 * Draws a full-size cyan box with a centred button and, while showSheet is true, a bottom sheet.
 * The button's click action and the sheet's action are both SettingsStateAction objects that hold
 * showSheet, with codes 6 and 7.
 */
@Composable
private fun BottomSheetPreviewContent() {
    // remember keeps the flag across recompositions, and reading value below makes the sheet
    // appear or vanish as the flag changes.
    val showSheet = remember { mutableStateOf(false) }
    Box(
        modifier = Modifier.fillMaxSize().background(Color.Cyan),
        contentAlignment = Alignment.Center,
    ) {
        // Wrapping the action in remember reuses one object instead of creating a new one on every
        // recomposition.
        Button(
            onClick = remember { SettingsStateAction(showSheet, 6) },
            content = TMABottomSheetComposables.buttonContent,
        )
    }
    if (showSheet.value) {
        TMABottomSheet(
            "BottomSheet", false, BottomSheetSizing.DYNAMIC, null, null, null, null, false, false,
            remember { SettingsStateAction(showSheet, 7) }, 0L, 0L, 0L, 0L,
            TMABottomSheetComposables.sheetContent,
        )
    }
}
