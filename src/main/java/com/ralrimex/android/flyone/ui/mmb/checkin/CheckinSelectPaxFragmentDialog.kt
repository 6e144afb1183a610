/*
 * Full-screen dialog for choosing which passengers of one journey to check in. The journey id
 * travels in the fragment arguments. Both view models are shared with the host activity, so a
 * selection written to MMBViewModel outlives the dialog. onViewCreated fills one list with
 * selectable passengers and, when any exist, a second read-only list with those already checked
 * in. Each selection change is stored and re-runs validate, which gates the next button; pressing
 * it starts check-in login and closes the dialog.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.agent.AgentTracker
import app.dialog.AnalyticsDialogFragment
import app.dialog.DialogSize
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentSelectPaxCheckinBinding
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel

class CheckinSelectPaxFragmentDialog : AnalyticsDialogFragment() {

    companion object {
        fun newInstance(
            mmbViewModel: MMBViewModel,
            bookingDetailViewModel: BookingDetailViewModel,
            journeyId: Int
        ): CheckinSelectPaxFragmentDialog {
            val fragment = CheckinSelectPaxFragmentDialog()
            fragment.arguments = bundleOf(key_journey to journeyId)

            return fragment
        }

        const val TAG = "checkinpaxselect"
        private const val key_journey = "key_journey"
    }

    /**
     * Set in onCreateView, so initToolbar and validate must only run once the view exists.
     */
    lateinit var binding: FragmentSelectPaxCheckinBinding
    val mmbViewModel: MMBViewModel by activityViewModels()
    val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()

    /**
     * The journey id lives in the fragment arguments, so a recreated dialog keeps it; it is 0
     * unless newInstance sets it.
     */
    val journey: Int
        get() = arguments?.getInt(key_journey) ?: 0

    private fun initToolbar() = with(binding) {
        requireActivity().window.statusBarColor =
            ContextCompat.getColor(requireContext(), R.color.colorPrimary)

        layoutAppbar.toolbarTitle.setText(R.string.checkin)
        // The title text is set but hidden, leaving only the back icon visible in the bar.
        layoutAppbar.toolbarTitle.visibility = View.GONE

        layoutAppbar.toolbarProfileIcon.setImageResource(R.drawable.ic_back_light_blue)

        // Closing here keeps any selection already stored in mmbViewModel.
        layoutAppbar.toolbarProfileIcon.setOnClickListener { dismiss() }
    }

    override fun size() = DialogSize.FULL

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectPaxCheckinBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        AgentTracker.trackEvent("check_in_select_passengers_view")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initToolbar()

        // Passengers fetched with false, the counterpart of the checkedIn list below, are
        // selectable. The callback stores every new selection and then refreshes the button state.
        binding.listPax.adapter = CheckinPaxAdapter(
            context,
            bookingDetailViewModel.getPassengersPerCheckedIn(
                this@CheckinSelectPaxFragmentDialog.journey,
                false
            ),
            false,
            { paxSelection ->
                mmbViewModel.setPaxSelection(paxSelection)
                validate()
            }
        )

        val checkedIn = bookingDetailViewModel.getPassengersPerCheckedIn(journey, true)

        // With nobody checked in yet, the title and second list keep whatever visibility the
        // layout gives them.
        if (checkedIn.isNotEmpty()) {
            binding.checkedInPaxTitle.visibility = View.VISIBLE
            binding.listCheckedPax.visibility = View.VISIBLE
            // A null callback leaves this list without selection handling.
            binding.listCheckedPax.adapter =
                CheckinPaxAdapter(
                    context,
                    checkedIn,
                    true,
                    null
                )
        }

        binding.selectPaxNext.setOnClickListener {
            // Login uses the booking reference and last name held in mmbViewModel. The dialog
            // dismisses right after the call and does not wait for a result.
            bookingDetailViewModel.loginCheckin(
                mmbViewModel.reference,
                mmbViewModel.lastName
            )
            dismiss()
        }
    }

    /**
     * Called only from the selection callback, so until the first change the button keeps its
     * layout state. An empty selection, e.g. after deselecting the last passenger, disables it.
     */
    fun validate() {
        if (mmbViewModel.paxSelection.isNotEmpty()) {
            binding.selectPaxNext.isEnabled = true
        } else {
            binding.selectPaxNext.isEnabled = false
        }
    }
}
