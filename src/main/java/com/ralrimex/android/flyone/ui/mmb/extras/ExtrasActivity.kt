/*
 * Hosts the add-extras flow for an existing booking, moving from add-ons through payment to
 * confirmation inside one fragment container. The current step lives in mmbViewModel.bookingState.
 * Each display method swaps the fragment, sets that state and then calls updateShoppingCartView,
 * which rebinds the bottom control bar for the step. Observers registered in init drive the moves
 * between steps: the session result fetches add-on availability, which shows add-ons; a sell
 * result shows payment; commit and check-in results show confirmation or an error. Back presses
 * and the home button both go through onBackPressedFunc, which reads the state to step back or
 * leave.
 */
package com.ralrimex.android.flyone.ui.mmb.extras

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.os.ConfigurationCompat
import androidx.fragment.app.commit
import androidx.preference.PreferenceManager

import app.analytics.AnalyticsLogger
import app.analytics.param.AnalyticsParam
import com.pritarel.tma.base.activities.FlowWrapper

import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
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
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel

import java.math.BigDecimal

/**
 * Implements the FlowWrapper navigation callbacks, and the next or previous step is chosen by
 * reading mmbViewModel.bookingState each time.
 */
class ExtrasActivity : FOBindingBaseActivity<ActivityMmbBinding>(), FlowWrapper {
    /**
     * Each view model is scoped to this activity by viewModels(), so its values are kept when the
     * activity is recreated.
     */
    val mmbViewModel by viewModels<MMBViewModel>()
    val mainViewModel by viewModels<MainViewModel>()
    val sharedViewModel: SharedViewModel by viewModels()
    val addonsViewModel: AddonsViewModel by viewModels()

    /**
     * Built on the first cart tap and then reused; updateCart refreshes it whenever the cart
     * changes.
     */
    private var cartFragment: CartFragmentDialog? = null

    /**
     * Enabled from the start, so every back press is handled by onBackPressedFunc and never by the
     * default back handling.
     */
    private val onBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onBackPressedFunc()
            }
        }

    private fun initToolbar() {
        binding.layoutAppbar.root.visibility = View.GONE
    }

    private fun reloadAddonsFragment() {
        // Going back from payment does not replace the fragment here; it only calls loginExtras
        // again with the stored reference and last name.
        mmbViewModel.loginExtras(mmbViewModel.reference, mmbViewModel.lastName)
    }

    private fun updateCart(cart: CartRequest?) {
        // The click listener is set on every update, including when the cart is null, so the cart
        // bar can always open the dialog.
        binding.layoutBookingControl.yourCartLayout.setOnClickListener { displayCartFragment() }
        cart?.let {
            val currencySymbol = mainViewModel.getCurrencySymbolForCode(it.currency)
            when {
                // compareTo is used instead of equals because BigDecimal equals also compares
                // scale: BigDecimal("0.00").equals(ZERO) is false, but compareTo returns 0, so a
                // zero balance shows "-".
                mmbViewModel.liveBalanceDue().compareTo(BigDecimal.ZERO) == 0 -> {
                    binding.layoutBookingControl.controlCartFarePrice.text = "-"
                }
                else -> {
                    // A non-zero balance is formatted with the symbol looked up for the cart's own
                    // currency code, not the preferred currency.
                    binding.layoutBookingControl.controlCartFarePrice.text =
                        getString(
                            R.string.currency_price_format,
                            currencySymbol,
                            mmbViewModel.liveBalanceDue().displayPrice(),
                        )
                }
            }
        }
        // Runs even for a null cart, so an open dialog stays in step with the view model.
        cartFragment?.refresh()
    }

    private fun updateShoppingCartView() {
        // Each call replaces the button's click listener, so the button always acts for the step
        // that was active when this was last called.
        val state = mmbViewModel.bookingState.value
        when (state) {
            BookingState.ADDONS -> {
                binding.layoutBookingControl.root.visibility = View.VISIBLE
                binding.layoutBookingControl.buttonControlNext.text = getString(R.string.next)
                binding.layoutBookingControl.buttonControlNext.setOnClickListener {
                    // Raising this flag is all the activity does to move on; the analytics logger
                    // is created on first use before the event is logged.
                    sharedViewModel.onNextButtonClicked.value = true
                    if (AnalyticsLogger.instance == null) {
                        AnalyticsLogger.instance = AnalyticsLogger()
                    }
                    // With no cart yet, an empty CartRequest is logged instead of skipping the
                    // event.
                    val cart = mmbViewModel.observableCart.value ?: CartRequest()
                    AnalyticsLogger.logAddonsEvent(
                        this,
                        "mmb",
                        cart,
                        *getDefaultAnalyticsExtras("addons_view"),
                    )
                }
            }
            BookingState.PAYMENT -> {
                binding.layoutBookingControl.root.visibility = View.VISIBLE
                binding.layoutBookingControl.buttonControlNext.text = getString(R.string.booking_step_title_confirm_payment)
                binding.layoutBookingControl.buttonControlNext.setOnClickListener {
                    sharedViewModel.onConfirmButtonClicked.value = true
                    if (AnalyticsLogger.instance == null) {
                        AnalyticsLogger.instance = AnalyticsLogger()
                    }
                    // The logged value is the live balance due at the time of the click, converted
                    // to a double.
                    val value = mmbViewModel.liveBalanceDue().toDouble()
                    val cart = mmbViewModel.observableCart.value ?: CartRequest()
                    AnalyticsLogger.logPaymentCompleteEvent(
                        this,
                        "mmb",
                        value,
                        cart,
                        *getDefaultAnalyticsExtras("payment_view"),
                    )
                }
            }

            BookingState.ORDER_CONFIRMATION -> {
                binding.layoutBookingControl.root.visibility = View.GONE
                binding.layoutBookingControl.buttonControlNext.text = getString(R.string.booking_step_title_after_payment)
            }

            else -> {
                binding.layoutBookingControl.root.visibility = View.GONE
            }
        }
    }

    override fun init(savedInstancedState: Bundle?) {
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        // Confirmation is shown only for a successful commit; a failed one shows its error.
        mmbViewModel.mmbCommitResult.observe(this) {
            if (it.isSuccessful()) displayConfirmation(mmbViewModel.reference, mmbViewModel.lastName, null)
            else handleError(it.error)
        }

        // Each session is taken once: a recreated screen, handed the kept value again, stays on its step.
        mmbViewModel.createMMBSessionResult.observe(this) {
            // Clearing the value below fires this observer again with null, and this early return
            // stops that from fetching availability twice.
            if (it == null) return@observe
            mmbViewModel.createMMBSessionResult.value = null
            mmbViewModel.getExtrasSSRAvailability()
        }

        // A check-in result is handled the same way as a commit result: success shows
        // confirmation, failure shows the error.
        mmbViewModel.checkInResult.observe(this, ::handleCheckinResult)

        // Any availability result, whatever its status, shows the add-ons screen.
        mmbViewModel.ssrAvailabilityResult.observe(this) {
            displayAddonsFragment()
        }

        mmbViewModel.observableCart.observe(this, ::updateCart)

        // Any sell result moves on to payment; errors are not checked here.
        addonsViewModel.sellSSRsResult.observe(this) {
            displayPaymentFragment()
        }

        mmbViewModel.showLoadingDialog.observe(this) {
            showProgressDialog(it)
        }

        sharedViewModel.onNextButtonEnabled.observe(this) { enabled ->
            binding.layoutBookingControl.buttonControlNext.isEnabled = enabled
        }

        initToolbar()
        // Only on a fresh start; after recreation the fragment manager restores the shown fragment
        // and the view model keeps the step.
        savedInstancedState ?: run {
            mmbViewModel.setBookingState(BookingState.ADDONS)
            // The add-ons screen shown here is replaced again once availability arrives: session
            // value, then getExtrasSSRAvailability, then ssrAvailabilityResult, then
            // displayAddonsFragment.
            supportFragmentManager.commit {
                replace(R.id.fragment_container, AddonsFragment.newInstance(TMAFlowType.ADD_EXTRAS))
            }
            // The details screen made the session (the repository's cart): the add-ons on offer follow.
            mmbViewModel.createMMBSessionResult.value = Resource.success(mmbViewModel.cartRequest)
        }
        // Runs on every creation so the control bar fits the current step and the cart bar is
        // filled with the current value, including when there is no cart.
        updateShoppingCartView()
        updateCart(mmbViewModel.observableCart.value)
    }

    override fun displayNextFlowFragment() {
        // From add-ons, an underpaid booking goes to payment and any other booking is committed at
        // once, with the commit observer then showing confirmation; from the passenger step it
        // goes to add-ons; any other step does nothing.
        val state = mmbViewModel.bookingState.value
        when (state) {
            BookingState.ADDONS -> {
                if (mmbViewModel.isUnderPaid()) {
                    displayPaymentFragment()
                } else {
                    mmbViewModel.commitMMB()
                }
            }
            BookingState.PASSENGER -> {
                displayAddonsFragment()
            }
            else -> {
            }
        }
    }

    override fun displayFlowFragment(state: BookingState) {
        // Hides the app bar again, as initToolbar does, before switching to the requested step;
        // states other than add-ons and payment change nothing more.
        binding.layoutAppbar.root.visibility = View.GONE
        when (state) {
            BookingState.ADDONS -> {
                displayAddonsFragment()
            }
            BookingState.PAYMENT -> {
                displayPaymentFragment()
            }
            else -> {
            }
        }
    }

    override fun displayPreviousFlowFragment() {
        // Leaving add-ons or any step other than payment ends the flow; only payment steps back,
        // by reloading the extras.
        val state = mmbViewModel.bookingState.value
        when (state) {
            BookingState.ADDONS -> {
                exitFlow()
            }
            BookingState.PAYMENT -> {
                reloadAddonsFragment()
            }
            else -> {
                exitFlow()
            }
        }
    }

    override fun displayConfirmation(
        pnr: String,
        lastName: String,
        action3Value: String?,
    ) {
        // The confirmation screen is built from the view model's reference and last name.
        supportFragmentManager.commit {
            replace(
                R.id.fragment_container,
                ConfirmationFragment.newInstance(mmbViewModel.reference, mmbViewModel.lastName),
            )
        }
        // Setting this state makes the control bar hide and makes the next back press end the
        // flow.
        mmbViewModel.setBookingState(BookingState.ORDER_CONFIRMATION)
        updateShoppingCartView()
    }

    override fun restartFlow() {
        // Clears the flow's data before closing; exitFlow and sessionExpired end the same way.
        mmbViewModel.clean()
        finish()
    }

    override fun logout() {
    }

    override fun sessionExpired() {
        restartFlow()
    }

    override fun exitFlow() {
        mmbViewModel.clean()
        finish()
    }

    override fun exitFlowWithAction(action: String) {
    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityMmbBinding {
        return ActivityMmbBinding.inflate(inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Routed through the dispatcher so the toolbar's home button gets the same
                // step-back handling as the system back button.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun onBackPressedFunc() {
        // The search step closes without clearing the view model; confirmation clears and exits;
        // any other step goes back one step.
        if (mmbViewModel.bookingState.value != BookingState.SEARCH_FLIGHT) {
            if (mmbViewModel.bookingState.value == BookingState.ORDER_CONFIRMATION) {
                exitFlow()
            } else {
                displayPreviousFlowFragment()
            }
        } else {
            finish()
        }
    }

    fun displayAddonsFragment() {
        supportFragmentManager.commit {
            replace(R.id.fragment_container, AddonsFragment.newInstance(TMAFlowType.ADD_EXTRAS))
        }
        mmbViewModel.setBookingState(BookingState.ADDONS)
        updateShoppingCartView()
    }

    fun displayPaymentFragment() {
        supportFragmentManager.commit {
            replace(
                R.id.fragment_container,
                PaymentFragment.newInstance(TMAFlowType.ADD_EXTRAS),
            )
        }
        mmbViewModel.setBookingState(BookingState.PAYMENT)
        updateShoppingCartView()
    }

    fun displayCartFragment() {
        // The isAdded check keeps a second tap from showing the same dialog twice while it is
        // open.
        if (cartFragment == null) {
            cartFragment = CartFragmentDialog.build()
        }
        if (cartFragment?.isAdded != true) {
            cartFragment?.show(supportFragmentManager, "CartFragmentDialog")
        }
    }

    /**
     * Used as the check-in observer; success shows confirmation for the stored reference and last
     * name, failure goes to handleError.
     */
    fun handleCheckinResult(result: Resource<Booking>) {
        if (result.isSuccessful()) {
            displayConfirmation(mmbViewModel.reference, mmbViewModel.lastName, null)
        } else {
            handleError(result.error)
        }
    }

    // Common analytics params (screen, locale, selected currency) followed by the non-null extras.
    override fun getDefaultAnalyticsExtras(
        viewName: String,
        vararg extras: AnalyticsParam?,
    ): Array<AnalyticsParam> {
        // For example, getDefaultAnalyticsExtras("addons_view", a, null, b) returns
        // screen=addons_view, locale, currency, a, b in that order, with the null dropped.
        val list = ArrayList<AnalyticsParam>()
        list.add(AnalyticsParam("screen", viewName))
        // Takes the first configured locale; if the list is empty the tag passed is null.
        list.add(AnalyticsParam("locale", ConfigurationCompat.getLocales(resources.configuration)[0]?.toLanguageTag()))
        // The selected currency comes from default shared preferences, falling back to "EUR" when
        // nothing is stored.
        val currency =
            PreferenceManager.getDefaultSharedPreferences(this)
                .getString(getString(R.string.preference_currency), "EUR")
        list.add(AnalyticsParam("currency", currency))
        for (extra in extras) {
            if (extra != null) {
                list.add(extra)
            }
        }
        return list.toTypedArray()
    }

    override fun displayMembershipConfirmation(
        title: String?,
        subTitle: String?,
        content: String?,
        actionTitle: String?,
    ) {
        // Adds nothing to the base class behaviour.
        super.displayMembershipConfirmation(title, subTitle, content, actionTitle)
    }
}
