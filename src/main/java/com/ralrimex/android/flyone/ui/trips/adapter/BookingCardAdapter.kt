/*
 * Shows a list of booking cards in a RecyclerView, one BookingCardPanel per card. Each view holder
 * wraps a panel built in onCreateViewHolder. On bind, the holder passes its card, the shared view
 * model's station repository and the listener to the panel. Replacing the list through
 * refreshUserBookingCards redraws every row.
 */
package com.ralrimex.android.flyone.ui.trips.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.booking.BookingCard
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.trips.BookingCardPanel

class BookingCardAdapter(
    val mainViewModel: MainViewModel,
    var userBookingList: List<BookingCard>,
    val onBookingListener: OnBookingListener?
) : RecyclerView.Adapter<BookingCardAdapter.BookingCardViewHolder>() {

    /**
     * The adapter calls none of these itself; it hands the listener unchanged to each panel
     * through bind.
     */
    interface OnBookingListener {
        fun onBookingSelected(bookingCard: BookingCard)
        fun onRebookSelected(bookingCard: BookingCard)

        fun onInfoClicked(bookingCard: BookingCard)
        fun onBoardingPassSelected(bookingCard: BookingCard)
        fun onCancelSelected(bookingCard: BookingCard)
        fun onCheckInSelected(bookingCard: BookingCard)
        fun onCompletePaymentSelected(bookingCard: BookingCard)
    }

    class BookingCardViewHolder(
        private val bookingCardPanel: BookingCardPanel,
        val mainViewModel: MainViewModel
    ) : RecyclerView.ViewHolder(bookingCardPanel.containerView) {

        /**
         * Reads the card by index from the list it is given, so callers must pass the adapter's
         * current list or the index may be out of range.
         */
        fun bind(position: Int, userBookingList: List<BookingCard>, onBookingListener: OnBookingListener?) {
            bookingCardPanel.updateView(
                userBookingList[position],
                mainViewModel.stationRepository,
                onBookingListener,
                true

            )
        }


    }

    override fun getItemCount() = userBookingList.size

    /**
     * No diff is computed, so every visible row is rebound even when only one card changed.
     */
    fun refreshUserBookingCards(bookingList: List<BookingCard>) {
        userBookingList = bookingList
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BookingCardViewHolder, position: Int) {
        holder.bind(position, userBookingList, onBookingListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookingCardViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return BookingCardViewHolder(BookingCardPanel(inflater, parent), mainViewModel)
    }

}
