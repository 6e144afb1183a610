/*
 * An ItemTouchHelper callback that passes each swipe to a listener together with the row's adapter
 * position. While a row is touched it hands only the row's foreground view to the default UI
 * helper, so that view slides over the rest of the row beneath it. Each view-holder cast expects
 * TravellerProfilesAdapter.MyTravellerProfilesViewHolder, so it works only with that adapter's
 * rows. convertToAbsoluteDirection turns relative START/END flags into LEFT/RIGHT for the layout
 * direction.
 */
package com.ralrimex.android.flyone.ui.member

import android.graphics.Canvas
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

@StabilityInferred(parameters = 0)
class RecyclerItemTouchHelper(dragDirs: Int, swipeDirs: Int, private val listener: RecyclerItemTouchHelperListener): ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {
    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The position is read here and passed on, so the listener gets it next to the view
        // holder.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        // ItemTouchHelper passes a null holder when the touch ends, so that call does nothing
        // here.
        viewHolder?.let {
            val foregroundView: View = (it as TravellerProfilesAdapter.MyTravellerProfilesViewHolder).viewForeground
            ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView)
        }
    }

    override fun onChildDraw(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val foregroundView: View = (viewHolder as TravellerProfilesAdapter.MyTravellerProfilesViewHolder).viewForeground
        // Moves only the foreground by dX and dY; the rest of the row stays in place.
        ItemTouchHelper.Callback.getDefaultUIUtil().onDraw(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive
        )
    }

    override fun onChildDrawOver(
        c: Canvas, recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, dX: Float, dY: Float, actionState: Int, isCurrentlyActive: Boolean
    ) {
        val foregroundView: View = (viewHolder as TravellerProfilesAdapter.MyTravellerProfilesViewHolder).viewForeground
        ItemTouchHelper.Callback.getDefaultUIUtil().onDrawOver(c, recyclerView, foregroundView, dX, dY, actionState, isCurrentlyActive
        )
    }

    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
        val foregroundView: View = (viewHolder as TravellerProfilesAdapter.MyTravellerProfilesViewHolder).viewForeground
        // Resets the foreground after a swipe finishes or is cancelled, so a reused holder starts
        // undisplaced.
        ItemTouchHelper.Callback.getDefaultUIUtil().clearView(foregroundView)
    }

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        var flags = flags
        // 0x303030 holds the START and END flags of every action state
        val masked: Int = flags and 0x303030
        // With no START or END bits, as with the LEFT-only swipe set up by ProfilePickerView, the
        // flags come back unchanged.
        if (masked == 0) {
            return flags
        }
        flags = flags and masked.inv()
        if (layoutDirection == 0) {
            // In a left-to-right layout a shift by 2 turns START into LEFT and END into RIGHT.
            flags = flags or (masked shr 2)
        } else {
            flags = flags or ((masked shr 1) and 0x303030.inv())
            // Right-to-left: START shifted by 1 lands on RIGHT outside the mask, while END shifted
            // by 1 lands on START and then on LEFT after the shift by 2; e.g. START alone (16)
            // becomes RIGHT (8).
            flags = flags or (((masked shr 1) and 0x303030) shr 2)
        }
        return flags
    }

    interface RecyclerItemTouchHelperListener {
        fun onSwiped(viewHolder: RecyclerView.ViewHolder?, direction: Int, position: Int)
    }
}
