/*
 * Shows the selected flight's details in a dialog, taking the flight from SelectFlightViewModel
 * and the cart state from CartViewModel, both shared with the host activity. onCreateView inflates
 * the layout binding. onViewCreated then sets up the header, whose left control dismisses the
 * dialog, and calls refresh. refresh fills the journey container with a summary of the flight.
 * When the flight has more than one segment, it hides that summary and instead lists each segment
 * in order, linking each one to the segment that follows it.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentFlightDetailsBinding
import com.ralrimex.android.flyone.databinding.IncludeCartJourneyBinding
import com.ralrimex.android.flyone.databinding.IncludeCartSegmentBinding
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel

@StabilityInferred(parameters = 0)
class FlightDetailsFragment : AnalyticsDialogFragment() {

    lateinit var binding : FragmentFlightDetailsBinding
    /**
     * Scoped to the activity, so this dialog reads the same flight detail and cart state as the
     * other screens hosted by that activity.
     */
    val selectFlightViewModel: SelectFlightViewModel by activityViewModels()

    val cartViewModel: CartViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is inflated without a parent; the dialog attaches the root when onCreateView
        // returns it. Setting the fragment as lifecycle owner lets LiveData-backed expressions in
        // the layout update.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_flight_details, null, false)
        binding.lifecycleOwner = this
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.include.dialogTitle.text = getString(R.string.flight_info)
        binding.include.dialogRightControl.visibility = View.GONE
        binding.include.dialogLeftControl.visibility = View.VISIBLE
        binding.include.dialogLeftControl.setOnClickListener {
            dismiss()

        }
        // refresh depends on the lateinit binding, so it may only run after onCreateView has
        // assigned it.
        refresh()
    }

    fun setupView() {

    }

    fun refresh() {
        val journeyBinding: IncludeCartJourneyBinding
        binding.run {
            setupView()
            journeyBinding = DataBindingUtil.inflate<IncludeCartJourneyBinding>(
                layoutInflater,
                R.layout.include_cart_journey,
                null,
                false
            )
            // Both containers are cleared first, so calling refresh again replaces the rows
            // instead of appending duplicates.
            journeyContainer.removeAllViews()
            segmentContainer.removeAllViews()
            journeyBinding.run {
                journey = selectFlightViewModel.getFlightDetail()
                cartViewModel = this@FlightDetailsFragment.cartViewModel
                // isInfo switches the shared cart layouts to their info variant, and the
                // background is replaced to match.
                isInfo = true
                infoConstraint.background = ContextCompat.getDrawable(requireContext(),
                    R.drawable.cart_journey_bg_info)
                // The carrier comes from the first segment only. With an empty segment list, the
                // safe calls skip the block and operatedBy is never set.
                val operatingCarrier = selectFlightViewModel.getFlightDetail().segments.firstOrNull()?.operatingCarrier
                selectFlightViewModel.getFlightDetail().segments.firstOrNull()?.let {
                    operatedBy = getString(
                        R.string.operated_by,
                        operatingCarrier,
                        selectFlightViewModel.getConfigCarrierName(it)
                    )
                }
            }
            journeyContainer.addView(journeyBinding.root)

            // Multi-segment flights hide the journey summary and show one row per segment instead.
            // For example, with segments A, B and C, three rows are added: A gets B as segment2, B
            // gets C, and C gets none.
            if (selectFlightViewModel.getFlightDetail().segments.size > 1) {
                journeyContainer.visibility = View.GONE
                flightDetailsSegmentBottomBorder.visibility = View.VISIBLE
                selectFlightViewModel.getFlightDetail().segments.forEachIndexed { index, segment ->
                    val segmentBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                        layoutInflater,
                        R.layout.include_cart_segment,
                        null,
                        false
                    )
                    segmentBinding.run {
                        isInfo = true
                        singlesegment = false
                        // Every row here is marked outbound and non-single, whatever direction the
                        // flight has.
                        outbound = true
                        this.segment = segment
                        cartViewModel = this@FlightDetailsFragment.cartViewModel
                        operatedBy = getString(
                            R.string.operated_by,
                            segment.operatingCarrier,
                            selectFlightViewModel.getConfigCarrierName(segment)
                        )
                        // Passenger details are hidden because this view describes the flight, not
                        // a booking.
                        passengerContainer.visibility = View.GONE
                        // The last segment has no successor, so its segment2 stays at the layout's
                        // default.
                        if (index < selectFlightViewModel.getFlightDetail().segments.size - 1) {
                            segment2 = selectFlightViewModel.getFlightDetail().segments[index + 1]
                        }
                    }
                    segmentContainer.addView(segmentBinding.root)
                }
            } else {
                //journey only
                val journeyOnlyBinding = DataBindingUtil.inflate<IncludeCartSegmentBinding>(
                    layoutInflater,
                    R.layout.include_cart_segment,
                    null,
                    false
                )
                journeyOnlyBinding.isInfo = true
                journeyOnlyBinding.singlesegment = true
                journeyOnlyBinding.passengerContainer.visibility = View.GONE
                journeyOnlyBinding.cartViewModel = cartViewModel
                // With zero or one segment, the journey summary stays visible and the segment
                // bottom border is hidden.
                flightDetailsSegmentBottomBorder.visibility = View.GONE
            }
        }
    }

    override fun size(): DialogSize = DialogSize.DYNAMIC

    companion object {
        const val tag = "FlightDetailsFragment"

        /**
         * retainInstance keeps this same instance across configuration changes, while onCreateView
         * still runs again to inflate a new binding.
         */
        fun build() = FlightDetailsFragment().apply { retainInstance = true }
    }
}
