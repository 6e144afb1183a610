/*
 * Creates and drives one add-on panel per subgroup. newInstance picks a panel class, and addPanel
 * inflates the row, fills it with a SubGroupControl header and a SelectionsControl summary, and
 * makes a tap on the row call showPicker. Subclasses override showPicker to open a dialog and hand
 * it showSelections as the callback. That way the header and summary are redrawn from the view
 * model's selected total after the dialog changes selections.
 */
package com.ralrimex.android.flyone.ui.booking.addons.panel

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.addons.control.SelectionsControl
import com.ralrimex.android.flyone.ui.booking.addons.control.SubGroupControl

open class AddonPanelBase(
    fragment: Fragment,
    parentView: ViewGroup,
    subGroup: SSRSubGroup,
    viewModel: AddonsViewModel
) {

    /**
     * requireContext throws IllegalStateException if the fragment is not attached, so panels must
     * be built while it is.
     */
    val context: Context = fragment.requireContext()
    val fragment: Fragment = fragment
    val parentView: ViewGroup = parentView
    val subGroup: SSRSubGroup = subGroup
    val viewModel: AddonsViewModel = viewModel

    /**
     * Both stay null until initSubGroup and addSelectionLayout run; showSelections uses safe
     * calls, so a subclass that skips either just leaves that part untouched.
     */
    private var subgroupControl: SubGroupControl? = null
    private var selectionsControl: SelectionsControl? = null

    companion object {

        fun newInstance(
            fragment: Fragment,
            parentView: ViewGroup,
            subGroup: SSRSubGroup,
            viewModel: AddonsViewModel
        ): AddonPanelBase {
            // Branches are tested in order, so code "cabin_bags" goes to JourneyBasedPanel
            // whatever its presentationType. An unmatched type gets the base panel, whose
            // showPicker does nothing.
            return when {
                subGroup.code == "cabin_bags" -> {
                    JourneyBasedPanel(fragment, parentView, subGroup, viewModel)
                }
                subGroup.presentationType == "check_in_baggage" -> {
                    BaggagePanel(fragment, parentView, subGroup, viewModel)
                }
                subGroup.presentationType == "meals" -> {
                    MealsPanel(fragment, parentView, subGroup, viewModel)
                }
                subGroup.presentationType == "seats" -> {
                    SeatPanel(fragment, parentView, subGroup, viewModel)
                }
                subGroup.presentationType == "passenger_journey_checkbox" -> {
                    JourneyBasedPanel(fragment, parentView, subGroup, viewModel)
                }
                subGroup.presentationType == "passenger_segment_checkbox" -> {
                    SegmentBasedPanel(fragment, parentView, subGroup, viewModel)
                }
                else -> {
                    AddonPanelBase(fragment, parentView, subGroup, viewModel)
                }
            }
        }

    }

    open fun addPanel() {
        val subGroupLayout: ViewGroup = LayoutInflater
            .from(context)
            .inflate(R.layout.addon_list_subgroup, parentView, false) as ViewGroup

        // Header and summary are appended to the same container in this order, so the header
        // appears first.
        initSubGroup(subGroupLayout)
        initSelection(subGroupLayout)

        subGroupLayout.setOnClickListener { showPicker() }

        parentView.addView(subGroupLayout)
    }

    //Header with title, subtitle and icon
    open fun initSubGroup(subGroupLayout: ViewGroup) {
        subgroupControl = SubGroupControl(viewModel, subGroup)
        // The !! throws NullPointerException if the inflated layout lacks
        // addon_subgroup_container.
        subgroupControl?.addLayout(subGroupLayout.findViewById<ViewGroup>(R.id.addon_subgroup_container)!!)
        subgroupControl?.initViews()
    }

    //Selection summary
    open fun initSelection(subGroupLayout: ViewGroup) {
        addSelectionLayout(subGroupLayout)
        // Fills the header and summary with the current total right away, before any picker has
        // run.
        showSelections()
    }

    open fun addSelectionLayout(subGroupLayout: ViewGroup) {
        selectionsControl = SelectionsControl(viewModel, null, subGroup)
        selectionsControl?.addLayout(subGroupLayout.findViewById<ViewGroup>(R.id.addon_subgroup_container)!!)
        selectionsControl?.addItems(viewModel.booking.journeys)
    }

    //Create appropriate picker
    open fun showPicker() {

    }

    //Update header price/checkbox and selection summary
    open fun showSelections() {
        val total = viewModel.getTotalSelected(subGroup.code)
        subgroupControl?.updateSelections(total)
        selectionsControl?.updateSelections(total)
    }

}
