package app.tabs

import com.pritarel.tma.base.models.booking.BookingState

/** Told which tab of a flow's progress view was clicked. */
interface OnProgressTabClickListener {
    fun onTabClicked(direction: ProgressTab)

    fun onTabClicked(state: BookingState)
}
