/*
 * Shows one editable passenger panel for each passenger in the managed booking. When the shared
 * next button is clicked, it collects the passengers from those panels and sends them to
 * MMBViewModel for update. The fragment and its panels share SharedViewModel: each panel receives
 * it, its next-click LiveData starts the update, and validatePaxNameChanged sets whether that
 * button is enabled. Panels are built only in init, so updatePassengers sees only passengers whose
 * panel was added there.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.databinding.ChangeNameFragmentBinding
import com.ralrimex.android.flyone.databinding.PassengerPanelBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.payment.panel.PassengerPanel
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.utils.isClub
import com.ralrimex.android.flyone.utils.hideKeyboard

class NameChangeFragment : FOBindingBaseFlowFragment<ChangeNameFragmentBinding>() {

    val mmbViewModel: MMBViewModel by activityViewModels()

    /**
     * Set by newInstance and passed to each PassengerPanel; flow() below returns NAME_CHANGE
     * without reading it.
     */
    private var flow: TMAFlowType = TMAFlowType.NAME_CHANGE

    override fun flow(): TMAFlowType = TMAFlowType.NAME_CHANGE
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Filled in the same order as mmbViewModel.passengers, so updatePassengers sends passengers in
     * that order.
     */
    private val passengerPanels = mutableListOf<PassengerPanel>()

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        ChangeNameFragmentBinding.inflate(inflater, container, false)

    override fun bookingState(): BookingState {
        return BookingState.PASSENGER
    }

    override fun init() {
        val passengers = mmbViewModel.passengers
        val isClub = mainViewModel.bookingRepository.cartRequest.isClub()

        // Tied to viewLifecycleOwner so the observer stops with the view; false or null values do
        // not start an update.
        sharedViewModel.onNextButtonClicked.observe(viewLifecycleOwner) {
            if (it == true) {
                updatePassengers()
            }
        }

        passengers.forEachIndexed { index, passenger ->
            // Only the first passenger of a club member gets the profile attached
            if(index == 0 && isClub) {
                addPassengerPanel(
                    index = index,
                    passenger = passenger,
                    profile = Profile(passenger)
                )
            } else {
                addPassengerPanel(index = index, passenger = passenger)
            }
        }

        // Tapping the scroll area outside the input fields hides the keyboard.
        binding.scrollView.setOnClickListener { hideKeyboard() }
    }

    /**
     * Enables next when at least one panel reports a name change; with no panels, any returns
     * false and the button is disabled.
     */
    fun validatePaxNameChanged() {
        val validated = passengerPanels.any { it.validateNameChange() }
        sharedViewModel.onNextButtonEnabled.postValue(validated)
    }

    private fun addPassengerPanel(
        index: Int,
        passenger : Passenger,
        lifecycleOwner: LiveData<Resource<List<Profile>>>? = null,
        profile: Profile? = null) {
        // Inflated with attachToRoot false and then added explicitly, so each panel view is added
        // to the container once.
        val passengerBinding = PassengerPanelBinding.inflate(
            LayoutInflater.from(binding.root.context),
            binding.paymentPassengersContainer.panelPassengersContainer,
            false
        )
        binding.paymentPassengersContainer.panelPassengersContainer.addView(passengerBinding.root)
        // Calls from init never pass lifecycleOwner, so it is always null here; the trailing
        // lambda does nothing.
        passengerPanels.add(
            PassengerPanel(
                binding.paymentPassengersContainer.panelPassengersContainer,
                passengerBinding,
                this,
                passenger,
                sharedViewModel.getMinMaxHelper(),
                lifecycleOwner,
                profile,
                flow,
                sharedViewModel,
                { }
            ).apply {
                // Receives the zero-based position, so the first passenger gets index 0.
                setTitle(index)
            }
        )
    }

    private fun updatePassengers() {
        // The loading dialog is shown before the panels are read and the request is made.
        mmbViewModel.showLoadingDialog.postValue(true)
        val passengers = mutableListOf<Passenger>()
        passengerPanels.forEach { panel ->
            passengers.add(panel.getPassenger())
        }
        mmbViewModel.updatePassengers(passengers, null)
    }

    companion object {
        fun newInstance(
            flow: TMAFlowType = TMAFlowType.NAME_CHANGE
        ) =
            NameChangeFragment().apply {
                // Runs in apply right after construction, before init can read the field.
                this.flow = flow
            }
    }
}
