/*
 * Builds the editable passenger list for the name-change screen from the booking's passengers.
 * Each passenger is flagged as paid when its passenger number is referenced by the first fee of
 * the cart request. The list adapter sends two callbacks back out: one posts to the shared view
 * model whether the Next button may be enabled, and the other stores the edited passengers in the
 * MMB view model's updatedPassengers. The view models are activity-scoped, so this state is shared
 * with the other fragments of the same activity.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.shared.Passenger
import com.ralrimex.android.flyone.databinding.FragmentChangeNameBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.utils.isClub
import com.ralrimex.android.flyone.utils.hideKeyboard

class ChangeNameFragment : FOBindingBaseFlowFragment<FragmentChangeNameBinding>() {
    private val sharedViewModel: SharedViewModel by activityViewModels()
    val mmbViewModel: MMBViewModel by activityViewModels()
    override fun bookingState() = BookingState.PASSENGER
    private val mainViewModel: MainViewModel by activityViewModels()
    private var flow: TMAFlowType = TMAFlowType.NAME_CHANGE
    override fun flow() = TMAFlowType.NAME_CHANGE
    private var adapter: PassengerListAdapter? = null
    companion object {
        fun newInstance(flow: TMAFlowType = TMAFlowType.NAME_CHANGE): ChangeNameFragment {
            val fragment = ChangeNameFragment()
            fragment.flow = flow
            return fragment
        }
    }

    override fun init() {
        val passengersFromBooking = mmbViewModel.passengers
        // Passenger numbers referenced by the first booking fee
        val paidPassengers = mainViewModel.bookingRepository.cartRequest.fees.firstOrNull()?.references?.mapNotNull { it.passengerNumber }
        val isClub = mainViewModel.bookingRepository.cartRequest.isClub()
        val changeNamePassengers = passengersFromBooking.map {
            // A passenger counts as paid only if the first fee lists its number. With no fee or no
            // references, paidPassengers is null and every passenger gets false. For example,
            // references 1 and 2 mark passengers 1 and 2 as paid but not passenger 3.
            ChangeNamePassenger(it, isPaid = paidPassengers?.contains(it.passengerNumber) ?: false, ctx = requireContext())
        }.toMutableList()
        adapter = PassengerListAdapter(
            changeNamePassengers,
            listener = {
                sharedViewModel.onNextButtonEnabled.postValue(it)
            },
            passengerLoader = {
                mmbViewModel.updatedPassengers = it.map { it.passenger } as MutableList<Passenger>
            },
            isClub
        )
        binding.passengerRv.adapter = adapter
        binding.passengerRv.layoutManager = LinearLayoutManager(requireContext())
        adapter?.submitList(changeNamePassengers)
        
        binding.scrollView.setOnClickListener { hideKeyboard() }
    }

    /**
     * Returns true when any booking passenger carries this number. For example, 2 with passengers
     * 1 and 2 gives true, and the result is false when the booking has no passengers.
     */
    fun checkIfExistInList(passengerNumber: Int): Boolean {
        val passengers = mmbViewModel.passengers.map { it.passengerNumber }
        return if (passengers.isNullOrEmpty()) false else passengers.any { it == passengerNumber }
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentChangeNameBinding {
        return FragmentChangeNameBinding.inflate(inflater, container, false)
    }
}
