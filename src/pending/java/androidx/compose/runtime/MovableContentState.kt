package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.MutableScatterMap
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.compose.runtime.collection.sortedBy
import androidx.compose.runtime.internal.StabilityInferred

@InternalComposeApi
@StabilityInferred(parameters = 0)
class MovableContentState(
    internal val slotTable: SlotTable
) {

    /**
     * Closes groups outward while the writer is inside a group that ends at or before location. It
     * stops at the innermost open group that extends past location, or at the root. Passing
     * Int.MAX_VALUE closes every open group.
     */
    private fun SlotWriter.closeToGroupContaining(location: Int) {
        while (parent >= 0 && currentGroupEnd <= location) {
            skipToGroupEnd()
            endGroup()
        }
    }

    /**
     * openParent expects the writer to be closed to a group containing the [location]. It opens all
     * groups in between until it reaches the [location] which is should currently point to the start
     * of a group, contained in the last group for which `startGroup()` was called.
     */
    private fun SlotWriter.openParent(location: Int) {
        closeToGroupContaining(location)
        // A sibling whose next group starts after location must contain it, so it is opened.
        // Otherwise it lies wholly before location and is skipped.
        while (currentGroup != location && !isGroupEnd) {
            if (location < nextGroup) {
                startGroup()
            } else skipGroup()
        }
        // Reaching the end of the parent without landing on location means the groups do not nest
        // the way the anchor claims.
        if (currentGroup != location) composeImmediateRuntimeError("Unexpected slot table structure")
        startGroup()
    }

    /**
     * Extract all the [MovableContentStateReference] movable content state for content composed within [slotTable].
     */
    internal fun extractNestedStates(
        applier: Applier<*>,
        nestedStates: ObjectList<MovableContentStateReference>
    ): ScatterMap<MovableContentStateReference, MovableContentState> {
        // Only extract states whose anchors are owned by this slot table.
        @Suppress("NAME_SHADOWING")
        val nestedStates = if (nestedStates.any { !slotTable.ownsAnchor(it.anchor) }) {
            // A copy is made only when some reference is not owned here; otherwise the caller's
            // list is used unchanged.
            val ownedStates = MutableObjectList<MovableContentStateReference>()
            nestedStates.forEach { if (slotTable.ownsAnchor(it.anchor)) ownedStates.add(it) }
            ownedStates
        } else nestedStates

        // Handling references in table order lets the writer move forward through the table
        // without revisiting closed groups.
        val sortedStates = nestedStates.sortedBy { slotTable.anchorIndex(it.anchor) }
        // Nothing owned: no writer is opened.
        if (sortedStates.isEmpty()) return emptyScatterMap()

        val result = MutableScatterMap<MovableContentStateReference, MovableContentState>()
        val writer = slotTable.openWriter()
        try {
            sortedStates.forEach { reference ->
                val anchor = reference.anchor
                // The index is read through the writer so it reflects edits made by earlier
                // extractions in this loop.
                val anchorIndex = writer.anchorIndex(anchor)
                val parent = writer.parent(anchorIndex)
                // Close to the group containing the parent of the movable content group, then
                // open back down to that parent.
                writer.closeToGroupContaining(parent)
                writer.openParent(parent)
                // Advance to the group that needs to be extracted.
                writer.advanceBy(anchorIndex - writer.currentGroup)
                // Extract the movable content at the current group.
                result[reference] = reference.composition.extractMovableContentAtCurrent(
                    reference,
                    writer,
                    applier
                )
            }

            // Close remaining groups
            writer.closeToGroupContaining(Int.MAX_VALUE)
        } catch (e: Throwable) {
            // On any failure the writer is closed with false before rethrowing, so it is never
            // left open.
            writer.close(false)
            throw e
        }
        writer.close(true)
        return result
    }
}
