/*
 * Shows the add-on step of a booking or flight-change flow. It builds one view per SSR group from
 * the view model and attaches a panel for each sellable sub group. On the shared "next" event it
 * may first urge the user toward an add-on they have not picked, then sells the SSRs. A successful
 * sell either advances the flow directly or, in booking, first fetches add-name-later fee
 * availability. Both view models are scoped to the activity, so flags such as whether the
 * recommendation was already shown are shared across fragments of that activity.
 */
package com.ralrimex.android.flyone.ui.booking.addons

import app.agent.AgentTracker
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.pritarel.tma.base.activities.FlowWrapper
import com.pritarel.tma.base.models.booking.BookingState
import com.pritarel.tma.base.models.booking.TMAFlowType
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.AddonListGroupBinding
import com.ralrimex.android.flyone.databinding.AddonListGroupTitleBinding
import com.ralrimex.android.flyone.databinding.BookingFragmentSelectAddonsBinding
import com.ralrimex.android.flyone.ui.base.FOBaseActivity
import com.ralrimex.android.flyone.ui.base.binding.FOBindingBaseFlowFragment
import com.ralrimex.android.flyone.ui.booking.addons.panel.AddonPanelBase
import com.ralrimex.android.flyone.ui.booking.addons.picker.BaggagePicker
import com.ralrimex.android.flyone.ui.booking.addons.picker.JourneyCheckboxPicker
import com.ralrimex.android.flyone.ui.booking.addons.picker.MealsPicker
import com.ralrimex.android.flyone.ui.booking.addons.picker.SeatPickerFragmentDialog
import com.ralrimex.android.flyone.ui.booking.addons.picker.SegmentCheckboxPicker
import com.ralrimex.android.flyone.ui.dialog.FlyoneAlertDialog
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalData
import com.ralrimex.android.flyone.ui.dialog.alertmodal.AlertModalDialog
import com.ralrimex.android.flyone.ui.main.SharedViewModel
import com.ralrimex.android.flyone.ui.mmb.changeFlight.ChangeFlightActivity

class AddonsFragment : FOBindingBaseFlowFragment<BookingFragmentSelectAddonsBinding>() {
    companion object {
        /**
         * Stores the flow in the arguments under keyFlow so it survives re-creation; the default
         * is BOOKING.
         */
        fun newInstance(flow: TMAFlowType = TMAFlowType.BOOKING): AddonsFragment {
            return AddonsFragment().apply {
                arguments = bundleOf(keyFlow to flow)
            }
        }

        private const val keyFlow = "flow"
    }

    /**
     * Falls back to BOOKING when the argument is missing or is not a TMAFlowType. This is separate
     * from flow(), which decides by the host activity type; the branching in this fragment reads
     * this property.
     */
    private val flow: TMAFlowType
        get() = arguments?.getSerializable(keyFlow) as? TMAFlowType ?: TMAFlowType.BOOKING
    private val addonViewModel: AddonsViewModel by activityViewModels()
    private val sharedViewModel: SharedViewModel by activityViewModels()
    /**
     * Set only when showAddonList builds a panel for a "seats" sub group; it stays null otherwise,
     * so a seat sell then refreshes nothing.
     */
    private var seatPanel: AddonPanelBase? = null
    /**
     * Built on the first showAlertDialog call and reused afterwards, keeping the sub group text it
     * was first built with.
     */
    private var recommendAncillaryDialog: AlertModalDialog? = null

    override fun setupViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): BookingFragmentSelectAddonsBinding =
        BookingFragmentSelectAddonsBinding.inflate(inflater, container, false)

    /**
     * Observers are registered before the list is built. Each result is routed to the host
     * activity, which must be a FlowWrapper to advance and a FOBaseActivity to report errors.
     */
    override fun init() {
        sharedViewModel.onNextButtonClicked.observe(viewLifecycleOwner) {
            checkRecommendAncillariesPopUp()
        }

        // The first link of the next-step chain: in booking, success triggers the fee check and
        // feeAvailabilityResult advances; in any other flow, success advances at once.
        addonViewModel.sellSSRsResult.observe(viewLifecycleOwner) {
            if (it.isSuccessful()) {
                if (flow == TMAFlowType.BOOKING) {
                    addonViewModel.getAddNameLaterFeeAvailability()
                } else {
                    (requireActivity() as FlowWrapper).displayNextFlowFragment()
                }
            } else {
                (requireActivity() as FOBaseActivity).handleError(it.error)
            }
        }

        addonViewModel.sellSeatsResult.observe(this) {
            if (it.isSuccessful()) {
                // Redraws the seat panel so it reflects the seats just sold.
                seatPanel?.showSelections()
            } else {
                (requireActivity() as FOBaseActivity).handleError(it.error)
            }
        }

        addonViewModel.feeAvailabilityResult.observe(viewLifecycleOwner) {
            if (it.isSuccessful()) {
                (requireActivity() as FlowWrapper).displayNextFlowFragment()
            } else {
                (requireActivity() as FOBaseActivity).handleError(it.error)
            }
        }

        // A safe cast, so a host that is not a FOBaseActivity simply shows no progress dialog.
        addonViewModel.showLoadingDialog.observe(viewLifecycleOwner) {
            (requireActivity() as? FOBaseActivity)?.showProgressDialog(it)
        }

        initList()
    }

    override fun onResume() {
        super.onResume()
        AgentTracker.trackScreen("addons_fragment")
    }

    override fun analyticsViewName() = "addons_view"

    override fun bookingState() = BookingState.ADDONS

    override fun flow() = if (activity is ChangeFlightActivity) {
        TMAFlowType.CHANGE_FLIGHT
    } else {
        TMAFlowType.BOOKING
    }

    /**
     * The checks run in order: a flight change shows the price info dialog, whose confirm sells;
     * if the recommendation was already shown once, it sells directly; otherwise it looks for a
     * sub group the booking has no SSR in.
     */
    private fun checkRecommendAncillariesPopUp() {
        if (flow == TMAFlowType.CHANGE_FLIGHT) {
            buildMmbChangeInfoDialog()
            return
        }

        if (sharedViewModel.recommendAncillariesDialog) {
            addonViewModel.sellSSRs()
            return
        }

        // Flattens all sub groups, sorts them by order and keeps those whose code matches the
        // group of at least one available SSR.
        val ssrs = addonViewModel.SSRGroups
            .mapNotNull { ssrSubGroup -> ssrSubGroup.subGroups }
            .flatMap { ssrGroups -> ssrGroups.asIterable() }
            .sortedBy { ssrGroups -> ssrGroups.order }
            .filter { ssrGroups -> addonViewModel.availableSSRs.ssrs.any { ssr -> ssr.group == ssrGroups.code } }

        val checkInBaggage = ssrs.firstOrNull { it.code == "check_in_baggage" }
        val cabinBags = ssrs.firstOrNull { it.code == "cabin_bag_priority" }

        // Moves check-in baggage to the front and priority cabin bags next. Example: sorted
        // [meals, cabin_bag_priority, insurance, check_in_baggage] becomes [meals, insurance],
        // then [check_in_baggage, meals, insurance], then [check_in_baggage, cabin_bag_priority,
        // meals, insurance]. minOf keeps the index in range: with an empty list, cabin bags go in
        // at 0.
        val reorderedSsrs = ssrs.filter {
            it.code != "check_in_baggage" && it.code != "cabin_bag_priority"
        }.toMutableList().apply {
            checkInBaggage?.let { add(0, it) }
            cabinBags?.let { add(minOf(1, size), it) }
        }

        val booking = addonViewModel.booking
        // The first sub group, in that priority, with no SSR in the booking triggers the
        // recommendation. If every sub group already has one, the elvis branch sells immediately.
        reorderedSsrs.firstOrNull { subGroup ->
            booking.ssrs.none { bookingSSR ->
                bookingSSR.group == subGroup.code
            }
        }?.let {
            showAlertDialog(it) {
                addonViewModel.sellSSRs()
            }
        } ?: addonViewModel.sellSSRs()
    }

    private fun initList() {
        showAddonList()
    }

    /**
     * Clears the container first; without this, rebuilding would append a second copy of every
     * group.
     */
    fun restoreAddonList() {
        binding.addonContainer.removeAllViews()
        showAddonList()
    }

    private fun showAddonList() {
        val ssrGroups = addonViewModel.SSRGroups
        val inflater = LayoutInflater.from(context)
        val carrierCode = addonViewModel.bookingCarrier

        // Null groups are skipped. Groups other than seats_and_meal are dropped unless an
        // available SSR with references matches one of their sub groups.
        for (subGroup in ssrGroups) {
            if (subGroup == null) continue
            // Groups other than seats and meals are only shown when something in them can be sold
            val skipGroup =
                subGroup.identifier != "seats_and_meal" &&
                        !addonViewModel.availableSSRs.ssrs.any { ssr ->
                            subGroup.subGroups?.any { g -> ssr.group == g.code && ssr.references.isNotEmpty() } == true
                        }
            if (skipGroup) continue

            // Each group gets its own container, and a title view is inflated into it before any
            // panels, so the title stays at the top.
            val groupBinding = AddonListGroupBinding.inflate(
                LayoutInflater.from(context),
                binding.addonContainer,
                false
            ).apply binder@{
                AddonListGroupTitleBinding.inflate(inflater, this.root, false).apply {
                    this.addonGroupTitle.text = subGroup.name
                    this@binder.root.addView(this.root)
                    // Each sub group falls into one of three cases: a "no_picker" sub group only
                    // fills the title's image and text; a non-seat sub group with no sellable SSR
                    // adds nothing; any other sub group gets a panel.
                    subGroup.subGroups?.onEachIndexed { _, ssrGroup ->
                        if (ssrGroup.presentationType == "no_picker") {
                            // Without a context, the return leaves showAddonList entirely through
                            // the inline lambdas, so this group and all later groups are not
                            // added.
                            context?.let {
                                Glide.with(it).load(ssrGroup.image)
                                    .placeholder(R.drawable.ic_addon_cabin_bags).into(includedImage)
                            } ?: return
                            // With a carrier code, the lookup key is built from the upper-cased
                            // sub group code and the carrier, e.g. code "meals" and carrier "AB"
                            // give "sub_group_title_MEALS_AB". A blank carrier or a blank lookup
                            // result falls back to the sub group's own title.
                            val textContent =
                                if (carrierCode.isNullOrBlank()) ssrGroup.title
                                else sharedViewModel.getLocalizedString("sub_group_title_${ssrGroup.code.uppercase()}_$carrierCode")
                                    .ifBlank { ssrGroup.title }
                            includedText.text = textContent
                            includedImage.visibility = View.VISIBLE
                            includedText.visibility = View.VISIBLE
                        } else if (ssrGroup.code != "seats" &&
                            !addonViewModel.availableSSRs.ssrs.any { it.group == ssrGroup.code && it.references.isNotEmpty() }
                        ) {
                            // Nothing in this sub group can be sold, so no panel is shown
                        } else {
                            // The panel is given this group's root view and the shared view model;
                            // addPanel attaches it there.
                            val panel =
                                AddonPanelBase.newInstance(
                                    this@AddonsFragment,
                                    this@binder.root,
                                    ssrGroup,
                                    addonViewModel
                                )
                            if (ssrGroup.code.equals("seats", true)) {
                                seatPanel = panel
                            }
                            panel.addPanel()
                        }
                    }
                }
            }
            // Added only after all of its panels are attached, so the group appears complete.
            binding?.addonContainer?.addView(groupBinding.root)
        }
    }

    /**
     * One action dismisses and sells the SSRs at once. The other opens the picker for the sub
     * group, and that picker's callback runs settingsAction, which also sells.
     */
    private fun showAlertDialog(ssrSubGroup: SSRSubGroup, settingsAction: () -> Unit) {
        if (recommendAncillaryDialog == null) {
            recommendAncillaryDialog = AlertModalDialog.build(
                AlertModalData(
                    getString(R.string.add_ancillary),
                    getString(
                        R.string.add_ancillary_message,
                        ssrSubGroup.title,
                    ),
                    getString(R.string.add),
                    getString(R.string.continue_to_payment),
                ),
                {
                    it.dismiss()
                    addonViewModel.sellSSRs()
                },
                {
                    it.dismiss()
                    showRecommendAncillaryDialog(ssrSubGroup, settingsAction)
                }
            )
        }

        // Set before the dialog shows, so the next click on "next" skips the recommendation and
        // sells directly.
        sharedViewModel.recommendAncillariesDialog = true

        recommendAncillaryDialog?.show(childFragmentManager, "DeleteProfileDialog")
    }

    private fun showRecommendAncillaryDialog(ssrSubGroup: SSRSubGroup, settingsAction: () -> Unit) {
        // Chooses a picker by presentation type. For any other type nothing opens, and the SSRs
        // are not sold from this path.
        when (ssrSubGroup.presentationType) {
            "meals" -> { showMealsDialog(ssrSubGroup, settingsAction) }
            "seats" -> { showSeatsDialog(settingsAction) }
            "check_in_baggage" -> {
                showCheckInBaggageDialog(
                    ssrSubGroup,
                    settingsAction
                )
            }
            "passenger_journey_checkbox" -> {
                showJourneyCheckbox(
                    ssrSubGroup,
                    settingsAction
                )
            }
            "passenger_segment_checkbox" -> {
                showSegmentDialog(
                    ssrSubGroup,
                    settingsAction
                )
            }
        }
    }

    private fun showCheckInBaggageDialog(ssrSubGroup: SSRSubGroup, settingsAction: () -> Unit) {
        // Gets only the available SSRs of this sub group's code. On completion the callback
        // forwards to settingsAction.
        val baggagePicker = BaggagePicker.newInstance(
            ssrs = addonViewModel.availableSSRs.getSSRsByGroup(ssrSubGroup.code),
            subGroup = ssrSubGroup,
            title = ssrSubGroup.title,
            callback = { settingsAction.invoke() },
        )

        // Each call creates a new picker, so this check only stops a show on an instance that is
        // already attached.
        if (!baggagePicker.isAdded) {
            baggagePicker
                .show(childFragmentManager, "BaggagePicker")
        }
    }

    private fun showMealsDialog(ssrSubGroup: SSRSubGroup, settingsAction: () -> Unit) {
        val mealPicker = MealsPicker.newInstance(
            ssrs = addonViewModel.availableSSRs.getSSRsByGroup(ssrSubGroup.code),
            subGroup = ssrSubGroup,
            title = ssrSubGroup.title,
            callback = { settingsAction.invoke() },
        )

        if (!mealPicker.isAdded) {
            mealPicker
                .show(childFragmentManager, "MealsPicker")
        }
    }

    private fun showSeatsDialog(settingsAction: () -> Unit) {
        // Splits passengers by paxType: everyone except "INF" counts as an adult seat holder, and
        // "INF" passengers are passed separately as infants.
        val adults = addonViewModel.passengers.filter {
            it.paxType != "INF"
        }.toMutableList()
        val infants = addonViewModel.passengers.filter {
            it.paxType == "INF"
        }.toMutableList()

        // Starts with an empty selection map, so the picker opens with no seats pre-chosen.
        val seatPicker = SeatPickerFragmentDialog.show(
            viewModel = addonViewModel,
            passengers = adults,
            infants = infants,
            selectedSeats = LinkedHashMap(),
            callback = { settingsAction.invoke() }
        )

        if (!seatPicker.isAdded) {
            seatPicker.show(childFragmentManager, "SeatPickerFragmentDialog")
        }
    }

    private fun showSegmentDialog(ssrSubGroup: SSRSubGroup, settingsAction: () -> Unit) {
        // first() throws on an empty list. The sub groups reaching here were kept in
        // checkRecommendAncillariesPopUp because at least one available SSR has their group code.
        val segmentPicker = SegmentCheckboxPicker.newInstance(
            ssr = addonViewModel.availableSSRs.getSSRsByGroup(ssrSubGroup.code).first(),
            subGroup = ssrSubGroup,
            callback = { settingsAction.invoke() },
        )
        if (!segmentPicker.isAdded) {
            segmentPicker.show(childFragmentManager, "SegmentCheckboxPicker")
        }
    }

    private fun showJourneyCheckbox(ssrSubGroup: SSRSubGroup, settingsAction: () -> Unit) {
        // Like the segment picker, it is given only the first available SSR of the group.
        val journeyPicker = JourneyCheckboxPicker.newInstance(
            ssr = addonViewModel.availableSSRs.getSSRsByGroup(ssrSubGroup.code).first(),
            group = ssrSubGroup,
            callback = { settingsAction.invoke() },
        )
        if (!journeyPicker.isAdded) {
            journeyPicker.show(childFragmentManager, JourneyCheckboxPicker.TAG)
        }
    }

    /**
     * Shows the old and new totals before selling. The difference is the new change fee minus the
     * original one, and it is subtracted from the new cart total. Example: fees 50 and 30 give a
     * difference of 20, and a new total of 300 is shown as 280 with a change fee of 20. With no
     * old cart, the old price is an empty string. Confirming sells the SSRs; the second action
     * does nothing.
     */
    private fun buildMmbChangeInfoDialog() {
        val currency = sharedViewModel.getCurrencySymbolForCode(
            addonViewModel.oldCart()?.currency
        )
        val amountDiffChangeFlight =
            addonViewModel.calculateChangeFlightFee() - addonViewModel.calculateOriginalChangeFlightFee()

        FlyoneAlertDialog.changeFLightDateInfoDialog(
            context = requireContext(),
            oldPrice = addonViewModel.oldCart()?.originalTotalBookingPriceNumericalWithExclusions()?.displayPrice()
                ?: "",
            newPrice = addonViewModel.newCart().getTotalBookingPriceNumerical1()
                .minus(amountDiffChangeFlight).displayPrice(),
            currency = currency,
            changeFee = amountDiffChangeFlight.displayPrice(),
            balanceDue = addonViewModel.liveBalanceDue().displayPrice(),
            onConfirm = { addonViewModel.sellSSRs() },
            {}
        )
    }
}
