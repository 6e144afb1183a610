/*
 * Lists the booking's journeys that can be cancelled and lets the user tick them, keeping the
 * ticked journey references in the activity-scoped MMB view model for the following flow steps.
 * Each resume asks that view model to retrieve the booking again. The observer set in init then
 * rebuilds the adapter whenever a successful result carries data. Journeys come from the cart
 * request, kept only where the booking's journey info marks cancel as "Enabled".
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.ralrimex.android.flyone.databinding.FragmentChooseFlightCancelBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel

class ChooseFlightCancelFragment :
    FOBindingBaseFlowFragment<FragmentChooseFlightCancelBinding>() {

    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val mmbViewModel: MMBViewModel by activityViewModels()

    /**
     * Replaced on every successful booking result, so each retrieval rebuilds the list shown.
     */
    private var adapter: ChooseFlightAdapter? = null
    private var flow = TMAFlowType.CANCEL_FLIGHT

    companion object {
        fun newInstance(flow: TMAFlowType = TMAFlowType.CANCEL_FLIGHT): ChooseFlightCancelFragment {
            val fragment = ChooseFlightCancelFragment()
            fragment.flow = flow
            return fragment
        }

    }


    override fun init() {
        mmbViewModel.bookingResult.observe(viewLifecycleOwner) { booking ->
            if (booking.isSuccessful()) {
                booking.data?.let { createJourneyAdapter(it) }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        mmbViewModel.retrieveBooking()
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentChooseFlightCancelBinding {
        return FragmentChooseFlightCancelBinding.inflate(inflater, container, false)
    }

    override fun flow(): TMAFlowType { return TMAFlowType.CANCEL_FLIGHT }

    override fun bookingState(): BookingState { return BookingState.SELECT_FLIGHT }

    private fun createJourneyAdapter(booking: Booking) {
        // For example, journeys A (Enabled) and B (Disabled) give ["A"], so only cart journey A
        // reaches the adapter.
        val referenceList = booking.journeyInfo.filter { it.cancel == "Enabled" }.map { it.reference }

        val availableJourneyList = mmbViewModel.cartRequest.journeys.filter {
            referenceList.contains(it.reference)
        }

        adapter = ChooseFlightAdapter(
            availableJourneyList,
            mmbViewModel.cartRequest.reference,
            sharedViewModel
        ) { journeyRef, isChecked ->
            if (isChecked) mmbViewModel.referenceList.add(journeyRef)
            else mmbViewModel.referenceList.remove(journeyRef)

            // Next stays disabled until a journey is ticked, and is disabled again once every tick
            // is removed.
            sharedViewModel.onNextButtonEnabled.value = mmbViewModel.referenceList.isNotEmpty()
        }
        binding.flightList.adapter = adapter
    }
}
