/*
 * Builds ViewPager pages for one booking, one card per journey, and reports button taps through
 * OnMyBookingCardListener by journey index or with the whole booking. instantiateItem inflates a
 * card and has populateView fill it. populateView writes the header fields, then picks one action
 * state: a cancelled segment, pending payment, or a check-in state read from the first segment's
 * segmentInfo. Every path through populateView, including its early returns, ends by calling
 * updateFlight to fill in the flight-number row. Station names, city names and time zones come
 * from BookingDetailViewModel.
 */
package com.ralrimex.android.flyone.ui.trips.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingStatus
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.DATE_HOUR_MINUTES
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.SERVER_DATE_FORMAT
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.formatBookingCard
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.formatLongDate
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.formatTime
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.getHoursAndMinutesDifferenceFromNow
import com.pritarel.tma.base.models.utils.TMADateUtils.Companion.parseTime
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.HomeItemBookingCardBinding
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import com.ralrimex.android.flyone.ui.trips.setOnClickAction
import java.math.BigDecimal
import java.util.Date

class MyBookingJourneyCardAdapter(
    val context: Context?,
    val booking: Booking,
    val bookingDetailViewModel: BookingDetailViewModel,
    val onMyBookingCardListener: OnMyBookingCardListener
) :
    PagerAdapter() {

    interface OnMyBookingCardListener {
        fun onCheckInSelected(journeyIndex: Int)
        fun onBoardingPassSelected(journeyIndex: Int)

        fun onCompletePaymentSelected(booking: Booking)
    }


    /**
     * One page per journey, so a booking with no journeys gives an empty pager.
     */
    override fun getCount(): Int {
        return booking.journeys.size
    }

    /**
     * instantiateItem returns the inflated layout itself as the page key, so identity comparison
     * is enough to match a page to its view.
     */
    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    /**
     * The card is inflated without attaching, filled in, and then added once to the pager
     * container.
     */
    override fun instantiateItem(collection: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        val layout = inflater.inflate(R.layout.home_item_booking_card, collection, false) as ViewGroup
        populateView(layout, position)
        collection.addView(layout)
        return layout
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

    }

    /**
     * Preconditions: journeyIndex must be within booking.journeys, and the journey needs at least
     * one segment, because first() and last() throw on an empty list. A journey with one segment
     * uses that segment for both ends.
     */
    @SuppressLint("SetTextI18n")
    private fun populateView(layout: View, journeyIndex: Int) {

        val binding = HomeItemBookingCardBinding.bind(layout)
        val journey = booking.journeys[journeyIndex]

        val firstSegment = journey.segments.first()
        val lastSegment = journey.segments.last()

        binding.apply {

            bookingReference.text = booking.reference

            // The departure string is parsed with the long date format and printed in the card
            // format; text that does not parse makes parse throw.
            textDepartureDate.text = formatBookingCard().format(formatLongDate().parse(firstSegment.departure))

            textDeparture.text = context?.getString(R.string.booking_card_station_format, firstSegment.origin)
            textArrival.text = context?.getString(R.string.booking_card_station_format, lastSegment.destination)

            // The first two summary slots are fixed to "-". The stop count is the segment count
            // minus one, so 3 segments give 2 stops through the plural resource. With a null
            // context the summary text becomes null.
            textSummery.text = context?.let {
                it.getString(
                    R.string.booking_card_summery,
                    "-",
                    "-",
                    it.resources.getQuantityString(R.plurals.plural_stops, journey.segments.size - 1, journey.segments.size - 1),
                    // Local times at both ends: the duration counts each end's time zone, as my trips does.
                    journey.getDuration(
                        bookingDetailViewModel.getTimeZone(firstSegment.origin),
                        bookingDetailViewModel.getTimeZone(lastSegment.destination)
                    )
                )
            }
            textDepartureCity.text = bookingDetailViewModel.getCityName(firstSegment.origin)
            textArrivalCity.text = bookingDetailViewModel.getCityName(lastSegment.destination)

            textDepartTime.text = formatTime(firstSegment.departure, DATE_HOUR_MINUTES)
            textArrivalTime.text = formatTime(lastSegment.arrival, DATE_HOUR_MINUTES)

            // Only the last cancelled segment's route is kept. If A-B and B-C are both cancelled,
            // the message shows "B-C".
            var flightRoute = ""
            var cancelledFlight = false

            journey.segments.forEach {
                if (it.status == BookingStatus.CANCELLED.value) {
                    flightRoute = "${it.origin}-${it.destination}"
                    cancelledFlight = true
                }
            }

            // A cancelled segment takes priority over payment and check-in: the action rows are
            // hidden and a red cancelled badge is shown.
            if (cancelledFlight) {
                buttonView.visibility = View.GONE
                linearLayout14.visibility = View.GONE
                flightCanceledLayout.visibility = View.VISIBLE
                flightCanceledLayout.isEnabled = false
                flightCanceled.text = String.format(layout.context.resources.getString(R.string.flight_canceled_msg), flightRoute)
                flightSegmentStatus.visibility = View.VISIBLE
                flightSegmentStatus.setBackgroundResource(R.drawable.red_round_background)
                flightSegmentStatus.text = root.context.getString(R.string.status_cancelled)

            } else {
                // A booking is pending payment if it is on hold or still owes money. The
                // BigDecimal comparison uses compareTo, so a balance of 0.00 counts as nothing
                // due. The check-in button is reused as the complete-payment button.
                if (booking.status == BookingStatus.HOLD.value || booking.price.balanceDue > BigDecimal.ZERO) {
                    linearLayout14.visibility = View.VISIBLE
                    flightCanceledLayout.visibility = View.GONE
                    buttonView.visibility = View.GONE
                    buttonCheckIn.text = root.context.getString(R.string.pending_paymnet_button)
                    buttonCheckIn.visibility = View.VISIBLE
                    buttonCheckIn.setOnClickAction {
                        onMyBookingCardListener.onCompletePaymentSelected(booking)
                    }
                    buttonUnavailable.visibility = View.GONE
                    flightSegmentStatus.visibility = View.VISIBLE
                    flightSegmentStatus.setBackgroundResource(R.drawable.warning_round_background)
                    flightSegmentStatus.text = root.context.getString(R.string.pending)

                } else {

                    flightSegmentStatus.visibility = View.GONE
                    linearLayout14.visibility = View.VISIBLE

                    buttonViewText.text = layout.context.getString(R.string.boarding_pass)
                    // Only the first segment's info decides check-in state; it is null when no
                    // segmentInfo has that segment's reference.
                    val currentSegmentInfo = booking.segmentInfo.find { segmentInfo ->
                        segmentInfo.segmentRef == firstSegment.reference
                    }

                    when {
                        // Mixed group: check-in is open, some passengers are still unchecked and
                        // at least one is checked in. Both the boarding-pass and check-in buttons
                        // are shown, then the method returns early after filling the flight row.
                        currentSegmentInfo != null && currentSegmentInfo.checkInEnabled && currentSegmentInfo.hasUncheckedInPassengers() -> {
                            if (currentSegmentInfo.passengers.any { it.checkedIn }) {
                                buttonView.visibility = View.VISIBLE
                                buttonCheckIn.visibility = View.VISIBLE

                                buttonView.setOnClickListener {
                                    onMyBookingCardListener.onBoardingPassSelected(journeyIndex)
                                }

                                buttonCheckIn.setOnClickListener {
                                    onMyBookingCardListener.onCheckInSelected(journeyIndex)
                                }

                                updateFlight(layout, booking.journeys[journeyIndex].segments)
                                return
                            }
                        }
                    }

                    when {

                        // Reached only when no passenger is checked in yet, so only the check-in
                        // button is shown.
                        currentSegmentInfo != null &&
                                currentSegmentInfo.checkInEnabled && currentSegmentInfo.hasUncheckedInPassengers() -> {

                            buttonView.visibility = View.GONE

                            buttonCheckIn.visibility = View.VISIBLE
                            buttonCheckIn.setOnClickListener {
                                onMyBookingCardListener.onCheckInSelected(journeyIndex)
                            }

                        }

                        // Reached when check-in is closed or no passenger is left unchecked, and
                        // at least one passenger is checked in. The check-in button is relabelled
                        // to open the boarding pass.
                        currentSegmentInfo?.passengers?.any { it.checkedIn } == true -> {
                            buttonView.visibility = View.GONE
                            buttonCheckIn.visibility = View.VISIBLE
                            buttonCheckIn.text = layout.context.getString(R.string.boarding_pass)
                            buttonCheckIn.setOnClickListener {
                                onMyBookingCardListener.onBoardingPassSelected(journeyIndex)
                            }

                            updateFlight(layout, booking.journeys[journeyIndex].segments)

                            return
                        }
                        else -> {

                            // No action is possible, so a disabled unavailable button is shown.
                            // Its subtext says closed once checkInEnd has passed, or gives a
                            // countdown if checkInStart is still ahead. If neither holds, the
                            // layout's default subtext is left as is.
                            buttonCheckIn.visibility = View.GONE

                            buttonView.visibility = View.GONE
                            buttonUnavailable.visibility = View.VISIBLE
                            buttonUnavailable.isEnabled = false
                            if (!currentSegmentInfo?.checkInEnd.isNullOrEmpty() &&
                                parseTime(currentSegmentInfo?.checkInEnd, SERVER_DATE_FORMAT).before(Date())
                            ) {
                                buttonUnavailableSubText.text = layout.context.getString(R.string.checkin_closed)
                            } else if (
                                !currentSegmentInfo?.checkInStart.isNullOrEmpty() && parseTime(
                                    currentSegmentInfo?.checkInStart,
                                    SERVER_DATE_FORMAT
                                ).after(Date())
                            ) {
                                // The countdown is worked out against the journey origin's time
                                // zone. The !! is only reached after checkInStart was checked as
                                // non-empty.
                                buttonUnavailableSubText.text =
                                    context?.getString(
                                        R.string.checkin_opens_x,
                                        getHoursAndMinutesDifferenceFromNow(
                                            context.getString(R.string.booking_card_in),
                                            bookingDetailViewModel.getTimeZone(booking.journeys[journeyIndex].origin),
                                            currentSegmentInfo?.checkInStart!!
                                        )
                                    )
                            }
                            Unit
                        }
                    }


                }
            }
        }
        // The cancelled, pending and check-in-only paths fall through to here; the other paths
        // called updateFlight before returning.
        updateFlight(layout, booking.journeys[journeyIndex].segments)
    }

    /**
     * Only 1 or 2 segments are handled; with 3 or more, neither flight layout is made visible by
     * this method. A direct flight shows carrier code and number joined, for example "XY" and
     * "123" give "XY123". Two segments show the connecting station and the two flight numbers
     * without carrier codes.
     */
    @SuppressLint("SetTextI18n")
    private fun updateFlight(layout: View, segments: List<Segment>) {
        // Binds again to the same layout rather than keeping the earlier binding, so nothing is
        // stored between the two calls.
        val binding = HomeItemBookingCardBinding.bind(layout)
        when (segments.size) {
            1 -> {
                binding.layoutDirect.visibility = View.VISIBLE
                binding.tDirectFlight.text = segments.first().flightInfo.carrierCode + segments.first().flightInfo.flightNumber
            }
            2 -> {
                binding.layout2segment.visibility = View.VISIBLE
                binding.tStop.text = segments.first().destination
                binding.tFirstSeg.text = segments.first().flightInfo.flightNumber
                binding.tSecondSeg.text = segments.last().flightInfo.flightNumber
            }
        }
    }
}
