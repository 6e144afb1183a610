/*
 * Lists a booking's journeys as cards that can be checked for cancellation. Each card is filled
 * from one Journey and the shared booking reference; SharedViewModel supplies the station names
 * and the flight duration. The card at position 0 is labelled outbound and every other card
 * inbound. Checking or unchecking a card's checkbox sends the journey reference and the new state
 * to the listener, and tapping the card toggles that checkbox.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingJourneyCardBinding
import com.ralrimex.android.flyone.ui.main.SharedViewModel

class ChooseFlightAdapter(
    val journeys: List<Journey>,
    private val bookingRef: String,
    val sharedViewModel: SharedViewModel,
    val listener: (String, Boolean) -> Unit
) : RecyclerView.Adapter<ChooseFlightAdapter.ChooseFlightVH>() {

    override fun getItemCount(): Int {
        return journeys.size
    }

    override fun onBindViewHolder(holder: ChooseFlightVH, position: Int) {
        // Only the first position counts as outbound: with two journeys, position 0 gets the
        // outbound label and position 1 the inbound label.
        holder.bind(journeys[position], bookingRef,position == 0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseFlightVH {

        val binding =
            BookingJourneyCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ChooseFlightVH(binding,sharedViewModel,listener)
    }

    /**
     * The holder keeps the view model and listener so bind can use them for whichever journey the
     * holder is bound to.
     */
    class ChooseFlightVH(val binding: BookingJourneyCardBinding,val sharedViewModel: SharedViewModel,val listener: (String, Boolean) -> Unit) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(journey: Journey, bookingRef: String,isOutbound:Boolean) {
            binding.journeyCard.apply {
                this.bookingReference.text = bookingRef
                // The departure value is parsed with the long-date format and then re-formatted in
                // the card's shorter format.
                this.textDepartureDate.text = TMADateUtils.formatBookingCard().format(
                    TMADateUtils.formatLongDate().parse(journey.departure)
                )

                this.textDeparture.text = root.context.getString(
                    R.string.booking_card_station_format,
                    journey.origin
                )
                this.textArrival.text =
                    root.context.getString(
                        R.string.booking_card_station_format,
                        journey.destination
                    )

                // The stop count is the segment count minus one. With 2 segments, 1 is used both
                // to choose the plural form and as the number shown.
                this.textSummery.text =
                    root.context.getString(
                        R.string.booking_card_short_summery,
                        root.context.resources.getQuantityString(
                            R.plurals.plural_stops,
                            journey.segments.size - 1,
                            journey.segments.size - 1
                        ),
                        sharedViewModel.findFlightDuration(journey)
                    )

                this.textDepartureCity.text = sharedViewModel.getStationName(journey.origin)
                this.textArrivalCity.text = sharedViewModel.getStationName(journey.destination)

                this.textDepartTime.text =
                    TMADateUtils.formatTime(journey.departure, TMADateUtils.DATE_HOUR_MINUTES)
                this.textArrivalTime.text =
                    TMADateUtils.formatTime(journey.arrival, TMADateUtils.DATE_HOUR_MINUTES)

                // The segment count decides the layout: 1 shows the direct layout with a single
                // carrier code and flight number; 2 shows the stop, taken as the first segment's
                // destination, and both flight numbers.
                when (journey.segments.size) {
                    1 -> {
                        this.layoutDirect.visibility = View.VISIBLE
                        this.tDirectFlight.text = root.context.getString(
                            R.string.flight_carrier_helper,
                            journey.segments.first().flightInfo.carrierCode,
                            journey.segments.first().flightInfo.flightNumber
                        )
                    }

                    2 -> {
                        this.layout2segment.visibility = View.VISIBLE
                        this.tStop.text = journey.segments.first().destination

                        this.tFirstSeg.text = root.context.getString(
                            R.string.flight_carrier_helper,
                            journey.segments.first().flightInfo.carrierCode,
                            journey.segments.first().flightInfo.flightNumber
                        )

                        this.tSecondSeg.text = root.context.getString(
                            R.string.flight_carrier_helper,
                            journey.segments.last().flightInfo.carrierCode,
                            journey.segments.last().flightInfo.flightNumber
                        )
                    }

                    3 -> {
                        // no segment layout is filled for three segments
                    }

                    else -> return
                }
            }
            binding.flightDirection.text = binding.root.context.getString(if (isOutbound)R.string.outbound_flight else R.string.inbound_flight)
            // The listener is set again on each bind, so checkbox changes report the reference of
            // the journey bound most recently.
            binding.checkbox.setOnCheckedChangeListener{ _, isChecked ->
                listener.invoke(journey.reference,isChecked)
            }
            binding.root.setOnClickListener {
                // performClick toggles the checkbox, which fires the listener above, so a tap on
                // the card reports the same way as a tap on the checkbox.
                binding.checkbox.performClick()
            }
        }
    }
}
