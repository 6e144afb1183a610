/*
 * Fills a booking card layout from a BookingCard. The constructor inflates the card once, and each
 * updateView call writes the reference, date, stations, times and stop summary, then picks the
 * status and button area and ends with updateFlight for the flight-number row. The panel keeps
 * only the binding, so the click handlers set in the latest updateView call hold that call's card
 * and listener. Every journey must have at least one segment, because first() and last() throw on
 * an empty list.
 */
package com.ralrimex.android.flyone.ui.trips

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingCardSegment
import com.pritarel.tma.base.models.booking.BookingStatus
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.HomeItemBookingCardBinding
import com.ralrimex.android.flyone.ui.trips.adapter.BookingCardAdapter
import app.repository.StationRepository
import java.util.Date
import java.util.TimeZone

class BookingCardPanel(
    layoutInflater: LayoutInflater,
    group: ViewGroup?,
    addToRoot: Boolean = false
) {

    /**
     * Inflated with the caller's parent and addToRoot flag, so the caller decides whether the card
     * is attached straight away. containerView is the same root view, typed as LinearLayout.
     */
    val binding = HomeItemBookingCardBinding.inflate(layoutInflater, group, addToRoot)
    val containerView: LinearLayout = binding.root

    /**
     * Only one-segment and two-segment journeys change the views. Any other size leaves both
     * layouts as they were. For two segments, the stop shown is the first segment's destination,
     * so A→B followed by B→C shows B.
     */
    private fun updateFlight(list: List<BookingCardSegment>) {
        when (list.size) {
            1 -> {
                binding.layoutDirect.visibility = View.VISIBLE
                binding.layout2segment.visibility = View.GONE
                binding.tDirectFlight.text = binding.root.context.getString(
                    R.string.price_format_help,
                    list.first().flightDesignator.carrierCode,
                    list.first().flightDesignator.flightNo
                )
            }

            2 -> {
                binding.layout2segment.visibility = View.VISIBLE
                binding.layoutDirect.visibility = View.GONE
                binding.tStop.text = list.first().destination
                binding.tFirstSeg.text = list.first().flightDesignator.flightNo
                binding.tSecondSeg.text = list.last().flightDesignator.flightNo
            }
        }
    }

    fun updateView(
        bookingCard: BookingCard,
        stationRepository: StationRepository,
        listener: BookingCardAdapter.OnBookingListener?,
        showInfo: Boolean = false
    ) {

        // The listener may be null, and then taps on info do nothing.
        binding.info.visibility = if (showInfo) View.VISIBLE else View.GONE
        binding.info.setOnClickListener {
            listener?.onInfoClicked(bookingCard)
        }
        binding.bookingReference.text = bookingCard.reference

        // The formatter from formatBookingCard is set to UTC before it formats the first segment's
        // std.
        binding.textDepartureDate.text = TMADateUtils
            .formatBookingCard().apply { timeZone = TimeZone.getTimeZone("UTC") }
            .format(TMADateUtils.parseTimeWithTZ(bookingCard.journey.segments.first().std))

        binding.textDeparture.text = containerView
            .context
            .getString(
                R.string.booking_card_station_format,
                bookingCard.journey.segments.first().origin
            )

        binding.textArrival.text = containerView
            .context
            .getString(
                R.string.booking_card_station_format,
                bookingCard.journey.segments.last().destination
            )

        // The stop count is segments minus one, used both to choose the plural form and as its
        // argument. Three segments give 2, and one segment gives 0. The duration uses the first
        // origin's station time zone and the last destination's station time zone, looked up in
        // the repository.
        binding.textSummery.text = containerView
            .context
            .getString(
                R.string.booking_card_short_summery,
                containerView.context.resources.getQuantityString(
                    R.plurals.plural_stops,
                    bookingCard.journey.segments.size - 1,
                    bookingCard.journey.segments.size - 1
                ),
                bookingCard.journey.getDuration(
                    TimeZone.getTimeZone(
                        stationRepository.findStation(bookingCard.journey.segments.first().origin).timeZoneId
                    ),
                    TimeZone.getTimeZone(
                        stationRepository.findStation(bookingCard.journey.segments.last().destination).timeZoneId
                    )
                )
            )

        binding.textDepartureCity.text =
            stationRepository.getStationName(bookingCard.journey.segments.first().origin)
        binding.textArrivalCity.text =
            stationRepository.getStationName(bookingCard.journey.segments.last().destination)

        binding.textDepartTime.text = TMADateUtils.formatTime(
            bookingCard.journey.segments.first().std,
            TMADateUtils.DATE_HOUR_MINUTES
        )

        binding.textArrivalTime.text = TMADateUtils.formatTime(
            bookingCard.journey.segments.last().sta,
            TMADateUtils.DATE_HOUR_MINUTES
        )

        binding.buttonView.setOnClickListener {
            listener?.onBookingSelected(bookingCard)
        }

        // This pending label can still be overwritten below, when a segment turns out to be
        // cancelled.
        if ((bookingCard.bookingStatus == BookingStatus.HOLD.value) ||
            (bookingCard.bookingStatus == BookingStatus.PENDING_PAYMENT.value)
        ) {
            binding.flightSegmentStatus.visibility = View.VISIBLE
            binding.flightSegmentStatus.text =
                binding.root.context.getString(R.string.pending)
        } else {
            binding.flightSegmentStatus.visibility = View.GONE
        }

        // Cancelled Flight... 
        var isCancelledFlight = false
        // Any cancelled segment flags the whole card. segments keeps only the last cancelled
        // segment's "origin-destination" text, because each match overwrites the one before.
        var segments = ""
        for (item in bookingCard.journey.segments) {
            if (item.status == BookingStatus.CANCELLED.value) {
                isCancelledFlight = true
                segments = "${item.origin}-${item.destination}"
            }
        }
        // Cancellation is checked before booking status, so a cancelled segment on a held or
        // pending booking still shows the red cancelled state and hides linearLayout14.
        if (isCancelledFlight) {
            binding.linearLayout14.visibility = View.GONE
            binding.flightCanceledLayout.visibility = View.VISIBLE
            binding.flightCanceledLayout.isEnabled = false
            binding.flightCanceled.text =
                String.format(
                    binding.root.resources.getString(R.string.flight_canceled_msg),
                    segments
                )

            binding.flightSegmentStatus.visibility = View.VISIBLE
            binding.flightSegmentStatus.setBackgroundResource(R.drawable.red_round_background)
            binding.flightSegmentStatus.text =
                binding.root.context.getString(R.string.status_cancelled)
        }
        else if (bookingCard.bookingStatus != BookingStatus.HOLD.value && bookingCard.bookingStatus != BookingStatus.PENDING_PAYMENT.value && bookingCard.bookingStatus != BookingStatus.HOLD_FARE.value) {
            // Reached for any booking status other than HOLD, PENDING_PAYMENT and HOLD_FARE with
            // no cancelled segment.
            binding.flightSegmentStatus.visibility = View.GONE
            binding.linearLayout14.visibility = View.VISIBLE
            binding.flightCanceledLayout.visibility = View.GONE

            // The action buttons are reset first, so at most one of check-in, boarding pass or
            // unavailable is shown after the checks below.
            binding.buttonView.visibility = View.VISIBLE
            binding.buttonCheckIn.visibility = View.GONE
            binding.buttonUnavailable.visibility = View.GONE

            // Order of precedence: the check-in flag wins, then the boarding-pass flag or an
            // already checked-in booking, and last a known check-in start date.
            if (bookingCard.bookingCardButtons.checkin) {
                // Show check in button
                binding.buttonCheckIn.visibility = View.VISIBLE
                binding.buttonCheckIn.text =
                    binding.root.context.getString(R.string.check_in)
                binding.buttonCheckIn.setOnClickListener {
                    listener?.onCheckInSelected(bookingCard)
                }
            } else if (!bookingCard.bookingCardButtons.checkin &&
                (bookingCard.bookingCardButtons.boardingpass || bookingCard.checkedIn)
            ) {
                // Show Boarding pass button
                binding.buttonCheckIn.visibility = View.VISIBLE
                binding.buttonCheckIn.text =
                    binding.root.context.getString(R.string.boarding_pass)
                binding.buttonCheckIn.setOnClickListener {
                    listener?.onBoardingPassSelected(bookingCard)
                }
            } else if (bookingCard.checkedInStartDate.isNotEmpty()) {
                // Checkin is available but button is disabled. Time left to open
                val checkInDate: Date = TMADateUtils.parseTime(
                    bookingCard.checkedInStartDate,
                    TMADateUtils.SERVER_DATE_FORMAT
                )
                // The countdown shows only while the check-in start lies in the future, worked out
                // against the origin station's time zone. Once that time has passed, this branch
                // sets nothing, and only buttonView is left visible.
                if (checkInDate.after(Date())) {
                    binding.buttonUnavailableSubText.text = binding.root.context.getString(
                        R.string.checkin_opens_x,
                        TMADateUtils.getHoursAndMinutesDifferenceFromNow(
                            binding.root.context.getString(R.string.booking_card_in),
                            stationRepository.getStationTimeZone(bookingCard.journey.segments.first().origin),
                            bookingCard.checkedInStartDate
                        )
                    )
                    binding.buttonUnavailable.visibility = View.VISIBLE
                    binding.buttonUnavailable.isEnabled = false
                }
            }
        } else {
            // HOLD, PENDING_PAYMENT and HOLD_FARE bookings without a cancelled segment reuse
            // buttonCheckIn as a complete-payment button with a warning-style pending label.
            binding.buttonCheckIn.text =
                binding.root.context.getString(R.string.pending_paymnet_button)
            binding.buttonUnavailable.visibility = View.GONE
            binding.flightSegmentStatus.visibility = View.VISIBLE
            binding.flightSegmentStatus.setBackgroundResource(R.drawable.warning_round_background)
            binding.flightSegmentStatus.text =
                binding.root.context.getString(R.string.pending)
            // The tap here is wired through setOnClickAction, and the tap leads to
            // onCompletePaymentSelected.
            binding.buttonCheckIn.setOnClickAction {
                listener?.onCompletePaymentSelected(bookingCard)
            }
            binding.buttonCheckIn.visibility = View.VISIBLE
            binding.linearLayout14.visibility = View.VISIBLE
            binding.flightCanceledLayout.visibility = View.GONE
            binding.buttonView.visibility = View.VISIBLE
        }

        // Runs last, with the full segment list, whichever status branch was taken above.
        updateFlight(bookingCard.journey.segments)
    }
}
