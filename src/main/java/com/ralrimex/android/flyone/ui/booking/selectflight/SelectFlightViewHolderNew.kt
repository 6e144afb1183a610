/*
 * Binds one journey row of a flight-selection list: four fare tabs, each showing the regular or
 * the club variant of a fare, a regular/member header pair above them, and a fare container that
 * expands and collapses. bind looks up booking classes and display prices in the journey's
 * products by FareProducts ordinal. It then works out which tab and family start selected, and
 * installs click handlers that report picks through the listener, openClubListener and
 * compareListener callbacks. selectedPosition and the t0Enable to t3Enable flags are shared by
 * those handlers, the delayed expand, syncMemberTabs and refreshState.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.content.BookingClass
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.PaxPrice
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightNewBinding
import com.ralrimex.android.flyone.model.FareProducts
import com.ralrimex.android.flyone.utils.displayPriceDecimals
import com.ralrimex.android.flyone.utils.isClub
import com.ralrimex.android.flyone.utils.isClubAvailable
import com.ralrimex.android.flyone.utils.isRegularAvailable
import com.ralrimex.android.flyone.utils.isVClubAvailable
import com.ralrimex.android.flyone.utils.lowestDisplayPriceRegular
import com.ralrimex.android.flyone.utils.lowestDisplayPriceVClub
import com.ralrimex.android.flyone.utils.setClickListener
import java.math.BigDecimal

/**
 * inflater is used only for its context when resolving the sold-out string. binding.root becomes
 * the holder's itemView. selectFlightViewModel supplies booking classes, currency symbols, the
 * search form and the stored outbound and inbound booking classes.
 */
class SelectFlightViewHolderNew(
    val inflater: LayoutInflater,
    val binding: ListItemSelectFlightNewBinding,
    val selectFlightViewModel: SelectFlightViewModel
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * FareProducts ordinal of the fare picked in this row, regular or club, or -1 when nothing is
     * picked. bind sets it from the adapter's selection, tab handlers overwrite it on each pick
     * and syncMemberTabs remaps it. The collapse handler and the header and expand handlers read
     * it to restore the matching header and fare tab.
     */
    var selectedPosition: Int = -1

    /**
     * Passed to selectedVclub as the member header's enabled state. bind sets it true on a
     * departure row; on a return row it is true only when club fares are offered and the stored
     * outbound class counts as club. refreshState sets it true for a club booking class.
     */
    var clubEnabled: Boolean = true
    /**
     * Passed to selectedRegular as the regular header's enabled state; on a return row it is true
     * only when the stored outbound class is not club. The member-header redirect also requires it
     * before it picks any regular fare.
     */
    var regularEnabled: Boolean = true
    /**
     * Set by bind and syncShowClub, and read when a tab or the member header is clicked rather
     * than at bind time. When it is false on a departure row where club is offered, a club pick
     * goes to openClubListener instead of being selected.
     */
    var showClub: Boolean = true
    /**
     * These flags are set back to true at the start of bind and cleared only by
     * initFaresForChangeFlight. When one is false, its tab shows "N/A" and enableTabs keeps it disabled.
     */
    var t0Enable: Boolean = true
    var t1Enable: Boolean = true
    var t2Enable: Boolean = true
    var t3Enable: Boolean = true

    /**
     * One handler per holder, so removeCallbacksAndMessages in bind can cancel a delayed expand
     * left over from this holder's previous bind.
     */
    private val expandHandler = Handler()

    /**
     * A fare counts as available only if its booking class resolved and the journey has a product
     * at index fare whose isAvailable accepts the search form's ticket total. A products list
     * shorter than the ordinal gives false through getOrNull instead of an index error.
     */
    private fun available(journey: Journey, bc: BookingClass?, fare: Int): Boolean {
        return bc != null && journey.products.getOrNull(fare)
            ?.isAvailable(selectFlightViewModel.getSearchFlightForm().ticket.total) ?: false
    }

    /**
     * Fills the row for journey at adapter position position. selectedJourney and selectedFare
     * describe the adapter-wide pick; only when selectedJourney equals position does this row
     * start with a fare picked. isDeparture decides whether a pick is stored as the outbound or
     * inbound booking class, and whether the return-only header limits apply.
     */
    fun bind(
        journey: Journey,
        position: Int,
        showClub: Boolean,
        selectedJourney: Int,
        selectedFare: Int,
        listener: (Int, Int) -> Unit,
        compareListener: (Journey, Int, Int) -> Unit,
        detailsListener: (Journey) -> Unit,
        collapseListener: (Int) -> Unit,
        isDeparture: Boolean,
        openClubListener: (Int, Int) -> Unit,
        showClubTab: Boolean = true,
        changeFlightJourney: Journey? = null
    ) {
        // Kept on the field so click handlers read it at click time; syncShowClub can replace it
        // after bind.
        this.showClub = showClub
        // A recycled holder may still have a 200 ms expand queued for the journey it showed
        // before. Dropping it keeps that runnable from expanding or re-selecting this row.
        expandHandler.removeCallbacksAndMessages(null)
        // Change-flight limits belong to one journey, so they are cleared here and only set again
        // by initFaresForChangeFlight further down.
        t0Enable = true
        t1Enable = true
        t2Enable = true
        t3Enable = true

        // Local copies captured by the tab and header handlers, which update them on each pick.
        var currentJourney: Int = selectedJourney
        var currentFare: Int = selectedFare

        // Each fare's booking class comes from the first fare of the product at that FareProducts
        // ordinal. A missing product or an empty fare list passes null to getBookingClass. A null
        // result marks the fare unavailable, shows "N/A" as its tab title and leaves its baggage
        // text empty.
        val light = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.LIGHT.ordinal)?.fares?.firstOrNull()?.bookingClass
        )
        val standard = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.STANDARD.ordinal)?.fares?.firstOrNull()?.bookingClass
        )
        val loyal = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.LOYAL.ordinal)?.fares?.firstOrNull()?.bookingClass
        )
        val advantage = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.ADVANTAGE.ordinal)?.fares?.firstOrNull()?.bookingClass
        )

        // The club variants are looked up the same way, at their own ordinals in the same products
        // list.
        val lightClub = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.LIGHT_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass
        )
        val standardClub = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.STANDARD_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass
        )
        val loyalClub = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.LOYAL_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass
        )
        val advantageClub = selectFlightViewModel.getBookingClass(
            journey.products.getOrNull(FareProducts.ADVANTAGE_CLUB.ordinal)?.fares?.firstOrNull()?.bookingClass
        )

        // Display prices are read at the same ordinals; a null price is shown as sold out by
        // handleSoldOut.
        val lightPrice = journey.products.getOrNull(FareProducts.LIGHT.ordinal)?.displayPrice
        val standardPrice = journey.products.getOrNull(FareProducts.STANDARD.ordinal)?.displayPrice
        val loyalPrice = journey.products.getOrNull(FareProducts.LOYAL.ordinal)?.displayPrice
        val advantagePrice = journey.products.getOrNull(FareProducts.ADVANTAGE.ordinal)?.displayPrice
        val lightClubPrice = journey.products.getOrNull(FareProducts.LIGHT_CLUB.ordinal)?.displayPrice
        val standardClubPrice = journey.products.getOrNull(FareProducts.STANDARD_CLUB.ordinal)?.displayPrice
        val loyalClubPrice = journey.products.getOrNull(FareProducts.LOYAL_CLUB.ordinal)?.displayPrice
        val advantageClubPrice = journey.products.getOrNull(FareProducts.ADVANTAGE_CLUB.ordinal)?.displayPrice
        // Symbol prefixed to every price text in this row, looked up from the journey's currency
        // code.
        val currencySymbol = selectFlightViewModel.getCurrencySymbolForCode(journey.getCurrency())
        binding.bookingViewModel = selectFlightViewModel
        binding.journey = journey
        binding.showClubTab = showClubTab

        // Example: position 4 with selectedJourney 4 and selectedFare 2 starts this row with fare
        // 2 picked; with selectedJourney 7 it starts at -1 with nothing picked.
        this.selectedPosition = if (position == currentJourney) currentFare else -1
        // Fare ordinals above 3 are treated as the club family here, so the member header starts
        // active. The when block below sets the flag again for each club fare.
        binding.member = currentFare > 3
        // Club prices are offered only when both the view model and the journey report club
        // availability. The result gates the member fare tabs in selectedVclub and the
        // openClubListener redirect.
        val club = selectFlightViewModel.isClubAvailable() && journey.isClubAvailable()

        // A journey that cannot take the ticket total shows no pick, even when the adapter's
        // selection points at it.
        if (!journey.isAvailable(selectFlightViewModel.getSearchFlightForm().ticket.total)){
            this.selectedPosition = -1
        }

        binding.selected = this.selectedPosition > -1
        // The picked fare's booking class code is written back as the outbound or inbound choice,
        // so return rows and syncMemberTabs can read it. A fixed fallback code is used when the
        // product or fare is missing.
        if (binding.selected) {
            val code: String = journey.products.getOrNull(selectedPosition)?.fares?.firstOrNull()?.bookingClass ?: "LI"
            if (isDeparture) selectFlightViewModel.setSelectedOutboundBookingClass(code)
            else selectFlightViewModel.setSelectedInboundBookingClass(code)
        }

        // Example: on a return row with club offered and a club outbound class, clubEnabled is
        // true and regularEnabled false, so only the member header can be used. On a departure row
        // both are true.
        clubEnabled = isDeparture || (club && selectFlightViewModel.getSelectedOutboundBookingClass().isClub())
        regularEnabled = isDeparture || !selectFlightViewModel.getSelectedOutboundBookingClass().isClub()

        // This runs while the t flags are still all true, because initFaresForChangeFlight has not
        // run yet. That method then disables tabs directly, and the later enable calls in
        // selectedRegular, selectedVclub and refreshState respect the flags it cleared.
        if (!isDeparture) {
            refreshState(selectFlightViewModel.getSelectedOutboundBookingClass())
        }

        // Carrier used for the benefit images and the baggage subtitles.
        val currentCarrier = selectFlightViewModel.cartCarrier
        initImageList(currentCarrier)

        // Change-flight limits apply only when the club header is hidden and an existing journey
        // is given to compare against.
        if(!showClubTab && changeFlightJourney != null) {
            initFaresForChangeFlight(changeFlightJourney, lightPrice, standardPrice, loyalPrice, advantagePrice)
        }

        // Highlights the tab of the picked fare; regular and club variants share tab positions 0
        // to 3, and a club pick also forces the member family. selectFare marks the row box only
        // when that fare's booking class resolved. -1 matches no branch and leaves the tabs as
        // they are.
        when (selectedPosition) {
            FareProducts.LIGHT.ordinal -> {
                selectedTab0()
                if (light != null) selectFare()
            }
            FareProducts.STANDARD.ordinal -> {
                selectedTab1()
                if (standard != null) selectFare()
            }
            FareProducts.LOYAL.ordinal -> {
                selectedTab2()
                if (loyal != null) selectFare()
            }
            FareProducts.ADVANTAGE.ordinal -> {
                selectedTab3()
                if (advantage != null) selectFare()
            }
            FareProducts.LIGHT_CLUB.ordinal -> {
                selectedTab0()
                if (lightClub != null) selectFare()
                binding.member = true
            }
            FareProducts.STANDARD_CLUB.ordinal -> {
                selectedTab1()
                if (standardClub != null) selectFare()
                binding.member = true
            }
            FareProducts.LOYAL_CLUB.ordinal -> {
                selectedTab2()
                if (loyalClub != null) selectFare()
                binding.member = true
            }
            FareProducts.ADVANTAGE_CLUB.ordinal -> {
                selectedTab3()
                if (advantageClub != null) selectFare()
                binding.member = true
            }
        }

        // Forces the data-binding variables set above into the views now, instead of on the next
        // frame, so the views show this journey before the expand or collapse below.
        binding.executePendingBindings()
        // Only the adapter's selected row is expanded, and only when its journey can take the
        // ticket total.
        if (position == currentJourney && journey.isAvailable(selectFlightViewModel.getSearchFlightForm().ticket.total)) {
            // expandHandler uses the looper of the thread that created this holder. The expand and
            // header-tab state are applied 200 ms after this bind.
            expandHandler.postDelayed({
                // Skips the animated expand when the container is already open, so rebinding an
                // open row does not replay it.
                if (!binding.selectFlightFareContainer.isExpanded) {
                    binding.selectFlightFareContainer.setExpanded(true, true)
                }
                // Reads binding.member when the runnable fires, so a header switch made during the
                // 200 ms decides which header is marked.
                if (binding.member) {
                    selectedVclub(clubEnabled, club)
                } else {
                    selectedRegular(regularEnabled)
                }
            }, 200)
        }
        else{
            // Collapsing without animation keeps a recycled row from showing the previous
            // journey's open container.
            binding.selectFlightFareContainer.setExpanded(false, false)
        }

        // Tab 0 shows the light club total and the others show their difference to it with a plus
        // sign. Example: light club 80 and standard club 110 give tab 0 "$ 80" and tab 1 "+$ 30".
        // A standard club price equal to 80 leaves a zero difference and shows the sold-out text.
        if (binding.member) {
            binding.tabPrice0.text = handleSoldOut(lightClubPrice?.totalPrice, currencySymbol = currencySymbol, preventPlus = true)
            binding.tabPrice1.text =
                handleSoldOut(standardClubPrice?.totalPrice, lightClubPrice?.totalPrice ?: BigDecimal.ZERO, currencySymbol)
            binding.tabPrice2.text =
                handleSoldOut(loyalClubPrice?.totalPrice, lightClubPrice?.totalPrice ?: BigDecimal.ZERO, currencySymbol)
            binding.tabPrice3.text =
                handleSoldOut(advantageClubPrice?.totalPrice, lightClubPrice?.totalPrice ?: BigDecimal.ZERO, currencySymbol)

            binding.tabTitle0.text = lightClub?.name ?: "N/A"
            binding.tabTitle1.text = standardClub?.name ?: "N/A"
            binding.tabTitle2.text = loyalClub?.name ?: "N/A"
            binding.tabTitle3.text = advantageClub?.name ?: "N/A"

            binding.tabSub0.text = lightClub?.getCarrierBaggage(currentCarrier) ?: ""
            binding.tabSub1.text = standardClub?.getCarrierBaggage(currentCarrier) ?: ""
            binding.tabSub2.text = loyalClub?.getCarrierBaggage(currentCarrier) ?: ""
            binding.tabSub3.text = advantageClub?.getCarrierBaggage(currentCarrier) ?: ""
        }
        else{
            // Regular prices are shown against the light price the same way, except that a tab
            // whose change-flight flag is cleared shows "N/A" instead of a price.
            binding.tabPrice0.text =
                if (t0Enable) handleSoldOut(lightPrice?.totalPrice, currencySymbol = currencySymbol, preventPlus = true) else "N/A"
            binding.tabPrice1.text = if (t1Enable) {
                    handleSoldOut(
                        standardPrice?.totalPrice,
                        lightPrice?.totalPrice ?: BigDecimal.ZERO,
                        currencySymbol
                    )
                } else "N/A"
            binding.tabPrice2.text = if (t2Enable) {
                    handleSoldOut(
                        loyalPrice?.totalPrice,
                        lightPrice?.totalPrice ?: BigDecimal.ZERO,
                        currencySymbol
                    )
                } else "N/A"
            binding.tabPrice3.text = if (t3Enable) {
                    handleSoldOut(
                        advantagePrice?.totalPrice,
                        lightPrice?.totalPrice ?: BigDecimal.ZERO,
                        currencySymbol
                        )
                } else "N/A"

            binding.tabTitle0.text = light?.name ?: "N/A"
            binding.tabTitle1.text = standard?.name ?: "N/A"
            binding.tabTitle2.text = loyal?.name ?: "N/A"
            binding.tabTitle3.text = advantage?.name ?: "N/A"

            binding.tabSub0.text = light?.getCarrierBaggage(currentCarrier) ?: ""
            binding.tabSub1.text = standard?.getCarrierBaggage(currentCarrier) ?: ""
            binding.tabSub2.text = loyal?.getCarrierBaggage(currentCarrier) ?: ""
            binding.tabSub3.text = advantage?.getCarrierBaggage(currentCarrier) ?: ""
        }

        // A tab stays clickable when either its regular or its club fare is available, and its
        // handler picks whichever matches the active family. setOnClickListener(null) leaves a
        // view clickable, so clickability is cleared explicitly.
        if (!available(journey, light, FareProducts.LIGHT.ordinal) &&
            !available(journey, lightClub, FareProducts.LIGHT_CLUB.ordinal)) {
            binding.tab0.setOnClickListener(null)
            binding.tab0.isClickable = false
        } else {
            binding.tab0.setOnClickListener {
                // In the regular family the tab is highlighted, the row box selected, and the pick
                // stored and reported to listener. The return keeps the club branch below from
                // also running.
                if (!binding.member &&
                    available(journey, light, FareProducts.LIGHT.ordinal)
                ) {
                    selectedTab0()
                    selectFare()
                    selectedPosition = FareProducts.LIGHT.ordinal
                    currentFare = FareProducts.LIGHT.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.LIGHT.ordinal)
                    // Restores clickability, which updateSelectFare may have removed for a
                    // sold-out price text.
                    binding.tab0.isClickable = true
                    return@setOnClickListener
                }

                if (binding.member &&
                    available(journey, lightClub, FareProducts.LIGHT_CLUB.ordinal)
                ) {
                    // On a departure row with club offered but the club header hidden, a club pick
                    // is not selected here. The regular header is clicked first when regular fares
                    // exist, then openClubListener receives the row and the club fare.
                    if (isDeparture && !this.showClub && club) {
                        if (journey.isRegularAvailable()) binding.sfRegularTab.performClick()
                        openClubListener.invoke(position, FareProducts.LIGHT_CLUB.ordinal)
                        return@setOnClickListener
                    }
                    selectedTab0()
                    selectFare()
                    selectedPosition = FareProducts.LIGHT_CLUB.ordinal
                    currentFare = FareProducts.LIGHT_CLUB.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.LIGHT_CLUB.ordinal)
                    binding.tab0.isClickable = true
                }
            }
        }
        // Same rules as tab 0, for the standard fare and its club variant.
        if (!available(journey, standard, FareProducts.STANDARD.ordinal) &&
            !available(journey, standardClub, FareProducts.STANDARD_CLUB.ordinal)) {
            binding.tab1.setOnClickListener(null)
            binding.tab1.isClickable = false
        } else {
            binding.tab1.setOnClickListener {
                if (!binding.member &&
                    available(journey, standard, FareProducts.STANDARD.ordinal)
                ) {
                    selectedTab1()
                    selectFare()
                    selectedPosition = FareProducts.STANDARD.ordinal
                    currentFare = FareProducts.STANDARD.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.STANDARD.ordinal)
                    binding.tab1.isClickable = true
                    return@setOnClickListener
                }

                if (binding.member &&
                    available(journey, standardClub, FareProducts.STANDARD_CLUB.ordinal)
                ) {
                    if (isDeparture && !this.showClub && club) {
                        if (journey.isRegularAvailable()) binding.sfRegularTab.performClick()
                        openClubListener.invoke(position, FareProducts.STANDARD_CLUB.ordinal)
                        return@setOnClickListener
                    }
                    selectedTab1()
                    selectFare()
                    selectedPosition = FareProducts.STANDARD_CLUB.ordinal
                    currentFare = FareProducts.STANDARD_CLUB.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.STANDARD_CLUB.ordinal)
                    binding.tab1.isClickable = true
                }
            }
        }
        // Same rules as tab 0, for the loyal fare and its club variant.
        if (!available(journey, loyal, FareProducts.LOYAL.ordinal) &&
            !available(journey, loyalClub, FareProducts.LOYAL_CLUB.ordinal)) {
            binding.tab2.setOnClickListener(null)
            binding.tab2.isClickable = false
        }
        else {
            binding.tab2.setOnClickListener {
                if (!binding.member &&
                    available(journey, loyal, FareProducts.LOYAL.ordinal)
                ) {
                    selectedTab2()
                    selectFare()
                    selectedPosition = FareProducts.LOYAL.ordinal
                    currentFare = FareProducts.LOYAL.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.LOYAL.ordinal)
                    binding.tab2.isClickable = true
                    return@setOnClickListener
                }

                if (binding.member &&
                    available(journey, loyalClub, FareProducts.LOYAL_CLUB.ordinal)
                ) {
                    if (isDeparture && !this.showClub && club) {
                        if (journey.isRegularAvailable()) binding.sfRegularTab.performClick()
                        openClubListener.invoke(position, FareProducts.LOYAL_CLUB.ordinal)
                        return@setOnClickListener
                    }
                    selectedTab2()
                    selectFare()
                    selectedPosition = FareProducts.LOYAL_CLUB.ordinal
                    currentFare = FareProducts.LOYAL_CLUB.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.LOYAL_CLUB.ordinal)
                    binding.tab2.isClickable = true
                }
            }
        }
        // Same rules as tab 0, for the advantage fare and its club variant.
        if (!available(journey, advantage, FareProducts.ADVANTAGE.ordinal) &&
            !available(journey, advantageClub, FareProducts.ADVANTAGE_CLUB.ordinal)) {
            binding.tab3.setOnClickListener(null)
            binding.tab3.isClickable = false
        } else {
            binding.tab3.setOnClickListener {
                if (!binding.member &&
                    available(
                        journey,
                        advantage,
                        FareProducts.ADVANTAGE.ordinal
                    )
                ) {
                    selectedTab3()
                    selectFare()
                    selectedPosition = FareProducts.ADVANTAGE.ordinal
                    currentFare = FareProducts.ADVANTAGE.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.ADVANTAGE.ordinal)
                    binding.tab3.isClickable = true
                    return@setOnClickListener
                }

                if (binding.member &&
                    available(journey, advantageClub, FareProducts.ADVANTAGE_CLUB.ordinal)
                ) {
                    if (isDeparture && !this.showClub && club) {
                        if (journey.isRegularAvailable()) binding.sfRegularTab.performClick()
                        openClubListener.invoke(position, FareProducts.ADVANTAGE_CLUB.ordinal)
                        return@setOnClickListener
                    }
                    selectedTab3()
                    selectFare()
                    selectedPosition = FareProducts.ADVANTAGE_CLUB.ordinal
                    currentFare = FareProducts.ADVANTAGE_CLUB.ordinal
                    currentJourney = position
                    listener.invoke(position, FareProducts.ADVANTAGE_CLUB.ordinal)
                    binding.tab3.isClickable = true
                }
            }
        }

        // The row box and both header tabs react only when the journey can take the ticket total;
        // otherwise the else branch removes their listeners.
        if(journey.isAvailable(selectFlightViewModel.getSearchFlightForm().ticket.total)) {
            binding.selectFlightItemBox.setOnClickListener {
                if (!binding.selectFlightFareContainer.isExpanded) {
                    // expand
                    val bc =
                        if (isDeparture) selectFlightViewModel.getSelectedOutboundBookingClass() else selectFlightViewModel.getSelectedInboundBookingClass()
                    // On expand, the family follows the booking class already stored for this
                    // direction: a two-character code opens the regular family and any other
                    // length opens the club family.
                    if (bc.length == 2) {
                        binding.member = false
                        binding.regular = true
                        // Re-highlights the tab of the current regular pick. With no regular pick,
                        // selectDefaultFare clicks the first clickable tab, which runs that tab's
                        // handler and reports a pick through listener.
                        when (selectedPosition) {
                            FareProducts.LIGHT.ordinal -> selectedTab0()
                            FareProducts.STANDARD.ordinal -> selectedTab1()
                            FareProducts.LOYAL.ordinal -> selectedTab2()
                            FareProducts.ADVANTAGE.ordinal -> selectedTab3()
                            else -> {
                                selectDefaultFare()
                            }
                        }
                        selectedRegular(regularEnabled)
                        // Rewrites all four tabs with the regular classes and prices, using light
                        // as the base; updateSelectFare expects them in the order light, standard,
                        // loyal, advantage.
                        updateSelectFare(
                            arrayListOf(light!!, standard!!, loyal!!, advantage!!),
                            handleSoldOut(lightPrice?.totalPrice, currencySymbol = currencySymbol, preventPlus = true),
                            handleSoldOut(
                                standardPrice?.totalPrice,
                                lightPrice?.totalPrice ?: BigDecimal.ZERO,
                                currencySymbol
                            ),
                            handleSoldOut(
                                loyalPrice?.totalPrice,
                                lightPrice?.totalPrice ?: BigDecimal.ZERO,
                                currencySymbol
                            ),
                            handleSoldOut(
                                advantagePrice?.totalPrice,
                                lightPrice?.totalPrice ?: BigDecimal.ZERO,
                                currencySymbol
                            ), journey, currentCarrier
                        )
                    } else {
                        binding.member = true
                        binding.regular = false
                        when (selectedPosition) {
                            FareProducts.LIGHT_CLUB.ordinal -> selectedTab0()
                            FareProducts.STANDARD_CLUB.ordinal -> selectedTab1()
                            FareProducts.LOYAL_CLUB.ordinal -> selectedTab2()
                            FareProducts.ADVANTAGE_CLUB.ordinal -> selectedTab3()
                            else -> {
                                selectDefaultFare()
                            }
                        }
                        selectedVclub(clubEnabled, club)
                        // Same as the regular branch, but with the club classes and the light club
                        // price as the base.
                        updateSelectFare(
                            arrayListOf(
                                lightClub!!,
                                standardClub!!,
                                loyalClub!!,
                                advantageClub!!
                            ),
                            handleSoldOut(lightClubPrice?.totalPrice, currencySymbol = currencySymbol, preventPlus = true),
                            handleSoldOut(
                                standardClubPrice?.totalPrice,
                                lightClubPrice?.totalPrice ?: BigDecimal.ZERO,
                                currencySymbol
                            ),
                            handleSoldOut(
                                loyalClubPrice?.totalPrice,
                                lightClubPrice?.totalPrice ?: BigDecimal.ZERO,
                                currencySymbol
                            ),
                            handleSoldOut(
                                advantageClubPrice?.totalPrice,
                                lightClubPrice?.totalPrice ?: BigDecimal.ZERO,
                                currencySymbol
                            ),
                            journey,
                            currentCarrier
                        )
                    }
                    // collapseListener receives this row's position before the container expands.
                    collapseListener.invoke(position)
                    binding.selectFlightFareContainer.setExpanded(true, true)
                } else {
                    // collapse
                    binding.selectFlightFareContainer.collapse()
                    // Collapsing keeps selectedPosition and only restores which header is marked,
                    // from the family of the current pick.
                    unselectOnCollapseFare(selectedPosition)
                }
            }

            if(journey.isRegularAvailable()) {
                // The regular header switches the family, re-highlights the matching regular tab
                // or picks the first clickable one, and rewrites the tab texts. It expands the
                // container only if it was collapsed, notifying collapseListener first.
                binding.sfRegularTab.setOnClickListener {
                    binding.member = false
                    binding.regular = true
                    selectedRegular(regularEnabled)
                    when (selectedPosition) {
                        FareProducts.LIGHT.ordinal -> selectedTab0()
                        FareProducts.STANDARD.ordinal -> selectedTab1()
                        FareProducts.LOYAL.ordinal -> selectedTab2()
                        FareProducts.ADVANTAGE.ordinal -> selectedTab3()
                        else -> {
                            selectDefaultFare()
                        }
                    }
                    // BigDecimal.ZERO as the base for tab 0 matches the default used elsewhere, so
                    // tab 0 shows the full light price.
                    updateSelectFare(
                        arrayListOf(light!!, standard!!, loyal!!, advantage!!),
                        handleSoldOut(
                            lightPrice?.totalPrice,
                            BigDecimal.ZERO,
                            currencySymbol,
                            preventPlus = true
                        ),
                        handleSoldOut(
                            standardPrice?.totalPrice,
                            lightPrice?.totalPrice ?: BigDecimal.ZERO,
                            currencySymbol
                        ),
                        handleSoldOut(
                            loyalPrice?.totalPrice,
                            lightPrice?.totalPrice ?: BigDecimal.ZERO,
                            currencySymbol
                        ),
                        handleSoldOut(
                            advantagePrice?.totalPrice,
                            lightPrice?.totalPrice ?: BigDecimal.ZERO,
                            currencySymbol
                        ),
                        journey,
                        currentCarrier
                    )

                    if (!binding.selectFlightFareContainer.isExpanded) {
                        collapseListener.invoke(position)
                        binding.selectFlightFareContainer.setExpanded(true, true)
                    }
                }
            }

            if(journey.isVClubAvailable()) {
                binding.sfMemberTab.setOnClickListener {
                    binding.member = true
                    binding.regular = false
                    selectedVclub(clubEnabled, club)

                    // On a departure row with club offered but the club header hidden, the member
                    // header does not keep a club pick. All tabs are cleared, and the first
                    // regular fare whose change-flight flag is set is picked and reported.
                    if (club && !this.showClub && isDeparture) {
                        deselectAllTabs()

                        // Example: regularEnabled true, t0Enable false and t1Enable true give
                        // STANDARD. With regularEnabled false every test fails and the advantage
                        // fare is used.
                        this.selectedPosition = if (regularEnabled && t0Enable)
                            FareProducts.LIGHT.ordinal
                        else if (regularEnabled && t1Enable)
                            FareProducts.STANDARD.ordinal
                        else if (regularEnabled && t2Enable)
                            FareProducts.LOYAL.ordinal
                        else if (regularEnabled && t3Enable)
                            FareProducts.ADVANTAGE.ordinal
                        else FareProducts.ADVANTAGE.ordinal

                        currentFare = this.selectedPosition
                        currentJourney = position
                        listener.invoke(position, selectedPosition)
                    } else {
                        // Otherwise the matching club tab is re-highlighted, or the first
                        // clickable tab is clicked when the pick is not a club fare.
                        when (selectedPosition) {
                            FareProducts.LIGHT_CLUB.ordinal -> selectedTab0()
                            FareProducts.STANDARD_CLUB.ordinal -> selectedTab1()
                            FareProducts.LOYAL_CLUB.ordinal -> selectedTab2()
                            FareProducts.ADVANTAGE_CLUB.ordinal -> selectedTab3()
                            else -> {
                                selectDefaultFare()
                            }
                        }
                    }
                    // The tab texts switch to the club classes and prices, using the light club
                    // price as the base.
                    updateSelectFare(
                        arrayListOf(
                            lightClub!!,
                            standardClub!!,
                            loyalClub!!,
                            advantageClub!!
                        ),
                        handleSoldOut(lightClubPrice?.totalPrice, currencySymbol = currencySymbol, preventPlus = true),
                        handleSoldOut(
                            standardClubPrice?.totalPrice,
                            lightClubPrice?.totalPrice ?: BigDecimal.ZERO,
                            currencySymbol
                        ),
                        handleSoldOut(
                            loyalClubPrice?.totalPrice,
                            lightClubPrice?.totalPrice ?: BigDecimal.ZERO,
                            currencySymbol
                        ),
                        handleSoldOut(
                            advantageClubPrice?.totalPrice,
                            lightClubPrice?.totalPrice ?: BigDecimal.ZERO,
                            currencySymbol
                        ),
                        journey,
                        currentCarrier
                    )
                    if (!binding.selectFlightFareContainer.isExpanded) {
                        collapseListener.invoke(position)
                        binding.selectFlightFareContainer.setExpanded(true, true)
                    }
                }
            }

        }else{
            // Listeners left from an earlier bind of this holder are removed, so an unavailable
            // journey cannot be expanded or switched.
            binding.selectFlightItemBox.setOnClickListener(null)
            binding.sfRegularTab.setOnClickListener(null)
            binding.sfMemberTab.setOnClickListener(null)
        }

        // Each header shows its family's lowest total to two decimals, or the not-available string
        // when the helper returns null. The regular helper receives changeFlightJourney's first
        // product total, or zero when there is none.
        binding.sfVclubPrice.text = "$currencySymbol ${(journey.lowestDisplayPriceVClub()?.totalPrice?.displayPriceDecimals(2)) ?: binding.root.context.getString(R.string.journey_not_available)}"
        binding.sfRegularPrice.text = "$currencySymbol ${(journey.lowestDisplayPriceRegular(changeFlightJourney?.products?.firstOrNull()?.displayPrice?.totalPrice ?: BigDecimal.ZERO)?.totalPrice?.displayPriceDecimals(2) ?: binding.root.context.getString(R.string.journey_not_available))}"

        binding.compareButton.apply {
            setClickListener {
                // The compared fare comes from the highlighted tab and the active family, not from
                // selectedPosition. Example: member active with tab 2 highlighted gives
                // LOYAL_CLUB; with no tab highlighted the advantage fare is sent.
                val fare = if (binding.member && binding.tab0.isSelected)
                    FareProducts.LIGHT_CLUB.ordinal
                else if (binding.member && binding.tab1.isSelected)
                    FareProducts.STANDARD_CLUB.ordinal
                else if (binding.member && binding.tab2.isSelected)
                    FareProducts.LOYAL_CLUB.ordinal
                else if (binding.member && binding.tab3.isSelected)
                    FareProducts.ADVANTAGE_CLUB.ordinal
                else if (binding.tab0.isSelected)
                    FareProducts.LIGHT.ordinal
                else if (binding.tab1.isSelected)
                    FareProducts.STANDARD.ordinal
                else if (binding.tab2.isSelected)
                    FareProducts.LOYAL.ordinal
                else if (binding.tab3.isSelected)
                    FareProducts.ADVANTAGE.ordinal
                else
                    FareProducts.ADVANTAGE.ordinal
                compareListener.invoke(journey, position, fare)
            }
        }

        binding.info.setClickListener { detailsListener(journey) }

        // hide duration labels whose last line gets ellipsized
        val l = binding.selectFlightDuration.layout
        // The layout is null until the view has been measured, so this check does nothing on a
        // first bind and only hides labels already laid out.
        if (l != null && l.lineCount > 0) {
            if (l.getEllipsisCount(l.lineCount - 1) > 0) binding.selectFlightDuration.visibility = View.GONE
        }

        val l2 = binding.selectFlightDurationNbStops.layout
        if (l2 != null && l2.lineCount > 0) {
            if (l2.getEllipsisCount(l2.lineCount - 1) > 0) binding.selectFlightDurationNbStops.visibility = View.GONE
        }

        val flightDetailsList = arrayListOf<String>()
        journey.segments.forEach {
            if (it.isFlight) {
                flightDetailsList.add(binding.root.context.getString(
                    R.string.flight_info_details,
                    it.flightInfo.carrierCode,
                    it.flightInfo.flightNumber,
                    selectFlightViewModel.getConfigCarrierName(it)))
            }
        }


        // On a return row each header is usable only in the family of the outbound pick: a
        // two-character outbound class enables the regular header, a longer one the member header.
        if (!isDeparture){
            binding.sfRegularTab.isEnabled = selectFlightViewModel.getSelectedOutboundBookingClass().length == 2
            binding.sfMemberTab.isEnabled = selectFlightViewModel.getSelectedOutboundBookingClass().length > 2
        }

    }

    /**
     * Locks fare tabs by comparing the existing booking in journey with this row's price for the
     * same tier, which the existing first booking class picks. In the loyal and advantage cases
     * the lower tiers are locked. The tier's own tab is also locked when the existing total is
     * strictly higher or this row has no price for it. Example: existing standard at 200 against
     * this row's standard at 180 disables tabs 0 and 1 and clears t0Enable and t1Enable, which
     * bind then shows as "N/A".
     */
    private fun initFaresForChangeFlight(
        journey: Journey,
        light: PaxPrice?,
        standard: PaxPrice?,
        loyal: PaxPrice?,
        advantage: PaxPrice?
    ) {
        // Without a booking class or a display price on the existing booking, nothing is locked
        // and every flag stays true.
        val bookingClass = journey.products.firstOrNull()?.fares?.firstOrNull()?.bookingClass ?: return
        val journeyPrice = journey.products.firstOrNull()?.displayPrice ?: return
        when (bookingClass) {
            FareProducts.LIGHT.key, FareProducts.LIGHT_CLUB.key -> {
                if (light != null) {
                    // compareTo treats totals of different scale, such as 100.0 and 100.00, as
                    // equal. An equal price leaves the tab unlocked.
                    if (journeyPrice.totalPrice.compareTo(light.totalPrice) > 0) {
                        enableFareTabs(false)
                        t0Enable = false
                    } else {
                        // For a light or standard existing booking whose price is not higher, all
                        // four tabs are enabled, including lower tiers.
                        enableFareTabs()
                    }
                } else {
                    t0Enable = false
                    enableFareTabs(false)
                }
            }
            FareProducts.STANDARD.key, FareProducts.STANDARD_CLUB.key -> {
                if (standard != null) {
                    if (journeyPrice.totalPrice.compareTo(standard.totalPrice) > 0) {
                        enableFareTabs(false, false)
                        t0Enable = false
                        t1Enable = false
                    } else {
                        enableFareTabs()
                    }
                } else {
                    t0Enable = false
                    t1Enable = false
                    enableFareTabs(false, false)
                }
            }
            // For loyal, the light and standard tabs are locked in every case. The loyal tab is
            // locked too when this row's price is lower than the existing one, or missing.
            FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key -> {
                if (loyal != null) {
                    if (journeyPrice.totalPrice.compareTo(loyal.totalPrice) > 0) {
                        enableFareTabs(false, false, false)
                        t0Enable = false
                        t1Enable = false
                        t2Enable = false
                    } else {
                        t0Enable = false
                        t1Enable = false
                        enableFareTabs(false, false)
                    }
                } else {
                    t0Enable = false
                    t1Enable = false
                    t2Enable = false
                    enableFareTabs(false, false, false)
                }
            }
            // For advantage, the three lower tiers are locked in every case, and the advantage tab
            // follows the same price rule.
            FareProducts.ADVANTAGE.key, FareProducts.ADVANTAGE_CLUB.key -> {
                if (advantage != null) {
                    if (journeyPrice.totalPrice.compareTo(advantage.totalPrice) > 0) {
                        enableFareTabs(false, false, false, false)
                        t0Enable = false
                        t1Enable = false
                        t2Enable = false
                        t3Enable = false
                    } else {
                        t0Enable = false
                        t1Enable = false
                        t2Enable = false
                        enableFareTabs(false, false, false)
                    }
                } else {
                    t0Enable = false
                    t1Enable = false
                    t2Enable = false
                    t3Enable = false
                    enableFareTabs(false, false, false, false)
                }
            }
        }
    }

    /**
     * Total minus the promo-code discount; zero when the price or its total is null.
     */
    private fun getInitialPrice(price: PaxPrice?): BigDecimal {
        return price?.totalPrice?.subtract(price.promoCodeDiscount) ?: BigDecimal.ZERO
    }

    /**
     * Formats a tab price relative to a base. Example: price 150 with base 100 gives "+$ 50", and
     * price 100 with base zero and preventPlus gives "$ 100". A null price, or a price equal to
     * the base, gives the sold-out string; displayPrice formats the number.
     */
    private fun handleSoldOut(
        price: BigDecimal?,
        nonSoldOutPrice: BigDecimal = BigDecimal.ZERO,
        currencySymbol: String,
        preventPlus: Boolean = false
    ): String {
        // When price is null the elvis yields null as well, and the check below turns that into
        // sold out.
        val amount = price?.subtract(nonSoldOutPrice) ?: price
        return if (amount == null || amount.signum() == 0) inflater.context.getString(R.string.sold_out)
        else if (preventPlus) "$currencySymbol ${amount.displayPrice()}"
        else "+$currencySymbol ${amount.displayPrice()}"
    }

    /**
     * This variant finds its own base in the journey: club products are measured against the light
     * club product and regular ones against light, with two-decimal formatting.
     */
    private fun handleSoldOut(
        price: BigDecimal?,
        currencySymbol: String,
        journey: Journey,
        fareProduct: FareProducts
    ): String {
        // club fares are priced against the light club fare, regular ones against light
        val baseFare = if (listOf(
                FareProducts.LIGHT_CLUB,
                FareProducts.STANDARD_CLUB,
                FareProducts.LOYAL_CLUB,
                FareProducts.ADVANTAGE_CLUB
            ).contains(fareProduct)
        ) FareProducts.LIGHT_CLUB.ordinal else FareProducts.LIGHT.ordinal
        val baseAvailable = available(
            journey,
            selectFlightViewModel.getBookingClass(
                journey.products.getOrNull(baseFare)?.fares?.firstOrNull()?.bookingClass
            ),
            baseFare
        )
        val basePrice = journey.products.getOrNull(baseFare)?.displayPrice
        // A difference is shown only for non-light products whose base fare is available and
        // priced. Example: standard 150 with an available light at 100 gives "$ +50" to two
        // decimals, while a zero or null price gives sold out. Light products, and products with
        // an unavailable base, fall through to the full price.
        if (fareProduct != FareProducts.LIGHT && fareProduct != FareProducts.LIGHT_CLUB && baseAvailable && basePrice != null) {
            if (price != null && price != BigDecimal.ZERO) {
                val difference = price.subtract(basePrice.totalPrice)
                return "$currencySymbol +${difference.displayPriceDecimals(2)}"
            }
            return inflater.context.getString(R.string.sold_out)
        }
        if (price != null && price != BigDecimal.ZERO) {
            return "$currencySymbol ${price.displayPriceDecimals(2)}"
        }
        return inflater.context.getString(R.string.sold_out)
    }

    /**
     * Aligns this row with a booking class chosen elsewhere. The matching family's header is
     * clicked unless already selected. When hasChanged is false, the other header is disabled and
     * selectedPosition is mapped from the key into that family; a key matching no product leaves
     * it unchanged. The tab for the key is highlighted at the end.
     */
    fun syncMemberTabs(bookingClass: String, hasChanged: Boolean) {
        if (bookingClass.length == 2) {
            if (!binding.sfRegularTab.isSelected)
                // performClick runs the header's click listener, if one is set, so the family
                // switch takes the same path as a user tap and rewrites the tab texts.
                binding.sfRegularTab.performClick()
            if (!hasChanged) {
                binding.sfRegularTab.isEnabled = true
                binding.sfMemberTab.isEnabled = false
                // The regular and the club key of a tier both map to the regular ordinal here, and
                // to the club ordinal in the else branch.
                selectedPosition =
                    when (bookingClass) {
                        FareProducts.LIGHT.key, FareProducts.LIGHT_CLUB.key -> {
                            FareProducts.LIGHT.ordinal
                        }
                        FareProducts.STANDARD.key, FareProducts.STANDARD_CLUB.key -> {
                            FareProducts.STANDARD.ordinal
                        }
                        FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key -> {
                            FareProducts.LOYAL.ordinal
                        }
                        FareProducts.ADVANTAGE.key, FareProducts.ADVANTAGE_CLUB.key -> {
                            FareProducts.ADVANTAGE.ordinal
                        }
                        else -> selectedPosition
                    }
            }
        } else {
            if (!binding.sfMemberTab.isSelected)
                binding.sfMemberTab.performClick()
            if (!hasChanged) {
                binding.sfMemberTab.isEnabled = true
                binding.sfRegularTab.isEnabled = false
                selectedPosition =
                    when (bookingClass) {
                        FareProducts.LIGHT.key, FareProducts.LIGHT_CLUB.key -> {
                            FareProducts.LIGHT_CLUB.ordinal
                        }
                        FareProducts.STANDARD.key, FareProducts.STANDARD_CLUB.key -> {
                            FareProducts.STANDARD_CLUB.ordinal
                        }
                        FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key -> {
                            FareProducts.LOYAL_CLUB.ordinal
                        }
                        FareProducts.ADVANTAGE.key, FareProducts.ADVANTAGE_CLUB.key -> {
                            FareProducts.ADVANTAGE_CLUB.ordinal
                        }
                        else -> selectedPosition
                    }
            }
        }
        // Runs whether or not hasChanged is set, and highlights nothing for a key matching no
        // product.
        selectTabs(bookingClass)
    }

    /**
     * Only stores the flag; it takes effect on the next fare-tab or member-header click.
     */
    fun syncShowClub(showClub: Boolean) {
        this.showClub = showClub
    }

    /**
     * Applies a booking class to the headers: a two-character class allows only the regular header
     * and any other length only the member header. Fare tabs are re-enabled subject to the
     * change-flight flags, so a cleared flag keeps its tab disabled.
     */
    fun refreshState(bookingClass: String) {
        if (bookingClass.length == 2) {
            binding.sfRegularTab.isEnabled = true
            binding.sfMemberTab.isEnabled = false
            regularEnabled = true
            enableTabs(true, t0Enable, t1Enable, t2Enable, t3Enable)
            return
        }
        binding.sfMemberTab.isEnabled = true
        binding.sfRegularTab.isEnabled = false
        clubEnabled = true
        enableTabs(true, t0Enable, t1Enable, t2Enable, t3Enable)
    }

    /**
     * Only Enabled changes visibility; the other states set the text and leave visibility as it
     * was.
     */
    fun initClubDisclaimer(state: ClubState) {
        when (state) {
            ClubState.Anonymous ->
                binding.clubDisclaimer.text = "* Log in or Register in order to get Northwind club prices"
            ClubState.Not_member ->
                binding.clubDisclaimer.text = "* Become a Northwind Club member to get Northwind club prices"
            ClubState.Not_supported ->
                binding.clubDisclaimer.text = "* Your membership does not support the number of passengers selected"
            ClubState.Enabled -> {
                binding.clubDisclaimer.text = ""
                binding.clubDisclaimer.visibility = View.GONE
            }
        }
    }

    /**
     * Builds benefit image grids for standard, loyal and advantage from the carrier's fare images,
     * giving each adapter the image list and the full-image list derived from it. bind calls this
     * on every bind, so a fresh adapter and layout manager are set each time.
     */
    fun initImageList(carrier: String?) {
        val standardImages = selectFlightViewModel.getFareImage(FareProducts.STANDARD, carrier)
        val standardFullImages = selectFlightViewModel.getFullFareImageList(standardImages)
        val standardAdapter = FareImageAdapter(standardImages, standardFullImages)
        val loyalImages = selectFlightViewModel.getFareImage(FareProducts.LOYAL, carrier)
        val loyalFullImages = selectFlightViewModel.getFullFareImageList(loyalImages)
        val loyalAdapter = FareImageAdapter(loyalImages, loyalFullImages)
        val advantageImages = selectFlightViewModel.getFareImage(FareProducts.ADVANTAGE, carrier)
        val advantageFullImages = selectFlightViewModel.getFullFareImageList(advantageImages)
        val advantageAdapter = FareImageAdapter(advantageImages, advantageFullImages)

        // Three columns per row. suppressLayout(true) stops layout passes and scrolling of the
        // nested list, so it stays fixed inside the row.
        binding.standardBenefits.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.standardBenefits.adapter = standardAdapter
        binding.standardBenefits.suppressLayout(true)

        loyalImages.size
        binding.loyalBenefits.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.loyalBenefits.adapter = loyalAdapter
        binding.loyalBenefits.suppressLayout(true)

        advantageImages.size
        binding.advantageBenefits.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.advantageBenefits.adapter = advantageAdapter
        binding.advantageBenefits.suppressLayout(true)
    }

    /**
     * Writes titles, baggage and price texts for the four tabs; bookingClasses must hold four
     * entries in tab order. A tab whose change-flight flag is cleared shows "N/A", but its
     * clickability still follows the price text: text containing the sold-out string makes the tab
     * unclickable.
     */
    private fun updateSelectFare(
        bookingClasses: ArrayList<BookingClass>,
        price0: String,
        price1: String,
        price2: String,
        price3: String,
        journey: Journey,
        carrier: String?
    ) {
        val soldOut = binding.root.context.getString(R.string.sold_out)
        available(journey, bookingClasses[0], FareProducts.LIGHT.ordinal)

        binding.tabPrice0.text = if (t0Enable) price0 else "N/A"
        binding.tabTitle0.text = bookingClasses[0].name
        binding.tabSub0.text = bookingClasses[0].getCarrierBaggage(carrier)
        // A case-sensitive search for the localized sold-out string, which catches it in both
        // handleSoldOut formats.
        binding.tab0.isClickable = !price0.contains(soldOut, false)

        binding.tabPrice1.text = if (t1Enable) price1 else "N/A"
        binding.tabTitle1.text = bookingClasses[1].name
        binding.tabSub1.text = bookingClasses[1].getCarrierBaggage(carrier)
        binding.tab1.isClickable = !price1.contains(soldOut, false)

        binding.tabPrice2.text = if (t2Enable) price2 else "N/A"
        binding.tabTitle2.text = bookingClasses[2].name
        binding.tabSub2.text = bookingClasses[2].getCarrierBaggage(carrier)
        binding.tab2.isClickable = !price2.contains(soldOut, false)

        binding.tabPrice3.text = if (t3Enable) price3 else "N/A"
        binding.tabTitle3.text = bookingClasses[3].name
        binding.tabSub3.text = bookingClasses[3].getCarrierBaggage(carrier)
        binding.tab3.isClickable = !price3.contains(soldOut, false)
    }

    /**
     * Marks the regular header selected and the member header unselected, re-enables fare tabs
     * subject to the change-flight flags, and hides the club disclaimer. enable sets only the
     * regular header's enabled state.
     */
    private fun selectedRegular(enable: Boolean = true) {
        binding.sfRegularTab.isSelected = true
        binding.sfMemberTab.isSelected = false

        enableTabs(true, t0Enable, t1Enable, t2Enable, t3Enable)

        binding.sfRegularTab.isEnabled = enable
        binding.clubDisclaimer.visibility = View.GONE
    }

    /**
     * isNext gates all four fare tabs: false disables every one, and true enables those whose
     * change-flight flag is set. enable sets only the member header's enabled state, and the
     * disclaimer is left as it is.
     */
    private fun selectedVclub(enable: Boolean = true, isNext: Boolean) {
        binding.sfRegularTab.isSelected = false
        binding.sfMemberTab.isSelected = true

        enableTabs(isNext, t0Enable, t1Enable, t2Enable, t3Enable)

        binding.sfMemberTab.isEnabled = enable
    }

    /**
     * Sets each tab's enabled state directly without touching the t flags. Omitted arguments
     * default to enabled, so enableFareTabs(false) disables only tab 0.
     */
    fun enableFareTabs(
        t0: Boolean = true,
        t1: Boolean = true,
        t2: Boolean = true,
        t3: Boolean = true
    ) {
        binding.tab0.isEnabled = t0
        binding.tab1.isEnabled = t1
        binding.tab2.isEnabled = t2
        binding.tab3.isEnabled = t3
    }

    /**
     * Disables all four fare tabs; selection and the t flags are unchanged.
     */
    fun disableAllTabs() {
        binding.tab0.isEnabled = false
        binding.tab1.isEnabled = false
        binding.tab2.isEnabled = false
        binding.tab3.isEnabled = false
    }

    /**
     * Each enableTabN helper enables exactly one fare tab and disables the other three.
     */
    private fun enableTab0() {
        binding.tab0.isEnabled = true
        binding.tab1.isEnabled = false
        binding.tab2.isEnabled = false
        binding.tab3.isEnabled = false
    }

    private fun enableTab1() {
        binding.tab0.isEnabled = false
        binding.tab1.isEnabled = true
        binding.tab2.isEnabled = false
        binding.tab3.isEnabled = false
    }

    private fun enableTab2() {
        binding.tab0.isEnabled = false
        binding.tab1.isEnabled = false
        binding.tab2.isEnabled = true
        binding.tab3.isEnabled = false
    }

    private fun enableTab3() {
        binding.tab0.isEnabled = false
        binding.tab1.isEnabled = false
        binding.tab2.isEnabled = false
        binding.tab3.isEnabled = true
    }

    /**
     * A tab is enabled only when regular and its own flag are both true, so regular gates all four
     * at once.
     */
    private fun enableTabs(
        regular: Boolean = true,
        c0: Boolean = true,
        c1: Boolean = true,
        c2: Boolean = true,
        c3: Boolean = true
    ) {
        binding.tab0.isEnabled = regular and c0
        binding.tab1.isEnabled = regular and c1
        binding.tab2.isEnabled = regular and c2
        binding.tab3.isEnabled = regular and c3
    }

    /**
     * Highlights the tab for a booking class key. The regular and club keys of a tier share a tab,
     * and an unknown key changes nothing.
     */
    private fun selectTabs(bookingClass: String) {
        when (bookingClass) {
            FareProducts.LIGHT.key, FareProducts.LIGHT_CLUB.key -> selectedTab0()
            FareProducts.STANDARD.key, FareProducts.STANDARD_CLUB.key -> selectedTab1()
            FareProducts.LOYAL.key, FareProducts.LOYAL_CLUB.key -> selectedTab2()
            FareProducts.ADVANTAGE.key, FareProducts.ADVANTAGE_CLUB.key -> selectedTab3()
        }
    }

    /**
     * Marks the row box selected; a later pick of another tab in the same row leaves it selected.
     */
    private fun selectFare() {
        binding.selectFlightItemBox.isSelected = true
    }

    /**
     * Clicks the first clickable tab, in order 0 to 3, so that tab's handler picks the fare and
     * reports it. When no tab is clickable, nothing is picked.
     */
    private fun selectDefaultFare() {
        val tabArray = arrayOf(
            binding.tab0,
            binding.tab1,
            binding.tab2,
            binding.tab3
        )
        var isSelected = false
        tabArray.forEach {
            if (it.isClickable && !isSelected) {
                it.performClick()
                isSelected = true
            }
        }
    }

    /**
     * Restores the headers and family flags from a fare ordinal when the container collapses. -1
     * clears both headers, a regular ordinal marks the regular header, and a club ordinal marks
     * the member header.
     */
    private fun unselectOnCollapseFare(position: Int) {
        when (position) {
            -1 -> {
                binding.member = false
                binding.regular = false
                binding.sfRegularTab.isSelected = false
                binding.sfMemberTab.isSelected = false
            }
            FareProducts.LIGHT.ordinal, FareProducts.STANDARD.ordinal,
            FareProducts.LOYAL.ordinal, FareProducts.ADVANTAGE.ordinal -> {
                binding.member = false
                binding.regular = true
                binding.sfMemberTab.isSelected = false
                binding.sfRegularTab.isSelected = true
            }
            FareProducts.LIGHT_CLUB.ordinal, FareProducts.STANDARD_CLUB.ordinal,
            FareProducts.LOYAL_CLUB.ordinal, FareProducts.ADVANTAGE_CLUB.ordinal -> {
                binding.member = true
                binding.regular = false
                binding.sfMemberTab.isSelected = true
                binding.sfRegularTab.isSelected = false
            }
        }
    }

    /**
     * Each selectedTabN helper highlights one fare tab and clears the other three;
     * selectedPosition is left unchanged.
     */
    private fun selectedTab0() {
        binding.tab0.isSelected = true
        binding.tab1.isSelected = false
        binding.tab2.isSelected = false
        binding.tab3.isSelected = false
    }

    private fun selectedTab1() {
        binding.tab0.isSelected = false
        binding.tab1.isSelected = true
        binding.tab2.isSelected = false
        binding.tab3.isSelected = false
    }

    private fun selectedTab2() {
        binding.tab0.isSelected = false
        binding.tab1.isSelected = false
        binding.tab2.isSelected = true
        binding.tab3.isSelected = false
    }

    private fun selectedTab3() {
        binding.tab0.isSelected = false
        binding.tab1.isSelected = false
        binding.tab2.isSelected = false
        binding.tab3.isSelected = true
    }

    /**
     * Unlike the selectedTabN helpers, this also resets selectedPosition to -1.
     */
    private fun deselectAllTabs() {
        selectedPosition = -1
        binding.tab0.isSelected = false
        binding.tab1.isSelected = false
        binding.tab2.isSelected = false
        binding.tab3.isSelected = false
    }

    /**
     * Maps a regular bookingClass to the club ordinal of the same tier and reports it through
     * onSelect, but only when the row is selected, club is offered, animating is true and the
     * ordinal is below STANDARD_CLUB's. A value matching none of the four regular ordinals is
     * returned unchanged, though onSelect is still called. In every other case the input is
     * returned and onSelect is not called.
     */
    private fun switchToClub(
        club: Boolean,
        position: Int,
        bookingClass: Int,
        animating: Boolean,
        onSelect: (Int, Int) -> Unit
    ): Int {
        var newFare = bookingClass
        if (binding.selected && club && animating && newFare < FareProducts.STANDARD_CLUB.ordinal) {
            when (bookingClass) {
                FareProducts.LIGHT.ordinal -> {
                    newFare = FareProducts.LIGHT_CLUB.ordinal
                }
                FareProducts.STANDARD.ordinal -> {
                    newFare = FareProducts.STANDARD_CLUB.ordinal
                }
                FareProducts.LOYAL.ordinal -> {
                    newFare = FareProducts.LOYAL_CLUB.ordinal
                }
                FareProducts.ADVANTAGE.ordinal -> {
                    newFare = FareProducts.ADVANTAGE_CLUB.ordinal
                }
            }
            onSelect.invoke(
                position,
                newFare
            )
        }
        return newFare
    }

}
