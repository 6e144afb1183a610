/*
 * Shows a dialog where the user finds a booking by passenger name and booking reference, working
 * through the activity's MainViewModel. Each text change in either field decides whether the
 * retrieve button is enabled. The button or the keyboard send action passes the trimmed values to
 * the view model. Results arrive through the bookingResult LiveData. On success the fields are
 * cleared, saved bookings are reloaded and the dialog closes; on error a popup shows the
 * reference, and in both cases the result is set back to null. The showLoadingDialog value shows
 * or hides the progress bar.
 */
package com.ralrimex.android.flyone.ui.trips

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import app.agent.AgentTracker
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.FragmentRetrieveBookingBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.NoWhenBranchMatchedException

@AndroidEntryPoint
class RetrieveBookingFragmentDialog :
    Hilt_RetrieveBookingFragmentDialog<FragmentRetrieveBookingBinding>(), TextWatcher {

    /**
     * Scoped to the host activity through activityViewModels, so this dialog and the activity
     * share one instance and its bookingResult and loading state.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    companion object {

        const val tag = "RetrieveBookingFragmentDialog"
        fun build(): RetrieveBookingFragmentDialog {
            // retainInstance keeps this fragment instance across configuration changes such as
            // rotation.
            return RetrieveBookingFragmentDialog().apply { retainInstance = true }
        }
    }


    override val titleText: String
        get() = resources.getString(R.string.add_trips)

    override fun init() {
        headerBinding.titlebarBsBtnRight.visibility = View.GONE
        headerBinding.titlebarBsBtnLeft.visibility = View.VISIBLE
        headerBinding.titlebarBsBtnLeft.setOnClickListener {
            dismiss()
        }

        binding.retrieveFieldName.addTextChangedListener(this)
        binding.retrieveFieldReference.addTextChangedListener(this)
        // Starts disabled because both fields start empty; only onTextChanged turns it on.
        binding.buttonRetrieveBooking.isEnabled = false

        mainViewModel.bookingResult.observe(viewLifecycleOwner) {
            handleRetrieveBookingResult(it)
        }

        mainViewModel.showLoadingDialog.observe(viewLifecycleOwner) {
            showProgressDialog(it)
        }

        binding.buttonRetrieveBooking.setOnClickListener {
            retrieveBooking()
        }

        // The keyboard's send action retrieves the booking when the button is enabled
        binding.retrieveFieldReference.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (binding.buttonRetrieveBooking.isEnabled)
                    retrieveBooking()
                // Returning true consumes every send action, even when the button is disabled and
                // no retrieval happens.
                true
            } else {
                false
            }
        }
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentRetrieveBookingBinding {
        return FragmentRetrieveBookingBinding.inflate(inflater, container, false)
    }


    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("retrieve_booking_fragment")
    }

    private fun handleRetrieveBookingResult(bookingResult: Resource<Booking>?) {
        // A null value, such as the one written back after a result is handled, is skipped by the
        // safe call.
        bookingResult?.run {
            when (status) {
                Resource.Status.SUCCESS -> {
                    bookingSuccessfullyRetrieved()
                }
                Resource.Status.ERROR -> {
                    // Upper-cases with the device locale, so "ab12cd" is shown as "AB12CD"; a null
                    // text gives an empty string.
                    val reference = binding.retrieveFieldReference.text?.toString()?.uppercase(Locale.getDefault())
                        ?: ""
                    (activity as FOBaseActivity).showPopUpMessageForNotFoundBook(
                        error,
                        reference
                    )
                    mainViewModel.bookingResult.value = null
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    private fun bookingSuccessfullyRetrieved() {
        binding.retrieveFieldName.setText("")
        binding.retrieveFieldReference.setText("")
        mainViewModel.bookingResult.value = null
        // Reloading runs before dismiss, while the fragment is still attached.
        mainViewModel.reloadSavedBookings()
        dismiss()
    }

    private fun showProgressDialog(showProgress: Boolean?) {
        // A null value leaves the progress bar's visibility as it is.
        if (showProgress != null) {
            binding.progressBar.visibility = if (showProgress) View.VISIBLE else View.GONE
        }
    }


    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Whitespace counts as blank, so the name "  " with the reference "AB1" keeps the button
        // disabled.
        binding.buttonRetrieveBooking.isEnabled =
            binding.retrieveFieldName.text != null && binding.retrieveFieldName.text?.isNotBlank() == true
                    && binding.retrieveFieldReference.text != null && binding.retrieveFieldReference.text?.isNotBlank() == true

    }

    override fun afterTextChanged(s: Editable?) {

    }

    private fun retrieveBooking() {
        // The reference is the first argument and the name the second, both trimmed, so " ab1 " is
        // sent as "ab1". A refresh is forced and no boarding pass is requested.
        mainViewModel.retrieveBooking(
            binding.retrieveFieldReference.text.toString().trim(),
            binding.retrieveFieldName.text.toString().trim(),
            forceRefresh = true, withBoardingPass = false
        )
    }

}
