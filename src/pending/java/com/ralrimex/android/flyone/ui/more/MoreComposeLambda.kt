/*
 * Lets one Function3 class stand for three composable bodies, chosen by caseIndex. firstArg and
 * secondArg are captured at construction, and the three invoke arguments are cast differently in
 * each case. Case 0 draws the More screen from a MoreUiState and a click callback. Case 1 passes a
 * Spannable and a four-argument function to an extension function. Any other index renders a
 * bottom sheet body. A captured or passed value of the wrong type makes its cast throw
 * ClassCastException, so each instance must be built with the types its index expects.
 */
package com.ralrimex.android.flyone.ui.more

import android.text.Spannable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.platform.extensions.SpannableExtensions_androidKt
import bottomsheet.BottomSheetContent
import bottomsheet.bottomSheetBody

// Shared body of several composable lambdas; caseIndex selects which one runs.
@Suppress("UNCHECKED_CAST")
class MoreComposeLambda(
    val firstArg: Any?,
    val secondArg: Function<*>,
    val caseIndex: Int,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The parameters change meaning by case: in case 0 and the default case receiver is the
     * Composer and end the changed flags, while case 1 treats target, receiver and end as a
     * SpanStyle and two Ints.
     */
    override operator fun invoke(target: Any?, receiver: Any?, end: Any?): Any? =
        when (caseIndex) {
            0 -> moreScreenContent(
                uiState = firstArg as MoreUiState,
                itemClicked = secondArg as (MoreIntent) -> Unit,
                innerPadding = target as PaddingValues,
                composer = receiver as Composer,
                changed = end as Int,
            )

            1 -> SpannableExtensions_androidKt.a(
                firstArg as Spannable,
                secondArg as Function4<Any?, Any?, Any?, Any?, Any?>,
                target as SpanStyle,
                receiver as Int,
                end as Int,
            )

            else -> {
                val content = firstArg as BottomSheetContent
                val onItemClick = secondArg as Function1<Any?, Unit>
                val composer = receiver as Composer
                val changed = end as Int
                // The body runs only when the composer says it must execute for these changed
                // flags; otherwise skipToGroupEnd skips the group and keeps what was composed
                // before.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Trace markers are emitted only while a trace is recording, and the start and
                    // end calls are guarded by the same check so they stay paired.
                    if (isTraceInProgress()) {
                        traceEventStart(
                            86255485,
                            changed,
                            -1,
                            "com.superstreams.tma.composables.dialogs.bottomdialogs.ContentBottomSheet.<anonymous> (ContentBottomSheet.kt:68)",
                        )
                    }
                    // The trailing 0 is the changed-flags value passed to the nested call.
                    bottomSheetBody(content, onItemClick, composer, 0)
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                // Returns Unit so this branch yields a value for the Any? result, as the other
                // cases do.
                Unit
            }
        }
}
