/*
 * Hosts the main tabbed screen and runs a booking flow whose steps are search, select flight,
 * addons, payment and confirmation, each shown as a fragment pushed onto MainNavigationAdapter's
 * stacks. MainViewModel keeps the current BookingState. Each display method sets that state,
 * pushes its fragment and then calls updateShoppingCartView, which reads the state to relabel and
 * rewire the shared Next button. Server results come back through LiveData observers registered in
 * init and form a chain: create cart, sell the membership, upgrade the user, load SSR
 * availability, open addons. Back presses, notification and search intents, and version checks all
 * act on the same adapter and state, so the lateinit fields set in init must exist before any of
 * them run.
 */
package com.ralrimex.android.flyone.ui.main

import app.analytics.AnalyticsLogger
import android.app.SearchManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.repository.LocaleHelper
import androidx.preference.PreferenceManager
import appupdate.AppVersionChecker
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingCard
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.content.FirebaseAppVersion
import com.pritarel.tma.base.models.user.User
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityMainBinding
import com.ralrimex.android.flyone.ui.booking.addons.AddonsFragment
import com.ralrimex.android.flyone.ui.booking.cart.CartFragmentDialog
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.booking.confirmation.ConfirmationFragment
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.booking.searchflight.SearchFlightFragment
import com.ralrimex.android.flyone.ui.booking.selectflight.SelectFlightFragment
import com.ralrimex.android.flyone.ui.home.HomeFragment
import com.ralrimex.android.flyone.ui.member.MemberActivity
import com.ralrimex.android.flyone.ui.member.ProfilePickerView
import com.ralrimex.android.flyone.ui.messages.MessagesFragment
import com.ralrimex.android.flyone.ui.mmb.boardingpass.ItineraryDialog
import com.ralrimex.android.flyone.ui.trips.BookingDetailViewModel
import com.ralrimex.android.flyone.utils.isNullOrEmpty
import dagger.hilt.android.AndroidEntryPoint
import app.dialog.AnalyticsFragment
import java.math.BigDecimal
import com.pritarel.tma.base.activities.FlowWrapper
import app.analytics.param.AnalyticsParam
import update.AppUpdateListener

/**
 * Implements FlowWrapper for the step navigation overrides below and AppUpdateListener for the two
 * version-update dialogs.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity<ActivityMainBinding>(), FlowWrapper, AppUpdateListener {
    /**
     * Activity-scoped view model created lazily by viewModels(), so the same instance survives
     * configuration changes; it holds the booking state, the cart and most request results.
     */
    private val mainViewModel: MainViewModel by viewModels()
    /**
     * The JvmName gives this accessor its own JVM signature, so it cannot clash with the getter
     * generated for the delegated property.
     */
    @JvmName("getMainViewModelDelegate")
    private fun getMainViewModel(): MainViewModel {
        return mainViewModel
    }

    /**
     * Carries Next-button enablement, click signals, voice queries and the
     * recommendAncillariesDialog flag between this activity and its screens.
     */
    private val sharedViewModel: SharedViewModel by viewModels()
    @JvmName("getSharedViewModelDelegate")
    private fun getSharedViewModel(): SharedViewModel {
        return sharedViewModel
    }

    /**
     * Used by handleBookingDetails to hold a loaded booking's cart for ItineraryDialog.
     */
    private val cartViewModel: CartViewModel by viewModels()
    @JvmName("getCartViewModelDelegate")
    private fun getCartViewModel(): CartViewModel {
        return cartViewModel
    }

    /**
     * Source of bookingDetailResult, which getBookingDetails triggers and handleBookingDetails
     * consumes.
     */
    private val bookingDetailViewModel: BookingDetailViewModel by viewModels()
    @JvmName("getBookingDetailViewModelDelegate")
    private fun getBookingDetailViewModel(): BookingDetailViewModel {
        return bookingDetailViewModel
    }

    /**
     * Built in init from the saved state; every push, pop and clearStack in this class goes
     * through it.
     */
    private lateinit var mMainNavigationAdapter: MainNavigationAdapter
    /**
     * Null when the layout declares no hide-on-scroll behavior, in which case every slideUp call
     * is skipped; it is replaced each time the book-trip tab is selected.
     */
    private var bottomViewNavigationBehavior: HideBottomViewOnScrollBehavior<View>? = null
    /**
     * Created on the first displayCartFragment and then reused, so updateCart can refresh the same
     * dialog.
     */
    private var cartFragment: CartFragmentDialog? = null
    /**
     * The bottom bar's params, kept so the tab listener can attach or remove its behavior.
     */
    private lateinit var layoutParams: CoordinatorLayout.LayoutParams

    /**
     * First child of the window's content frame, which is the root of the inflated binding layout;
     * null while no view is attached.
     */
    private fun getActivityContentView(): View? {
        return (findViewById(android.R.id.content) as ViewGroup?)
            ?.getChildAt(0)
    }

    override fun setupViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }

    override fun init(savedInstanceState: Bundle?) {
        // Registered with this activity as lifecycle owner and enabled from the start, so every
        // back press reaches onBackPressedFunc.
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

        hideKeyboard()

        with(binding)
        {
            // The cast requires the bottom bar to sit directly in a CoordinatorLayout; any other
            // parent throws ClassCastException here.
            layoutParams =
                bottomBar.layoutParams as CoordinatorLayout.LayoutParams
            // A safe-typed cast of a possibly null behavior, so a layout without one yields null
            // rather than failing.
            bottomViewNavigationBehavior =
                layoutParams.behavior as HideBottomViewOnScrollBehavior<View>?


            mMainNavigationAdapter = MainNavigationAdapter(
                savedInstanceState,
                supportFragmentManager,
                fragmentContainer.id
            )

            // Clearing the tint lets each icon drawable keep its own colours.
            bottomBar.itemIconTintList = null
            // The boolean from the adapter's selectedTab decides whether the item becomes
            // selected. It is computed first, so isBookingTab and currentFragment below already
            // describe the new tab.
            bottomBar.setOnItemSelectedListener { item ->
                val selectedTab = mMainNavigationAdapter.selectedTab(item.itemId)
                // The book-trip tab gets a fresh hide-on-scroll behavior, so its bar starts fully
                // shown. Other tabs get none and keep a fixed bar.
                if (item.itemId == R.id.tab_book_trip) {
                    layoutParams.behavior = HideBottomViewOnScrollBehavior<View>()
                    bottomViewNavigationBehavior =
                        layoutParams.behavior as HideBottomViewOnScrollBehavior<View>?
                    if (getMainViewModel().bookingState.value == BookingState.SEARCH_FLIGHT
                        && mMainNavigationAdapter.currentFragment !is SearchFlightFragment
                    ) {
                        // The state says search, but the tab's top fragment is something else, so
                        // a fresh search form is pushed.
                        restartFlow()
                    }
                } else {
                    layoutParams.behavior = null
                }
                // The Next/cart row appears only on the booking tab, and updateShoppingCartView
                // then decides it per state.
                if (mMainNavigationAdapter.isBookingTab) {
                    showSearchTabSpecificView()
                } else {
                    hideSearchTabSpecificView()
                }
                selectedTab
            }
            bottomBar.setOnItemReselectedListener(
                mMainNavigationAdapter.onNavigationItemReselectedListener
            )

            getMainViewModel().apply {
                showLoadingDialog.observe(this@MainActivity) {
                    this@MainActivity.showProgressDialog(it)
                }
                // MainViewModel and SharedViewModel both drive the same Next button, so whichever
                // emits last sets its enabled state.
                onNextButtonEnabled.observe(
                    this@MainActivity
                )
                { layoutBookingControl.buttonControlNext.isEnabled = it }
            }

            getSharedViewModel().apply {
                onNextButtonEnabled.observe(this@MainActivity) {
                    layoutBookingControl.buttonControlNext.isEnabled = it
                }
            }

            getMainViewModel().apply {
                // Every cart emission redraws the price and rebinds the cart click handler.
                observableCart.observe(this@MainActivity)
                { updateCart(it) }
                // Lets the view model request a restart or an exit without holding a reference to
                // the activity.
                restartFlow.observe(this@MainActivity) { this@MainActivity.restartFlow() }
                exitFlow.observe(this@MainActivity) { this@MainActivity.exitFlow() }
            }

            getSharedViewModel().apply {
                // Queries posted by onNewIntent go only to the home or search screen; any other
                // current fragment drops them.
                voiceResult.observe(this@MainActivity) { result ->
                    when (val currentFragment = mMainNavigationAdapter.currentFragment) {
                        is HomeFragment -> currentFragment.onNewVoiceResult(result)
                        is SearchFlightFragment -> currentFragment.onNewVoiceResult(result)
                    }
                }
            }

            mainViewModel.apply {
                // Each result goes to a handle method; handleCreateCart describes the chain these
                // observers form.
                createCartResult.observe(this@MainActivity) { handleCreateCart(it) }
                sellMembershipResult.observe(this@MainActivity) { handleSellMembership(it) }
                userUpgradeResult.observe(this@MainActivity) { handleUserUpgraded(it) }
                ssrAvailabilityResult.observe(this@MainActivity) { handleLoadNavitaireBookingToState(it) }
                deleteCartResult.observe(this@MainActivity) { handleDeleteCart(it) }
                // A successful login fetches the booking cards again, so the signed-in user's
                // bookings are retrieved.
                loginResult.observe(this@MainActivity) {
                    if (it != null && it.isSuccessful()) {
                        this@MainActivity.getBookingCards()
                    }
                }
            }

            // Initial booking-card load at startup.
            getBookingCards()
            // Any state change slides the bar back up, so a bar hidden by scrolling reappears at
            // each booking step.
            getMainViewModel().bookingState.observe(this@MainActivity) { state ->
                bottomViewNavigationBehavior?.slideUp(bottomBar)
            }

            mainViewModel
                .appVersionResult
                .observe(this@MainActivity) { appVersion ->
                    try {
                        // A missing updateRequired is treated as true. Any exception from the
                        // check is printed and swallowed, so bad version data cannot crash the
                        // screen.
                        AppVersionChecker.checkAppVersion(
                            this@MainActivity,
                            appVersion,
                            this@MainActivity,
                            appVersion.updateRequired ?: true
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            bookingDetailViewModel
                .bookingDetailResult
                .observe(this@MainActivity) { bookingResources -> handleBookingDetails(bookingResources) }

            // Hide the bottom bar while the soft keyboard is open or the messages screen is shown
            val activityContentView = getActivityContentView()
            // The listener runs on every layout pass. The 200 dp threshold scales with density: at
            // density 3.0 it is 600 px, so the bar hides once the root view is more than 600 px
            // taller than the content. It checks the last fragment in the manager's list, not the
            // adapter's currentFragment.
            activityContentView
                ?.viewTreeObserver
                ?.addOnGlobalLayoutListener {
                    // If the view is gone, both heights fall back to 0, the difference is 0 and
                    // the keyboard test fails.
                    val rootHeight = getActivityContentView()?.rootView?.height ?: 0
                    val heightDiff =
                        (rootHeight - (getActivityContentView()?.height ?: 0)).toFloat()
                    if (heightDiff > TypedValue.applyDimension(
                            TypedValue.COMPLEX_UNIT_DIP,
                            200f,
                            resources.displayMetrics
                        )
                        || supportFragmentManager.fragments.lastOrNull() is MessagesFragment
                    ) {
                        bottomBar.visibility = View.GONE
                    } else {
                        bottomBar.visibility = View.VISIBLE
                    }
                }
        }
    }

    /**
     * Hides only the booking control row and leaves the bottom bar alone.
     */
    private fun hideSearchTabSpecificView() {
        with(binding.layoutBookingControl) {
            root.visibility = View.GONE
        }
    }

    /**
     * Visibility and button wiring depend on the booking state, so this defers entirely to
     * updateShoppingCartView.
     */
    private fun showSearchTabSpecificView() {
        with(binding)
        {
            updateShoppingCartView()
        }
    }

    /**
     * Does nothing when the bar has no hide-on-scroll behavior.
     */
    private fun showBottomNavigation() {
        bottomViewNavigationBehavior?.slideUp(binding.bottomBar)
    }

    private fun getBookingCards() {
        // The observer removes itself after its first delivery of a new list, so each call handles
        // only one card list. It is registered before the request, so the request's result reaches it.
        val previousCards = getMainViewModel().bookingCards.value
        // LiveData immediately replays its current value to a new observer. Comparing by reference
        // skips that stale list, so only a newly emitted list object is processed.
        getMainViewModel().bookingCards.observe(this) { res ->
            if (res === previousCards) return@observe
            // The last argument is true when the card offers a boarding pass or is already checked
            // in. When data is null, no booking is requested but the observer is still removed.
            res?.data?.forEach {
                getMainViewModel().retrieveBooking(
                    it.reference,
                    it.name,
                    false,
                    it.bookingCardButtons.boardingpass || it.checkedIn
                )
            }
            // This removes every observer this activity has on bookingCards, not only the one
            // added above.
            getMainViewModel().bookingCards.removeObservers(this)
        }
        getMainViewModel().retrieveUserBookingCards()
    }

    /**
     * Sets the row's visibility, the button label and the click handler for the current state.
     * Each call replaces the earlier listener, so only the latest state's action runs.
     */
    private fun updateShoppingCartView() {
        with(binding)
        {
            when (getMainViewModel().bookingState.value) {
                // A null state, before any step is set, is treated like search and hides the row.
                BookingState.SEARCH_FLIGHT, null -> {
                    with(layoutBookingControl)
                    {
                        root.visibility = View.GONE
                    }
                }

                BookingState.SELECT_FLIGHT -> {
                    with(layoutBookingControl)
                    {
                        root.visibility = View.VISIBLE
                        buttonControlNext.text =
                            getString(R.string.select_flight)
                        buttonControlNext.setOnClickListener {
                            // Taps are ignored while the loading dialog is up, so a double tap
                            // cannot start a second createCart.
                            if (getMainViewModel().showLoadingDialog.value != true) {
                                // Its result reaches handleCreateCart, which continues toward
                                // addons.
                                getMainViewModel().createCart()
                                // The logger's shared instance is created on first use before any
                                // event is logged.
                                if (AnalyticsLogger.instance == null) {
                                    AnalyticsLogger.instance = AnalyticsLogger()
                                }
                                // An empty CartRequest stands in when no cart has been emitted, so
                                // the log call always receives a cart object.
                                val cart = getMainViewModel().observableCart.value ?: CartRequest()
                                AnalyticsLogger.logEvent(
                                    this@MainActivity,
                                    "book",
                                    null,
                                    "select_flight",
                                    cart,
                                    *getDefaultAnalyticsExtras("select_flight_view")
                                )
                            }
                        }
                    }
                }

                BookingState.ADDONS -> {
                    // postValue applies the change on the main thread later, after this method
                    // returns.
                    getSharedViewModel().onNextButtonEnabled.postValue(true)
                    with(layoutBookingControl)
                    {
                        root.visibility = View.VISIBLE
                        buttonControlNext.text =
                            getString(R.string.next)
                        buttonControlNext.setOnClickListener {
                            if (getMainViewModel().showLoadingDialog.value != true) {
                                // Sends the Next tap to whatever observes onNextButtonClicked
                                // instead of navigating here.
                                getSharedViewModel().onNextButtonClicked.postValue(true)
                                if (AnalyticsLogger.instance == null) {
                                    AnalyticsLogger.instance = AnalyticsLogger()
                                }
                                val cart = getMainViewModel().observableCart.value ?: CartRequest()
                                AnalyticsLogger.logAddonsEvent(
                                    this@MainActivity,
                                    "book",
                                    cart,
                                    *getDefaultAnalyticsExtras("addons_view")
                                )
                            }
                        }
                    }
                }

                BookingState.PAYMENT -> {
                    // Payment opens with Next disabled until some observer posts true to
                    // onNextButtonEnabled.
                    getSharedViewModel().onNextButtonEnabled.postValue(false)
                    with(layoutBookingControl)
                    {
                        root.visibility = View.VISIBLE
                        buttonControlNext.text =
                            getString(R.string.booking_step_title_confirm_payment)
                        buttonControlNext.setOnClickListener {
                            if (getMainViewModel().showLoadingDialog.value != true) {
                                getSharedViewModel().onConfirmButtonClicked.postValue(true)
                                if (AnalyticsLogger.instance == null) {
                                    AnalyticsLogger.instance = AnalyticsLogger()
                                }
                                // The total is 0.0 when there is no cart or no numerical total.
                                val totalPrice = getMainViewModel().observableCart.value
                                    ?.getTotalBookingPriceNumerical()?.toDouble() ?: 0.0
                                val cart = getMainViewModel().observableCart.value ?: CartRequest()
                                AnalyticsLogger.logPaymentCompleteEvent(
                                    this@MainActivity,
                                    "book",
                                    totalPrice,
                                    cart,
                                    *getDefaultAnalyticsExtras("payment_view")
                                )
                            }
                        }
                    }
                }

                // The row is hidden, yet its label and restart handler are still set on the
                // button.
                BookingState.ORDER_CONFIRMATION -> {
                    with(layoutBookingControl)
                    {
                        root.visibility = View.GONE
                        buttonControlNext.text =
                            getString(R.string.booking_step_title_after_payment)
                        buttonControlNext.setOnClickListener { restartFlow() }
                    }
                }

                else -> with(layoutBookingControl) { root.visibility = View.GONE }
            }
        }
    }

    /**
     * The click handler captures this call's cart, so a null or empty cart makes taps on the cart
     * row do nothing.
     */
    private fun updateCart(cart: CartRequest?) {
        with(binding.layoutBookingControl)
        {
            this.yourCartLayout.setOnClickListener {
                if (cart.isNullOrEmpty) return@setOnClickListener
                displayCartFragment()
            }

            cart?.let {
                val currencySymbol =
                    getMainViewModel()
                        .getCurrencySymbolForCode(cart.currency)

                // signum ignores scale, so both 0 and 0.00 count as zero.
                if (cart.priceBreakdown.total?.signum() == 0) {
                    // A null total gives a null signum, which is not 0, so that case shows a
                    // computed price instead of "-".
                    controlCartFarePrice.text = "-"
                } else {
                    // When the membership price is calculated manually, its fee is added to the
                    // total. For example, 100.00 plus a fee of 25.00 displays 125.00. A missing
                    // fee adds zero.
                    var totalPrice: BigDecimal =
                        if (getMainViewModel().calculateMembershipPriceManually()){
                            cart.getTotalBookingPriceNumerical1()
                                .add(getMainViewModel().selectedMembership?.feePrice?.total
                                    ?: BigDecimal.ZERO)
                        }
                        else{
                            cart.getTotalBookingPriceNumerical1()
                        }

                    Log.d("CART_TOTAL",
                        " outbound ${cart.journeys.firstOrNull()?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass} " +
                                "inbound ${cart.journeys.lastOrNull()?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass} " +
                                "total ${cart.priceBreakdown.balanceDue}")

                    // The currency symbol, a space, then the formatted price.
                    controlCartFarePrice.text =
                        currencySymbol + " " + totalPrice.displayPrice()
                }
            }

            // Refreshes the cart dialog only if it has already been created.
            cartFragment?.refresh()
        }
    }

    /**
     * Every display method follows the same order. The state is set before updateShoppingCartView
     * because that method reads it.
     */
    fun displaySelectFlight() {
        getMainViewModel().setBookingState(BookingState.SELECT_FLIGHT)
        pushFragment(SelectFlightFragment.newInstance())
        updateShoppingCartView()
    }

    /**
     * Unlike the other steps, this also clears booking data and the ancillaries flag and reveals
     * the bottom bar.
     */
    private fun displaySearchFlight() {
        getMainViewModel().setBookingState(BookingState.SEARCH_FLIGHT)
        getMainViewModel().resetBookingFlow()
        getSharedViewModel().recommendAncillariesDialog = false
        pushFragment(SearchFlightFragment.newInstance())
        updateShoppingCartView()
        showBottomNavigation()
    }

    private fun displayAddonsFragment() {
        getMainViewModel().setBookingState(BookingState.ADDONS)
        pushFragment(AddonsFragment.newInstance())
        updateShoppingCartView()
    }

    private fun displayPaymentFragment() {
        getMainViewModel().setBookingState(BookingState.PAYMENT)
        pushFragment(PaymentFragment.newInstance())
        updateShoppingCartView()
    }

    /**
     * Forward moves stop at payment. From PAYMENT or ORDER_CONFIRMATION nothing happens;
     * confirmation comes through displayConfirmation.
     */
    override fun displayNextFlowFragment() {
        when (getMainViewModel().bookingState.value) {
            BookingState.SEARCH_FLIGHT -> displaySelectFlight()
            BookingState.SELECT_FLIGHT -> displayAddonsFragment()
            BookingState.ADDONS -> displayPaymentFragment()
            else -> {}
        }
    }

    /**
     * Going back from SELECT_FLIGHT runs a full restartFlow, which resets the booking rather than
     * only reshowing search.
     */
    override fun displayPreviousFlowFragment() {
        when (getMainViewModel().bookingState.value) {
            BookingState.SELECT_FLIGHT -> restartFlow()
            BookingState.ADDONS -> displaySelectFlight()
            BookingState.PAYMENT -> displayAddonsFragment()
            else -> {}
        }
    }

    /**
     * ORDER_CONFIRMATION and any other state are ignored here.
     */
    override fun displayFlowFragment(state: BookingState) {
        when (state) {
            BookingState.SEARCH_FLIGHT -> displaySearchFlight()
            BookingState.SELECT_FLIGHT -> displaySelectFlight()
            BookingState.ADDONS -> displayAddonsFragment()
            BookingState.PAYMENT -> displayPaymentFragment()
            else -> {}
        }
    }

    override fun displayConfirmation(
        pnr: String,
        lastName: String,
        memberId: String?
    ) {
        // The PNR and last name go to the fragment and also to pushFragment, so its fallback
        // dialog can show them if the push fails.
        pushFragment(
            ConfirmationFragment.newInstance(
                pnr,
                lastName
            ),
            pnr,
            lastName
        )

        // Clears the chosen membership once the booking is confirmed, then marks the confirmation
        // state so the control row hides.
        getMainViewModel().setSelectedMembership(null)
        getMainViewModel().setBookingState(BookingState.ORDER_CONFIRMATION)
        updateShoppingCartView()
    }

    override fun logout() {
        getMainViewModel().logout()
    }

    /**
     * If the push throws and the fragment is a ConfirmationFragment, a non-cancelable alert shows
     * the booking number and last name, and its OK runs exitFlow. Failures with other fragments
     * are only logged.
     */
    private fun pushFragment(fragment: AnalyticsFragment, pnrReference: String? = null, lastName: String? = null) {
        try {
            mMainNavigationAdapter.pushFragment(fragment)
        } catch (e: Exception) {
            if (fragment is ConfirmationFragment) {
                val title = getString(R.string.booking_confirmation_successful)
                val message = getString(
                    R.string.booking_confirmation_booking_number,
                    pnrReference
                ) + "\n" + getString(R.string.last_name) + ": " + lastName
                val confirmationOkButtonText = getString(R.string.ok)
                val builder = AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaDialog))
                builder.setMessage(message)
                builder.setTitle(title)
                builder.setCancelable(false)
                builder.setPositiveButton(
                    confirmationOkButtonText
                ) { _, _ -> exitFlow() }
                builder.create().show()
            }

            Log.d("Exeption", "${e.message}")
        }
    }

    /**
     * Resets the booking, pushes home and then clears the stack on the adapter.
     */
    override fun exitFlow() {

        getMainViewModel().resetBookingFlow()
        getSharedViewModel().recommendAncillariesDialog = false
        mMainNavigationAdapter.pushFragment(HomeFragment.newInstance())
        mMainNavigationAdapter.clearStack()
    }

    override fun exitFlowWithAction(action: String) {}

    /**
     * Ends by dismissing the progress dialog, so a restart fired during a request does not leave
     * the spinner up.
     */
    override fun restartFlow() {
        getMainViewModel().resetBookingFlow()
        getSharedViewModel().recommendAncillariesDialog = false
        displaySearchFlight()
        mMainNavigationAdapter.clearStack()
        showBottomNavigation()
        showProgressDialog(false)
    }

    fun retrieveUserBookings() {
        getMainViewModel().retrieveClosestBookingCard()
    }

    /**
     * An expired session drops the user back to a fresh search.
     */
    override fun sessionExpired() {
        restartFlow()
    }

    fun displayMyTripsFromHomeCards() {
        // Setting selectedItemId fires the item-selected listener from init, just like a user tap.
        binding.bottomBar.selectedItemId = R.id.tab_my_trips
    }

    fun handleUserClicked() {
        // Logged-in users go to the member screen. Others get a profile picker titled "Profiles"
        // with an empty callback.
        if (getMainViewModel().isUserLoggedIn())
            goToMember()
        else {
            val dialog = ProfilePickerView.newInstance("Profiles", {})
            dialog.showTmaDialog(supportFragmentManager)
        }
    }

    fun goToMember() {
        val intent = Intent(this, MemberActivity::class.java)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun addNewProfile() {
        val intent = Intent(this, MemberActivity::class.java)
        // -1 goes under the same "profiletoedit" key that goToEditProfile uses for a real id.
        intent.putExtra("profiletoedit", -1L)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun goToEditProfile(discoveryId: Long) {
        val intent = Intent(this, MemberActivity::class.java)
        intent.putExtra("profiletoedit", discoveryId)
        startActivity(intent)
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun showSearchTab() {
        // The tab change runs the listener from init; the stations are then refreshed in the
        // shared view model.
        binding.bottomBar.selectedItemId = R.id.tab_book_trip
        getSharedViewModel().refreshStations()
    }


    fun showMyTrip() {
        binding.bottomBar.selectedItemId = R.id.tab_my_trips
    }

    override fun onNewIntent(intent: Intent) {
        // Replacing the stored intent lets onResume's notification check read the new extras
        // instead of the launch intent.
        setIntent(intent)

        if (Intent.ACTION_SEARCH == intent.action) {
            val query =
                intent.getStringExtra(SearchManager.QUERY)
            // The query reaches the voiceResult observer in init, which passes it to the home or
            // search screen.
            getSharedViewModel().voiceResult.value = query
        }
        super.onNewIntent(intent)
    }

    fun onBackPressedFunc() {
        // The flag is raised before any navigation so observers see the back press even when the
        // activity finishes.
        getMainViewModel().onBackPressed.value = true
        if (!mMainNavigationAdapter.isRootFragment) {
            mMainNavigationAdapter.popFragment()
            if (mMainNavigationAdapter.isBookingTab) {
                // After confirmation, back leaves the flow through the exitFlow event, which its
                // observer turns into exitFlow().
                if (getMainViewModel().bookingState.value == BookingState.ORDER_CONFIRMATION)
                    getMainViewModel().exitFlow.value = true
                else {
                    // The state reverts to previousBookingState and is then undone per step. For
                    // example, if that state is SELECT_FLIGHT, the cart is deleted and the Next
                    // button reverts to its select-flight label.
                    getMainViewModel().setBookingState(getMainViewModel().previousBookingState)
                    when (getMainViewModel().bookingState.value) {
                        BookingState.SEARCH_FLIGHT -> {
                            getMainViewModel().resetBookingFlow()
                            getSharedViewModel().recommendAncillariesDialog = false
                        }
                        BookingState.SELECT_FLIGHT -> {
                            getMainViewModel().deleteCart()
                        }
                        BookingState.ADDONS -> {
                            // Returning to addons removes the fee with that fixed code and
                            // restores the addon list only when the addons screen is visible.
                            getSharedViewModel().deleteFee("NL")
                            val addonsFragment =
                                supportFragmentManager.fragments.filterIsInstance<AddonsFragment>().firstOrNull()
                            if (addonsFragment?.isVisible == true) {
                                addonsFragment.restoreAddonList()
                            }
                        }

                        else -> {}
                    }

                    updateShoppingCartView()
                }
            }
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        // Flags set elsewhere for a language or location change trigger one recreate.
        if (preferences.getBoolean(getString(R.string.preference_update_language), false) ||
            preferences.getBoolean(getString(R.string.preference_update_gps), false)
        ) {
            // The flags are cleared before recreate(). apply() updates the in-memory values at
            // once, so the recreated activity's onResume sees false and does not loop.
            val editor = preferences.edit()
            editor.putBoolean(
                getString(R.string.preference_update_language),
                false
            )
            editor.putBoolean(getString(R.string.preference_update_gps), false)
            editor.apply()
            mMainNavigationAdapter.clearStack()
            recreate()
        }
        // Runs on every resume, so a notification intent delivered through onNewIntent is handled
        // here too.
        handleNotificationIntentIfNeeded(intent)
    }

    /**
     * The same message id is not opened twice across repeated resumes.
     */
    private var lastHandledMessageId: String? = null

    /**
     * Acts only when "screen" is non-empty and message_id is new. An open messages screen loads
     * the message in place; otherwise the booking flow is left first when not on the home tab.
     * Both extras are then removed from the intent.
     */
    private fun handleNotificationIntentIfNeeded(intent: Intent?) {
        val screen = intent?.getStringExtra("screen")
        if (intent != null && screen?.isNotEmpty() == true) {
            val messageId = intent.getStringExtra("message_id")
            if (messageId != null && messageId != lastHandledMessageId) {
                val currentFragment = mMainNavigationAdapter.currentFragment
                if (currentFragment is MessagesFragment) {
                    currentFragment.openNewMessage(messageId)
                } else {
                    if (!mMainNavigationAdapter.isHomeTab) {
                        exitFlow()
                        hideSearchTabSpecificView()
                    }
                    displayMessagesFragment(messageId)
                }
                lastHandledMessageId = messageId
                intent.removeExtra("screen")
                intent.removeExtra("message_id")
            }
        }
    }

    fun displayMessagesFragment(msgId: String? = null) {
        // The callback receives a deep-link value. It pops messages, switches to the search tab,
        // fills the search form and then restarts the flow.
        mMainNavigationAdapter.pushFragment(MessagesFragment.build(msgId) {
            mMainNavigationAdapter.popFragment()
            showSearchTab()
            getSharedViewModel().setSearchFlightFormFromDeepLink(it)
            restartFlow()
        })
    }

    override fun showOptionalUpdateDialog(
        appVersion: FirebaseAppVersion
    ) {
        // The version name followed by the description on a new line when one exists.
        val message =
            getString(
                R.string.application_version_update_to_version_x_available,
                appVersion.version_name
            ) + (appVersion.version_description?.let { "\n$it" } ?: "")
        val title = getString(R.string.app_name)
        val confirmationOkButtonText =
            getString(R.string.application_version_update)
        val builder =
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaAlertDialogLight))
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setPositiveButton(
            confirmationOkButtonText
        ) { _, _ -> startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.url))) }

        // Cancel just closes; together with setCancelable(false), the two buttons are the only way
        // out.
        builder.setNegativeButton(
            getString(android.R.string.cancel),
        ) { _, _ ->  }
        builder.create().show()
    }

    /**
     * Uses min_version_name and has no cancel button, so the update button is the only way to
     * close it.
     */
    override fun showForceUpdateDialog(
        appVersion: FirebaseAppVersion
    ) {
        val message =
            getString(
                R.string.application_version_update_to_version_x_available,
                appVersion.min_version_name
            ) + (appVersion.version_description?.let { "\n$it" } ?: "")
        val title = getString(R.string.app_name)
        val confirmationOkButtonText =
            getString(R.string.application_version_update)
        val builder =
            AlertDialog.Builder(ContextThemeWrapper(this, R.style.TmaAlertDialogLight))
        builder.setMessage(message)
        builder.setTitle(title)
        builder.setCancelable(false)
        builder.setPositiveButton(
            confirmationOkButtonText
        ) { _, _ -> startActivity( Intent(Intent.ACTION_VIEW, Uri.parse(appVersion.url))) }
        builder.create().show()
    }

    fun displayCartFragment() {
        // One dialog instance is reused and shown only when it is not already added, so repeated
        // taps do not stack copies.
        if (cartFragment == null) {
            cartFragment = CartFragmentDialog.build()
        }
        if (cartFragment?.isAdded != true) {
            cartFragment?.show(
                supportFragmentManager,
                "CartFragmentDialog"
            )
        }
    }


    private fun handleCreateCart(result: Resource<CartRequest>?) {
        // On success, creating a cart leads to selling the selected membership in it, if any, then
        // to loading SSR availability, whose success opens addons.
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                if (getMainViewModel().selectedMembership != null) getMainViewModel().sellMembership()
                else getMainViewModel().getSSRAvailability()
            }
            // An error at any step of the chain goes to handleError and stops the chain there.
            Resource.Status.ERROR -> {
                handleError(result.error)
            }
            else -> {}
        }
    }

    private fun handleSellMembership(result: Resource<CartRequest>?) {
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                // After the sale, the user is reloaded with the flag true; handleUserUpgraded then
                // loads SSR availability.
                getMainViewModel().getUserAfterUpgrade(true)
            }
            Resource.Status.ERROR -> {
                handleError(result.error)
            }
            else -> {}
        }
    }

    private fun handleUserUpgraded(result: Resource<User>?) {
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                getMainViewModel().getSSRAvailability()
            }
            Resource.Status.ERROR -> {
                handleError(result.error)
            }
            else -> {}
        }
    }

    private fun handleDeleteCart(result: Resource<Boolean>?) {
        when (result?.status) {
            // A successful delete needs no UI change here.
            Resource.Status.SUCCESS -> {
            }
            Resource.Status.ERROR -> {
                handleError(result.error)
            }
            else -> {}
        }
    }

    /**
     * With only a view name, this returns three params: screen, locale and currency, which
     * defaults to "EUR" when the preference is unset. Caller extras follow, and null ones are
     * dropped by filterNotNull.
     */
    override fun getDefaultAnalyticsExtras(
        viewName: String,
        vararg extras: AnalyticsParam?
    ): Array<AnalyticsParam> {
        val bundle: MutableList<AnalyticsParam?> = mutableListOf()
        bundle.add(AnalyticsParam("screen", viewName))
        bundle.add(AnalyticsParam("locale", LocaleHelper.getLanguage(this)))
        val preferences = PreferenceManager.getDefaultSharedPreferences(this)
        bundle.add(
            AnalyticsParam(
                "currency", preferences.getString(
                    getString(R.string.preference_currency),
                    "EUR"
                )
            )
        )
        bundle.addAll(extras)

        return bundle.filterNotNull().toTypedArray()
    }

    companion object {
        const val VIEW_NAME_HEADER_IMAGE: String = "home:header:image"
        const val VIEW_NAME_HEADER_BG: String = "home:header:bg"
    }

    /**
     * The last link of the chain: SSR availability success opens addons.
     */
    private fun handleLoadNavitaireBookingToState(result: Resource<Boolean>?) {
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                displayAddonsFragment()
            }

            Resource.Status.ERROR -> {
                handleError(result.error)
            }

            else -> {}
        }
    }

    private fun handleBookingDetails(result: Resource<Booking>?) {
        when (result?.status) {
            Resource.Status.SUCCESS -> {
                result.data?.let {
                    // The booking's cart is stored in the repository before the dialog opens,
                    // because ItineraryDialog receives the cart view model.
                    getCartViewModel().bookingRepository.cartRequest = it.getCart()

                    val currentFragment =
                        supportFragmentManager.fragments.last()
                    // No itinerary dialog opens over a confirmation screen.
                    if (currentFragment !is ConfirmationFragment) {
                        val dialog = ItineraryDialog.newInstance(
                            getCartViewModel()
                        )
                        dialog.show(supportFragmentManager, "itinerarydialog")
                    }
                }
            }

            Resource.Status.ERROR -> {
                handleError(result.error)
            }

            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Calls the view model's clean after the framework's own teardown.
        getMainViewModel().clean()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The adapter's stacks go into the same bundle that init hands back to
        // MainNavigationAdapter on recreation.
        mMainNavigationAdapter.onSaveInstanceState(outState)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The toolbar Up button is routed through the dispatcher, so it behaves exactly like a
            // back press.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Initialised at construction, so it exists when init registers it.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedFunc()
        }
    }

    fun getBookingDetails(bookingCard: BookingCard) {
        // The result arrives through the bookingDetailResult observer in init.
        getBookingDetailViewModel().getBookingDetails(
            bookingCard.reference,
            bookingCard.name
        )
    }
}
