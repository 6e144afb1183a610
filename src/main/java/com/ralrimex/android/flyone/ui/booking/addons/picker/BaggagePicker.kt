/*
 * Builds and runs a baggage picker sheet: three weight tabs, a header row of journeys, and one
 * stepper row per non-infant passenger with one cell per journey. Every count lives in
 * PickerViewModel; the stepper and indicator widgets are rebuilt from it after each change. Plus
 * and minus taps go to the view model, then refresh the indicators and the footer total. Switching
 * tabs re-points every stepper at the chosen tab with a fresh upper limit. Callers create the
 * sheet through newInstance, and init must run generateFakeBaggageSSRs before addRows, because the
 * rows are built from view model data.
 */
package com.ralrimex.android.flyone.ui.booking.addons.picker

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.pritarel.tma.base.models.shared.Passenger
import com.pritarel.tma.base.models.ssr.SSR
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.AddonPickerLayoutBinding
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerCellIndicator
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerCellStepper
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerRowHeader
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerRowStepper
import com.ralrimex.android.flyone.ui.booking.addons.widget.PickerTabs
import com.ralrimex.android.flyone.utils.nameOrType
import dagger.hilt.android.AndroidEntryPoint
import com.bumptech.glide.request.RequestOptions
import java.math.BigDecimal
import app.agent.AgentTracker
import androidx.core.content.ContextCompat
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

@AndroidEntryPoint
class BaggagePicker : Hilt_BaggagePicker<AddonPickerLayoutBinding>() {
    private var ssrs: List<SSR>? = null
    private var subGroup: SSRSubGroup? = null
    private var title: String? = null
    private var callback: (() -> Unit)? = null

    // Stepper Rows
    private var steppers: MutableList<PickerCellStepper> = mutableListOf()
    private var headerRow: PickerRowHeader? = null
    /**
     * One indicator per passenger and journey, filled in the same order as steppers.
     */
    private var indicators: MutableList<PickerCellIndicator> = mutableListOf()

    private val pickerViewModel: PickerViewModel by viewModels()

    private var tabCodes: ArrayList<String> = arrayListOf("STB", "MDB", "HVB")

    private fun getStepperValue(paxNum: Int, journeyReference: String, tab: String): Int {
        return pickerViewModel.getStepperValue(tab, paxNum, journeyReference)
    }

    private fun onClear(paxNum: Int, journeyReference: String, tab: String) {
        pickerViewModel.clearBaggageSelection(tab, paxNum, journeyReference)
        updatePassengerIndicators()
        updateTotalPrice()
    }

    private fun onMinus(paxNum: Int, journeyReference: String, tab: String) {
        pickerViewModel.removeBaggageSelection(tab, paxNum, journeyReference)
        updatePassengerIndicators()
        updateTotalPrice()
    }

    private fun onPlus(paxNum: Int, journeyReference: String, tab: String) {
        pickerViewModel.addBaggageSelection(tab, paxNum, journeyReference)

        updatePassengerIndicators()
        updateTotalPrice()
    }

    /**
     * Also used as the tab callback, so it refreshes the header price for the tab and then each
     * stepper's value, limit and sticky amount.
     */
    private fun onTabChanged(tab: String) {
        headerRow?.changeDisplayedPrice(pickerViewModel.getBaggageReferences(tab))
        for (s in steppers) {
            val stepperValue = getStepperValue(s.paxNum, s.reference, tab)
            // The limit is the view model's max, minus getPaxTotal, plus this tab's own count,
            // plus getIncPaxTotal. For example, with max 3, getPaxTotal 2, this tab at 1 and
            // getIncPaxTotal 0, the limit is 3 - 2 + 1 = 2.
            var i = (pickerViewModel.max) - pickerViewModel.getPaxTotal(s.paxNum, s.reference) + stepperValue
            i += pickerViewModel.getIncPaxTotal(s.paxNum, s.reference)

            s.changeTab(
                stepperValue,
                tab,
                i,
                pickerViewModel.stickyAmountBaggage("", s.paxNum, s.reference, null, tab)
            )
        }
    }

    /**
     * Same stepper update as onTabChanged but leaves the header price alone. onClearButtonClicked
     * uses it to walk through tabs while clearing.
     */
    private fun onTabChangedToClear(tab: String) {
        for (s in steppers) {
            val stepperValue = getStepperValue(s.paxNum, s.reference, tab)
            var i = (pickerViewModel.max) - pickerViewModel.getPaxTotal(s.paxNum, s.reference) + stepperValue
            i += pickerViewModel.getIncPaxTotal(s.paxNum, s.reference)

            s.changeTab(
                stepperValue,
                tab,
                i,
                pickerViewModel.stickyAmountBaggage("", s.paxNum, s.reference, null, tab)
            )
        }
    }

    private fun updatePassengerIndicators() {
        for (indicator in indicators) {
            indicator.updateIndicator(
                pickerViewModel.getPassengerBaggageIndicatorText(indicator.paxNum, indicator.journeyReference)
            )
        }
    }

    private fun updateTotalPrice() {
        // Totals the price for the companion's group key and shows it with the view model's
        // currency.
        val totalPrice: BigDecimal = pickerViewModel.getTotalPrice(group)
        binding.footer.addonPickerFooterTotalPrice.text = getString(
            R.string.price_format_help,
            pickerViewModel.getCurrency(),
            totalPrice.displayPrice()
        )
    }

    private fun addRows(binding: AddonPickerLayoutBinding) {
        // Add Tabs
        val container = binding.addonPickerContainer
        container.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.tab_selection_box_bordered_no_top
        )

        // Each tab's code comes from tabCodes by position, with a fixed weight label and a price
        // from the view model for that code.
        val tabs = PickerTabs(requireContext(), null, false)
        tabs.setTab1(
            tabCodes[0],
            "20kg",
            pickerViewModel.getBaggageTabPrice(tabCodes[0])
        ) { onTabChanged(it) }
        tabs.setTab2(
            tabCodes[1],
            "25kg",
            pickerViewModel.getBaggageTabPrice(tabCodes[1])
        ) { onTabChanged(it) }
        tabs.setTab3(
            tabCodes[2],
            "30kg",
            pickerViewModel.getBaggageTabPrice(tabCodes[2])
        ) { onTabChanged(it) }

        container.addView(tabs)

        // Add Header (dates)
        headerRow = PickerRowHeader(requireContext())
        headerRow!!.initForJourneys(pickerViewModel.getJourneys())
        container.addView(headerRow)

        // Runs after headerRow is assigned, so the header already exists if selecting the tab
        // fires the tab callback.
        tabs.selectTab1()

        // Add Steppers
        val passengers: List<Passenger> =
            pickerViewModel.getPassengers().filter { passenger -> passenger.paxType != "INF" } // strip out infants

        // Infants are filtered out before this loop, so they get no row, but the full passenger
        // list is still passed to nameOrType.
        for (passenger in passengers) {
            val paxNum = passenger.passengerNumber

            val stepperRow = PickerRowStepper(requireContext())
            val passengerNameOrType = passenger.nameOrType(context, pickerViewModel.getPassengers())
            stepperRow.setPassengerName(passengerNameOrType)

            for ((i, journey) in pickerViewModel.getJourneys().withIndex()) {
                // every journey after the first gets a buffer before its cell
                val indicator = stepperRow.addCellIndicator(
                    "",
                    passenger.passengerNumber!!,
                    null,
                    journey.reference,
                    i > 0
                )

                indicators.add(indicator)

                // Initial values, sticky amounts and limits use the first tab code, which matches
                // the tab selected above.
                val stepperValue = getStepperValue(passenger.passengerNumber!!, journey.reference, tabCodes[0])
                val stickyAmount =
                    pickerViewModel.stickyAmountBaggage("", paxNum!!, journey.reference, null, tabCodes[0])
                var max = pickerViewModel.max - pickerViewModel.getPaxTotal(passenger.passengerNumber!!, journey.reference) + stepperValue
                max += pickerViewModel.getIncPaxTotal(passenger.passengerNumber!!, journey.reference)

                val stepper = stepperRow.addCellStepper(
                    stepperValue,
                    passenger.passengerNumber!!,
                    journey.reference,
                    tabCodes[0],
                    max,
                    stickyAmount,
                    { stepperPaxNum, reference, tab -> onPlus(stepperPaxNum, reference, tab) },
                    { stepperPaxNum, reference, tab -> onMinus(stepperPaxNum, reference, tab) }
                )

                steppers.add(stepper)
            }

            container.addView(stepperRow)
        }
        // Refreshes the indicators and the total once after all cells exist, because no stepper
        // callback has fired yet.
        updatePassengerIndicators()
        updateTotalPrice()
    }

    override fun init() {
        showClearButton(false)
        // Runs before addRows, which reads baggage data, tab prices and journeys from the view
        // model.
        pickerViewModel.generateFakeBaggageSSRs()
        addRows(binding)
        Glide.with(binding.root.context).load(subGroup?.image)
            .fitCenter()
            .apply(RequestOptions.bitmapTransform(RoundedCorners(100)))
            .into(binding.footer.addonPickerFooterTotalIcon)
    }

    override fun onClearButtonClicked() {
        // Needs at least one stepper. The current tab is read from the first stepper, because
        // every stepper is switched to the same tab together.
        val currentTab = steppers[0].tab
        // For each other tab, changeTab moves the steppers onto that tab first. Then s.tab names
        // that tab, and each stepper is cleared and its selection reset to the sticky amount.
        tabCodes.filter { tab -> tab != currentTab }.forEach { tab ->
            onTabChangedToClear(tab)
            for (s in steppers) {
                s.clear()
                pickerViewModel.setBaggageSelection(
                    s.tab,
                    s.paxNum,
                    s.reference,
                    pickerViewModel.stickyAmountBaggage("", s.paxNum, s.reference, null, s.tab)
                )
            }
        }
        // The visible tab is handled last, so the steppers end up showing the tab the user was on.
        onTabChangedToClear(currentTab)
        for (s in steppers) {
            s.clear()
            // The selection is set to the sticky amount rather than zero, so sticky baggage stays
            // selected after a clear.
            pickerViewModel.setBaggageSelection(
                s.tab,
                s.paxNum,
                s.reference,
                pickerViewModel.stickyAmountBaggage("", s.paxNum, s.reference, null, s.tab)
            )
        }
        updatePassengerIndicators()
        updateTotalPrice()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The callback runs after the base dismissal, and only when newInstance was given one.
        callback?.invoke()
    }

    /**
     * An empty string shows when newInstance got a null title.
     */
    override val titleText: String get() = title ?: ""

    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("baggage_picker_fragment")
    }

    override fun setupViewBinding(inflater: LayoutInflater, container: ViewGroup?): AddonPickerLayoutBinding {
        return AddonPickerLayoutBinding.inflate(inflater, container, false)
    }

    companion object {
        const val TAG = "BaggagePicker"
        /**
         * The group key passed to getTotalPrice when the footer total is computed.
         */
        const val group = "check_in_baggage"

        fun newInstance(
            ssrs: List<SSR>?,
            subGroup: SSRSubGroup?,
            title: String?,
            callback: (() -> Unit)?
        ): BaggagePicker {
            // The arguments are assigned straight to fields on the new instance; a null title or
            // callback leaves that field null.
            val picker = BaggagePicker()
            picker.ssrs = ssrs
            picker.subGroup = subGroup
            title?.let { picker.title = it }
            callback?.let { picker.callback = callback }
            return picker
        }
    }
}
