/*
 * Lets a user pick new dates for a booked flight and then start the change request. In init, the
 * fragment reads the cart held by MMBViewModel (activity scoped) and builds a fare-rule message
 * from it. It also seeds selectedDates with the booked departure dates and builds a
 * CalendarFragmentDialogChangeFlight limited to the editable leg. Tapping a date box loads valid
 * dates and shows that dialog, and the dialog's result comes back through onDatesSelected. That
 * method rewrites selectedDates, re-renders the date text and recomputes whether the search button
 * is enabled from the shown text. The search button shows a progress dialog and calls
 * loginChangeFlight on the view model.
 */
package com.ralrimex.android.flyone.ui.mmb.changeFlight.searchFlight

import app.agent.AgentTracker
import app.analytics.AnalyticsLogger
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.pritarel.tma.android.calendar.CalendarPickerView
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.cart.CartRequest
import com.pritarel.tma.base.models.flight.AvailableDatesResponse
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.ralrimex.android.flyone.BuildConfig
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.MmbChangeSearchFlightFragmentBinding
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFragment
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.MMBViewModel
import com.ralrimex.android.flyone.utils.toDate
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Implements OnSelectedDatesListener so the calendar dialog built in init can hand picked dates
 * back to this fragment.
 */
class ChangeFlightSearchFragment : FOBindingBaseFragment<MmbChangeSearchFlightFragmentBinding>(),
    CalendarFragmentDialogChangeFlight.OnSelectedDatesListener {
    private val sharedViewModel: SharedViewModel by activityViewModels()
    private val mmbViewModel: MMBViewModel by activityViewModels()

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Built once in init and reused for every opening, so it is only valid after init has run.
     */
    private lateinit var calendarPickerDate: CalendarFragmentDialogChangeFlight

    private val formatDateString = "EE dd MMM yyyy"
    /**
     * Uses the same pattern as formatDateString, so a selected date renders to the same text as a
     * booked date on the same day, and refreshButton relies on that.
     */
    private var formatDate = SimpleDateFormat(formatDateString, Locale.getDefault())

    private var onlyOutBoundReturnFlight = false
    private var onlyInboundReturnFlight = false

    companion object {
        fun build() = ChangeFlightSearchFragment()

        /**
         * These private extensions live in the companion but take the fragment as receiver, so
         * they reach its private view models and the dialog; the view parameter they receive is
         * never read.
         */
        private fun ChangeFlightSearchFragment.onBackClick(view: View) {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        /**
         * The progress dialog is shown here and nothing in this fragment hides it, so whatever
         * reacts to loginChangeFlight must close it.
         */
        private fun ChangeFlightSearchFragment.onSearchFlightClick(view: View) {
            (requireActivity() as FOBaseActivity).showProgressDialog(true)
            mmbViewModel.loginChangeFlight(mmbViewModel.reference, mmbViewModel.lastName)
        }

        private fun ChangeFlightSearchFragment.openArrivalCalendar(view: View) {
            // Showing a DialogFragment that is already added throws, so a second tap while the
            // calendar is open does nothing.
            if (!calendarPickerDate.isAdded) {
                showCalDialog(false, true)
            }
        }

        private fun ChangeFlightSearchFragment.openDepartureCalendar(view: View) {
            if (!calendarPickerDate.isAdded) {
                showCalDialog(true, false)
            }
        }

        /**
         * Reads calendarPickerDate, so a result must not arrive before init assigns it; a failed
         * load leaves the dialog's valid dates unchanged, and a success without data sets an empty
         * list.
         */
        private fun ChangeFlightSearchFragment.onValidDatesLoaded(resource: Resource<AvailableDatesResponse>) {
            if (resource.isSuccessful()) {
                calendarPickerDate.setValidDates(resource.data?.getValidDates() ?: ArrayList())
            }
        }
    }

    private fun initToolbar() {
        binding.layoutAppbar.dialogTitle.text = getString(R.string.change_flight_date)
        binding.layoutAppbar.dialogTitle.textSize = 14f
        binding.layoutAppbar.dialogTitle.typeface = Typeface.DEFAULT
        binding.layoutAppbar.dialogTitle.setTextColor(resources.getColor(R.color.white, null))
        binding.layoutAppbar.dialogRightControl.visibility = View.INVISIBLE
        binding.layoutAppbar.dialogImgbtnLeft.setImageResource(R.drawable.ic_back_white)
        binding.layoutAppbar.dialogImgbtnLeft.setColorFilter(resources.getColor(R.color.white, null))
        binding.layoutAppbar.dialogLeftControl.setOnClickListener { onBackClick(it) }

        binding.layoutAppbar.root.setBackgroundColor(
            resources.getColor(
                R.color.colorPrimary,
                null
            )
        )
    }

    /**
     * Enables search only when at least one displayed date differs from the booked one, comparing
     * rendered text, so a new time on the same day counts as unchanged.
     */
    private fun refreshButton() {
        // For a one-way booking only the departure text matters, and the return checks below are
        // skipped.
        if (!mmbViewModel.cartRequest.hasReturnFlight()) {
            binding.buttonSearchFlight.isEnabled =
                (mmbViewModel.selectedDates().isNotEmpty() && binding.textViewOriginalDepartTime.text.toString() != binding.textViewDepartTime.text.toString())

            return
        }

        // For a return booking, either leg may change, but the new return date must be strictly
        // after the new departure date, so equal dates keep the button disabled.
        binding.buttonSearchFlight.isEnabled =
            (mmbViewModel.selectedDates()
                .isNotEmpty() && (binding.textViewOriginalDepartTime.text.toString() != binding.textViewDepartTime.text.toString() || binding.textViewOriginalReturnTime.text.toString() != binding.textViewArrivalTime.text.toString())
                    && mmbViewModel.selectedDates()[1].after(mmbViewModel.selectedDates()[0]))
    }

    private fun showCalDialog(departClicked: Boolean = false, returnClicked: Boolean = false) {
        // Asks for valid dates on the outbound route every time the dialog opens; the answer
        // arrives through the validDatesResult observer set in init, not here.
        mmbViewModel.loadValidDates(
            mmbViewModel.cartRequest.outBoundJourney().origin,
            mmbViewModel.cartRequest.outBoundJourney().destination
        )
        val args = Bundle()
        // Passes the current selection so the dialog opens on it; with an empty list none of these
        // date keys are set.
        when (mmbViewModel.selectedDates().size) {
            1 -> {
                args.putLong("DEPART", mmbViewModel.selectedDates()[0].time)
            }

            2 -> {
                args.putLong("DEPART", mmbViewModel.selectedDates()[0].time)
                args.putLong("RETURN", mmbViewModel.selectedDates()[1].time)
                args.putLong("ORIGINAL_RETURN", mmbViewModel.selectedDates()[1].time)
            }
        }

        args.apply {
            // Selection mode is single even for return bookings, and the two flags tell the dialog
            // which box was tapped.
            putSerializable("MODE", CalendarPickerView.SelectionMode.SINGLE)
            putBoolean("DEPART_CLICKED", departClicked)
            putBoolean("RETURN_CLICKED", returnClicked)
        }

        calendarPickerDate.arguments = args
        calendarPickerDate.show(childFragmentManager, "CalendarFragmentDialog")
    }

    override fun init() {
        val cart = mmbViewModel.cartRequest

        // Takes the booking class of the first fare of the first product on each journey; for a
        // one-way cart returnProduct is null.
        val outboundProduct =
            cart.journeys.firstOrNull()?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass
        val returnProduct =
            cart.journeys.getOrNull(1)?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass

        // True when the FLEX SSR references the outbound journey once per passenger, e.g. 3
        // passengers and 3 matching references. With no FLEX SSR the count is null and the result
        // is false.
        val outboundIsIncludedInFlexPrice = cart.ssrs.firstOrNull { it.code == "FLEX" }
            .let { it?.references?.count { it.journeyReference == cart.journeys.firstOrNull()?.reference } }
            .let { it == cart.passengers.count() }

        // Same test for the last journey, which is the outbound journey again on a one-way cart.
        val inboundIsIncludedInFlexPrice = cart.ssrs
            .firstOrNull { it.code == "FLEX" }
            .let { it?.references?.count { it.journeyReference == cart.journeys.lastOrNull()?.reference } }
            .let { it == cart.passengers.count() }

        // Creates the logger instance if none exists yet before logging the view event; the event
        // uses an empty CartRequest when observableCart holds no value.
        if (AnalyticsLogger.instance == null) {
            AnalyticsLogger.instance = AnalyticsLogger()
        }
        AnalyticsLogger.logEventWithFragment(requireActivity(),
            "change",
            "change_search_flight_view",
            mmbViewModel.observableCart.value ?: CartRequest())

        // Each outbound family matches at most one of these lists, so at most one assignment runs.
        // Light and Standard need full FLEX coverage, while Loyal and Advantage do not, and an
        // unmatched class leaves the message empty.
        var message = ""
        if (outboundProduct in listOf(FareProducts.LIGHT.key,
                FareProducts.LIGHT_CLUB.key) && outboundIsIncludedInFlexPrice
        ) message =
            getString(R.string.light_change_message)
        if (outboundProduct in listOf(FareProducts.STANDARD.key,
                FareProducts.STANDARD_CLUB.key) && outboundIsIncludedInFlexPrice
        ) message =
            getString(R.string.standard_change_message)
        if (outboundProduct in listOf(FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key)) message =
            getString(R.string.loyal_change_message)
        if (outboundProduct in listOf(FareProducts.ADVANTAGE.key,
                FareProducts.ADVANTAGE_CLUB.key)
        ) message =
            getString(R.string.advantage_change_message)

        // A second message is appended only when the two legs have different booking classes; a
        // Light return gets the standard message text.
        if (outboundProduct != returnProduct) {
            if (returnProduct in listOf(FareProducts.LIGHT.key,
                    FareProducts.LIGHT_CLUB.key,
                    FareProducts.STANDARD.key,
                    FareProducts.STANDARD_CLUB.key) && inboundIsIncludedInFlexPrice
            ) message =
                getString(R.string.newline_helper,
                    message,
                    getString(R.string.standard_change_message))
            if (returnProduct in listOf(FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key)) message =
                getString(R.string.newline_helper, message, getString(R.string.loyal_change_message))
            if (returnProduct in listOf(FareProducts.ADVANTAGE.key,
                    FareProducts.ADVANTAGE_CLUB.key)
            ) message =
                getString(R.string.newline_helper,
                    message,
                    getString(R.string.advantage_change_message))
        }

        binding.flightChangeInfo1.text = message

        // Resets the selection to the booked dates each time init runs, outbound first and inbound
        // second, dropping any earlier picks.
        mmbViewModel.selectedDates().clear()
        mmbViewModel.selectedDates()
            .add(mmbViewModel.cartRequest.outBoundJourney().departure.toDate(TMADateUtils.SERVER_DATE_FORMAT))
        if (mmbViewModel.cartRequest.hasReturnFlight()) {
            mmbViewModel.selectedDates()
                .add(mmbViewModel.cartRequest.inBoundJourney().departure.toDate(
                    TMADateUtils.SERVER_DATE_FORMAT))
        }

        mmbViewModel.validDatesResult.observe(viewLifecycleOwner) { onValidDatesLoaded(it) }

        onlyInboundReturnFlight = mmbViewModel.onlyInboundReturnFlight()
        onlyOutBoundReturnFlight = mmbViewModel.onlyOutBoundReturnFlight()

        // When only the outbound leg is editable, the calendar range is capped at the day
        // difference to the booked return date plus two; e.g. a return 10 days away gives 12.
        // Otherwise the build-wide MAX_BOOKING_DAYS applies. This reads index 1 and so assumes the
        // return date was added above.
        val maxRange =
            if (onlyOutBoundReturnFlight && !onlyInboundReturnFlight) TMADateUtils.getDaysDifferenceToNowWithoutFormat(
                mmbViewModel.selectedDates()[1].time).toInt() + 2 else BuildConfig.MAX_BOOKING_DAYS.toInt()

        // The dialog receives the selectedDates list object from the view model, together with
        // this fragment as its listener.
        calendarPickerDate =
            CalendarFragmentDialogChangeFlight.build(TimeZone.getDefault().id,
                maxRange,
                mmbViewModel.selectedDates(),
                this,
                TMAFlowType.CHANGE_FLIGHT,
                onlyOutBoundReturnFlight,
                onlyInboundReturnFlight)

        initToolbar()

        // Greys out and disables the box of the leg that cannot be changed; when both flags are
        // false both boxes stay active.
        if (onlyInboundReturnFlight) {
            binding.boxDepartureDate.isEnabled = false

            binding.textFieldDepart.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.light_grey))
            binding.textViewDepartTime.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.light_grey))
            binding.departIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_depart_disabled))
        } else if (onlyOutBoundReturnFlight) {
            binding.boxArrivalDate.isEnabled = false

            binding.textFieldArrival.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.light_grey))
            binding.textViewArrivalTime.setTextColor(ContextCompat.getColor(requireContext(),
                R.color.light_grey))
            binding.returnIcon.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_depart_disabled))
        }

        binding.boxDepartureDate.setOnClickListener { openDepartureCalendar(it) }

        // The arrival box only gets a click handler when the booking repository's cart has exactly
        // two journeys with a non-empty departure.
        if (mainViewModel.bookingRepository.cartRequest.journeys.filter { it.departure.isNotEmpty() }.size == 2
        ) {
            binding.boxArrivalDate.setOnClickListener { openArrivalCalendar(it) }
        }

        binding.buttonSearchFlight.setOnClickListener { onSearchFlightClick(it) }

        // Fills the texts once at start; refreshButton is not called here, so the button keeps its
        // layout state until a date is picked.
        populateView()
    }

    /**
     * The selection is rebuilt from scratch, departure then optional return, so index 0 is always
     * the departure date.
     */
    override fun onDatesSelected(departDate: Date, returnDate: Date?, isDepart: Boolean) {
        mmbViewModel.selectedDates().clear()
        mmbViewModel.selectedDates().add(departDate)
        // The map only records the side that was tapped, so the other side's entry keeps its
        // earlier value.
        if (isDepart) {
            mmbViewModel.selectedDatesMap()["depart"] = departDate
        }
        if (returnDate !== null) {
            mmbViewModel.selectedDates().add(returnDate)
            if (!isDepart) {
                mmbViewModel.selectedDatesMap()["return"] = returnDate
            }
        }
        // Order matters: the dialog is dismissed and the texts are refreshed before refreshButton,
        // which compares those texts.
        mmbViewModel.setSearchForm()
        calendarPickerDate.dismiss()
        populateView()
        refreshButton()
    }

    override fun onResume() {
        super.onResume()

        AgentTracker.trackScreen("change_flight_search_fragment")
    }

    /**
     * Shows the booked dates and the route, then the current selection; the route comes from
     * originalCart, which falls back to an empty station code when null.
     */
    fun populateView() {
        binding.textViewOriginalDepartTime.text =
            TMADateUtils.formatTime(mmbViewModel.cartRequest.outBoundJourney().departure,
                formatDateString)

        if (mmbViewModel.cartRequest.hasReturnFlight()) {
            binding.textViewOriginalReturnTime.text =
                TMADateUtils.formatTime(mmbViewModel.cartRequest.inBoundJourney().departure,
                    formatDateString)
        } else {
            // One-way bookings hide the original return box but keep its space in the layout.
            binding.boxOriginalReturnDate.visibility = View.INVISIBLE
        }

        binding.textViewOrigin.text=sharedViewModel.getDisplayedStation(
            mmbViewModel.originalCart?.outBoundJourney()?.origin?:""
        )

        binding.textViewDestination.text=sharedViewModel.getDisplayedStation(
            mmbViewModel.originalCart?.outBoundJourney()?.destination?:""
        )

        // Builds today's date at local midnight, so any selected date earlier than today is shown
        // as blank instead of formatted.
        val cal = Calendar.getInstance()
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)

        // A list longer than two matches no branch and leaves the date texts unchanged.
        when (mmbViewModel.selectedDates().size) {
            0 -> {
                binding.textViewDepartTime.text = ""
                binding.textViewArrivalTime.text = ""
            }

            1 -> {
                //Show one way flight
                binding.textViewDepartTime.text =
                    if (!mmbViewModel.selectedDates()[0].before(cal.time))
                        formatDate.format(mmbViewModel.selectedDates()[0])
                    else ""

                binding.textViewArrivalTime.text = ""
            }

            2 -> {
                binding.textViewDepartTime.text =
                    if (!mmbViewModel.selectedDates()[0].before(cal.time))
                        formatDate.format(mmbViewModel.selectedDates()[0])
                    else ""

                binding.textViewArrivalTime.text =
                    if (!mmbViewModel.selectedDates()[1].before(cal.time))
                        formatDate.format(mmbViewModel.selectedDates()[1])
                    else ""
            }
        }
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): MmbChangeSearchFlightFragmentBinding {
        // Passes false for attachToParent because the fragment manager adds the returned root view
        // itself.
        return MmbChangeSearchFlightFragmentBinding.inflate(inflater, container, false)
    }
}
