/*
 * Runs a flight cancellation as two steps, flight selection and refund confirmation, with the
 * current step held as the booking state in MMBViewModel. Each step change pushes a fragment
 * through CancelFlightNavigationAdapter and then rebuilds the bottom control bar, whose buttons
 * call the view model. The observers set up in init turn the view model's results into the next
 * step or into a dialog. The system back button, the Prev button and most dialog OK buttons leave
 * through exitFlow.
 */
package com.ralrimex.android.flyone.ui.mmb.cancelFlight

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.preference.PreferenceManager
import app.dialog.AnalyticsFragment
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.mmb.TmaBookingUpdateResponse
import com.pritarel.tma.base.models.payment.PaymentResponse
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityMmbBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalData
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.pritarel.tma.base.activities.FlowWrapper

class CancelFlightActivity : FOBindingBaseActivity<ActivityMmbBinding>(), FlowWrapper {

    /**
     * Holds the fragments shown in binding.fragmentContainer; assigned in init, and every step
     * change reaches it through pushFragment.
     */
    private lateinit var cancelFlightNavigationAdapter: CancelFlightNavigationAdapter

    /**
     * The view models are scoped to this activity through viewModels(), so the booking state
     * survives a configuration change and the restored step is kept.
     */
    val mmbViewModel: MMBViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()
    val cartViewModel: CartViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()
    /**
     * Created enabled, so every system back press ends the whole flow through exitFlow instead of
     * popping a single fragment.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedFunc()
        }
    }

    override fun displayConfirmation(pnr: String, lastName: String, orgPNR: String?) {
    }

    override fun displayNextFlowFragment() {
        // From selection, Next opens the refund step. From the refund step it calls
        // displayConfirmation, which is empty here, so nothing visible happens. Any other state is
        // ignored.
        when (mmbViewModel.bookingState.value) {
            BookingState.SELECT_FLIGHT -> {
                displayRefundFlight()
            }
            BookingState.PAYMENT -> {
                displayConfirmation(mmbViewModel.reference, mmbViewModel.lastName, null)
            }

            else -> {
            }
        }
    }

    override fun displayPreviousFlowFragment() {
        // Going back from selection resets through restartFlow, going back from the refund step
        // reopens selection, and any other state exits.
        when (mmbViewModel.bookingState.value) {
            BookingState.SELECT_FLIGHT -> {
                restartFlow()
            }

            BookingState.PAYMENT -> {
                displayChooseCancelFlight()
            }
            else -> exitFlow()
        }
    }

    override fun displayFlowFragment(state: BookingState) {
        // Maps a requested state to its step; each display method sets the booking state itself
        // before pushing its fragment.
        when (state) {
            BookingState.SELECT_FLIGHT -> {
                displayChooseCancelFlight()
            }

            BookingState.PAYMENT -> {
                displayRefundFlight()
            }

            else -> {

            }
        }
    }

    override fun exitFlow() {
        // Clears the cancel data before closing. The Prev button, back presses and the OK buttons
        // of the success and refund-unavailable dialogs all end here.
        mmbViewModel.cleanForCancel()
        finish()
    }

    override fun exitFlowWithAction(action: String) {
    }

    override fun restartFlow() {
        // Uses clean() rather than cleanForCancel(); it is reached only by going back from the
        // selection step.
        mmbViewModel.clean()
        finish()
    }

    override fun init(savedInstanceState: Bundle?) {
        // Passing this activity as the lifecycle owner removes the callback automatically when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // On first creation the selection state is set before the adapter and observers so that
        // updateShoppingCartView at the end of init builds the first step's bar; a recreated
        // screen keeps its step. The adapter must exist before any pushFragment call.
        if (savedInstanceState == null) mmbViewModel.setBookingState(BookingState.SELECT_FLIGHT)
        cancelFlightNavigationAdapter = CancelFlightNavigationAdapter(savedInstanceState, supportFragmentManager, binding.fragmentContainer.id)
        // Progress dialog visibility follows the view model's loading flag.
        mmbViewModel.showLoadingDialog.observe(this) {
            showProgressDialog(it)
        }

        // The selection step starts with Next disabled; only this observer turns it on, from
        // SharedViewModel.
        sharedViewModel.onNextButtonEnabled.observe(this) {
            binding.layoutBookingControl.buttonControlNext.isEnabled = it
        }
        // createCancel results arrive here; on success the refund step is opened.
        mmbViewModel.createCancelJourneyResult.observe(this) {
            handleStartCancel(it)
        }

        // confirmCancel results arrive here; the Confirm button triggers them when a refund is
        // possible.
        mmbViewModel.confirmCancelResult.observe(this) {
            handleConfirmCancel(it)
        }
        // commitMMB results arrive here; the Confirm button triggers them when no refund is
        // possible.
        mmbViewModel.mmbCommitResult.observe(this) {
            handleCommitCancelResult(it)
        }
        initToolbar()
        updateShoppingCartView()
    }

    override fun logout() {
    }

    override fun sessionExpired() {

    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityMmbBinding {
        return ActivityMmbBinding.inflate(inflater)
    }

    /**
     * A null resource is ignored, and statuses other than ERROR and SUCCESS cause no action.
     */
    private fun handleConfirmCancel(it: Resource<PaymentResponse>?) {
         it?.let {
            when (it.status) {
                Resource.Status.ERROR -> {
                    // For error code 4050 the dialog only dismisses, so the user stays on the
                    // refund step. Any other error shows a dialog whose OK exits the flow.
                    if (it.error.errorCode == 4050) {
                        AlertModalDialog.build(
                            AlertModalData(
                                title = getString(R.string.cart_refund_error),
                                message = getString(R.string.unable_to_refund_message),
                                primaryButtonText = getString(R.string.ok)
                            ),
                            onConfirmClick = { dlg -> dlg.dismiss() },
                            onCancelClick = { }
                        )
                            .show(supportFragmentManager, "DeleteProfileDialog")
                    }else {
                        AlertModalDialog.build(
                            AlertModalData(
                                title = getString(R.string.cart_refund_unavailable),
                                message =getString(R.string.contact_customer_support),
                                primaryButtonText = getString(R.string.ok)
                            ),
                            onConfirmClick = {dlg->
                                dlg.dismiss()
                                exitFlow()
                            },
                            onCancelClick = {}
                        )
                            .show(supportFragmentManager, "DeleteProfileDialog")
                    }
                }
                Resource.Status.SUCCESS -> {
                    // A confirmed cancellation shows the success dialog, and its OK ends the flow.
                    showSuccessfulCancellation()
                }
            }
        }
    }

    /**
     * On success the create-cancel request moves the flow to the refund step; errors go to the
     * base class handleError.
     */
    private fun handleStartCancel(it: Resource<CartRequest>?) {
        it?.let {
            when (it.status) {
                Resource.Status.ERROR -> {
                    handleError(it.error)
                }
                Resource.Status.SUCCESS -> {
                    displayRefundFlight()
                }
            }
        }

    }


    override fun displayMembershipConfirmation(
        product: String?,
        pnr: String?,
        lastName: String?,
        orgPNR: String?
    ) {
        // Delegates unchanged to the FlowWrapper default.
        super.displayMembershipConfirmation(product, pnr, lastName, orgPNR)

    }

    private fun displayChooseCancelFlight() {
        // The state must be set before updateShoppingCartView runs, because that method builds the
        // bar from the current state.
        mmbViewModel.setBookingState(BookingState.SELECT_FLIGHT)
        pushFragment(
            ChooseFlightCancelFragment.newInstance(
                TMAFlowType.CANCEL_FLIGHT
            )
        )
        updateShoppingCartView()
    }

    private fun displayRefundFlight() {
        mmbViewModel.setBookingState(BookingState.PAYMENT)
        // Read from the launching intent; it defaults to true when the extra is absent, and the
        // refund fragment receives it.
        val isCardRefund = intent.getBooleanExtra("card_refund", true)

        pushFragment(
            RefundCancelFlightFragment.newInstance(
                TMAFlowType.CANCEL_FLIGHT, isCardRefund
            )
        )
        updateShoppingCartView()
    }

    private fun initToolbar() {
        // The app bar is hidden for the whole flow.
        binding.layoutAppbar.root.visibility = View.GONE
    }

    private fun onBackPressedFunc() {
        exitFlow()
    }

    private fun pushFragment(fragment: AnalyticsFragment) {
        cancelFlightNavigationAdapter.pushFragment(fragment)
    }

    private fun showRefundUnavailableDialog(){
        AlertModalDialog.build(
            AlertModalData(
                title = getString(R.string.cart_refund_unavailable),
                message =getString(R.string.contact_customer_support),
                primaryButtonText = getString(R.string.ok)
            ),
            onConfirmClick = {dlg->
                dlg.dismiss()
                exitFlow()
            },
            onCancelClick = {}
        )
            .show(supportFragmentManager, "DeleteProfileDialog")
    }

    private fun showSuccessfulCancellation() {
        AlertModalDialog.build(
            AlertModalData(
                title = getString(R.string.cancel_success_title),
                message = getString(R.string.successful_cancel_message),
                primaryButtonText = getString(R.string.ok)
            ),
            onConfirmClick = { dlg ->
                dlg.dismiss()
                exitFlow()
            },
            onCancelClick = {})
            .show(supportFragmentManager, "DeleteProfileDialog")
    }

    /**
     * Rebuilds the bottom bar from the current booking state. Click listeners are replaced on each
     * call, so only the current step's actions can fire.
     */
    private fun updateShoppingCartView() {

        binding.run {
            when (mmbViewModel.bookingState.value) {
                BookingState.SEARCH_FLIGHT -> {
                    layoutBookingControl.root.visibility = View.GONE
                }

                BookingState.SELECT_FLIGHT -> {
                    layoutBookingControl.root.visibility = View.VISIBLE
                    layoutBookingControl.firstContainer.visibility = View.GONE
                    layoutBookingControl.buttonControlNext.text = getString(R.string.continue_text)
                    // Reset to disabled on every entry to selection until SharedViewModel enables
                    // it again.
                    layoutBookingControl.buttonControlNext.isEnabled = false
                    layoutBookingControl.buttonControlNext.setOnClickListener {
                        // The saved language preference defaults to "en" and is uppercased, so
                        // "fr" becomes "FR"; a null value falls back to "EN".
                        val currentLang = PreferenceManager.getDefaultSharedPreferences(this@CancelFlightActivity).getString(
                            getString(R.string.preference_language), "en")
                        mmbViewModel.createCancel(currentLang?.uppercase() ?: "EN")
                    }
                }


                BookingState.PAYMENT -> {
                    layoutBookingControl.root.visibility = View.VISIBLE
                    layoutBookingControl.firstContainer.visibility = View.VISIBLE
                    // The refund step shows the first container but hides the cart summary inside
                    // the bar.
                    layoutBookingControl.yourCartLayout.visibility = View.GONE
                    layoutBookingControl.buttonControlPrev.visibility = View.VISIBLE
                    layoutBookingControl.buttonControlNext.text = getString(R.string.confirm)
                    layoutBookingControl.buttonControlNext.setOnClickListener {
                        // canRefund picks the path: confirmCancel with the chosen refund method,
                        // or commitMMB otherwise. Each result comes back through its own observer
                        // set up in init.
                        if (mmbViewModel.canRefund())
                            mmbViewModel.confirmCancel(mmbViewModel.refundMethod.value)
                        else
                            mmbViewModel.commitMMB()
                    }
                    // Prev on the refund step leaves the flow instead of returning to selection.
                    layoutBookingControl.buttonControlPrev.setOnClickListener {
                        exitFlow()
                    }

                }

                else -> {
                    // Covers any state the flow does not use, including a null state, by hiding
                    // the bar.
                    layoutBookingControl.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Same handling as the confirm result: errors go to handleError, and success shows the dialog
     * that ends the flow.
     */
    private fun handleCommitCancelResult(resource: Resource<TmaBookingUpdateResponse>?) {
        resource?.let {
            when (it.status) {
                Resource.Status.ERROR -> {
                    handleError(it.error)
                }
                Resource.Status.SUCCESS -> {
                    showSuccessfulCancellation()
                }
            }
        }
    }
}
