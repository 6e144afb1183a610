/*
 * Declares LocalDispatcherOwner with NullLambda as its default factory, so reading it where
 * nothing is provided gives null, plus a composable that resolves an e0 starting from that local.
 * The fallbacks run lazily: the view sequence is only built when the local is null, and only its
 * first element is pulled. The context walk only runs when that also yields null. Casting to e0?
 * throws if the local or the sequence yields a value of another type.
 */
package app.compose

import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import backnav.ViewOwnerLookup
import c.e0
import com.ralrimex.android.flyone.ui.signup.SwitchFunction
import sequences.DerivedIterator
import sequences.DerivedSequence
import sequences.SequenceSupport

/**
 * A composition local holding the back-press dispatcher owner.
 */
public val LocalDispatcherOwner: ProvidableCompositionLocal<Any?> =
    compositionLocalOf(defaultFactory = NullLambda)

/** Returns the provided owner, else looks it up through the view tree and then the context chain. */
@Composable
internal fun currentDispatcherOwner(): e0? {
    var owner = LocalDispatcherOwner.current as e0?
    if (owner == null) {
        val lineage = SequenceSupport.generate(LocalView.current, ViewOwnerLookup.parentOf)
        val owners = DerivedSequence(DerivedSequence(lineage, ViewOwnerLookup.isOwner, 2), SwitchFunction(9), 0)
        val iterator = DerivedIterator(owners)
        owner = (if (!iterator.hasNext()) null else iterator.next()) as e0?
    }
    if (owner == null) {
        var context = LocalContext.current
        // Only ContextWrapper instances are tested, so a plain Context anywhere in the chain,
        // including the first one, ends the walk without being checked.
        while (context is ContextWrapper) {
            if (context is e0) {
                owner = context
                break
            }
            context = context.baseContext
        }
    }
    return owner
}
