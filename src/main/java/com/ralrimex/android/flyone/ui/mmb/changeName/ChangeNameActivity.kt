/*
 * Runs a name-change flow in three steps: passenger details, then payment, then confirmation. Each
 * step swaps a fragment into one container, sets the step in mmbViewModel.bookingState and redraws
 * the bottom bar. The init method registers back handling and observers on the view model's
 * LiveData. It then either logs the booking in again or shows the passenger screen. A passengers
 * update leads to a fee dialog or to a commit, and a successful commit leads to confirmation.
 * Companion functions receive the activity as a parameter and forward to its private methods.
 */
package com.ralrimex.android.flyone.ui.mmb.changeName

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.commit
import androidx.lifecycle.Observer
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityMmbBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity
import com.ralrimex.android.flyone.ui.booking.cart.CartFragmentDialog
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.booking.confirmation.ConfirmationFragment
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.dialog.FlyoneAlertDialog
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalData
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.utils.ScanableActivity
import com.pritarel.tma.base.activities.FlowWrapper
import java.math.BigDecimal

/**
 * Implements the FlowWrapper callbacks that let hosted fragments move the flow forward, back or
 * out. Each fragment swap sets the booking state first and then redraws the bottom bar to match
 * it.
 */
@StabilityInferred(parameters = 0)
class ChangeNameActivity : FOBindingBaseActivity<ActivityMmbBinding>(), FlowWrapper, ScanableActivity {
    /**
     * Created lazily once and then reused, so repeated cart taps all show the same dialog
     * instance.
     */
    private var cartFragment: CartFragmentDialog? = null

    val mmbViewModel: MMBViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()
    val cartViewModel: CartViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Registered in init with the activity as lifecycle owner and always enabled, so every system
     * back press goes through onBackPressedFunc.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedFunc()
            }
        }

    /**
     * Clears the view model before finishing. restartFlow does the same, and sessionExpired routes
     * there.
     */
    override fun exitFlow() {
        mmbViewModel.clean()
        finish()
    }

    override fun exitFlowWithAction(bookingAction: String) {}

    override fun restartFlow() {
        mmbViewModel.clean()
        finish()
    }

    override fun logout() {}

    override fun scanPassport(requestCode: Int) {}

    override fun sessionExpired() {
        restartFlow()
    }

    override fun init(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        // Runs only on a fresh start. After recreation the restored state and fragments are kept.
        if (savedInstanceState == null) mmbViewModel.setBookingState(BookingState.PASSENGER)
        mmbViewModel.showLoadingDialog.observe(this, Observer { onLoadingVisibilityChanged(this, it) })
        mmbViewModel.createCHNSessionResult.observe(
            this,
            Observer { onPassengerDetailsLoaded(this, it) },
        )
        mmbViewModel.showLoadingDialog.observe(this, Observer { onProgressVisibilityChanged(this, it) })
        // The passengers update result is routed to handleStartChangeName. The commit result is
        // what eventually opens the confirmation screen.
        mmbViewModel.updatePassengersResult.observe(this, Observer { onStartChangeNameResult(this, it) })
        mmbViewModel.observableCart.observe(this, Observer { onCartUpdated(this, it) })
        mmbViewModel.mmbCommitResult.observe(this, Observer { onNameChangeCompleted(this, it) })
        // An empty cart id means there is no session yet. reloadBooking logs in again, and
        // createCHNSessionResult later shows the passenger screen. Otherwise the passenger screen
        // is shown at once.
        if (savedInstanceState == null) {
            if (mmbViewModel.cartRequest.id.isEmpty()) {
                reloadBooking()
            } else {
                displayPassengerDetails()
            }
        }

        sharedViewModel.onNextButtonEnabled.observe(this, Observer { onNextEnabledChanged(this, it) })
        initToolbar()
        updateShoppingCartView()
        // Draws the price from the current cart value straight away rather than waiting for the
        // observer to deliver it.
        updateCart(mmbViewModel.observableCart.value)
    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityMmbBinding {
        return ActivityMmbBinding.inflate(inflater)
    }

    /**
     * Chooses the bottom bar layout from the current booking state. ORDER_CONFIRMATION and any
     * state other than PASSENGER or PAYMENT hide the bar. Entering PASSENGER always disables Next,
     * which stays off until sharedViewModel.onNextButtonEnabled emits true.
     */
    private fun updateShoppingCartView() {
        when (mmbViewModel.bookingState.value) {
            BookingState.PASSENGER -> {
                binding.layoutBookingControl.root.visibility = View.VISIBLE
                binding.layoutBookingControl.firstContainer.visibility = View.GONE
                binding.layoutBookingControl.buttonControlNext.text = getString(R.string.continue_text)
                binding.layoutBookingControl.buttonControlNext.isEnabled = false
                binding.layoutBookingControl.buttonControlNext.setOnClickListener { onNextClick(this, it) }
            }
            BookingState.PAYMENT -> {
                binding.layoutBookingControl.root.visibility = View.VISIBLE
                binding.layoutBookingControl.firstContainer.visibility = View.VISIBLE
                binding.layoutBookingControl.yourCartLayout.visibility = View.VISIBLE
                binding.layoutBookingControl.buttonControlNext.text = getString(R.string.confirm)
                binding.layoutBookingControl.buttonControlNext.setOnClickListener { onConfirmClick(this, it) }
                binding.layoutBookingControl.buttonControlPrev.setOnClickListener { onExitClick(this, it) }
            }
            BookingState.SEARCH_FLIGHT -> {
                binding.layoutBookingControl.root.visibility = View.GONE
            }

            else -> {
                binding.layoutBookingControl.root.visibility = View.GONE
            }
        }
    }

    override fun displayFlowFragment(bookingState: BookingState) {
        when (bookingState) {
            BookingState.PASSENGER -> {
                displayPassengerDetails()
            }

            BookingState.PAYMENT -> {
                displayPaymentFragment()
            }
            else -> {
                // Do nothing
            }
        }
    }

    /**
     * paymentReference is not used here. The state is set after the replace is queued, so the
     * following redraw hides the bar for the confirmation screen.
     */
    override fun displayConfirmation(
        pnr: String,
        lastName: String,
        paymentReference: String?,
    ) {
        supportFragmentManager.commit {
            replace(R.id.fragment_container, ConfirmationFragment.newInstance(pnr, lastName))
        }
        mmbViewModel.setBookingState(BookingState.ORDER_CONFIRMATION)
        updateShoppingCartView()
    }

    override fun displayMembershipConfirmation(
        email: String?,
        summary: String?,
        lastName: String?,
        firstName: String?,
    ) {
        super.displayMembershipConfirmation(email, summary, lastName, firstName)
    }

    private fun displayPaymentFragment() {
        supportFragmentManager.commit {
            replace(R.id.fragment_container, PaymentFragment.newInstance(TMAFlowType.NAME_CHANGE))
        }
        mmbViewModel.setBookingState(BookingState.PAYMENT)
        updateShoppingCartView()
    }

    private fun displayPassengerDetails() {
        supportFragmentManager.commit {
            replace(
                R.id.fragment_container,

                NameChangeFragment.newInstance(
                    TMAFlowType.NAME_CHANGE,
                ),
            )
        }
        mmbViewModel.setBookingState(BookingState.PASSENGER)
        updateShoppingCartView()
    }

    /**
     * From PASSENGER this goes to payment. From PAYMENT it goes to confirmation with the stored
     * reference and last name. Any other state does nothing.
     */
    override fun displayNextFlowFragment() {
        when (mmbViewModel.bookingState.value) {
            BookingState.PASSENGER -> displayPaymentFragment()
            BookingState.PAYMENT ->
                displayConfirmation(
                    mmbViewModel.reference,
                    mmbViewModel.lastName,
                    null,
                )

            else -> {}
        }
    }

    /**
     * Only PAYMENT steps back, to passenger details. From any other state the flow exits and the
     * view model is cleaned.
     */
    override fun displayPreviousFlowFragment() {
        if (mmbViewModel.bookingState.value == BookingState.PAYMENT) {
            displayPassengerDetails()
        } else {
            exitFlow()
        }
    }

    private fun initToolbar() {
        binding.layoutAppbar.root.visibility = View.GONE
    }

    private fun displayCartFragment() {
        if (cartFragment == null) {
            cartFragment = CartFragmentDialog.build()
        }
        // The isAdded check keeps the same dialog from being shown twice, for example on a quick
        // double tap.
        if (cartFragment?.isAdded != true) {
            cartFragment?.show(supportFragmentManager, "CartFragmentDialog")
        }
    }

    private fun reloadBooking() {
        mmbViewModel.loginChangeName(
            mmbViewModel.reference,
            mmbViewModel.lastName,
        )
    }

    /**
     * The click listener is set again on every call. The cart dialog is refreshed even when
     * cartRequest is null.
     */
    private fun updateCart(cartRequest: CartRequest?) {
        binding.layoutBookingControl.yourCartLayout.setOnClickListener {
            onCartClick(this, it)
        }
        cartRequest?.let {
            val currencySymbol = mainViewModel.getCurrencySymbolForCode(cartRequest.currency)
            // When the balance due is zero, the price reads "-". Any other balance
            // is shown as the currency symbol, a space, and displayPrice() of the balance.
            if (mmbViewModel.cartBalanceDue().compareTo(BigDecimal.ZERO) == 0) {
                // compareTo is used rather than equals, because BigDecimal.equals also compares
                // scale. With compareTo, a balance such as 0.00 still counts as zero and shows
                // "-".
                binding.layoutBookingControl.controlCartFarePrice.text = "-"
            } else {
                binding.layoutBookingControl.controlCartFarePrice.text =
                    "$currencySymbol ${mmbViewModel.cartBalanceDue().displayPrice()}"
            }
        }

        cartFragment?.refresh()
    }

    /**
     * Shows the fee returned by calculateCurrentFee in the currency of the old cart. Confirm goes
     * to onChangeNameConfirm and cancel goes to onChangeNameCancel.
     */
    private fun buildMmbChangeNameInfoDialog() {
        val currencySymbol =
            mainViewModel.getCurrencySymbolForCode(mmbViewModel.oldCart()?.currency)
        val change = mmbViewModel.calculateCurrentFee("NC")
        FlyoneAlertDialog.changeNameInfoDialog(
            this@ChangeNameActivity,
            currencySymbol,
            change.displayPrice(),
            {
                onChangeNameConfirm(this@ChangeNameActivity)
            },
            {
                onChangeNameCancel(this@ChangeNameActivity)
            },
        )
    }

    /**
     * A null resource and any status other than ERROR or SUCCESS are ignored.
     */
    private fun handleStartChangeName(resource: Resource<CartRequest>?) {
        if (resource != null) {
            when (resource.status) {
                Resource.Status.ERROR -> handleError(resource.error)
                Resource.Status.SUCCESS ->
                    // With an outstanding balance the user sees the fee first, otherwise the change is committed
                    if (mmbViewModel.cartBalanceDue() > BigDecimal.ZERO) {
                        buildMmbChangeNameInfoDialog()
                    } else {
                        mmbViewModel.commitMMB()
                    }
            }
        }
    }

    /**
     * The primary button dismisses the dialog and then exits the flow. The second callback does
     * nothing.
     */
    private fun showSuccessfulNameChange() {
        val data =
            AlertModalData(
                title = getString(R.string.change_name_success_title),
                message = getString(R.string.successful_change_name_message),
                primaryButtonText = getString(R.string.ok),
            )
        val dialog =
            AlertModalDialog.build(
                data,
                { dialog ->
                    onSuccessDialogConfirmed(this, dialog)
                },
                { _ ->
                },
            )

        dialog.show(supportFragmentManager, "DeleteProfileDialog")
    }

    /**
     * Outside PASSENGER this steps back the same way as the flow navigation. On the passenger
     * screen it hides an open keyboard and finishes directly, without the clean() that exitFlow
     * performs.
     */
    private fun onBackPressedFunc() {
        if (mmbViewModel.bookingState.value != BookingState.PASSENGER) {
            displayPreviousFlowFragment()
        } else {
            currentFocus?.let { view ->
                if ((
                        view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    ).isAcceptingText
                ) {
                    hideKeyboard()
                }
            }

            finish()
        }
    }

    companion object {
        /**
         * Cancel behaves like back. Because the dialog appears on the passenger step, this
         * normally finishes the activity.
         */
        private fun onChangeNameCancel(activity: ChangeNameActivity) {
            activity.onBackPressedFunc()
        }

        private fun onStartChangeNameResult(
            activity: ChangeNameActivity,
            resource: Resource<CartRequest>,
        ) {
            activity.handleStartChangeName(resource)
        }

        /**
         * Reads the balance again at click time. A positive balance opens payment. Otherwise the
         * change is committed, and mmbCommitResult then leads to confirmation.
         */
        private fun onChangeNameConfirm(activity: ChangeNameActivity) {
            if (activity.mmbViewModel.cartBalanceDue() > BigDecimal.ZERO) {
                activity.displayPaymentFragment()
            } else {
                activity.mmbViewModel.commitMMB()
            }
        }

        private fun onCartUpdated(
            activity: ChangeNameActivity,
            cartRequest: CartRequest?,
        ) {
            activity.updateCart(cartRequest)
        }

        /**
         * Only SUCCESS moves on. A null result, an error or any other status leaves the current
         * screen as it is.
         */
        private fun onNameChangeCompleted(
            activity: ChangeNameActivity,
            resource: Resource<*>?,
        ) {
            if (resource?.status != Resource.Status.SUCCESS) {
                return
            }
            activity.displayConfirmation(
                activity.mmbViewModel.reference,
                activity.mmbViewModel.lastName,
                null,
            )
        }

        private fun onCartClick(
            activity: ChangeNameActivity,
            it: View?,
        ) {
            activity.displayCartFragment()
        }

        private fun onNextEnabledChanged(
            activity: ChangeNameActivity,
            it: Boolean,
        ) {
            activity.binding.layoutBookingControl.buttonControlNext.isEnabled = it
        }

        /**
         * Only raises the shared flag. Nothing in this activity navigates on the click itself.
         */
        private fun onNextClick(
            activity: ChangeNameActivity,
            it: View?,
        ) {
            activity.sharedViewModel.onNextButtonClicked.value = true
        }

        /**
         * Shows the passenger screen for any result, including null or an error, because the
         * status is not checked.
         */
        private fun onPassengerDetailsLoaded(
            activity: ChangeNameActivity,
            resource: Resource<*>?,
        ) {
            activity.displayPassengerDetails()
        }

        /**
         * shown!! throws if the LiveData emits null.
         */
        private fun onLoadingVisibilityChanged(
            activity: ChangeNameActivity,
            shown: Boolean?,
        ) {
            activity.showProgressDialog(shown!!)
        }

        private fun onSuccessDialogConfirmed(activity: ChangeNameActivity, dialog: AlertModalDialog) {
            dialog.dismiss()
            activity.exitFlow()
        }

        /**
         * A tap is dropped while mainViewModel reports loading as true. A null or false value lets
         * the tap through, and the shared confirm flag is raised.
         */
        private fun onConfirmClick(
            activity: ChangeNameActivity,
            it: View?,
        ) {
            val progress = activity.mainViewModel.showLoadingDialog.value
            if (progress != true) {
                activity.sharedViewModel.onConfirmButtonClicked.value = true
            }
        }

        private fun onExitClick(
            activity: ChangeNameActivity,
            it: View?,
        ) {
            activity.exitFlow()
        }

        /**
         * Handles the same showLoadingDialog stream as onLoadingVisibilityChanged and also throws
         * on null. Both observers run for every emission.
         */
        private fun onProgressVisibilityChanged(
            activity: ChangeNameActivity,
            shown: Boolean?,
        ) {
            activity.showProgressDialog(shown!!)
        }
    }
}
