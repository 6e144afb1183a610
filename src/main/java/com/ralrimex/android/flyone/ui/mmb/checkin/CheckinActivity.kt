/*
 * Runs a check-in flow inside one activity by swapping fragments into a single container and
 * recording the current step in MMBViewModel's booking state. Each display method replaces the
 * fragment, sets the matching state and then calls updateShoppingCartView, which rewires the
 * bottom Next button's label, look and click handler from that state. Back navigation and the
 * next/previous flow methods read the same state to pick the neighbouring step. Observers
 * registered in init link view model results to the UI: a committed MMB triggers checkIn, whose
 * result opens the confirmation, and cart changes refresh the price line. Passport scanning asks
 * for camera permission, launches MrzScannerActivity and hands the parsed Passport, tagged with
 * the passenger index, to the view model.
 */
package com.ralrimex.android.flyone.ui.mmb.checkin

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import android.preference.PreferenceManager
import app.analytics.param.AnalyticsParam
import app.analytics.AnalyticsLogger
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
import com.ralrimex.android.flyone.ui.booking.payment.PaymentFragment
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.mmb.checkin.confirmation.CheckinConfirmationFragment
import com.ralrimex.android.flyone.ui.mmb.checkin.disclaimer.CheckinSummaryFragment
import com.ralrimex.android.flyone.ui.mmb.checkin.passenger.TravelDocFragment
import com.ralrimex.android.flyone.utils.PaxPassportScan
import com.ralrimex.android.flyone.utils.ScanableActivity
import com.ralrimex.passportScan.mrz.MrzScannerActivity
import app.scan.ScanHint
import com.pritarel.tma.base.activities.FlowWrapper
import java.math.BigDecimal
import java.util.ArrayList
import app.analytics.CheckInParams
import travel.document.Passport

class CheckinActivity : FOBindingBaseActivity<ActivityMmbBinding>(), FlowWrapper,
  ScanableActivity {
  /**
   * Enabled from creation and registered in init with this activity as lifecycle owner, so system
   * back walks the step order through onBackPressedFunc instead of simply finishing.
   */
  private val onBackPressedCallback = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
      onBackPressedFunc()
    }
  }
  val mmbViewModel: MMBViewModel by viewModels()
  val sharedViewModel: SharedViewModel by viewModels()
  val addonsViewModel: AddonsViewModel by viewModels()
  /**
   * Only displaySummaryFragment assigns this, and handleNextClick reads it to forward scroll
   * requests to the summary.
   */
  private lateinit var currentFragment: Any
  private var cartFragment: CartFragmentDialog? = null
  /**
   * Stays false until the first tap on the disabled Next button in the summary step. scrollWebview
   * therefore receives false on the first tap and true on later ones, and nothing shown resets it.
   */
  private var nextClicked = false
  /**
   * Used only inside this class to route launcher callbacks to the private onActivityResult; it is
   * never passed to the system.
   */
  private val REQUEST_CODE_SCAN = 2345

  /**
   * The dialog is built once and reused, and it is shown only when not already added, so repeated
   * taps on the cart area do not stack copies.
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
   * The passenger index is stored first because the result callback, possibly after a permission
   * round trip, tags the passport with it. Without the camera permission the launch continues in
   * onRequestPermissionsResult under request code 9988.
   */
  override fun scanPassport(scannedPax: Int) {
    this.scannedPax = scannedPax
    if (ContextCompat.checkSelfPermission(this,
        Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
      ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 9988)
    } else {
      // ScanHint holds shared values that are never reset here. On denser screens the guide
      // size keeps whatever an earlier launch set, for example 42f from the permission path.
      if (resources.displayMetrics.density <= 2) {
        ScanHint.textSize = 36f
      }
      // The tutorial text is set on every launch, while the size is only set on low-density
      // screens.
      ScanHint.text = getString(R.string.passport_scan_tutorial)

      val intent = Intent(this, MrzScannerActivity::class.java)
      // The callback passes REQUEST_CODE_SCAN so the result goes through the same handler as the
      // permission path.
      activityLauncher.launchResult(intent) { result ->
        onActivityResult(REQUEST_CODE_SCAN, result)
      }
    }
  }

  /**
   * Only request 9988 is handled. An empty grant array, as after a cancelled request, makes
   * firstOrNull null and falls into the denied branch. On a grant the guide size is always 42f,
   * whatever the screen density.
   */
  override fun onRequestPermissionsResult(requestCode: Int,
                                          permissions: Array<String>,
                                          grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (requestCode == 9988) {
      if (grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
        ScanHint.text = getString(R.string.passport_scan_tutorial)
        ScanHint.textSize = 42f

        val intent = Intent(this, MrzScannerActivity::class.java)
        activityLauncher.launchResult(intent) { result ->
          onActivityResult(REQUEST_CODE_SCAN, result)
        }
      } else {
        Toast.makeText(this, "Camera permission denied", Toast.LENGTH_LONG).show()
      }
    }
  }

  /**
   * Holds -1 until scanPassport sets the index of the passenger being scanned.
   */
  var scannedPax = -1
  /**
   * Only RESULT_OK with a non-null Passport under MRZ_RESULT_CODE reaches the view model, paired
   * with scannedPax. A missing data intent or any other result code leaves the state unchanged.
   */
  private fun onActivityResult(requestCode: Int, result: ActivityResult) {
    if (requestCode == REQUEST_CODE_SCAN) {
      val responseIntent = result.data ?: return
      if (result.resultCode == Activity.RESULT_OK) {
        val passport = responseIntent.extras!!.get("MRZ_RESULT_CODE") as Passport?
        passport?.let {
          mmbViewModel.setScannedData(PaxPassportScan(scannedPax, it))
        }
        return
      }
    }
  }

  /**
   * The pnr, lastName and message arguments are not used. Setting ORDER_CONFIRMATION makes
   * updateShoppingCartView hide the bottom bar and makes back call exitFlow.
   */
  override fun displayConfirmation(pnr: String, lastName: String, message: String?) {
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, CheckinConfirmationFragment.newInstance(), null)
        .commit()
    mmbViewModel.setBookingState(BookingState.ORDER_CONFIRMATION)
    updateShoppingCartView()
  }

  override fun displayMembershipConfirmation(first: String?, second: String?, third: String?,
                                             fourth: String?) {
    super.displayMembershipConfirmation(first, second, third, fourth)
  }

  /**
   * Moves forward one step: PASSENGER to addons, ADDONS to summary (CONFIRM_PAYMENT),
   * CONFIRM_PAYMENT to payment. PAYMENT, confirmation and other states do nothing.
   */
  override fun displayNextFlowFragment() {
    when (mmbViewModel.bookingState.value) {
      BookingState.PASSENGER -> {
        displayAddonsFragment()
      }
      BookingState.ADDONS -> {
        displaySummaryFragment()
      }
      BookingState.CONFIRM_PAYMENT -> {
        displayPaymentFragment()
      }
      else -> {
      }
    }
  }

  /**
   * Reverse of displayNextFlowFragment: PAYMENT goes back to summary and CONFIRM_PAYMENT to
   * addons. PASSENGER and every unlisted state, including a null value, leave the flow.
   */
  override fun displayPreviousFlowFragment() {
    when (mmbViewModel.bookingState.value) {
      BookingState.PASSENGER -> {
        exitFlow()
      }
      BookingState.ADDONS -> {
        // If passports are mandatory, return to passenger form
        // otherwise close MMB
        if (mmbViewModel.skipPassports()) {
          exitFlow()
        } else {
          displayPassportFragment()
        }
      }
      BookingState.CONFIRM_PAYMENT -> {
        displayAddonsFragment()
      }
      BookingState.PAYMENT -> {
        displaySummaryFragment()
      }
      else -> {
        exitFlow()
      }
    }
  }

  /**
   * Jumps straight to the fragment for the given state and hides the app bar first. Unlisted
   * states leave the current fragment in place.
   */
  override fun displayFlowFragment(state: BookingState) {
    binding.layoutAppbar.root.visibility = View.GONE
    when (state) {
      BookingState.PASSENGER -> {
        displayPassportFragment()
      }
      BookingState.ADDONS -> {
        displayAddonsFragment()
      }
      BookingState.CONFIRM_PAYMENT -> {
        displaySummaryFragment()
      }
      BookingState.PAYMENT -> {
        displayPaymentFragment()
      }
      else -> {
      }
    }
  }

  /**
   * updateShoppingCartView reads bookingState.value, so it runs after setBookingState; the same
   * order holds in each display method below.
   */
  fun displayPassportFragment() {
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, TravelDocFragment.newInstance(), null)
        .commit()
    mmbViewModel.setBookingState(BookingState.PASSENGER)
    updateShoppingCartView() // To display the 'Next' button
  }

  fun displaySummaryFragment() {
    // Kept so that handleNextClick can ask this summary fragment to scroll.
    currentFragment = CheckinSummaryFragment.newInstance()
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, currentFragment as CheckinSummaryFragment, null)
        .commit()
    mmbViewModel.setBookingState(BookingState.CONFIRM_PAYMENT)
    updateShoppingCartView() // To display the 'Next' button
  }

  fun displayPaymentFragment() {
    // The payment fragment is built for the CHECKIN flow type.
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, PaymentFragment.newInstance(TMAFlowType.CHECKIN), null)
        .commit()
    mmbViewModel.setBookingState(BookingState.PAYMENT)
    updateShoppingCartView() // To display the 'Next' button
  }

  fun displayAddonsFragment() {
    supportFragmentManager.beginTransaction()
        .replace(R.id.fragment_container, AddonsFragment.newInstance(), null)
        .commit()
    mmbViewModel.setBookingState(BookingState.ADDONS)
    updateShoppingCartView() // To display the 'Next' button
  }

  /**
   * The cart click listener is attached again on every call, including for a null cart. For a null
   * cart the price text keeps its previous value, but an open cart dialog is still refreshed.
   */
  private fun updateCart(cart: CartRequest?) {
    binding.layoutBookingControl.yourCartLayout.setOnClickListener { handleCartLayoutClick(it) }
    if (cart != null) {
      val currency = cart.currency
      val currencySymbol = sharedViewModel.getCurrencySymbolForCode(currency)
      // compareTo ignores scale, so any zero balance, such as 0.00, shows "-".
      if (mmbViewModel.liveBalanceDue().compareTo(BigDecimal.ZERO) == 0) {
        binding.layoutBookingControl.controlCartFarePrice.text = "-"
      } else {
        // Shows the currency symbol for the cart's currency code, a space, then the balance due as
        // formatted by displayPrice.
        binding.layoutBookingControl.controlCartFarePrice.text =
          "$currencySymbol ${mmbViewModel.liveBalanceDue().displayPrice()}"
      }
    }

    cartFragment?.refresh()
  }

  /**
   * Every state first gets the enabled blue button; only CONFIRM_PAYMENT switches back to the
   * disabled look until onNextButtonEnabled reports true. Each branch replaces the click listener,
   * so a tap runs the handler of the current step. The ADDONS branch shows only the cart area and
   * leaves the bar's visibility as the previous step set it.
   */
  @SuppressLint("UseCompatLoadingForDrawables")
  private fun updateShoppingCartView() {
    binding.layoutBookingControl.buttonControlNext.background =
      ContextCompat.getDrawable(this, R.drawable.blue_button)
    binding.layoutBookingControl.buttonControlNext.isActivated = true
    when (mmbViewModel.bookingState.value) {
      BookingState.PASSENGER -> {
        binding.layoutBookingControl.root.visibility = View.VISIBLE
        binding.layoutBookingControl.buttonControlNext.text = getString(R.string.next)
        binding.layoutBookingControl.buttonControlNext.setOnClickListener {
          handleUpdatePassportsClick(it)
        }
      }
      BookingState.ADDONS -> {
        binding.layoutBookingControl.yourCartLayout.visibility = View.VISIBLE
        binding.layoutBookingControl.buttonControlNext.text = getString(R.string.next)
        binding.layoutBookingControl.buttonControlNext.setOnClickListener {
          handleAddonsClick(it)
        }
      }
      BookingState.CONFIRM_PAYMENT -> {
        binding.layoutBookingControl.root.visibility = View.VISIBLE
        binding.layoutBookingControl.buttonControlNext.text = getString(R.string.next)
        // Activated through onNextButtonEnabled
        binding.layoutBookingControl.buttonControlNext.background =
          ContextCompat.getDrawable(this, R.drawable.blue_button_disabled)
        binding.layoutBookingControl.buttonControlNext.isActivated = false
        binding.layoutBookingControl.buttonControlNext.setOnClickListener {
          handleNextClick(it)
        }
      }
      BookingState.PAYMENT -> {
        binding.layoutBookingControl.root.visibility = View.VISIBLE
        binding.layoutBookingControl.buttonControlNext.text =
          getString(R.string.booking_step_title_confirm_payment)
        binding.layoutBookingControl.buttonControlNext.setOnClickListener {
          handleConfirmClick(it)
        }
      }
      BookingState.ORDER_CONFIRMATION -> {
        binding.layoutBookingControl.root.visibility = View.GONE
        binding.layoutBookingControl.buttonControlNext.text =
          getString(R.string.booking_step_title_after_payment)
      }
      else -> {
        binding.layoutBookingControl.root.visibility = View.GONE
      }
    }
  }

  /**
   * Clears the MMB view model before finishing; restartFlow does the same.
   */
  override fun exitFlow() {
    mmbViewModel.clean()
    finish()
  }

  /**
   * On success the confirmation is shown with an empty pnr and last name; otherwise the error goes
   * to handleError.
   */
  private fun handleCheckinResult(result: Resource<Booking>) {
    if (result.isSuccessful()) {
      displayConfirmation("", "", null)
    } else {
      handleError(result.error)
    }
  }

  /**
   * Observers are bound to this activity's lifecycle. The passenger step is shown only on a fresh
   * start, while on restore the fragment manager brings back the earlier fragment. The final
   * updateCart fills the price line with the current cart right away.
   */
  override fun init(savedInstance: Bundle?) {
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    // Commit MMB State Observer
    mmbViewModel.mmbCommitResult.observe(this) {
      // Any commit result, whatever its value, starts check-in; this is the step after commitMMB
      // in handleNextClick.
      mmbViewModel.checkIn()
    }
    // Checkin Observer
    mmbViewModel.checkInResult.observe(this) {
      handleCheckinResult(it!!)
    }
    // Update Cart Observer
    mmbViewModel.observableCart.observe(this) {
      updateCart(it)
    }
    // Sell SSR Observer
    addonsViewModel.sellSSRsResult.observe(this) {
      // Any sell-SSR result moves the flow to the summary step.
      displaySummaryFragment()
    }
    // Observer for loading dialog
    mmbViewModel.showLoadingDialog.observe(this) {
      showProgressDialog(it!!)
    }
    // Observer for Next button state
    sharedViewModel.onNextButtonEnabled.observe(this) {
      // This overrides the disabled look that updateShoppingCartView sets for CONFIRM_PAYMENT.
      binding.layoutBookingControl.buttonControlNext.isActivated = it
      if (it) {
        binding.layoutBookingControl.buttonControlNext.background =
          ContextCompat.getDrawable(this, R.drawable.blue_button)
      } else {
        binding.layoutBookingControl.buttonControlNext.background =
          ContextCompat.getDrawable(this, R.drawable.blue_button_disabled)
      }
    }
    // Observer for Checkin trigger
    sharedViewModel.checkinTriggered.observe(this) {
      // A second path into checkIn, started from the shared view model instead of a commit result.
      mmbViewModel.checkIn()
    }

    initToolbar()

    // Skip this step if restoring from a previous state
    if (savedInstance == null) {
      displayPassportFragment()
    }
    updateCart(mmbViewModel.observableCart.value)
  }

  /**
   * Only signals the click through onNextButtonClicked and logs analytics. The move to the summary
   * comes from the sellSSRsResult observer in init. The logger instance is created on demand, and
   * a missing cart is logged as an empty CartRequest.
   */
  private fun handleAddonsClick(view: View) {
    sharedViewModel.onNextButtonClicked.value = true
    if (AnalyticsLogger.instance == null) {
      AnalyticsLogger.instance = AnalyticsLogger()
    }

    val cart = mmbViewModel.observableCart.value ?: CartRequest()
    AnalyticsLogger.logAddonsEvent(this, "checkin", cart,
        *getDefaultAnalyticsExtras("addons_view"))
  }

  /**
   * While the button is inactive, a tap asks the summary to scroll and passes whether Next was
   * tapped before. When active, an unpaid balance opens payment; otherwise commitMMB starts the
   * chain in which the commit observer calls checkIn and its result opens the confirmation.
   */
  private fun handleNextClick(view: View) {
    if (!binding.layoutBookingControl.buttonControlNext.isActivated) {
      // If Summary - check if scroll needed to unlock button
      (currentFragment as? CheckinSummaryFragment)?.scrollWebview(nextClicked)
      nextClicked = true
    } else {
      if (mmbViewModel.isUnderPaid()) {
        displayPaymentFragment()
      } else {
        // Go to the next step
        mmbViewModel.commitMMB()

        // Passenger ids for analytics are the string forms of paxSelection entries, for example 3
        // becomes "3".
        val paxIds: MutableList<String> = ArrayList()
        for (pax in mmbViewModel.paxSelection) {
          paxIds.add(pax.toString())
        }
        if (AnalyticsLogger.instance == null) {
          AnalyticsLogger.instance = AnalyticsLogger()
        }
        val bookingID = mmbViewModel.reference
        // Requires a selected journey; onDestroy sets it back to null.
        val journeyRef = mmbViewModel.selectedJourney!!.reference
        val checkInParams = CheckInParams(bookingID, journeyRef, paxIds.toTypedArray())
        AnalyticsLogger.logCheckInEvent(checkInParams, *getDefaultAnalyticsExtras(
            "payment_view"))
      }
    }
  }

  /**
   * Signals the confirm click, logs the balance due as a double in a payment-complete event, then
   * logs the same check-in event as handleNextClick.
   */
  private fun handleConfirmClick(view: View) {
    sharedViewModel.onConfirmButtonClicked.value = true
    if (AnalyticsLogger.instance == null) {
      AnalyticsLogger.instance = AnalyticsLogger()
    }

    val value = mmbViewModel.liveBalanceDue().toDouble()
    val cart = mmbViewModel.observableCart.value ?: CartRequest()
    AnalyticsLogger.logPaymentCompleteEvent(this, "checkin", value, cart,
        *getDefaultAnalyticsExtras("addons_view"))

    val paxIds: MutableList<String> = ArrayList()
    for (pax in mmbViewModel.paxSelection) {
      paxIds.add(pax.toString())
    }
    if (AnalyticsLogger.instance == null) {
      AnalyticsLogger.instance = AnalyticsLogger()
    }
    val bookingID = mmbViewModel.reference
    val journeyRef = mmbViewModel.selectedJourney!!.reference
    val checkInParams = CheckInParams(bookingID, journeyRef, paxIds.toTypedArray())
    AnalyticsLogger.logCheckInEvent(checkInParams, *getDefaultAnalyticsExtras(
        "payment_view"))
  }

  /**
   * Signals the passenger step's Next click and logs a "passengers" event with the passengers_view
   * screen extras.
   */
  private fun handleUpdatePassportsClick(view: View) {
    sharedViewModel.onUpdatePassportsClicked.value = true
    if (AnalyticsLogger.instance == null) {
      AnalyticsLogger.instance = AnalyticsLogger()
    }

    val cart = mmbViewModel.observableCart.value ?: CartRequest();
    val additionalParams = getDefaultAnalyticsExtras("passengers_view")
    AnalyticsLogger.logEvent(this, "checkin", null, "passengers", cart, *additionalParams)
  }

  private fun handleCartLayoutClick(view: View) {
    displayCartFragment()
  }

  /**
   * Hides the inherited app bar; displayFlowFragment hides it again on each jump.
   */
  private fun initToolbar() {
    // Disable existing toolbar
    binding.layoutAppbar.root.visibility = View.GONE
  }

  override fun restartFlow() {
    mmbViewModel.clean()
    finish()
  }

  /**
   * SEARCH_FLIGHT finishes without clearing the view model, ORDER_CONFIRMATION clears it and
   * exits, and any other state steps back one fragment.
   */
  fun onBackPressedFunc() {
    when (mmbViewModel.bookingState.value) {
      BookingState.SEARCH_FLIGHT -> {
        finish()
      }
      BookingState.ORDER_CONFIRMATION -> {
        exitFlow()
      }
      else -> {
        displayPreviousFlowFragment()
      }
    }
  }

  /**
   * Clears the passenger selection and the selected journey before the base teardown.
   */
  override fun onDestroy() {
    mmbViewModel.setPaxSelection(ArrayList())
    mmbViewModel.setSelectedJourney(null)
    super.onDestroy()
  }

  /**
   * The home button goes through the dispatcher so the back callback handles it, and the base
   * result is still returned.
   */
  override fun onOptionsItemSelected(item: MenuItem): Boolean {
    if (item.itemId == android.R.id.home) {
      onBackPressedDispatcher.onBackPressed()
    }
    return super.onOptionsItemSelected(item)
  }

  /**
   * An expired session clears the flow and closes the activity through restartFlow.
   */
  override fun sessionExpired() {
    restartFlow()
  }

  /**
   * Logout does nothing in this flow.
   */
  override fun logout() {
  }

  override fun exitFlowWithAction(action: String) {
    // TODO: implement this
  }

  /**
   * Provides the ActivityMmbBinding that the base activity uses as binding.
   */
  override fun setupViewBinding(inflater: LayoutInflater): ActivityMmbBinding {
    return ActivityMmbBinding.inflate(inflater)
  }

  // Analytics helpers
  override fun getDefaultAnalyticsExtras(viewName: String, vararg extras: AnalyticsParam?):
      Array<AnalyticsParam> {
    // Screen, locale and currency always come first, then the non-null extras in their given
    // order. For example, getDefaultAnalyticsExtras("addons_view") with no extras returns three
    // params.
    val params = mutableListOf<AnalyticsParam>()

    // Add default values
    params.add(AnalyticsParam("screen", viewName))
    // Uses the first configured locale as a language tag. If the locale list is empty, the value
    // is null.
    params.add(AnalyticsParam("locale", ConfigurationCompat.getLocales(resources.configuration)[0]?.toLanguageTag()))

    // Try and get currency from the default preferences. Use EUR as fallback
    val sharedPreferences =
        getSharedPreferences(PreferenceManager.getDefaultSharedPreferencesName(this),
            Context.MODE_PRIVATE)
    // The default preferences file is opened by name in private mode. The fallback applies only
    // when the key stored under R.string.preference_currency is absent.
    val currency = sharedPreferences.getString(this.getString(R.string.preference_currency), "EUR")
    params.add(AnalyticsParam("currency", currency))

    // Add the non-null extras
    params.addAll(extras.filterNotNull())

    // Cast to array and return
    return params.toTypedArray()
  }
}
