/*
 * Shows a booking's details by adding MyBookingFragment, which is built from the reference, last
 * name and optional action in the launching intent. Loading flags from two view models drive one
 * shared progress dialog, and a flag from the main view model opens an itinerary dialog.
 * Cancelling a flight starts CancelFlightActivity. When it returns, this screen closes if the cart
 * has no journeys left.
 */
package com.ralrimex.android.flyone.ui.trips

import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.commit
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ActivityBookingDetailBinding
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseActivity
import com.ralrimex.android.flyone.ui.booking.cart.CartViewModel
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.mmb.boardingpass.ItineraryDialog
import com.ralrimex.android.flyone.ui.mmb.cancelFlight.CancelFlightActivity

class BookingDetailsActivity : FOBindingBaseActivity<ActivityBookingDetailBinding>() {
    private val bookingDetailViewModel by viewModels<BookingDetailViewModel>()
    val mainViewModel by viewModels<MainViewModel>()
    private val mmbViewModel by viewModels<MMBViewModel>()
    val cartViewModel by viewModels<CartViewModel>()

    companion object {
        const val key_reference = "key_reference"
        const val key_last_name = "key_last_name"
        // Key for an optional extra that is passed unchanged to the fragment, so it may be null.
        const val action = "key_action"
        const val OPEN_ITINERARY = "val_itinerary"
        const val OPEN_PENDING_PAYMENT = "val_pending_payment"
        const val OPEN_CHECKIN = "val_checkin"
        const val OPEN_BOARDINGPASS = "val_boardingpass"
        const val REQUEST_UPDATE = 202
        // Local request code that sends the cancel-flight launcher result into onActivityResult.
        const val CANCEL_FLIGHT = 1010
    }

    private fun initToolbar() {
        binding.topBar.toolbar.setTitle(R.string.tabs_my_trips)
        setSupportActionBar(binding.topBar.toolbar)
        // The !! relies on setSupportActionBar on the line above having installed the toolbar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
        // Only tints the navigation icon if one exists, since the safe call skips a null icon.
        binding.topBar.toolbar.navigationIcon?.setColorFilter(
            ContextCompat.getColor(
                this,
                R.color.colorPrimary
            ), PorterDuff.Mode.SRC_ATOP
        )
    }

    override fun setupViewBinding(inflater: LayoutInflater) =
        ActivityBookingDetailBinding.inflate(inflater)

    override fun init(savedInstanceState: Bundle?) {
        // Without both extras nothing is set up: no observers, no toolbar and no fragment.
        if (!intent.hasExtra(key_reference) || !intent.hasExtra(key_last_name)) return

        bookingDetailViewModel.showLoadingDialog.observe(this, ::onBookingLoadingChanged)
        mmbViewModel.showLoadingDialog.observe(this, ::onMmbLoadingChanged)
        mainViewModel.showItineraryDialog.observe(this, ::onItineraryRequested)
        initToolbar()
        binding.topBar.toolbarRightIcon.visibility = View.GONE
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate; the title is also set only here.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(
                    R.id.fragment_container,
                    MyBookingFragment.newInstance(
                        intent.getStringExtra(key_reference).toString(),
                        intent.getStringExtra(key_last_name).toString(),
                        intent.getStringExtra(action)
                    ),
                )
            }
            binding.topBar.toolbarTitle.text = getString(R.string.my_booking)
        }
    }

    override fun logout() {
        bookingDetailViewModel.logout()
        finish()
    }

    override fun sessionExpired() {
        // Do nothing
    }

    /**
     * This and onMmbLoadingChanged feed the same dialog, so the latest value from either view
     * model decides whether it shows.
     */
    private fun onBookingLoadingChanged(it: Boolean) {
        showProgressDialog(it)
    }

    private fun onMmbLoadingChanged(it: Boolean) {
        showProgressDialog(it)
    }

    /**
     * The emitted Boolean is not checked, so each emission, even false, opens a new dialog.
     */
    private fun onItineraryRequested(it: Boolean) {
        ItineraryDialog.newInstance(cartViewModel)
            .show(supportFragmentManager, "itinerarydialog")
    }

    /**
     * The refundable flag reaches CancelFlightActivity as the card_refund extra.
     */
    fun handleCancelFlight(refundable: Boolean) {
        val intent = Intent(this, CancelFlightActivity::class.java).apply {
            putExtra("card_refund", refundable)
        }
        activityLauncher.launchResult(intent, ::onCancelFlightResult)
    }

    private fun onCancelFlightResult(result: ActivityResult) {
        onActivityResult(CANCEL_FLIGHT, result)
    }

    /**
     * The result code is ignored, and only the cart state decides. For example, zero journeys
     * after cancelling leads to a back press.
     */
    private fun onActivityResult(requestCode: Int, result: ActivityResult) {
        if (requestCode == CANCEL_FLIGHT && cartViewModel.getCart().journeys.isEmpty()) {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Home goes through the back dispatcher, and the item is then still passed to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
