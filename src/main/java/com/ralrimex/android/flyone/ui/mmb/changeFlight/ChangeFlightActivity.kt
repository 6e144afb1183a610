/*
 * Runs the change-flight part of manage-my-booking as one activity that stacks fragments through
 * ChangeFlightNavigationAdapter. The current BookingState in MMBViewModel decides which fragment
 * is on top and how the bottom booking bar looks. Observers registered in init react to view-model
 * results: a started session opens flight selection, a changed cart opens the fee dialog, SSR
 * availability opens add-ons, and a commit opens confirmation. Each display method sets the state,
 * then pushes the fragment, then repaints the bar, because the bar reads the state. Back
 * navigation pops fragments and rolls the state back through the view model.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight

import android.app.SearchManager
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityMmbBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity
import com.ralrimex.android.flyone.ui.booking.addons.AddonsFragment
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.cart.CartFragmentDialog
import com.ralrimex.android.flyone.ui.booking.confirmation.ConfirmationFragment
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightFragment
import com.ralrimex.android.flyone.ui.dialog.FlyoneAlertDialog
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight.ChangeFlightSearchFragment
import com.ralrimex.android.flyone.utils.ScanableActivity
import app.analytics.AnalyticsLogger
import app.dialog.AnalyticsFragment
import com.pritarel.tma.base.activities.FlowWrapper
import java.math.BigDecimal

/**
 * Acts as the FlowWrapper the flow's fragments call to move forward, move back, restart or exit,
 * and as a ScanableActivity.
 */
class ChangeFlightActivity : FOBindingBaseActivity<ActivityMmbBinding>(), FlowWrapper, ScanableActivity {

    private val REQUEST_CODE_SCAN = 2345

    /**
     * The four view models are obtained with viewModels(), so they are scoped to this activity and
     * survive configuration changes with it.
     */
    val mmbViewModel: MMBViewModel by viewModels()
    val sharedViewModel: SharedViewModel by viewModels()

    val addonsViewModel: AddonsViewModel by viewModels()
    val mainViewModel: MainViewModel by viewModels()

    /**
     * Assigned in init. Any use before init throws UninitializedPropertyAccessException.
     */
    private lateinit var changeFlightNavigationAdapter: ChangeFlightNavigationAdapter
    var scannedPax = -1

    /**
     * Created on the first tap on the cart bar and reused after that, so updateCart can refresh
     * the same dialog instance.
     */
    private var cartFragment: CartFragmentDialog? = null

    override fun setupViewBinding(inflater: LayoutInflater): ActivityMmbBinding =
        ActivityMmbBinding.inflate(inflater)

    /**
     * The navigation adapter gets savedInstanceState so it can rebuild the fragment stack that
     * onSaveInstanceState stored. The form and cart reset runs after the observers are registered
     * and before the first updateCart call.
     */
    override fun init(savedInstanceState: Bundle?) {
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        changeFlightNavigationAdapter =
            ChangeFlightNavigationAdapter(
                savedInstanceState,
                supportFragmentManager,
                binding.fragmentContainer.id,
            )

        mmbViewModel.showLoadingDialog.observe(
            this,
            Observer {
                showProgressDialog(it)
            },
        )

        // The enabled state comes from sharedViewModel, so the current fragment controls whether
        // the bar's next button can be pressed.
        sharedViewModel.onNextButtonEnabled.observe(this, Observer { enable ->
            binding.layoutBookingControl.buttonControlNext.isEnabled = enable
        })

        mmbViewModel.mmbCommitResult.observe(
            this,
            Observer {
                // Confirmation is shown only for a successful commit; a failed one shows its error.
                if (it?.status == Resource.Status.ERROR) {
                    handleError(it.error)
                } else if (it?.isSuccessful() == true) {
                    // The reference and last name are taken from mmbViewModel. No passenger ID is
                    // passed.
                    displayConfirmation(mmbViewModel.reference, mmbViewModel.lastName, null)
                }
            },
        )

        mmbViewModel.observableCart.observe(
            this,
            Observer { cartRequest ->
                updateCart(cartRequest)
            },
        )

        mmbViewModel.changeCartResult.observe(
            this,
            Observer {
                handleCreateCart(it)
            },
        )

        mmbViewModel.ssrAvailabilityResult.observe(
            this,
            Observer {
                handleLoadNavitaireBookingToState(it)
            },
        )

        mmbViewModel.deleteCartResult.observe(
            this,
            Observer {
                handleDeleteCart(it)
            },
        )

        mmbViewModel.createChFSessionResult.observe(
            this,
            Observer {
                handleChangeFligthSessionStart(it)
            },
        )

        mmbViewModel.resetChangeFlightForm()
        mmbViewModel.setCartToOriginalCart()
        initToolbar()
        // Paints the price from the current cart value straight away instead of waiting for the
        // observer to deliver it.
        updateCart(mmbViewModel.observableCart.value)
    }

    /**
     * Only a successful session start sets up the search form and opens flight selection. Errors
     * and other statuses are ignored here.
     */
    private fun handleChangeFligthSessionStart(result: Resource<CartRequest>?) {
        if (result?.isSuccessful() == true) {
            mmbViewModel.setupSearchFlightForm()
            displaySelectFlightFragment()
        }
    }

    /**
     * Only errors are surfaced. A successful cart deletion needs no UI change.
     */
    private fun handleDeleteCart(result: Resource<CartRequest>?) {
        if (result?.status == Resource.Status.ERROR) {
            handleError(result.error)
        }
    }

    private fun handleCreateCart(cartResult: Resource<CartRequest>?) {
        // A null resource or status returns early. SUCCESS opens the change-fee dialog, and any
        // other status does nothing.
        when (cartResult?.status ?: return) {
            Resource.Status.ERROR -> handleError(cartResult.error)
            Resource.Status.SUCCESS -> {
                buildMmbChangeInfoDialog()
            }
        }
    }

    /**
     * The new total shown is the new cart total minus the fee for code "CP", and the fee is shown
     * on its own line. For example, a new total of 250 with a fee of 40 is shown as 210 beside a
     * fee of 40. The old total falls back to an empty string when the old cart or its breakdown is
     * missing.
     */
    private fun buildMmbChangeInfoDialog() {
        // The currency symbol is taken from the old cart's currency code.
        val safeCurrency: String = mainViewModel.getCurrencySymbolForCode(mmbViewModel.oldCart()?.currency)
        val changeFee: BigDecimal = mmbViewModel.calculateCurrentFee("CP")

        val oldTotal = mmbViewModel.oldCart()?.priceBreakdown?.total?.displayPrice() ?: ""
        val newTotal =
            mmbViewModel.newCart().priceBreakdown.total.subtract(changeFee).displayPrice() ?: ""

        FlyoneAlertDialog.changeFLightDateInfoDialog(
            context = this,
            oldPrice = oldTotal, // Old total
            newPrice = newTotal, // New total
            currency = safeCurrency,
            changeFee = changeFee.displayPrice(),
            balanceDue = mmbViewModel.liveBalanceDue().displayPrice(),
            onConfirm = ::confirmBuildMmbChangeInfoDialog,
            onCancel = ::cancelBuildMmbChangeInfoDialog,
        )
    }

    /**
     * Cancelling goes through the same path as the system back button.
     */
    private fun cancelBuildMmbChangeInfoDialog() {
        onBackPressedFunc()
    }

    /**
     * If the booking is underpaid, the flow moves to payment. Otherwise it commits at once, and
     * the result arrives through the mmbCommitResult observer, which shows confirmation.
     */
    private fun confirmBuildMmbChangeInfoDialog() {
        if (mmbViewModel.isUnderPaid()) {
            displayPaymentFragment()
        } else {
            mmbViewModel.commitMMB()
        }
    }

    private fun initToolbar() {
        binding.layoutAppbar.root.visibility = View.GONE
    }

    private fun pushFragment(fragment: AnalyticsFragment) {
        changeFlightNavigationAdapter.pushFragment(fragment)
    }

    /**
     * Sets the cart bar's click listener again on every call. When the cart is null, the price
     * text is left unchanged, but the listener is still set and an open cart dialog is still
     * refreshed.
     */
    private fun updateCart(cartRequest: CartRequest?) =
        binding.layoutBookingControl.run {
            yourCartLayout.setOnClickListener {
                displayCartFragment()
            }

            cartRequest?.let {
                val safeCurrency =
                    mainViewModel.getCurrencySymbolForCode(it.currency)

                // The sign is compared, so any zero, whatever its scale, shows "-".
                when (mmbViewModel.liveBalanceDue().signum()) {
                    // Negative balances also fall to the else branch and are formatted with the
                    // currency symbol. The shown amount is computed with the current booking state
                    // passed in.
                    0 -> controlCartFarePrice.text = "-"
                    else ->
                        controlCartFarePrice.text =
                            getString(
                                R.string.currency_price_format,
                                safeCurrency,
                                mmbViewModel.liveBalanceDue(mmbViewModel.bookingState.value)
                                    .displayPrice(),
                            )
                }
            }
            // Does nothing until the cart dialog has been created at least once.
            cartFragment?.refresh()
        }

    /**
     * Maps the current BookingState to the bar's visibility, the next button's label and its click
     * action. The listener is replaced on each call, so this must run after setBookingState to
     * match the new step.
     */
    private fun updateShoppingCartView() {
        binding.apply {
            when (mmbViewModel.bookingState.value) {
                // With no state set yet, the bar stays hidden.
                null -> layoutBookingControl.root.visibility = View.GONE

                BookingState.SEARCH_FLIGHT -> layoutBookingControl.root.visibility =
                    View.GONE

                BookingState.SELECT_FLIGHT -> {
                    layoutBookingControl.root.visibility =
                        View.VISIBLE
                    layoutBookingControl.buttonControlNext.text =
                        getString(
                            R.string.select_flight,
                        )
                    layoutBookingControl.buttonControlNext.setOnClickListener {
                        selectFlightNextClicked(it)
                    }
                }

                BookingState.ADDONS -> {
                    layoutBookingControl.root.visibility = View.VISIBLE
                    layoutBookingControl.buttonControlNext.text = getString(R.string.next)
                    layoutBookingControl.buttonControlNext.setOnClickListener {
                        addonsNextClicked(it)
                    }
                }

                BookingState.PAYMENT -> {
                    layoutBookingControl.root.visibility =
                        View.VISIBLE
                    layoutBookingControl.buttonControlNext.text =
                        getString(
                            R.string.booking_step_title_confirm_payment,
                        )
                    layoutBookingControl.buttonControlNext.setOnClickListener {
                        confirmClicked(it)
                    }
                }

                // The bar is hidden here, but its label and exit action are still set, so they
                // only take effect if the bar is made visible again.
                BookingState.ORDER_CONFIRMATION -> {
                    layoutBookingControl.root.visibility = View.GONE
                    layoutBookingControl.buttonControlNext.text =
                        getString(
                            R.string.booking_step_title_after_payment,
                        )
                    layoutBookingControl.buttonControlNext.setOnClickListener {
                        exitFlow()
                    }
                }

                else -> {
                    layoutBookingControl.root.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Clicks are ignored while the loading dialog is showing, which stops repeated cart changes.
     * The changeCart result comes back through changeCartResult, which opens the fee dialog.
     * Analytics logs the cart as it is at the moment of the click, or an empty CartRequest if
     * there is none.
     */
    private fun selectFlightNextClicked(view: View) {
        if (mmbViewModel.showLoadingDialog.value != true) {
            mmbViewModel.changeCart()
            val cart = mmbViewModel.observableCart.value ?: CartRequest()
            AnalyticsLogger.logEvent(
                this,
                "change",
                null,
                "select_flight",
                cart,
                *getDefaultAnalyticsExtras("select_flight_view"),
            )
        }
    }

    private fun addonsNextClicked(view: View) {
        if (mmbViewModel.showLoadingDialog.value != true) {
            // The activity does not move on by itself here. It only signals through
            // sharedViewModel, and the listener decides what happens next.
            sharedViewModel.onNextButtonClicked.postValue(true)
            val cart = mmbViewModel.observableCart.value ?: CartRequest()
            AnalyticsLogger.logAddonsEvent(this, "change", cart, *getDefaultAnalyticsExtras("addons_view"))
        }
    }

    private fun confirmClicked(view: View) {
        if (mmbViewModel.showLoadingDialog.value != true) {
            // Uses the same loading guard as the other buttons. The logged price is the cart's
            // numeric total as a Double, or 0.0 when the cart or its total is missing.
            sharedViewModel.onConfirmButtonClicked.postValue(true)
            AnalyticsLogger.logPaymentCompleteEvent(
                this,
                "change",
                mmbViewModel.observableCart.value?.getTotalBookingPriceNumerical()?.toDouble() ?: 0.0,
                mmbViewModel.observableCart.value ?: CartRequest(),
                *getDefaultAnalyticsExtras("payment_view"),
            )
        }
    }

    /**
     * Clears the flow state in the view models and the fragment stack before finishing, so a later
     * change-flight session starts empty.
     */
    override fun exitFlow() {
        mmbViewModel.clean()
        mmbViewModel.resetChangeFLightFlow()
        sharedViewModel.recommendAncillariesDialog = false
        changeFlightNavigationAdapter.clearStack()
        mainViewModel.resetSearchFlightForm()
        finish()
    }

    override fun exitFlowWithAction(action: String) {
    }

    override fun logout() {
    }

    /**
     * Pops the top fragment first, then checks the state, which at that point still names the step
     * being left. Leaving confirmation exits the whole flow. Otherwise the state rolls back to the
     * view model's previous state and the bar is repainted. When the stack is already at its root,
     * back exits the flow.
     */
    fun onBackPressedFunc() {
        if (!changeFlightNavigationAdapter.isRootFragment()) {

            changeFlightNavigationAdapter.popFragment()

            if (mmbViewModel.bookingState.value == BookingState.ORDER_CONFIRMATION) {
                exitFlow()
                return
            }
            mmbViewModel.setBookingState(mmbViewModel.getPreviousBookingState())

            when (mmbViewModel.bookingState.value) {
                BookingState.SEARCH_FLIGHT -> {
                    mmbViewModel.resetChangeFLightFlow()
                }
                // Returning to SELECT_FLIGHT deletes the cart and pops one more fragment. Any
                // deletion error arrives through the deleteCartResult observer.
                BookingState.SELECT_FLIGHT -> {
                    mmbViewModel.deleteCart()
                    changeFlightNavigationAdapter.popFragment()
                    mmbViewModel.resetChangeFLightFlow()
                }
                BookingState.ADDONS -> {
                    // Looks up the add-ons fragment among all fragments in the manager and
                    // restores its list only if it is visible.
                    val fragment =
                        supportFragmentManager.fragments.find { it is AddonsFragment } as? AddonsFragment
                    if (fragment?.isVisible == true) {
                        fragment.restoreAddonList()
                    }
                }
                BookingState.PAYMENT -> {
                }
                else -> {
                }
            }

            updateShoppingCartView()
        } else {
            exitFlow()
        }
    }

    /**
     * States with no matching fragment, such as ORDER_CONFIRMATION, are ignored.
     */
    override fun displayFlowFragment(state: BookingState) {
        when (state) {
            BookingState.SEARCH_FLIGHT -> displaySearchFlight()
            BookingState.SELECT_FLIGHT -> displaySelectFlightFragment()
            BookingState.ADDONS -> displayAddonsFragment()
            BookingState.PAYMENT -> displayPaymentFragment()
            else -> {
            }
        }
    }

    private fun displaySearchFlight() {
        mmbViewModel.setBookingState(BookingState.SEARCH_FLIGHT)
        pushFragment(ChangeFlightSearchFragment.build())
        updateShoppingCartView()
    }

    private fun displaySelectFlightFragment() {
        mmbViewModel.setBookingState(BookingState.SELECT_FLIGHT)
        pushFragment(SelectFlightFragment.newInstance())
        updateShoppingCartView()
    }

    /**
     * Moves forward based on the current state. SEARCH_FLIGHT does nothing here, because leaving
     * search happens through the createChFSessionResult observer. From ADDONS, the flow goes to
     * payment when underpaid and otherwise commits.
     */
    override fun displayNextFlowFragment() {
        when (mmbViewModel.bookingState.value) {
            BookingState.SEARCH_FLIGHT -> {
            }
            BookingState.SELECT_FLIGHT -> {
                displayAddonsFragment()
            }
            BookingState.ADDONS -> {
                if (mmbViewModel.isUnderPaid()) {
                    displayPaymentFragment()
                } else {
                    mmbViewModel.commitMMB()
                }
            }
            BookingState.PAYMENT -> {
                displayConfirmation(mmbViewModel.reference, mmbViewModel.lastName, null)
            }
            BookingState.ORDER_CONFIRMATION -> {
            }
            else -> {
            }
        }
    }

    /**
     * The arguments are not used. The confirmation fragment is built from the view model's
     * reference and last name.
     */
    override fun displayConfirmation(pnr: String, lastName: String, passengerID: String?) {
        mmbViewModel.setBookingState(BookingState.ORDER_CONFIRMATION)
        pushFragment(ConfirmationFragment.newInstance(mmbViewModel.reference, mmbViewModel.lastName))
        updateShoppingCartView()
    }

    override fun displayMembershipConfirmation(email: String?, country: String?, state: String?, city: String?) {
    }

    override fun scanPassport(paxId: Int) {
    }

    /**
     * Opens payment in CHANGE_FLIGHT mode. As in the other display methods, the state is set first
     * so updateShoppingCartView shows the payment button.
     */
    private fun displayPaymentFragment() {
        mmbViewModel.setBookingState(BookingState.PAYMENT)
        pushFragment(PaymentFragment.newInstance(TMAFlowType.CHANGE_FLIGHT))
        updateShoppingCartView()
    }

    /**
     * Goes back by pushing a fresh instance of the earlier step rather than popping. From
     * SELECT_FLIGHT it restarts, and from any state not listed it exits the flow.
     */
    override fun displayPreviousFlowFragment() {
        when (mmbViewModel.bookingState.value) {
            BookingState.SELECT_FLIGHT -> {
                restartFlow()
            }
            BookingState.ADDONS -> {
                displaySelectFlightFragment()
            }

            BookingState.PAYMENT -> {
                displayAddonsFragment()
            }
            else -> {
                exitFlow()
            }
        }
    }

    /**
     * The flow is reset and the search fragment is pushed before clearStack runs. The progress
     * dialog is then hidden in case a request was showing it.
     */
    override fun restartFlow() {
        mmbViewModel.resetChangeFLightFlow()
        sharedViewModel.recommendAncillariesDialog = false
        displaySearchFlight()
        changeFlightNavigationAdapter.clearStack()
        showProgressDialog(false)
    }

    private fun displayAddonsFragment() {
        mmbViewModel.setBookingState(BookingState.ADDONS)
        pushFragment(AddonsFragment.newInstance(TMAFlowType.CHANGE_FLIGHT))
        updateShoppingCartView()
    }

    override fun sessionExpired() {
        exitFlow()
    }

    /**
     * A null resource or status returns early. A successful SSR availability load opens the
     * add-ons step.
     */
    private fun handleLoadNavitaireBookingToState(result: Resource<Boolean>?) {
        when (result?.status ?: return) {
            Resource.Status.ERROR -> {
                handleError(result.error)
            }
            Resource.Status.SUCCESS -> {
                displayAddonsFragment()
            }
        }
    }

    private fun reloadAddonsFragment() {
        mmbViewModel.loginExtras(mmbViewModel.reference, mmbViewModel.lastName)
    }

    /**
     * Stores the adapter's stack in the same bundle that init later passes back to the adapter.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        changeFlightNavigationAdapter.onSaveInstanceState(outState)
    }

    /**
     * The toolbar home button is routed through the dispatcher, so it takes the same back path as
     * the system button. The super result is still returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * setIntent makes the new intent visible to later getIntent calls. A search query is posted to
     * sharedViewModel.voiceResult, and it may be null if the extra is absent.
     */
    override fun onNewIntent(intent: Intent) {
        setIntent(intent)
        if (Intent.ACTION_SEARCH == intent.action) {
            val query = intent.getStringExtra(SearchManager.QUERY)
            sharedViewModel.voiceResult.postValue(query)
        }
        super.onNewIntent(intent)
    }

    /**
     * Checking isAdded keeps repeated taps from showing the same dialog twice.
     */
    private fun displayCartFragment() {
        if (cartFragment == null) {
            cartFragment = CartFragmentDialog.build()
        }

        if (cartFragment?.isAdded != true) {
            cartFragment?.show(supportFragmentManager, "CartFragmentDialog")
        }
    }

    /**
     * Enabled from creation, so every back press is handled by onBackPressedFunc instead of the
     * default finish.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedFunc()
        }
    }
}
