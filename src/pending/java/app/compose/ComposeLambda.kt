/*
 * Adapts a stored back callback into a composable (Composer, Int) function. Kind 0 casts the
 * callback to a no-argument function and renders SimpleBackHandler; any other kind casts it to a
 * two-argument function and renders EventBackHandler. Both pass flag and the stored changed value
 * with bit 1 set, run through updateChangedFlags.
 */
package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import eventback.EventBackHandler
import simpleback.SimpleBackHandler

class ComposeLambda(
    private val flag: Boolean,
    private val callback: Function<*>,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changedFlags: Int) {
        when (kind) {
            0 -> {
                val onBack = callback as () -> Unit
                val p4 = updateChangedFlags(changed or 1)
                SimpleBackHandler.render(flag, onBack, composer, p4)
            }
            else -> {
                val onBack = callback as (Any?, Any?) -> Any?
                val p4 = updateChangedFlags(changed or 1)
                EventBackHandler.render(flag, onBack, composer, p4)
            }
        }
    }
}
