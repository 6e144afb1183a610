/*
 * Runs the flight-selection step for both a new booking and a flight change; the host activity's
 * type decides which flow applies. init wires two date-pager headers and two journey lists to the
 * activity-scoped SelectFlightViewModel. Picking a day rewrites the shared search form's
 * selectedDates, then either replays a cached SearchItem or starts a search. Results arrive
 * through LiveData in onAvailabilityReceived, which preselects the cheapest eligible product per
 * direction, puts it in the cart and prices it, while validate maps the cached result onto the
 * main view model's next-button state. A club-membership dialog can chain into login and sign-up
 * dialogs, and all of them end by switching the outbound list between club and normal prices.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.app.AlertDialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.preference.PreferenceManager
import com.pritarel.tma.base.models.BaseError
import com.pritarel.tma.base.models.Resource
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.flight.LowFareResponse
import com.pritarel.tma.base.models.flight.SearchItem
import com.pritarel.tma.base.models.flight.SearchResult
import com.pritarel.tma.base.models.membership.FlyoneCLubMembership
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.shared.Product
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.BookingFragmentSelectFlightBinding
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.selectflight.clubMembership.ClubMembershipDialog
import com.ralrimex.android.flyone.ui.main.MainActivity
import com.ralrimex.android.flyone.ui.main.MainViewModel
import com.ralrimex.android.flyone.ui.member.LoginFragmentDialog
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightActivity
import com.ralrimex.android.flyone.ui.signup.SignUpFragmentDialog
import com.ralrimex.android.flyone.utils.MarginItemDecoration
import com.ralrimex.android.flyone.utils.isClubAvailable
import com.ralrimex.android.flyone.utils.isVClubMember
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import app.agent.AgentTracker

/**
 * Every lateinit field is assigned in init, so no member that touches them may run before init.
 * Both view models are activity-scoped, so other fragments of the same activity share their state,
 * including the search form and the cart.
 */
class SelectFlightFragment : FOBindingBaseFlowFragment<BookingFragmentSelectFlightBinding>() {

    private lateinit var compareFareFragmentDialog: CompareFareFragmentDialog
    private lateinit var flightDetailsFragment: FlightDetailsFragment
    /**
     * Nullable because it is built only on demand. Each buildAndShowClubDialog call replaces it,
     * and the club button reuses the old instance only while it is not currently added.
     */
    private var clubMembershipDialog: ClubMembershipDialog? = null

    lateinit var journeyOutboundListAdapter: JourneyListAdapter
    lateinit var journeyInboundListAdapter: JourneyListAdapter

    private lateinit var selectOutboundFlightViewPagerAdapter: SelectFlightViewPagerAdapter
    private lateinit var selectInboundFlightViewPagerAdapter: SelectFlightViewPagerAdapter

    val selectFlightViewModel: SelectFlightViewModel by activityViewModels()
    val mainViewModel: MainViewModel by activityViewModels()

    private var reselectOnJourneySelect = true

    /**
     * Uses the device's default locale as it is when the fragment is constructed.
     */
    private val longDateFormat = SimpleDateFormat("EE, dd MMM yyyy", Locale.getDefault())

    override fun analyticsViewName(): String {
        return "select_flight_view"
    }

    override fun bookingState(): BookingState {
        return BookingState.SELECT_FLIGHT
    }

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookingFragmentSelectFlightBinding {
        return BookingFragmentSelectFlightBinding.inflate(inflater, container, false)
    }

    /**
     * Depends only on the host activity, so the same fragment serves both flows. It is recomputed
     * on each call rather than cached. With no attached activity the check is false and BOOKING is
     * returned.
     */
    override fun flow(): TMAFlowType {
        return if (activity is ChangeFlightActivity) {
            TMAFlowType.CHANGE_FLIGHT
        } else {
            TMAFlowType.BOOKING
        }
    }

    /**
     * Adapters and headers are created before any observer is registered, because the observers
     * call into them as soon as LiveData replays a stored value. All observers use
     * viewLifecycleOwner, so they stop when the view is destroyed.
     */
    override fun init() {
        AgentTracker.trackScreen("select_flight_fragment")

        binding.apply {

            this@SelectFlightFragment.selectOutboundFlightViewPagerAdapter =
                SelectFlightViewPagerAdapter(
                    outboundScrollHeader,
                    layoutInflater
                )
            this@SelectFlightFragment.selectInboundFlightViewPagerAdapter =
                SelectFlightViewPagerAdapter(
                    inboundScrollHeader,
                    layoutInflater
                )

            outboundScrollHeader.offscreenPageLimit = 1
            outboundScrollHeader.adapter = selectOutboundFlightViewPagerAdapter

            inboundScrollHeader.offscreenPageLimit = 1
            inboundScrollHeader.adapter = selectInboundFlightViewPagerAdapter

            // Inbound list. On selection it stores the product's first booking class ("" when it
            // has no fares), adds the journey to the cart under SELECT_RETURN_FLIGHT, reprices and
            // revalidates. The trailing arguments are: a club callback that passes show = false,
            // an outbound flag of false, whether this is a booking, and the originally booked
            // inbound journey only when changing a flight.
            journeyInboundListAdapter = JourneyListAdapter(
                selectFlightViewModel,
                layoutInflater,
                arrayListOf(),
                selectFlightViewModel.shouldShowMembershipPrices(),
                { journey: Journey, product: Product ->
                    val fareCode =
                        product.fares.map { f -> f.bookingClass }.firstOrNull()
                            ?: ""
                    selectFlightViewModel.setSelectedInboundBookingClass(fareCode)

                    selectFlightViewModel.addSelectionToCart(
                        journey,
                        product,
                        BookingState.SELECT_RETURN_FLIGHT,
                        flow()
                    )

                    // Pricing runs after addSelectionToCart so that the priced cart includes this
                    // selection.
                    selectFlightViewModel.priceCart()

                    validate()
                },
                {
                    // Both lists share one compare dialog, so each time it opens, its product
                    // listener is rebound to the direction that opened it.
                    compareFareFragmentDialog.show(childFragmentManager, "")
                    compareFareFragmentDialog.setOnSelectProductListener(InboundProductSelectListener(this@SelectFlightFragment))
                },
                {
                    flightDetailsFragment.show(
                        childFragmentManager,
                        flightDetailsFragment.tag
                    )
                },
                { i: Int, j: Int ->
                    buildAndShowClubDialog(i, j, false)
                },
                false,
                flow() == TMAFlowType.BOOKING,
                if (flow() == TMAFlowType.CHANGE_FLIGHT) mainViewModel.originalCart?.inBoundJourney() else null
            )

            // Outbound list. It mirrors the inbound one but adds to the cart under SELECT_FLIGHT.
            // Its club callback passes show = true, which buildAndShowClubDialog uses to forward
            // the tapped position. In the change flow it receives the originally booked outbound
            // journey.
            journeyOutboundListAdapter = JourneyListAdapter(
                selectFlightViewModel,
                layoutInflater,
                arrayListOf(),
                selectFlightViewModel.shouldShowMembershipPrices(),
                { journey: Journey, product: Product ->
                    val fareCode =
                        product.fares.map { f -> f.bookingClass }.firstOrNull()
                            ?: ""

                    selectFlightViewModel.setSelectedOutboundBookingClass(fareCode)

                    selectFlightViewModel.addSelectionToCart(
                        journey,
                        product,
                        BookingState.SELECT_FLIGHT,
                        flow()
                    )

                    // Keep the return list's fare tab in step with the newly selected outbound fare.
                    journeyInboundListAdapter.syncTabSelection(
                        journeyInboundListAdapter.selectedJourneyIndex,
                        selectFlightViewModel.newInboundFare()
                    )

                    selectFlightViewModel.priceCart()
                    validate()
                },
                {
                    compareFareFragmentDialog.show(childFragmentManager, "")
                    compareFareFragmentDialog.setOnSelectProductListener(OutboundProductSelectListener(this@SelectFlightFragment))
                },
                {
                    flightDetailsFragment.show(
                        childFragmentManager,
                        flightDetailsFragment.tag
                    )
                },
                { i: Int, j: Int ->
                    buildAndShowClubDialog(i, j, true)
                },
                true,
                flow() == TMAFlowType.BOOKING,
                if (flow() == TMAFlowType.CHANGE_FLIGHT) mainViewModel.originalCart?.outBoundJourney() else null
            )

            // These are assigned after the adapters whose lambdas use them. That works because
            // those lambdas only run on user taps, which happen after init has finished.
            compareFareFragmentDialog = CompareFareFragmentDialog.build()
            flightDetailsFragment = FlightDetailsFragment.build()

            outboundList.addItemDecoration(
                MarginItemDecoration(
                    resources.getDimension(R.dimen.list_divider_height)
                        .toInt()
                )
            )
            outboundList.adapter = journeyOutboundListAdapter
            inboundList.addItemDecoration(
                MarginItemDecoration(
                    resources.getDimension(R.dimen.list_divider_height)
                        .toInt()
                )
            )
            inboundList.adapter = journeyInboundListAdapter

            // The club button stays visible when there is no user. It is hidden only when the user
            // is a V club member.
            getClubMembership.visibility =
                if (selectFlightViewModel.getUser()?.isVClubMember() == true) GONE else VISIBLE

            // Every emission builds and shows a fresh dialog and ignores the payload. This is how
            // the load paths of the club button below end up showing a dialog.
            selectFlightViewModel.getClubMembershipResponse().observe(
                viewLifecycleOwner
            ) { _ ->
                buildAndShowClubDialog()
            }

            // A dialog that was built earlier but is not currently added is simply shown again.
            // Otherwise the handler falls through to loading or rebuilding.
            getClubMembership.setOnClickListener {
                clubMembershipDialog?.let {
                    if (!it.isAdded) {
                        it.show(
                            childFragmentManager,
                            "ClubMembershipDialog"
                        )
                        return@setOnClickListener
                    }
                }

                // Falls back to "EUR" both when the preference is missing and when getString
                // returns null.
                val currencyCode = PreferenceManager.getDefaultSharedPreferences(requireContext())
                    .getString(getString(R.string.preference_currency), "EUR") ?: "EUR"

                // Only one step runs per tap, in this order: memberships first, then fees, and
                // only when neither needs loading is the dialog built directly.
                if (selectFlightViewModel.shouldLoadMembership()) {
                    selectFlightViewModel.loadMemberships(currencyCode)
                } else if (selectFlightViewModel.shouldLoadFees()) {
                    selectFlightViewModel.loadClubFees(currencyCode)
                } else {
                    buildAndShowClubDialog()
                }
            }

            // Outbound day picker. It clears the cart (in the booking flow only), stops the
            // header's loading state, shows the new date and stores it as selectedDates[0].
            selectOutboundFlightViewPagerAdapter.setOnDaySelectedListener(object :
                SelectFlightViewPagerAdapter.OnDayReceivedListener {
                override fun onDaySelected(outbound: Date) {
                    emptyShoppingCart()
                    selectOutboundFlightViewPagerAdapter.cancelLoading()
                    outboundDate.text = longDateFormat.format(outbound)

                    // Overwrites index 0 when dates exist, otherwise inserts the date, so the form
                    // always holds an outbound date after this.
                    if (selectFlightViewModel.getSearchFlightForm().selectedDates.isNotEmpty()) {
                        selectFlightViewModel.getSearchFlightForm().selectedDates[0] = outbound
                    } else {
                        selectFlightViewModel.getSearchFlightForm().selectedDates.add(0, outbound)
                    }

                    // Worked case: the stored return date is before the newly picked outbound
                    // date. The return is then moved onto the outbound date and the inbound header
                    // is re-selected, so the return is not left earlier than the outbound.
                    if (selectFlightViewModel.getSearchFlightForm().selectedDates.size > 1 && selectFlightViewModel.getSearchFlightForm().selectedDates[1].before(
                            outbound
                        )
                    ) {
                        // Return flight is earlier than outbound.
                        selectInboundFlightViewPagerAdapter.cancelLoading()
                        selectFlightViewModel.getSearchFlightForm().selectedDates[1] = outbound
                        selectInboundFlightViewPagerAdapter.setSelected(outbound)
                    }
                    // A SearchItem cached for the current form is rendered without a new request.
                    // Otherwise the change flow runs searchChangeFlight and hides the club button,
                    // and the booking flow runs search. Exceptions are only printed, so a failure
                    // leaves the new date shown with no fresh results.
                    try {
                        val it = selectFlightViewModel.getSearchItem(
                            selectFlightViewModel.getSearchFlightForm()
                        )

                        when {
                            it != null -> {
                                // We have previous data for this destination, so just show it.
                                onAvailabilityReceived(
                                    it,
                                )
                            }
                            flow() == TMAFlowType.CHANGE_FLIGHT -> {
                                selectFlightViewModel.searchChangeFlight()
                                binding.getClubMembership.visibility = GONE
                            }
                            else -> {
                                selectFlightViewModel.search()
                            }
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            // Inbound day picker. It writes selectedDates[1] only when the form holds exactly two
            // dates, so a one-way form is not extended here. Unlike the outbound picker, it does
            // not cancel header loading and does not hide the club button in the change flow.
            selectInboundFlightViewPagerAdapter.setOnDaySelectedListener(object :
                SelectFlightViewPagerAdapter.OnDayReceivedListener {
                override fun onDaySelected(inbound: Date) {
                    emptyShoppingCart()
                    inboundDate.text = longDateFormat.format(inbound)
                    if (selectFlightViewModel.getSearchFlightForm().selectedDates.size == 2) {
                        selectFlightViewModel.getSearchFlightForm().selectedDates[1] = inbound
                    }
                    // Worked case: the outbound date is after the newly picked return. The
                    // outbound is pulled back to the return date and its header re-selected.
                    if (selectFlightViewModel.getSearchFlightForm().selectedDates.isNotEmpty() && selectFlightViewModel.getSearchFlightForm().selectedDates.firstOrNull()
                            ?.after(inbound) == true
                    ) {
                        // Outbound flight is later than return.
                        selectFlightViewModel.getSearchFlightForm().selectedDates[0] = inbound

                        selectOutboundFlightViewPagerAdapter.setSelected(inbound)
                    }
                    try {
                        val it = selectFlightViewModel.getSearchItem(
                            selectFlightViewModel.getSearchFlightForm()
                        )
                        when {
                            it != null -> {
                                // We have previous data for this date, so just show it.
                                onAvailabilityReceived(
                                    it
                                )
                            }
                            flow() == TMAFlowType.CHANGE_FLIGHT -> {
                                selectFlightViewModel.searchChangeFlight()
                            }
                            else -> {
                                selectFlightViewModel.search()
                            }
                        }
                    } catch (e: IndexOutOfBoundsException) {
                        e.printStackTrace()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })

            // Outbound low-fare request. On a round trip, both headers animate and a single
            // request covers this outbound date together with the stored return date. One-way
            // requests send a window around the date instead.
            selectOutboundFlightViewPagerAdapter.setOnLowPrieRequestedListener(object :
                SelectFlightViewPagerAdapter.OnLowPriceRequestedListener {
                override fun onLowPriceRequest(date: Date, show: Boolean, next: Boolean) {
                    if (selectFlightViewModel.getSearchFlightForm().selectedDates.size > 1) {
                        // Return journey.
                        val inbound = selectFlightViewModel.getSearchFlightForm().selectedDates.getOrNull(1)
                        inbound?.let { selectInboundFlightViewPagerAdapter.animateLowFares(inbound) }
                        selectOutboundFlightViewPagerAdapter.animateLowFares(date)

                        val ret = selectFlightViewModel.getSearchFlightForm().selectedDates.getOrNull(1)
                        ret?.let {
                            selectFlightViewModel.getLowFare(
                                date,
                                ret
                            )
                        }
                    } else {
                        // Single journey.
                        val prev = when {
                            next && show -> 0
                            next -> 2
                            else -> -2
                        }
                        val forward = when {
                            next && show -> 2
                            show -> 4
                            else -> 0
                        }
                        val backward = when {
                            next && show -> 2
                            next -> 4
                            else -> 0
                        }
                        selectOutboundFlightViewPagerAdapter.animateLowFares(
                            date,
                            prev,
                            true
                        )
                        selectFlightViewModel.getLowFare(
                            date,
                            null,
                            forward,
                            backward
                        )
                    }
                }
            })

            // Inbound low-fare request. It always pairs the stored outbound date with this return
            // date, and sends no request when the form has no outbound date. Both headers animate
            // either way.
            selectInboundFlightViewPagerAdapter.setOnLowPrieRequestedListener(object :
                SelectFlightViewPagerAdapter.OnLowPriceRequestedListener {
                override fun onLowPriceRequest(date: Date, show: Boolean, next: Boolean) {
                    val outbound = selectFlightViewModel.getSearchFlightForm().selectedDates.firstOrNull()
                    outbound?.let {
                        selectOutboundFlightViewPagerAdapter.animateLowFares(
                            outbound
                        )
                    }

                    selectInboundFlightViewPagerAdapter.animateLowFares(date)

                    val ret = selectFlightViewModel.getSearchFlightForm().selectedDates.firstOrNull()
                    ret?.let {
                        selectFlightViewModel.getLowFare(
                            ret,
                            date
                        )
                    }
                }
            })

            selectFlightViewModel.getSearchFlightForm().let { searchFlightForm ->

                selectFlightViewModel.getLowFareResult().observe(viewLifecycleOwner) {
                    // Unchecked cast. The LiveData's value is assumed to be a Resource of
                    // LowFareResponse.
                    onLowFareReceived(it as Resource<LowFareResponse>?)
                }

                try {
                    // The outbound header gets a hard selection here, while the inbound one below
                    // only gets setSoftSelected.
                    searchFlightForm.selectedDates.firstOrNull()?.let {
                        selectOutboundFlightViewPagerAdapter.setSelected(it)
                    }
                } catch (e: NoSuchElementException) {
                    e.printStackTrace()
                }

                // The inbound header and its title row are shown only for round trips, that is,
                // when the form holds two dates.
                if (searchFlightForm.selectedDates.size > 1) {
                    inboundScrollHeader.visibility = VISIBLE
                    layoutInboundHeader.visibility = VISIBLE
                    searchFlightForm.selectedDates.getOrNull(1)?.let {
                        selectInboundFlightViewPagerAdapter.setSoftSelected(it)
                    }
                }

                // Each emission reruns the full preselection in onAvailabilityReceived, which also
                // writes to the cart. It is logged at error level.
                selectFlightViewModel.availabilityResults.observe(
                    viewLifecycleOwner
                ) {
                    Log.e("Availability", it.toString())
                    onAvailabilityReceived(it)
                }
                selectFlightViewModel.searchResult.observe(
                    viewLifecycleOwner
                ) {
                    handleSearchResult(it as Resource<SearchResult?>?)
                }

                outboundOrigin.text = selectFlightViewModel.getStationName(searchFlightForm.origin)
                outboundDestinaton.text = selectFlightViewModel.getStationName(searchFlightForm.destination)

                searchFlightForm.selectedDates.firstOrNull()?.let {
                    outboundDate.text = longDateFormat.format(it)
                }

                if (searchFlightForm.selectedDates.size > 1) {
                    layoutInboundHeader.visibility = VISIBLE
                    searchFlightForm.selectedDates.getOrNull(1)?.let {
                        inboundDate.text = longDateFormat.format(it)
                    }

                    // The return header reverses the search's origin and destination.
                    inboundOrigin.text = selectFlightViewModel.getStationName(searchFlightForm.destination)
                    inboundDestinaton.text = selectFlightViewModel.getStationName(searchFlightForm.origin)
                }
            }

            binding.scrollLayout.setShadowHeight(20)
        }
    }

    /**
     * Copies the stored currency (default "EUR") into the shared search form on every resume, so
     * later searches and membership loads see the current preference.
     */
    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("select_flight_fragment")
        val currencyCode = PreferenceManager.getDefaultSharedPreferences(requireContext())
            .getString(getString(R.string.preference_currency), "EUR")
        selectFlightViewModel.getSearchFlightForm().currency = currencyCode!!
    }

    /**
     * Renders one search result. It preselects the cheapest eligible outbound product, then, on
     * round trips, the inbound product. Each preselection is pushed into the cart, and the cart is
     * priced once the last needed direction is in. It ends by revalidating and hiding the
     * activity's progress dialog.
     */
    private fun onAvailabilityReceived(
        data: SearchItem
    ) {
        binding.apply {
            val firstOutboundJourney = data.searchResult.outbound.firstOrNull()
            // The club button is only ever hidden here, never shown again. This happens when there
            // is no outbound journey or the first one is not club-available.
            if (firstOutboundJourney == null || !firstOutboundJourney.isClubAvailable()) {
                getClubMembership.visibility = GONE
            }

            if (data.searchFlightForm.selectedDates.isNotEmpty()) {
                outboundEmpty.visibility = GONE

                // A zero total in lowestPrice means nothing has been chosen yet. If no product
                // qualifies, the first journey and the LIGHT ordinal are used as the product
                // index.
                var lowestPrice = PaxPrice()
                var outBoundIndex = 0
                var selectedIndex = FareProducts.LIGHT.ordinal

                // The shared SearchItem's lowestPrice is set to the outbound value here and to the
                // inbound value before the inbound header gets the same object.
                data.lowestPrice = data.lowestOutboundPrice
                var cartProductPrice = PaxPrice()
                // In the change flow, the originally booked outbound product's display price is a
                // floor: cheaper products are never preselected.
                if (this@SelectFlightFragment.flow() == TMAFlowType.CHANGE_FLIGHT) {
                    cartProductPrice =
                        mainViewModel.originalCart?.outBoundJourney()?.products?.firstOrNull()?.displayPrice
                            ?: PaxPrice()
                }
                // Computed in both flows but read only in the change-flight branch.
                val cartFareType = mainViewModel.originalCart?.outBoundJourney()?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass ?: ""

                // Products not available for the form's total passenger count are skipped before
                // any price comparison.
                data.searchResult.outbound.forEachIndexed { journeyIndex, journey ->
                    journey.products.forEachIndexed { index, product ->
                        if (!product.isAvailable(data.searchFlightForm.ticket.total)) return@forEachIndexed

                        // A product without a display price is compared as a default PaxPrice.
                        val fare = product.displayPrice ?: PaxPrice()

                        if (this@SelectFlightFragment.flow() == TMAFlowType.CHANGE_FLIGHT) {

                            val proposedFareType = product.fares.firstOrNull()?.bookingClass ?: ""
                            // Worked example, change flow: the booked price is 80, and the
                            // candidates are 70, 90 and 120, all with allowed fare types. 70 is
                            // below the floor and skipped, 90 becomes the lowest, and 120 is not
                            // lower, so 90 is preselected.
                            if (isFareAvailable(proposedFareType, cartFareType) && (lowestPrice.totalPrice == BigDecimal.ZERO || fare.totalPrice < lowestPrice.totalPrice)) {
                                if (fare.totalPrice >= cartProductPrice.totalPrice) {
                                    lowestPrice = fare
                                    selectedIndex = index
                                    outBoundIndex = journeyIndex
                                }
                            }
                        } else {
                            // Show the lowest fare (most likely the Light fare).
                            val fareType = product.fares.firstOrNull()?.bookingClass

                            // Booking flow: the cheapest available product wins. A product whose
                            // first booking class is exactly three characters long qualifies only
                            // when membership prices are shown.
                            if (lowestPrice.totalPrice == BigDecimal.ZERO || fare.totalPrice < lowestPrice.totalPrice) {
                                if (mainViewModel.shouldShowMembershipPrices() || (fareType == null || fareType.length != 3)) {
                                    lowestPrice = fare
                                    selectedIndex = index
                                    outBoundIndex = journeyIndex
                                }
                            }
                        }
                    }
                }

                // The header receives the result only when the form has an outbound date to attach
                // it to.
                val searchedDate = data.searchFlightForm.selectedDates.firstOrNull()
                searchedDate?.let {
                    selectOutboundFlightViewPagerAdapter.onAvailabilityReceived(
                        data,
                        searchedDate
                    )
                }

                if (data.searchResult.outbound.isEmpty()) {
                    outboundList.visibility = GONE
                    outboundEmpty.visibility = VISIBLE
                } else {
                    outboundList.visibility = VISIBLE
                    outboundEmpty.visibility = GONE
                }

                // The list marks the chosen journey and the chosen product tab.
                journeyOutboundListAdapter.setData(
                    data.searchResult.outbound,
                    outBoundIndex,
                    selectedIndex
                )

                // The preselected product is added to the cart even before the user taps, so the
                // next step has a selection.
                if (data.searchResult.outbound.isNotEmpty()) {
                    selectFlightViewModel.addSelectionToCart(
                        data.searchResult.outbound[outBoundIndex],
                        data.searchResult.outbound[outBoundIndex].products[selectedIndex],
                        BookingState.SELECT_FLIGHT,
                        flow()
                    )
                }

                // One-way trips are priced now. Round trips are priced after the inbound
                // preselection, so the cart already holds both legs.
                if (data.searchResult.outbound.isNotEmpty() && data.searchFlightForm.selectedDates.size == 1) {
                    selectFlightViewModel.priceCart()
                }
            }

            // The inbound section needs both the result's form and the current form to be round
            // trips, so a stale one-way result cannot fill the return list.
            if (data.searchFlightForm.selectedDates.size > 1 && selectFlightViewModel.getSearchFlightForm().selectedDates.size > 1) {
                var lowestPrice = PaxPrice()
                var inBoundIndex = 0
                var selectedIndex = FareProducts.LIGHT.ordinal

                var cartProductPrice = PaxPrice()
                // In booking the floor is a default PaxPrice. In the change flow it is the
                // originally booked inbound product's display price.
                if (this@SelectFlightFragment.flow() == TMAFlowType.BOOKING) {
                    cartProductPrice = PaxPrice()
                } else {
                    cartProductPrice =
                        mainViewModel.originalCart?.inBoundJourney()?.products?.firstOrNull()?.displayPrice
                            ?: PaxPrice()
                }

                val cartFareType = mainViewModel.originalCart?.inBoundJourney()?.products?.firstOrNull()?.fares?.firstOrNull()?.bookingClass ?: ""

                data.searchResult.inbound.forEachIndexed { journeyIndex, journey ->
                    journey.products.forEachIndexed { index, product ->
                        val fare = product.displayPrice ?: PaxPrice()

                        // Inbound products with no pax prices are skipped in both flows. The
                        // change flow also applies isFareAvailable and the price floor, the same
                        // rules as on the outbound side.
                        val isBestFare = if (this@SelectFlightFragment.flow() == TMAFlowType.CHANGE_FLIGHT) {
                            if (product.paxPrices.isEmpty()) return@forEachIndexed

                            val proposedFareType = product.fares.firstOrNull()?.bookingClass ?: ""
                            isFareAvailable(proposedFareType, cartFareType) && (lowestPrice.totalPrice == BigDecimal.ZERO || fare.totalPrice < lowestPrice.totalPrice) && (fare.totalPrice >= cartProductPrice.totalPrice)
                        } else {
                            // Show the lowest fare (most likely the Light fare).
                            if (product.paxPrices.isEmpty()) return@forEachIndexed

                            val proposedPrice = product.displayPrice?.let {
                                it
                            } ?: PaxPrice()

                            (lowestPrice.totalPrice == BigDecimal.ZERO || proposedPrice.totalPrice < lowestPrice.totalPrice)
                        }

                        // Here the three-character booking-class rule applies in both flows,
                        // whereas on the outbound side it applies only to bookings.
                        if (isBestFare) {
                            val fareType = product.fares.firstOrNull()?.bookingClass
                            if (mainViewModel.shouldShowMembershipPrices() || (fareType == null || fareType.length != 3)) {
                                lowestPrice = fare
                                selectedIndex = index
                                inBoundIndex = journeyIndex
                            }
                        }
                    }
                }

                // The list is made visible even when empty; inboundEmpty then shows the empty
                // state.
                inboundList.visibility = VISIBLE

                data.lowestPrice = data.lowestInboundPrice
                val searchedDate = data.searchFlightForm.selectedDates.getOrNull(1)
                searchedDate?.let {
                    selectInboundFlightViewPagerAdapter.onAvailabilityReceived(
                        data,
                        searchedDate
                    )
                }

                if (data.searchResult.inbound.isEmpty()) {
                    inboundEmpty.visibility = VISIBLE
                } else {
                    inboundEmpty.visibility = GONE
                }

                journeyInboundListAdapter.setData(
                    data.searchResult.inbound,
                    inBoundIndex,
                    selectedIndex
                )

                if (data.searchResult.inbound.isNotEmpty()) {
                    selectFlightViewModel.addSelectionToCart(
                        data.searchResult.inbound[inBoundIndex],
                        data.searchResult.inbound[inBoundIndex].products[selectedIndex],
                        BookingState.SELECT_RETURN_FLIGHT,
                        flow()
                    )

                    // Pricing waits until both legs have been added, so it is skipped when there
                    // is no outbound journey.
                    if (data.searchResult.outbound.isNotEmpty()) {
                        selectFlightViewModel.priceCart()
                    }
                }
            } else {
                inboundList.visibility = GONE
            }
        }

        // Runs for every result, including ones with no dates, so the next button and progress
        // dialog always settle.
        validate()

        (requireActivity() as FOBaseActivity).showProgressDialog(false)
    }

    // When changing a flight, a fare lower than the booked one (cartFareType) is not offered.
    private fun isFareAvailable(fareType: String, cartFareType: String): Boolean {
        // Worked example: when the booked fare is LOYAL or LOYAL_CLUB, candidates with the LIGHT
        // or STANDARD key are rejected and ADVANTAGE is allowed. When the booked fare is a LIGHT
        // key, or an unknown or empty one, every candidate is allowed.
        return when (cartFareType) {
            FareProducts.LIGHT_CLUB.key, FareProducts.LIGHT.key -> true
            FareProducts.STANDARD_CLUB.key, FareProducts.STANDARD.key ->
                fareType != FareProducts.LIGHT.key
            FareProducts.LOYAL_CLUB.key, FareProducts.LOYAL.key ->
                fareType != FareProducts.LIGHT.key && fareType != FareProducts.STANDARD.key
            FareProducts.ADVANTAGE_CLUB.key, FareProducts.ADVANTAGE.key ->
                fareType != FareProducts.LIGHT.key && fareType != FareProducts.STANDARD.key &&
                    fareType != FareProducts.LOYAL.key
            else -> true
        }
    }

    /**
     * Null results are ignored, and non-successful ones only trigger revalidation. The outbound
     * header's last flag is true only for one-way trips, while the inbound header always gets
     * true.
     */
    private fun onLowFareReceived(it: Resource<LowFareResponse>?) {
        if (it == null) return

        if (it.isSuccessful()) {
            it.data?.let { data ->
                selectOutboundFlightViewPagerAdapter.onLowFareReceived(
                    data.outbound,
                    data.currencyCode,
                    selectFlightViewModel.getSearchFlightForm().selectedDates.size == 1
                )
                if (selectFlightViewModel.getSearchFlightForm().selectedDates.size > 1) {
                    // Return so we need to update the inbound too.
                    selectInboundFlightViewPagerAdapter.onLowFareReceived(
                        data.inbound,
                        data.currencyCode,
                        true
                    )
                }
            }
        }

        validate()
    }

    /**
     * index, page and show are null when the dialog opens from the club button or the membership
     * observer. The list callbacks pass their position and show = true (outbound) or false
     * (inbound).
     */
    private fun buildAndShowClubDialog(index: Int? = null, page: Int? = null, show: Boolean? = null) {
        clubMembershipDialog = ClubMembershipDialog.build(
            selectFlightViewModel.membershipsList(),
            mainViewModel,
            showLogin = { membership ->
                showLogin(
                    membership = membership,
                    index = index,
                    page = page,
                    show = show
                )
            },
            showSignUp = { membership ->
                showSignUp(
                    membership = membership,
                    index = index,
                    page = page,
                    show = show
                )
            },
            dismissListener = { showClubFare ->
                when (show) {
                    // Only show == true forwards index and page. Both false and null call the
                    // flag-only overload, and every branch updates the outbound adapter.
                    false -> journeyOutboundListAdapter.showClubPrices(
                        showClubFare
                    )
                    true -> journeyOutboundListAdapter.showClubPrices(
                        showClubFare,
                        index,
                        page
                    )
                    else -> journeyOutboundListAdapter.showClubPrices(
                        showClubFare
                    )
                }
                binding.getClubMembership.visibility = GONE

                if (!showClubFare && mainViewModel.selectedMembership != null) {
                    // Runs only when the user closed with club fares off while a membership is
                    // still selected in the main view model.
                    selectFlightViewModel.updateObservable()
                }
            }

        )
        clubMembershipDialog?.show(childFragmentManager, "ClubMembershipDialog")
    }

    /**
     * Reads the result cached for the current form. The next button is disabled only when such a
     * result exists and its outbound list is empty; with no cached result it stays enabled.
     * postValue makes this callable off the main thread.
     */
    fun validate(): Boolean {
        val searchItem = selectFlightViewModel.getSearchItem(selectFlightViewModel.getSearchFlightForm())

        if (searchItem != null) {
            val searchResult = searchItem.searchResult
            if (searchResult?.outbound?.isEmpty() == true) {
                mainViewModel.onNextButtonEnabled.postValue(false)
                return false
            }
        }

        mainViewModel.onNextButtonEnabled.postValue(true)
        return true
    }

    private fun doDefaultSelection() {
    }

    /**
     * Only the booking flow clears the cart on a date change, so a flight change keeps its cart.
     */
    private fun emptyShoppingCart() {
        if (flow() == TMAFlowType.BOOKING) {
            selectFlightViewModel.resetCart()
        }
    }

    /**
     * Only the ERROR status is acted on. Every non-null status then revalidates, while a null
     * resource is ignored entirely.
     */
    private fun handleSearchResult(data: Resource<SearchResult?>?) {
        data?.let {
            when (data.status) {
                Resource.Status.ERROR -> {
                    selectOutboundFlightViewPagerAdapter.cancelLoading()

                    // The inbound header is loading only on round trips, so only those need it
                    // cancelled.
                    if (selectFlightViewModel.getSearchFlightForm().selectedDates.size > 1) {
                        // Round trip search.
                        selectInboundFlightViewPagerAdapter.cancelLoading()
                    }

                    // Error code 5005 gets the dedicated dialog below. Any other error goes to the
                    // activity's generic handler, which is skipped when the host is not a
                    // FOBaseActivity.
                    if (data.error.errorCode == 5005) {
                        handlePromoCodeNotFound(data.error)
                    } else {
                        (activity as? FOBaseActivity)?.handleError(data.error)
                    }

                    // Clears the stored result so the error is not replayed to a new observer.
                    selectFlightViewModel.resetSearchResult()
                }
                else -> {}
            }

            validate()
        }
    }

    /**
     * The OK button resets the search result again and restarts the flow. The restart happens only
     * when the host is MainActivity; elsewhere the dialog just closes.
     */
    private fun handlePromoCodeNotFound(error: BaseError?) {
        AlertDialog.Builder(requireContext()).apply {
            setTitle(R.string.error_title_default)
            setMessage(R.string.promo_code_error)
            setPositiveButton(android.R.string.ok) { dialog, _ ->
                dialog.dismiss()
                selectFlightViewModel.resetSearchResult()
                (activity as? MainActivity)?.restartFlow()
            }
        }.show()
    }

    fun onSessionSoonTimeout() {
    }

    /**
     * Passes a fixed error code to the activity's error handler. The cast assumes the host is a
     * FOBaseActivity.
     */
    fun onSessionTimeOut() {
        activity?.let {
            (it as FOBaseActivity).handleError(BaseError(2001, 0, ""))
        }
    }

    /**
     * A sign-up dialog that is already added under its tag is not shown twice. Its left control
     * switches to login with the same membership and position. On success, the membership is kept
     * as selected only if the now logged-in user qualifies for it, and the outbound prices follow
     * that result.
     */
    private fun showSignUp(membership: FlyoneCLubMembership, index: Int? = null, page: Int? = null, show: Boolean? = null) {
        val existing = childFragmentManager.findFragmentByTag("signupdialog")
        if (existing is SignUpFragmentDialog) {
            if (existing.isAdded) return
        }

        SignUpFragmentDialog.build(
            onLeftControlClickListener = { showLogin(membership, index, page, show) },
            onSuccessListener = { _ ->
                val isValidClub = mainViewModel.checkMembershipForLoggedInUser(membership)
                mainViewModel.setSelectedMembership(membership.takeIf { isValidClub })
                when (show) {
                    false -> journeyOutboundListAdapter.showClubPrices(isValidClub)
                    true -> journeyOutboundListAdapter.showClubPrices(isValidClub, index, page)
                    else -> journeyOutboundListAdapter.showClubPrices(isValidClub)
                }
                binding.getClubMembership.visibility = GONE
                if (!isValidClub && mainViewModel.selectedMembership != null) {
                    selectFlightViewModel.updateObservable()
                }
            }
        ).show(childFragmentManager, "signupdialog")
    }

    /**
     * Mirrors showSignUp, with the same duplicate check by tag and the same success handling. Its
     * sign-up link switches back to showSignUp with the same arguments.
     */
    private fun showLogin(membership: FlyoneCLubMembership, index: Int? = null, page: Int? = null, show: Boolean? = null) {
        val existing = childFragmentManager.findFragmentByTag("logindialog")
        if (existing is LoginFragmentDialog) {
            if (existing.isAdded) return
        }

        LoginFragmentDialog.build(
            showSignUp = true,
            onSignUpClicked = { showSignUp(membership, index, page, show) },
            callback = { _ ->
                val isValidClub = mainViewModel.checkMembershipForLoggedInUser(membership)
                mainViewModel.setSelectedMembership(membership.takeIf { isValidClub })
                when (show) {
                    false -> journeyOutboundListAdapter.showClubPrices(isValidClub)
                    true -> journeyOutboundListAdapter.showClubPrices(isValidClub, index, page)
                    else -> journeyOutboundListAdapter.showClubPrices(isValidClub)
                }
                binding.getClubMembership.visibility = GONE
                if (!isValidClub && mainViewModel.selectedMembership != null) {
                    selectFlightViewModel.updateObservable()
                }
            }
        ).show(childFragmentManager, "logindialog")
    }

    companion object {

        /**
         * Creates the fragment with an empty arguments bundle; nothing is read from it in this
         * class.
         */
        fun newInstance(): SelectFlightFragment {
            val args = Bundle()
            val fragment = SelectFlightFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
