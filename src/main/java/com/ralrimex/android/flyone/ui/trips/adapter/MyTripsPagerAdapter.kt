/*
 * Supplies a two-page ViewPager of booking lists: page 0 shows upcoming trips and page 1 shows
 * flown trips. Each page's list uses one BookingCardAdapter, created empty in init and kept for
 * the adapter's lifetime, so updateBookings can refill it whether or not the page has been
 * inflated. instantiateItem stores each page's empty-state view, which updateBookings then shows
 * or hides. The constructor lists only decide the first empty-state visibility, so card data
 * reaches the lists through updateBookings.
 */
package com.ralrimex.android.flyone.ui.trips.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.MyBookingTabviewBinding
import com.ralrimex.android.flyone.ui.main.MainViewModel

class MyTripsPagerAdapter(
    val context: Context?,
    var upcomingBookings: List<BookingCard>,
    var flownBookings: List<BookingCard>,
    val mainViewModel: MainViewModel,
    val listener: BookingCardAdapter.OnBookingListener?
): PagerAdapter() {
    /**
     * Set when the matching page is inflated and null before that, so updates made earlier skip
     * the empty-state view.
     */
    var upcomingNoBookings: View? = null
    var flownNoBookings: View? = null

    /**
     * Reused whenever a page is rebuilt, so a recreated page shows the last cards passed in.
     */
    var upcomingBookingsAdapter: BookingCardAdapter
    var flownBookingsAdapter: BookingCardAdapter

    init {
        upcomingBookingsAdapter = BookingCardAdapter(mainViewModel, ArrayList(), listener)
        flownBookingsAdapter = BookingCardAdapter(mainViewModel, ArrayList(), listener)
    }

    override fun getCount(): Int {
        // Show 2 total pages.
        return 2
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // Each page's key object is its root view, the one instantiateItem returns.
        return view === `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The view is not attached here because addView attaches it below.
        val binding = MyBookingTabviewBinding.inflate(LayoutInflater.from(context), container as ViewPager, false)

        when (position) {
            0 -> {
                upcomingNoBookings = binding.myBookingTabpageNoBookings
                binding.myBookingTabpageNoBookings.text = context?.getString(R.string.my_trips_no_upcoming_bookings)
                // This reads the current list field, so a page rebuilt after updateBookings shows
                // the right empty state.
                if (upcomingBookings.isEmpty()){
                    binding.myBookingTabpageNoBookings.visibility = View.VISIBLE
                } else {
                    upcomingNoBookings?.visibility = View.GONE
                }
                binding.myBookingTabpageList.adapter = upcomingBookingsAdapter
            }
            1 -> {
                flownNoBookings = binding.myBookingTabpageNoBookings
                binding.myBookingTabpageNoBookings.text = context?.getString(R.string.my_trips_no_flown_bookings)
                if (flownBookings.isEmpty()){
                    binding.myBookingTabpageNoBookings.visibility = View.VISIBLE
                } else {
                    flownNoBookings?.visibility = View.GONE
                }
                binding.myBookingTabpageList.adapter = flownBookingsAdapter
            }
            else -> instantiateItem(container as View, position)
        }

        container.addView(binding.root)
        return binding.root
    }

    fun updateBookings(upcomingBookings: List<BookingCard>, flownBookings: List<BookingCard>) {
        // Sorts by the std of each booking's last segment, parsed with the shared long-date
        // format, so a trip whose last leg leaves on the 10th comes before one leaving on the
        // 12th. last() throws if a journey has no segments.
        this.upcomingBookings = upcomingBookings.sortedBy { TMADateUtils.formatLongDate().parse(it.journey.segments.last().std) }
        upcomingBookingsAdapter.refreshUserBookingCards(this.upcomingBookings)
        when {
            this@MyTripsPagerAdapter.upcomingBookings.isEmpty() -> {
                // If page 0 has not been built yet, this does nothing and the adapter alone holds
                // the data.
                upcomingNoBookings?.visibility = View.VISIBLE
            }
            else -> {
                upcomingNoBookings?.visibility = View.GONE
            }
        }

        this.flownBookings = flownBookings.sortedBy { TMADateUtils.formatLongDate().parse(it.journey.segments.last().std) }
        flownBookingsAdapter.refreshUserBookingCards(this.flownBookings)
        when {
            this@MyTripsPagerAdapter.flownBookings.isEmpty() -> {
                flownNoBookings?.visibility = View.VISIBLE
            }
            else -> {
                flownNoBookings?.visibility = View.GONE
            }
        }

        // The page count stays at 2 and PagerAdapter's default getItemPosition keeps existing
        // pages, so the lists change through their own adapters.
        notifyDataSetChanged()
    }

}
