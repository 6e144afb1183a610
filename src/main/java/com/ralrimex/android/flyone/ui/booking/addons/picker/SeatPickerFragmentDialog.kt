/*
 * A full-screen dialog that lets each passenger pick a seat on every flight segment of a booking,
 * shows running prices and hands the choices to AddonsViewModel for sale. init builds the header,
 * passenger tabs and seat map for the first segment and asks the view model for seat availability.
 * The view model's seat availability result returns through observeSeatAvailability and refresh.
 * Seat taps arrive in onSeatSelected, which updates selectedSeats and the per-segment seatRequests
 * and then moves on to the next passenger. switchSegment changes currentSegment and rebuilds the
 * selection from seatRequests. The Done button sends every segment's requests through sellSeats.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.internal.StabilityInferred
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.seats.Seat
import com.pritarel.tma.base.models.seats.SeatAvailability
import com.pritarel.tma.base.models.seats.SeatDetail
import com.pritarel.tma.base.models.seats.SeatFirestore
import com.pritarel.tma.base.models.seats.SellSeatRequest
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.shared.Segment
import com.pritarel.tma.base.models.utils.TMADateUtils
import com.pritarel.tma.base.models.utils.currencySymbol
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.DialogSeatpickerBinding
import com.ralrimex.android.flyone.databinding.SeatPickerCompareSeatsBinding
import com.ralrimex.android.flyone.model.SeatDisplayItem
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseDialogFragment
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatPickerView
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.SeatsListAdapter
import com.ralrimex.android.flyone.ui.base.tmaseatpickerview.StyledSeatGroup
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.utils.getPriceForSeatFlyOne
import com.ralrimex.android.flyone.utils.nameOrType
import app.dialog.DialogSize
import java.math.BigDecimal
import java.util.Calendar

@StabilityInferred(parameters = 0)
class SeatPickerFragmentDialog: FOBindingBaseDialogFragment<DialogSeatpickerBinding>(), SeatPickerView.OnSeatSelectedListener,
    TabLayout.OnTabSelectedListener {
    lateinit var calendar: Calendar

    /**
     * Passengers in tab order; a passenger's tab is looked up by using passengerNumber as the tab
     * position, so numbers are expected to run 0, 1, 2 in this list's order.
     */
    var passengers: MutableList<Passenger> = ArrayList()
    var infants: MutableList<Passenger> = ArrayList()
    /**
     * Seats for the segment on screen only, keyed by passenger number; createSeatRequestForSegment
     * clears and refills it on each segment change, and because show assigns the caller's map,
     * those changes reach the caller's map too.
     */
    var selectedSeats: MutableMap<Int, Seat> = mutableMapOf()
    /**
     * Seat map of the segment currently on screen; used to resolve seats and look up prices and
     * currency for the tab labels.
     */
    private var seatAvailability: SeatAvailability? = null
    private var activePassenger: Passenger? = null
    private var currentSegment: Int = 0
    private var callback: (() -> Unit)? = null
    private val addonViewModel by activityViewModels<AddonsViewModel>()

    /**
     * Seat maps for every segment loaded so far, keyed by segment reference, so the total in
     * refreshPrice can price seats of segments that are no longer on screen.
     */
    private val seatAvailabilityList: MutableMap<String, SeatAvailability?> = mutableMapOf()
    /**
     * Pending sell requests keyed by the index of a segment in the flattened list of all journeys'
     * segments, the same index as currentSegment.
     */
    private val seatRequests: MutableMap<Int, SellSeatRequest> = mutableMapOf()
    /**
     * Replaced by the currency of the loaded seat map in refresh and refreshPrice; the initial
     * value only shows until a priced map arrives.
     */
    private var displayedCurrency: String = "EUR"

    /**
     * For each infant, the passenger whose number equals the infant's travellingWith gets
     * travellingWith set to 0, which is non-null, so init appends the infant suffix to that
     * passenger's tab label; with no infants nothing changes.
     */
    private fun calculateWithInfant(passengers: MutableList<Passenger>, infants: MutableList<Passenger>) {
        infants.forEach { infant ->
            passengers.forEach { passenger ->
                if (infant.travellingWith == passenger.passengerNumber) {
                    passenger.travellingWith = 0
                }
            }
        }
    }

    /**
     * Only the first visit to a segment seeds its request, from the booking's existing seats with
     * the same segment reference; the details are copied into a new ArrayList so that later edits
     * don't touch the booking, and if several entries match, the last one wins.
     */
    private fun createSeatRequestForSegment() {
        if (seatRequests[currentSegment] == null) {
            val segment = addonViewModel.journeys.map { it.segments }.flatten()[currentSegment]
            addonViewModel.booking.seats.filter {
                it.reference == segment.reference
            }.forEach { sfw ->
                seatRequests[currentSegment] = SellSeatRequest(segment, ArrayList(sfw.seatDetails))
            }
        }
        // Rebuilt from the request so that the seat map and the tab labels show the segment just
        // switched to rather than the previous one.
        selectedSeats.clear()
        seatRequests[currentSegment]?.seatRequests?.forEach { seatReq ->
            selectedSeats[seatReq.passengerNumber] = seatReq.toSeat()
        }
    }

    /**
     * Turns each SeatFirestore entry into one StyledSeatGroup: the first flag is true when its
     * state is "Selected", the second is true for any availability other than "OPEN", and each
     * group uses its placeholder image and the equipment colour.
     */
    private fun getStyledSeatGroups(): ArrayList<StyledSeatGroup> {
        val seatinfo: List<SeatFirestore> = addonViewModel.seatInfo.toList()

        return arrayListOf<StyledSeatGroup>().apply {
            seatinfo.forEach { img ->
                StyledSeatGroup(
                    img.seatLogic.state == "Selected",
                    img.seatLogic.seatAvailability != "OPEN",
                    listOf(img.seatLogic.seatGroup),
                    img.seatLogic.seatType,
                    false,
                    img.seatDisplay.placeholderImage,
                    R.color.seatpicker_equipment
                ).let {
                    add(it)
                }
            }
        }
    }

    /**
     * Needs at least one journey with at least one segment, since first() is used for the
     * availability load; the header uses null-safe calls and only prints nulls when there are
     * none.
     */
    override fun init() {
        binding?.apply {
            include.titlebarSeatsBtnRight.text = getString(R.string.action_done)
            include.dialogImgbtnLeft.setColorFilter(resources.getColor(R.color.colorAccent, null))

            seatBottomCompare.setOnClickListener { showComparison() }
            include.dialogImgbtnLeft.setOnClickListener { dismiss() }
            include.titlebarSeatsBtnRight.setOnClickListener { sellSeats() }
            include.titlebarSeatsNext.setOnClickListener { switchSegment(true) }
            include.titlebarSeatsPrevious.setOnClickListener { switchSegment(false) }

            addonViewModel.journeys
                .firstOrNull()
                ?.segments
                ?.firstOrNull().let {
                    include.titlebarSeatsDirection.text = getString(
                        R.string.seat_header_summary,
                        TMADateUtils.formatTime(it?.departure, getString(R.string.date_format_hours_minutes)),
                        it?.origin,
                        TMADateUtils.formatTime(it?.arrival, getString(R.string.date_format_hours_minutes)),
                        it?.destination,
                        it?.let { segment ->
                            addonViewModel.getTimeZone(segment.origin).let { originZone ->
                                addonViewModel.getTimeZone(segment.destination).let { destinationZone ->
                                    TMADateUtils.getDisplayedDuration(
                                        originZone,
                                        destinationZone,
                                        segment.departure,
                                        segment.arrival,
                                        getString(R.string.time_day_format),
                                        getString(R.string.time_hours_format),
                                        getString(R.string.time_minutes_format)
                                    )
                                }
                            }
                        }
                    )
                }
            // Segments of all journeys are counted; the next arrow shows only when there are at
            // least two, and the previous arrow keeps its layout default until switchSegment
            // changes it.
            var segments = 0
            addonViewModel.journeys.forEach {
                segments += it.segments.size
            }
            if (segments > 1) {
                include.titlebarSeatsNext.visibility = View.VISIBLE
            }

            include.titlebarSeatsOrigin.text = addonViewModel.stationRepository.getStationName(addonViewModel.journeys
                .firstOrNull()?.segments?.firstOrNull()?.origin)
            include.titlebarSeatsDestination.text = addonViewModel.stationRepository.getStationName(addonViewModel.journeys
                .firstOrNull()?.segments?.firstOrNull()?.destination)

            // Runs before the picker view is set up, so withSelectedSeats receives the seats
            // already booked for segment 0.
            createSeatRequestForSegment()
            calculateWithInfant(passengers, infants)
            activePassenger = passengers.firstOrNull()

            // CHAINED mode and the "BH" dead-space type are passed through to SeatPickerView as
            // they stand.
            dialogSeatpickerview.init(this@SeatPickerFragmentDialog)
                .inMode(SeatPickerView.SelectionMode.CHAINED)
                .withSeatSize(2f, 3f)
                .withPassengers(passengers)
                .withSelectedSeats(selectedSeats)
                .withTypeFace(R.font.montserrat_medium)
                .withHeader(dialogSeatpickerColumnHeader)
                .withStyledSeatGroups(getStyledSeatGroups())
                .withDeadSpaceTypes(
                    listOf(
                        "BH"
                    )
                )
            addonViewModel.loadSeatAvailability(addonViewModel.journeys.first().segments.first())

            passengers.forEach { pax ->
                dialogSeatpickerTabs.newTab().apply {
                    tag = pax.passengerNumber
                    setCustomView(R.layout.dialog_seat_passenger)
                }.let {
                    dialogSeatpickerTabs.addTab(it)
                }
                // travellingWith is non-null for passengers marked by calculateWithInfant, and
                // also for any passenger whose value was already set.
                val infant = if (pax.travellingWith != null) "& ${getString(R.string.infant)}" else ""
                dialogSeatpickerTabs.getTabAt(pax.passengerNumber!!)?.customView?.findViewById<TextView>(R.id.seats_passenger_header_pax)?.text =
                    "${pax.nameOrType(context, passengers)} $infant"

                dialogSeatpickerTabs.getTabAt(pax.passengerNumber!!)?.customView?.findViewById<TextView>(R.id.seats_passenger_header_selection)?.text =
                    getString(R.string.seat_passenger_no_selection)
            }
            // Added after all tabs exist, so the automatic selection of the first added tab
            // doesn't reach onTabSelected; activePassenger was already set to the first passenger
            // above.
            dialogSeatpickerTabs.addOnTabSelectedListener(this@SeatPickerFragmentDialog)
        }
    }

    /**
     * With a null segment nothing happens; otherwise the map is cached by reference, becomes the
     * current one, and the existing selection is applied on top of the new map.
     */
    fun refresh(segment: Segment?, seatMap: SeatAvailability?) {
        segment?.let {
            seatAvailabilityList[it.reference] = seatMap
            seatAvailability = seatMap
            binding?.dialogSeatpickerview?.setSeatAvailabilityResponse(seatMap)
            binding?.dialogSeatpickerview?.setSeatSelection(selectedSeats)
            // Taken from the first price of the first seat group; if the map has no groups or
            // prices, the previous currency stays.
            displayedCurrency = seatMap?.seatGroups?.firstOrNull()?.seatGroupDetails?.firstOrNull()?.seatPrice?.currency ?: displayedCurrency
            refreshPrice()
        }
    }

    /**
     * Only SUCCESS and ERROR are handled; any other status is ignored, so the current map stays on
     * screen.
     */
    private fun observeSeatAvailability(result: Resource<Pair<Segment, SeatAvailability>>) {
        when (result.status) {
            Resource.Status.SUCCESS -> {
                refresh(result.data?.first, result.data?.second)
            }
            Resource.Status.ERROR -> {
                handleError(result.error)
            }
        }

    }

    /**
     * Rewrites each passenger's tab label for the current segment, then totals every segment's
     * requested seats. For example, a seat priced 10 on segment 0 and one priced 15 on segment 1,
     * both maps loaded, show "EUR 25" when the currency is EUR.
     */
    private fun refreshPrice() {
        var totalPrice: BigDecimal = BigDecimal.ZERO
        passengers.forEach { passenger ->
            val seat = selectedSeats[passenger.passengerNumber]?.let {
                // A seat whose x is 0 is replaced by the seat with the same designator in the
                // current map, and any other seat is used as it is; if no map is loaded, the
                // result is null and the label reads no selection.
                if (it.x == 0) {
                    seatAvailability?.getSeatByDesignator(it.seatDesignator)
                } else {
                    it
                }
            }
            if (seat != null) {
                binding?.dialogSeatpickerTabs?.getTabAt(passenger.passengerNumber!!)?.customView?.findViewById<TextView>(R.id.seats_passenger_header_selection)?.text =
                    "${seat.seatDesignator} - ${seatAvailability?.getPriceCurrencyForSeat(seat, passenger.passengerNumber)} ${seatAvailability?.let {
                        it.getPriceForSeatFlyOne(seat, passenger.passengerNumber)
                    }}"
            } else {
                binding?.dialogSeatpickerTabs?.getTabAt(passenger.passengerNumber!!)?.customView?.findViewById<TextView>(R.id.seats_passenger_header_selection)?.text =
                    getString(R.string.seat_passenger_no_selection)
            }
        }
        seatRequests.forEach { sr ->
            sr.value.seatRequests.forEach { seat ->
                val seatProduct = seatAvailabilityList[sr.value.segmentDTO.reference]?.let {
                    it.getPriceForSeatFlyOne(seat.toSeat(), seat.passengerNumber)
                } ?: BigDecimal.ZERO
                val price = seatProduct
                totalPrice = totalPrice.add(price)
                // The currency is read from the map of the segment on screen, even for seats of
                // other segments.
                displayedCurrency = seatAvailability?.getPriceCurrencyForSeat(seat.toSeat(), seat.passengerNumber) ?: displayedCurrency
            }
        }
        binding?.seatBottomBarPrice?.text = "$displayedCurrency $totalPrice"
    }

    fun handleError(error: BaseError) {
    }

    /**
     * A null seat means the passenger's seat was cleared. Otherwise the seat is stored, the next
     * passenger in list order becomes active, the segment's request gains or replaces this
     * passenger's detail, and the next tab is selected.
     */
    override fun onSeatSelected(seat: Seat?, segmentDesignator: String?, pax: Passenger) {
        val viewBinding = binding ?: return
        if (seat == null) {
            // The label written is the one on the selected tab, not the tab looked up by pax.
            viewBinding.dialogSeatpickerTabs.let {
                it.getTabAt(it.selectedTabPosition)?.customView
                    ?.findViewById<TextView>(R.id.seats_passenger_header_selection)?.text =
                        getString(R.string.seat_passenger_no_selection)
            }
            seatRequests[currentSegment]?.seatRequests?.removeAll {
                is_SeatOfPassenger(pax, it)
            }
            pax.passengerNumber?.let {
                selectedSeats.remove(it)
            }
            refreshPrice()
            return
        }
        viewBinding.dialogSeatpickerTabs.let {
            it.getTabAt(it.selectedTabPosition)?.customView?.findViewById<TextView>(
                R.id.seats_passenger_header_selection
            )?.text =
                "${seat.seatDesignator} - ${seatAvailability?.getPriceCurrencyForSeat(seat, pax.passengerNumber)} ${seatAvailability?.let { availability ->
                    availability.getPriceForSeatFlyOne(seat, pax)
                }}"
        }
        // Throws if pax has no passenger number, so the ?: -1 fallbacks below are only reached
        // with a number present.
        selectedSeats[pax.passengerNumber!!] = seat

        var seenCurrent: Boolean = false

        var setNext: Boolean = false

        // Picks the passenger after pax in the list; for the last passenger nothing changes, so
        // they stay active.
        passengers.forEach { passenger: Passenger ->
            if (seenCurrent && !setNext) {
                viewBinding.dialogSeatpickerview.updateSelectedPassenger(passenger)
                activePassenger = passenger
                setNext = true
            }
            if (passenger.passengerNumber == pax.passengerNumber) {
                seenCurrent = true
            }
        }

        // Any earlier detail for this passenger is dropped first, so a request holds at most one
        // detail per passenger on each segment.
        if (seatRequests[currentSegment] != null) {
            val oldSeatDetail: SeatDetail? = seatRequests[currentSegment]?.seatRequests?.firstOrNull { seatRequest ->
                seatRequest.passengerNumber == pax.passengerNumber
            }
            oldSeatDetail?.let {
                seatRequests[currentSegment]?.seatRequests?.remove(it)
            }
            seatRequests[currentSegment]?.seatRequests?.add(
                SeatDetail(
                    seatDesignator = seat.seatDesignator,
                    compartmentDesignator = segmentDesignator ?: "",
                    passengerNumber = pax.passengerNumber ?: -1
                )
            )
        }
        else {
            // The first seat chosen on a segment with no seeded request creates the request here,
            // for the segment at currentSegment in the flattened list.
            seatRequests[currentSegment] = SellSeatRequest(
                segmentDTO = addonViewModel.journeys.map { it.segments }.flatten().get(currentSegment),
                seatRequests = arrayListOf(
                    SeatDetail(
                        seatDesignator = seat.seatDesignator ?: "",
                        compartmentDesignator = segmentDesignator ?: "",
                        passengerNumber = pax.passengerNumber ?: -1
                    )
                )
            )
        }
        refreshPrice()

        // Selecting the next tab fires onTabSelected, which sets the same active passenger again
        // by tag; on the last tab the selection stays.
        if (viewBinding.dialogSeatpickerTabs.selectedTabPosition < viewBinding.dialogSeatpickerTabs.tabCount - 1) {
            viewBinding.dialogSeatpickerTabs.getTabAt(viewBinding.dialogSeatpickerTabs.selectedTabPosition + 1)?.select()
        }
    }

    private fun is_SeatOfPassenger(p: Passenger, s: SeatDetail): Boolean {
        return s.passengerNumber == p.passengerNumber
    }

    /**
     * With no passenger matching the tag, activePassenger becomes null and the view gets null.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        activePassenger = passengers.find { it.passengerNumber == tab?.tag }
        binding?.dialogSeatpickerview?.updateSelectedPassenger(activePassenger)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) { }

    override fun onTabReselected(tab: TabLayout.Tab?) { }

    /**
     * For each segment, unAssignRemovedSeats gets a copy of the full list and returns the seats to
     * release. Only the filtered details are then passed to sellSeats, and after all segments the
     * callback runs and the dialog closes.
     */
    private fun sellSeats() {
        seatRequests.forEach { entry ->
            val seatsToRemove = addonViewModel.unAssignRemovedSeats(SellSeatRequest(
                entry.value.segmentDTO,
                entry.value.seatRequests.toMutableList()
            ))
            // == on BigDecimal calls equals, which also compares scale, so only base prices that
            // equal ZERO with scale 0 pass the filter.
            val seatRequests = entry.value.seatRequests.filter { it.price.basePrice == BigDecimal.ZERO }
            addonViewModel.sellSeats(SellSeatRequest(
                entry.value.segmentDTO,
                seatRequests.toMutableList()
            ), seatsToRemove)
        }
        callback?.invoke()
        dismiss()
    }

    /**
     * Builds a separate alert dialog listing one row per distinct seat image, with a title and the
     * price for the active passenger (passenger 0 when none is active).
     */
    private fun showComparison() {
        val builder = AlertDialog.Builder(
            ContextThemeWrapper(
                requireContext(),
                R.style.TmaDialog
            )
        ).apply {
            val binding: SeatPickerCompareSeatsBinding =
                DataBindingUtil.inflate<SeatPickerCompareSeatsBinding>(
                    LayoutInflater.from(requireContext()), R.layout.seat_picker_compare_seats, null, false
                )

            val listAdapter = SeatsListAdapter()
            val listPaxNumber = activePassenger?.passengerNumber ?: 0
            // Images that are empty or have seat type "EX" (any case) are left out, and duplicates
            // of the same image keep only the first entry.
            val items = addonViewModel.seatRepository.images.filter { it.seatDisplay.placeholderImage.isNotEmpty() && !it.seatLogic.seatType.equals("EX", true)}.distinctBy { it.seatDisplay.placeholderImage }.map {
                val seatGroup = seatAvailability?.seatGroups?.firstOrNull { group ->
                    group.seatGroup == it.seatLogic.seatGroup
                }
                SeatDisplayItem(
                    image = it.seatDisplay.placeholderImage,
                    title = when (it.seatLogic.seatGroup) {
                        // Group numbers map to fixed title strings; -1 depends on the state, and
                        // any other number shows the raw group number and image name.
                        4, 2 -> getString(R.string.front_seat)
                        1, 91 -> getString(R.string.premium)
                        3 -> getString(R.string.extra_legroom)
                        5, 6, 7, 8, 92, 94, 95, 96 -> getString(R.string.standard_seat)
                        -1 -> if (it.seatLogic.state == "Selected") {
                            getString(R.string.your_seat)
                        } else {
                            getString(R.string.seats_not_available)
                        }
                        else -> "${it.seatLogic.seatGroup} ${it.seatDisplay.placeholderImage}"
                    },
                    price = "${addonViewModel.currency.currencySymbol()} ${seatAvailability?.let { availability -> availability.getPriceForSeatFlyOne(seatGroup?.seatGroup, listPaxNumber)?.displayPrice().orEmpty() }.orEmpty()}"
                )
            }

            listAdapter.setData(items)
            binding.seatList.adapter = listAdapter

            setView(binding.root)
            // A null listener still closes the alert when the button is tapped, as AlertDialog
            // does by default.
            setPositiveButton(context.getString(android.R.string.ok), null)
        }

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Moves one segment forward or back within range. The header is redrawn even when the index
     * doesn't change, but availability is only reloaded when it does; the arrows are then updated
     * and the selection is rebuilt.
     */
    private fun switchSegment(forward: Boolean) {
        val changed = if (forward) {
            if (addonViewModel.journeys.map { it.segments }.flatten().size > currentSegment + 1) {
                currentSegment++
                true
            } else {
                false
            }
        } else {
            if (currentSegment > 0) {
                currentSegment--
                true
            } else {
                false
            }
        }

        // Read after the index change, so it is the new segment, or the current one at either end.
        val segment = addonViewModel.journeys.map { it.segments }.flatten().get(currentSegment)
        binding?.apply {
            include.titlebarSeatsOrigin.text = addonViewModel.stationRepository.getStationName(segment.origin)
            include.titlebarSeatsDestination.text = addonViewModel.stationRepository.getStationName(segment.destination)
            include.titlebarSeatsDirection.text = getString(
                R.string.seat_header_summary,
                TMADateUtils.formatTime(segment.departure, getString(R.string.date_format_hours_minutes)),
                segment.origin,
                TMADateUtils.formatTime(segment.arrival, getString(R.string.date_format_hours_minutes)),
                segment.destination,
                addonViewModel.getTimeZone(segment.origin).let { originTimeZone ->
                    addonViewModel.getTimeZone(segment.destination).let { destinationTimeZone ->
                        TMADateUtils.getDisplayedDuration(originTimeZone, destinationTimeZone, segment.departure, segment.arrival,
                            getString(R.string.time_day_format), getString(R.string.time_hours_format), getString(R.string.time_minutes_format))
                    }
                }
            )

            if (changed) {
                loadSeatAvailability(segment)
            }

            if (addonViewModel.journeys.map { it.segments }.flatten().size > currentSegment + 1) {
                include.titlebarSeatsNext.visibility = View.VISIBLE
            } else {
                include.titlebarSeatsNext.visibility = View.GONE
            }

            if (currentSegment > 0) {
                include.titlebarSeatsPrevious.visibility = View.VISIBLE
            } else {
                include.titlebarSeatsPrevious.visibility = View.GONE
            }
            // Goes back to the first passenger's tab, using their number as the tab position.
            dialogSeatpickerTabs.getTabAt(passengers.first().passengerNumber!!)?.select()
        }

        // Until the new segment's map arrives, refreshPrice still uses the previous segment's map;
        // refresh then runs it again with the new one.
        createSeatRequestForSegment()
        refreshPrice()
    }

    private fun loadSeatAvailability(segment: Segment) {
        addonViewModel.loadSeatAvailability(segment)
    }

    /**
     * The fragment itself is the lifecycle owner, so the observer outlives view recreation, and
     * with retainInstance it also survives configuration changes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        addonViewModel.seatAvailabilityResult.observe(this) {
            @Suppress("UNCHECKED_CAST")
            observeSeatAvailability(it as Resource<Pair<Segment, SeatAvailability>>)
        }
        setStyle(STYLE_NORMAL, R.style.DialogFragment)
    }

    override fun onDestroyView() {
        val dialog = dialog
        // For a retained instance, clearing the dismiss message stops the dialog's dismissal
        // during view teardown from closing the retained dialog.
        if (dialog != null && retainInstance) {
            dialog.setDismissMessage(null)
        }
        super.onDestroyView()
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): DialogSeatpickerBinding {
        return DialogSeatpickerBinding.inflate(inflater, container, false)
    }

    override fun size(): DialogSize {
        return DialogSize.FIXED
    }

    companion object {
        const val tag: String = "SeatPickerFragmentDialog"
        /**
         * Only creates and configures the dialog; the caller still has to show it. The lists and
         * map are kept by reference, not copied, and retainInstance keeps these fields across
         * configuration changes.
         */
        fun show(viewModel: AddonsViewModel, passengers: MutableList<Passenger>, infants: MutableList<Passenger>, selectedSeats: MutableMap<Int, Seat>, callback: (() -> Unit)?): SeatPickerFragmentDialog {
            return SeatPickerFragmentDialog().apply {
                this.selectedSeats = selectedSeats
                this.passengers = passengers
                this.infants = infants
                arguments = Bundle()
                retainInstance = true
                this@apply.callback = callback
            }
        }
    }
}
