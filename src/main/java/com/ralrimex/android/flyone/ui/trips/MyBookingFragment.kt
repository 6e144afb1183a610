/*
 * Loads the booking named by the reference and last name in its arguments through the
 * activity-scoped BookingDetailViewModel, and redraws the screen each time bookingDetailResult
 * changes. Buttons ask that view model to open a manage-booking session. onSession handles each
 * session result once, clears it and launches the matching activity through startFlow, whose
 * result callback reloads the booking. Because the view models are shared with the host activity,
 * a loaded booking outlives a recreated view, so init loads only when none is held yet. The
 * journey card adapter calls back into this fragment for check-in, boarding pass and payment.
 */
package com.ralrimex.android.flyone.ui.trips

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.Booking
import com.pritarel.tma.base.models.booking.BookingStatus
import com.ralrimex.android.flyone.databinding.FragmentMyTripDetailsBinding
import com.ralrimex.android.flyone.databinding.MyTripsPaymentLayoutBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.ui.mmb.boardingpass.BoardingPassDialog
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightActivity
import com.ralrimex.android.flyone.ui.mmb.changeName.ChangeNameActivity
import com.ralrimex.android.flyone.ui.mmb.checkin.CheckinActivity
import com.ralrimex.android.flyone.ui.mmb.checkin.CheckinSelectPaxFragmentDialog
import com.ralrimex.android.flyone.ui.mmb.extras.ExtrasActivity
import com.ralrimex.android.flyone.ui.mmb.pendingPayment.PendingPaymentActivity
import com.ralrimex.android.flyone.ui.trips.adapter.MyBookingJourneyCardAdapter
import com.pritarel.tma.base.models.utils.displayPrice
import java.math.BigDecimal

/**
 * The booking details screen of BookingDetailsActivity: the booking's journeys as cards, its
 * payments and the manage-booking actions. An action handed in by my trips (check-in, boarding
 * pass, pending payment, itinerary) opens once the booking has loaded.
 */
class MyBookingFragment : FOBindingBaseFragment<FragmentMyTripDetailsBinding>(),
    MyBookingJourneyCardAdapter.OnMyBookingCardListener {

    /**
     * Shared with the host activity, so the loaded booking and the session results outlive this
     * fragment's view.
     */
    private val bookingDetailViewModel: BookingDetailViewModel by activityViewModels()
    private val mmbViewModel: MMBViewModel by activityViewModels()
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Read from the arguments on each use; a missing value becomes an empty string, but
     * requireArguments throws if no arguments were set at all.
     */
    private val reference: String
        get() = requireArguments().getString(BookingDetailsActivity.key_reference).orEmpty()
    private val lastName: String
        get() = requireArguments().getString(BookingDetailsActivity.key_last_name).orEmpty()

    companion object {
        // action may be null; then nothing opens after the booking loads.
        fun newInstance(reference: String, lastName: String, action: String?) = MyBookingFragment().apply {
            arguments = bundleOf(
                BookingDetailsActivity.key_reference to reference,
                BookingDetailsActivity.key_last_name to lastName,
                BookingDetailsActivity.action to action
            )
        }
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyTripDetailsBinding.inflate(inflater, container, false)

    override fun analyticsViewName() = "my_booking_view"

    override fun init() {
        bookingDetailViewModel.bookingDetailResult.observe(viewLifecycleOwner, ::onBookingLoaded)
        // Any refresh request from the view model reloads with the loading indicator shown.
        bookingDetailViewModel.refreshBookingDetails.observe(viewLifecycleOwner) { reload() }
        // Each manage-booking session opens its flow once the server has created it.
        onSession(bookingDetailViewModel.createMMBSessionResult) { startFlow(ExtrasActivity::class.java) }
        onSession(bookingDetailViewModel.createCheckinSessionResult) { startFlow(CheckinActivity::class.java) }
        onSession(bookingDetailViewModel.createNameChangeSessionResult) { startFlow(ChangeNameActivity::class.java) }
        onSession(bookingDetailViewModel.createPPSessionResult) { startFlow(PendingPaymentActivity::class.java) }
        onSession(bookingDetailViewModel.createCancelSessionResult) {
            // Reads the booking held when the session arrives; with no booking loaded, the
            // comparison with true below gives false.
            val booking = bookingDetailViewModel.bookingDetailResult.value?.data
            // A refund can go back to a card only when the booking was paid by card.
            (activity as BookingDetailsActivity).handleCancelFlight(
                booking?.paymentHistory?.any { payment -> !payment.expirationDate.isNullOrEmpty() } == true
            )
        }

        with(binding) {
            myTripsItineraryText.setOnClickListener { mainViewModel.showItineraryDialog.value = true }
            myTripsAddExtras.setOnClickListener { bookingDetailViewModel.loginExtras(reference, lastName) }
            myTripsCancelFlight.setOnClickListener { bookingDetailViewModel.loginCancel(reference, lastName) }
            myTripsChangeGuestDetails.setOnClickListener { bookingDetailViewModel.loginChangeName(reference, lastName) }
            // Change flight signs in from its own search screen.
            myTripsChangeFlight.setOnClickListener { startFlow(ChangeFlightActivity::class.java) }
        }

        // Skips the load when the shared view model already holds a result, as after the view is
        // recreated.
        if (bookingDetailViewModel.bookingDetailResult.value == null) reload()
    }

    private fun reload(showLoading: Boolean = true) {
        bookingDetailViewModel.getBookingDetails(reference, lastName, showLoading)
    }

    /**
     * An error that still carries a booking (the copy kept on the device) shows that booking.
     */
    private fun onBookingLoaded(resource: Resource<Booking>?) {
        val booking = resource?.data
        // A null resource means nothing has loaded yet and is ignored; a failed one is reported to
        // the host; a successful one with no data shows nothing.
        if (booking == null) {
            if (resource != null && !resource.isSuccessful()) (activity as FOBaseActivity).handleError(resource.error)
            return
        }
        showBooking(booking)
        requireArguments().getString(BookingDetailsActivity.action)?.let { action ->
            // The action runs once; a reload shows the booking only.
            requireArguments().remove(BookingDetailsActivity.action)
            openAction(action, booking)
        }
    }

    private fun showBooking(booking: Booking) = with(binding) {
        bookingPager.setAdapter(
            MyBookingJourneyCardAdapter(context, booking, bookingDetailViewModel, this@MyBookingFragment)
        )
        booking.journeys.lastOrNull()?.let { journey ->
            Glide.with(this@MyBookingFragment)
                .load(bookingDetailViewModel.getOverHeadImageForStation(journey.origin.takeIf { booking.journeys.size > 1 } ?: journey.destination))
                .into(myTripDestinationImg)
        }

        // One flag per journey, true when any of its segments is cancelled.
        val cancelled = booking.journeys.map { journey ->
            journey.segments.any { it.status == BookingStatus.CANCELLED.value }
        }
        cancelledFlightDepart.visibility = if (cancelled.firstOrNull() == true) View.VISIBLE else View.GONE
        journeyContainerInbound.visibility = if (booking.journeys.size > 1) View.VISIBLE else View.GONE
        // The size check comes first, so last() is read only when there are two or more journeys.
        cancelledFlightReturn.visibility =
            if (booking.journeys.size > 1 && cancelled.last()) View.VISIBLE else View.GONE
        // A booking on hold or still owing money is paid first; a fully cancelled one has nothing
        // left to manage.
        mmbButtonsContainer.visibility =
            if (isPaymentPending(booking) || cancelled.all { it }) View.GONE else View.VISIBLE

        // The old rows are removed first, so a reload does not append a second copy of each
        // payment.
        myTripPaymentContainer.removeAllViews()
        booking.paymentHistory.forEach { payment ->
            val row = MyTripsPaymentLayoutBinding.inflate(layoutInflater, myTripPaymentContainer, true)
            row.myTripsPaymentCard.text = payment.accountNumber.orEmpty()
            row.myTripsPaymentDate.text = payment.paymentDate.orEmpty()
            // A missing total is shown as zero, formatted by displayPrice after the currency.
            row.myTripsPaymentTotal.text =
                "${payment.currency.orEmpty()} ${(payment.total ?: BigDecimal.ZERO).displayPrice()}"
        }
    }

    /**
     * Only a hold status or a balance above zero counts; a zero or negative balance does not.
     */
    private fun isPaymentPending(booking: Booking) =
        booking.status == BookingStatus.HOLD.value || booking.price.balanceDue > BigDecimal.ZERO

    private fun openAction(action: String, booking: Booking) {
        when (action) {
            // Takes the first journey index for which getPassengersPerCheckedIn with false returns
            // passengers, or 0 when none does, including a booking with no journeys.
            BookingDetailsActivity.OPEN_CHECKIN -> onCheckInSelected(
                booking.journeys.indices.firstOrNull {
                    bookingDetailViewModel.getPassengersPerCheckedIn(it, false).isNotEmpty()
                } ?: 0
            )
            BookingDetailsActivity.OPEN_BOARDINGPASS -> onBoardingPassSelected(
                booking.journeys.indices.firstOrNull {
                    bookingDetailViewModel.getPassengersPerCheckedIn(it, true).isNotEmpty()
                } ?: 0
            )
            BookingDetailsActivity.OPEN_PENDING_PAYMENT -> onCompletePaymentSelected(booking)
            BookingDetailsActivity.OPEN_ITINERARY -> mainViewModel.showItineraryDialog.value = true
        }
    }

    override fun onCheckInSelected(journeyIndex: Int) {
        // The journey is stored before the dialog opens because the dialog is handed this same
        // view model.
        bookingDetailViewModel.setSelectedJourney(journeyIndex)
        CheckinSelectPaxFragmentDialog.newInstance(mmbViewModel, bookingDetailViewModel, journeyIndex)
            .show(childFragmentManager, CheckinSelectPaxFragmentDialog.TAG)
    }

    override fun onBoardingPassSelected(journeyIndex: Int) {
        // Passes the booking held now, which is null if it has not loaded.
        BoardingPassDialog.newInstance(
            reference, lastName, journeyIndex, bookingDetailViewModel.bookingDetailResult.value?.data
        ).show(childFragmentManager, "boardingpass")
    }

    override fun onCompletePaymentSelected(booking: Booking) {
        bookingDetailViewModel.loginPendingPayment(reference, lastName)
    }

    /**
     * The session's result is cleared once handled, so a new view does not open the flow again.
     */
    private fun onSession(session: MutableLiveData<out Resource<*>?>, open: () -> Unit) {
        session.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // Setting null notifies this observer again, and the null check above ends that second
            // call.
            session.value = null
            if (result.isSuccessful()) open() else (activity as FOBaseActivity).handleError(result.error)
        }
    }

    /**
     * Coming back from a flow reloads the booking, and my trips reloads its cards too.
     */
    private fun startFlow(flow: Class<out Activity>) {
        val host = activity as FOBaseActivity
        host.activityLauncher.launchResult(Intent(host, flow)) {
            // The host reports RESULT_OK whatever result the flow itself returns.
            host.setResult(Activity.RESULT_OK)
            // Passing false reloads without the loading indicator.
            reload(false)
        }
    }
}
