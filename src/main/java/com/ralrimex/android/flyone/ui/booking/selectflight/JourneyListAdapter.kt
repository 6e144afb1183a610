/*
 * Shows a list of journeys in a RecyclerView, remembers which journey row and fare product are
 * selected, and relays each row's selection, compare, detail and club actions to the constructor
 * callbacks and SelectFlightViewModel. Each row is bound by SelectFlightViewHolderNew.bind with
 * lambdas that update selectedJourneyIndex and selectedProductIndex and reset other rows. Bound
 * holders are cached so rows can be collapsed or deselected directly by layoutPosition without a
 * rebind. setData replaces the list, clears that cache, restores the selection from the view
 * model's cart, and then rebinds every row.
 */
package com.ralrimex.android.flyone.ui.booking.selectflight

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Product
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.ListItemSelectFlightNewBinding
import com.ralrimex.android.flyone.model.FareProducts

class JourneyListAdapter(
        val selectFlightViewModel: SelectFlightViewModel,
        val inflater: LayoutInflater,
        var listJourneys: ArrayList<Journey>,
        var showClub: Boolean,
        var listener: ((journey: Journey, product: Product) -> Unit),
        var compareListener: (() -> Unit),
        var detailListener: (() -> Unit),
        var openClubListener: ((indexJ: Int, indexP: Int) -> Unit),
        var outbound: Boolean = true,
        var showClubTab: Boolean = true,
        var prevJourney: Journey? = null) : RecyclerView.Adapter<SelectFlightViewHolderNew>() {

    /**
     * Holders are added on bind and removed only in setData, and RecyclerView reuses them, so they
     * are matched to journey indexes through layoutPosition and not by list order.
     */
    private val viewHolders: ArrayList<SelectFlightViewHolderNew> = ArrayList()
    /**
     * -1 means no journey or product is selected; showClubPrices and the reset helpers check for
     * it before indexing.
     */
    var selectedJourneyIndex = -1
    var selectedProductIndex = -1

    override fun getItemCount(): Int = listJourneys.size

    override fun onBindViewHolder(holder: SelectFlightViewHolderNew, position: Int) {
        holder.bind(listJourneys[position], position,
                showClub, selectedJourneyIndex, selectedProductIndex,
                { indexJ, indexP ->
                    deselectedPreviousJourney(indexJ)
                    // The old row is deselected before the indexes are assigned because
                    // deselectedPreviousJourney matches holders against the current
                    // selectedJourneyIndex; assigning first would make it equal indexJ and no row
                    // would be reset.
                    selectedProductIndex = indexP
                    selectedJourneyIndex = indexJ

                    listener.invoke(listJourneys[indexJ], listJourneys[indexJ].products[indexP])
                },
                { j, indexJ, indexP ->
                    selectFlightViewModel.setCompareJourney(j)
                    // The journey and both indexes are stored in the view model before
                    // compareListener fires, so the listener can read them from there.
                    selectFlightViewModel.setCompareJourneyIndex(indexJ)
                    selectFlightViewModel.setCompareProductIndex(indexP)
                    compareListener.invoke()
                },
                { j ->
                    selectFlightViewModel.setFlightDetail(j)
                    detailListener.invoke()
                },
                { indexJ -> collapsePreviousJourney(indexJ) },
                outbound,
                { indexJ, indexP -> openClubListener.invoke(indexJ, indexP) },
                showClubTab,
                prevJourney
        )
        // The same holder is bound many times, so the contains check stops it being cached twice.
        if (!viewHolders.contains(holder)) viewHolders.add(holder)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SelectFlightViewHolderNew {
        // The view type is ignored because there is only one row layout. attachToRoot is false
        // because RecyclerView attaches the row itself.
        val binding = DataBindingUtil.inflate<ListItemSelectFlightNewBinding>(inflater, R.layout.list_item_select_flight_new,
                viewGroup, false)
        return SelectFlightViewHolderNew(inflater, binding, selectFlightViewModel)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(objects: List<Journey>, selectedJourneyIndex: Int = 0, selectedProductIndex: Int = FareProducts.LIGHT.ordinal) {
        listJourneys.clear()
        listJourneys.addAll(objects)
        viewHolders.clear()
        this.selectedJourneyIndex = selectedJourneyIndex
        this.selectedProductIndex = selectedProductIndex

        searchSelectedJourney()
        notifyDataSetChanged()
    }

    /**
     * For each cart journey, the matching list journey sets selectedJourneyIndex. The first list
     * product equal to a cart product sets selectedProductIndex, and the return then ends the
     * whole search. If a journey matches but none of its products do, the search goes on and a
     * later match can overwrite the journey index.
     */
    private fun searchSelectedJourney() {
        val cartRequest = selectFlightViewModel.getObservableCart().value
        if (cartRequest != null) {
            for (journey in cartRequest.journeys) {
                listJourneys.forEachIndexed { indexJourney, searchJourney ->
                    if (journey.isSameJourney(searchJourney)) {
                        selectedJourneyIndex = indexJourney
                        journey.products.forEach { cartProduct ->
                            searchJourney.products.forEachIndexed { indexP, curProduct ->
                                if (curProduct == cartProduct) {
                                    selectedProductIndex = indexP
                                    return
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showClubPrices(showClub: Boolean, index: Int? = null, indexProduct: Int? = null) {
        this.showClub = showClub
        if (showClub) {
            if (index != null) {
                selectedJourneyIndex = index
                // getClubFarePosition reads the product index chosen before this call. For
                // example, a LIGHT.ordinal selection with indexProduct null becomes
                // LIGHT_CLUB.ordinal for the row at index.
                selectedProductIndex = indexProduct ?: getClubFarePosition()
                listener.invoke(listJourneys[index], listJourneys[index].products[selectedProductIndex])
            } else if (selectedJourneyIndex != -1 && selectedProductIndex != -1) {
                // With no index given, an existing selection is converted by the view model
                // instead. When showClub is false, only the flag changes and the rows are rebound.
                selectedProductIndex = selectFlightViewModel.switchToClub(selectedProductIndex)
                listener.invoke(listJourneys[selectedJourneyIndex], listJourneys[selectedJourneyIndex].products[selectedProductIndex])
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Maps each regular fare ordinal to its club counterpart; club ordinals, -1 and any other
     * value are returned unchanged.
     */
    private fun getClubFarePosition() = when (selectedProductIndex) {
        FareProducts.LIGHT.ordinal -> FareProducts.LIGHT_CLUB.ordinal
        FareProducts.STANDARD.ordinal -> FareProducts.STANDARD_CLUB.ordinal
        FareProducts.LOYAL.ordinal -> FareProducts.LOYAL_CLUB.ordinal
        FareProducts.ADVANTAGE.ordinal -> FareProducts.ADVANTAGE_CLUB.ordinal
        else -> selectedProductIndex
    }

    fun syncTabSelection(index: Int, bookingClass: String) {
        // A blank class, index -1 or an empty list skips all syncing.
        if (bookingClass.isEmpty() || index == -1 || listJourneys.isEmpty()) return

        // The previous row is deselected only if the journey at index has a product whose first
        // fare carries this booking class; selectedJourneyIndex itself is not changed here.
        listJourneys[index].products.firstOrNull { product -> product.fares.firstOrNull()?.bookingClass == bookingClass }?.let {
            deselectedPreviousJourney(index)
        }

        // viewHolders may hold no holder bound at this position.
        viewHolders.firstOrNull { it.layoutPosition == index }?.syncMemberTabs(bookingClass, outbound)

        // For inbound lists only, every cached holder is refreshed, and showClub becomes true
        // exactly when the booking class has three characters.
        if (!outbound) {
            viewHolders.forEach {
                it.refreshState(bookingClass)
                showClub = bookingClass.length == 3
                it.syncShowClub(showClub)
            }
        }
    }

    /**
     * Collapses every expanded row except the one at index, and does nothing when index is -1. The
     * selected row keeps its member or regular tab to match selectedProductIndex. Any other row
     * has all tabs cleared.
     */
    private fun collapsePreviousJourney(index: Int) {
        viewHolders.forEach { vh ->
            val nextIndex = vh.layoutPosition
            if (nextIndex != index && index != -1 && vh.binding.selectFlightFareContainer.isExpanded) {
                if (nextIndex == selectedJourneyIndex) {
                    // Product indexes outside the eight listed ordinals match no branch, so the
                    // tabs keep their state and the row still collapses.
                    when (selectedProductIndex) {
                        FareProducts.LIGHT.ordinal, FareProducts.STANDARD.ordinal, FareProducts.LOYAL.ordinal, FareProducts.ADVANTAGE.ordinal -> {
                            vh.binding.member = false
                            vh.binding.regular = true
                            vh.binding.sfMemberTab.isSelected = false
                            vh.binding.sfRegularTab.isSelected = true
                        }
                        FareProducts.LIGHT_CLUB.ordinal, FareProducts.STANDARD_CLUB.ordinal, FareProducts.LOYAL_CLUB.ordinal,
                        FareProducts.ADVANTAGE_CLUB.ordinal -> {
                            vh.binding.member = true
                            vh.binding.regular = false
                            vh.binding.sfMemberTab.isSelected = true
                            vh.binding.sfRegularTab.isSelected = false
                        }
                    }
                } else {
                    vh.binding.tab1.isSelected = false
                    vh.binding.tab2.isSelected = false
                    vh.binding.tab2.isSelected = false

                    vh.binding.member = false
                    vh.binding.regular = false
                    vh.binding.sfMemberTab.isSelected = false
                    vh.binding.sfRegularTab.isSelected = false
                }

                vh.binding.selectFlightFareContainer.collapse()
            }
        }
    }

    /**
     * Resets only the holder at the current selected position, and only when it differs from
     * index. The caller must update selectedJourneyIndex afterwards.
     */
    private fun deselectedPreviousJourney(index: Int) {
        viewHolders.forEach { vh ->
            val nextIndex = vh.layoutPosition
            if (nextIndex == selectedJourneyIndex && selectedJourneyIndex != index && index != -1) {
                vh.binding.tab1.isSelected = false
                vh.binding.tab2.isSelected = false
                vh.binding.tab2.isSelected = false
                vh.binding.member = false
                vh.binding.regular = false
                vh.binding.sfMemberTab.isSelected = false
                vh.binding.sfRegularTab.isSelected = false
                vh.selectedPosition = -1

                vh.binding.selectFlightFareContainer.collapse()
            }
        }
    }
}
