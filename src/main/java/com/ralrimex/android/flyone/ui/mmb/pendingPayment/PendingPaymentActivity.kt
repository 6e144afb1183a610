/*
 * Runs the pending-payment step of manage-booking in one activity by swapping a payment fragment,
 * then a confirmation fragment, into one container. MMBViewModel drives it: init observes its
 * loading, cart, session and commit LiveData, and the booking state it holds decides what the
 * bottom control bar shows. On a fresh start the booking is reloaded when the cart has no id;
 * otherwise payment is shown at once. Next either commits when nothing is underpaid or returns to
 * payment, and a successful commit shows confirmation.
 */
package com.ralrimex.android.flyone.ui.mmb.pendingPayment

import app.analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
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
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.pritarel.tma.base.activities.FlowWrapper
import java.math.BigDecimal

class PendingPaymentActivity : FOBindingBaseActivity<ActivityMmbBinding>(),
  FlowWrapper {

  private val mmbViewModel: MMBViewModel by viewModels()
  private val sharedViewModel: SharedViewModel by viewModels()
  private val cartViewModel: CartViewModel by viewModels()
  private val mainViewModel: MainViewModel by viewModels()
  private var cartFragment: CartFragmentDialog? = null

  override fun setupViewBinding(inflater: LayoutInflater): ActivityMmbBinding {
    return ActivityMmbBinding.inflate(inflater)
  }

  private val onBackPressedCallback: OnBackPressedCallback =
    object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        onBackPressedFunc()
      }
    }

  override fun init(savedInstanceState: Bundle?) {
    onBackPressedDispatcher.addCallback(this, onBackPressedCallback)

    // Only on a fresh start; after a configuration change the view model keeps the state it
    // already had.
    if (savedInstanceState == null) mmbViewModel.setBookingState(BookingState.SELECT_FLIGHT)

    mmbViewModel.showLoadingDialog.observe(this) { isVisible ->
      showProgressDialog(isVisible)
    }

    mmbViewModel.observableCart.observe(this) { cartRequest ->
      updateCart(cartRequest)
    }

    // The result value is not inspected, so any emission replaces the container with the payment
    // fragment.
    mmbViewModel.createPPSessionResult.observe(this) { result ->
      displayPaymentFragment()
    }

    sharedViewModel.onNextButtonEnabled.observe(this) { isEnabled -> setNextButtonEnabled(isEnabled) }

    mmbViewModel.mmbCommitResult.observe(this) { commitResult ->
      if (!commitResult.isSuccessful()) {
        handleError(commitResult.error)
        // On failure the confirmation is skipped and the booking state stays as it was.
        return@observe
      }
      displayConfirmation(
        mmbViewModel.reference,
        mmbViewModel.lastName,
        null
      )
    }

    if (savedInstanceState == null) {
      // An empty cart id means no cart has been loaded, so the booking is fetched again with the
      // stored reference and last name.
      if (mmbViewModel.cartRequest.id.isEmpty()) {
        reloadBooking()
      } else {
        displayPaymentFragment()
      }
    }

    initToolbar()
    // Runs after the branch above so the bar matches the state that branch set, for example
    // PAYMENT when the fragment was shown directly.
    updateShoppingCartView()
  }

  private fun updateCart(cart: CartRequest?) {
    // The cart click listener is set again on every cart emission, including a null one.
    binding.layoutBookingControl.yourCartLayout.setOnClickListener { handleCartClick(it) }

    cart?.let {
      val displayCurrency =
        sharedViewModel.getCurrencySymbolForCode(cart.currency)
      // compareTo ignores scale, so a balance of 0.00 counts as zero and shows "-", while 12.50 is
      // formatted with the currency symbol.
      if (mmbViewModel.cartBalanceDue().compareTo(BigDecimal.ZERO) != 0) {
        binding.layoutBookingControl.controlCartFarePrice.text = getString(
          R.string.currency_price_format, displayCurrency, mmbViewModel.cartBalanceDue().displayPrice()
        )
      } else {
        binding.layoutBookingControl.controlCartFarePrice.text = "-"
      }
    }

    // Only refreshes a dialog that has already been built by displayCartFragment.
    cartFragment?.refresh()
  }

  private fun initToolbar() {
    binding.layoutAppbar.root.visibility = View.GONE
  }

  override fun exitFlow() {
    mmbViewModel.clean()
    mmbViewModel.resetBookingFlow()
    finish()
  }

  /**
   * The action is ignored, so this behaves like exitFlow.
   */
  override fun exitFlowWithAction(action: String) {
    mmbViewModel.clean()
    mmbViewModel.resetBookingFlow()
    finish()
  }

  /**
   * Unlike exitFlow, this cleans the view model without resetting the booking flow.
   */
  override fun restartFlow() {
    mmbViewModel.clean()
    finish()
  }

  override fun logout() {
  }

  override fun sessionExpired() {
    restartFlow()
  }

  override fun displayPreviousFlowFragment() {
    exitFlow()
  }

  override fun displayNextFlowFragment() {
    // With no underpaid balance the change is committed, and the mmbCommitResult observer then
    // shows confirmation or the error.
    if (!mmbViewModel.isUnderPaid()) {
      mmbViewModel.commitMMB()
      return
    }

    if (mmbViewModel.cartRequest.id.isEmpty()) {
      reloadBooking()
    } else {
      displayPaymentFragment()
    }
  }

  /**
   * Only PAYMENT changes the screen; every other state just hides the app bar.
   */
  override fun displayFlowFragment(state: BookingState) {
    binding.layoutAppbar.root.visibility = View.GONE
    when (state) {
      BookingState.PAYMENT -> displayPaymentFragment()

      else -> {}
    }
  }

  private fun displayPaymentFragment() {
    val paymentFragment = supportFragmentManager.beginTransaction()

    paymentFragment.replace(
      R.id.fragment_container,
      PaymentFragment.newInstance(TMAFlowType.PENDING_PAYMENT),
      null
    )

    paymentFragment.commit()
    // The state must be set before updateShoppingCartView, which reads it to choose the bar's
    // content.
    mmbViewModel.setBookingState(BookingState.PAYMENT)
    updateShoppingCartView()
  }

  /**
   * The parameters are not used; the fragment takes the reference and last name from the view
   * model.
   */
  override fun displayConfirmation(pnr: String, lastName: String, email: String?) {
    val confirmationFragment = supportFragmentManager.beginTransaction()
    confirmationFragment.replace(
      R.id.fragment_container,
      ConfirmationFragment.newInstance(mmbViewModel.reference, mmbViewModel.lastName),
      null
    )
    confirmationFragment.commit()
    mmbViewModel.setBookingState(BookingState.ORDER_CONFIRMATION)
    updateShoppingCartView()
  }

  override fun displayMembershipConfirmation(
    pnr: String?,
    lastName: String?,
    firstName: String?,
    membershipNumber: String?
  ) {
  }

  private fun reloadBooking() {
      mmbViewModel.loginPendingPayment(
        mmbViewModel.reference,
        mmbViewModel.lastName
      )
  }

  /**
   * Back always leaves the whole flow instead of popping fragments.
   */
  private fun onBackPressedFunc() {
    exitFlow()
  }

  private fun handleConfirmClick(it: View) {
    // Notifies listeners on the shared view model, then logs payment completion with the live
    // balance as a double and an empty CartRequest when the main cart has no value.
    sharedViewModel.onConfirmButtonClicked.value = true
    // Lazily create the shared analytics logger before logging
    if (AnalyticsLogger.instance == null) {
      AnalyticsLogger.instance = AnalyticsLogger()
    }
    AnalyticsLogger.logPaymentCompleteEvent(
      this,
      "mmb",
      mmbViewModel.liveBalanceDue().toDouble(),
      mainViewModel.observableCart.value ?: CartRequest(),
      *getDefaultAnalyticsExtras("payment_view")
    )
  }
  private fun setNextButtonEnabled(isEnabled: Boolean) {
    binding.layoutBookingControl.buttonControlNext.isEnabled = isEnabled
  }

  private fun handleCartClick(it: View) {
      displayCartFragment()
  }

  /**
   * The dialog is built once and reused; the isAdded check keeps a second tap from showing it
   * twice.
   */
  fun displayCartFragment() {
    if (cartFragment == null) {
        cartFragment = CartFragmentDialog.build()
    }

    if (cartFragment?.isAdded != true) {
      cartFragment?.show(supportFragmentManager, CartFragmentDialog::class.java.simpleName)
    }
  }

  private fun updateShoppingCartView() {
    // A null state falls to the else branch and hides the bar.
    when (mmbViewModel.bookingState.value) {
      BookingState.PAYMENT -> {
        binding.layoutBookingControl.root.visibility = View.VISIBLE
        binding.layoutBookingControl.buttonControlNext.text =
          getString(R.string.booking_step_title_confirm_payment)
        binding.layoutBookingControl.buttonControlNext.setOnClickListener { handleConfirmClick(it) }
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
}
