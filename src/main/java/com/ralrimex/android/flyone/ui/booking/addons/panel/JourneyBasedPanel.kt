/*
 * Opens a journey checkbox picker for the subgroup and refreshes the panel through showSelections
 * when the picker calls back.
 */
package com.ralrimex.android.flyone.ui.booking.addons.panel

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.addons.picker.JourneyCheckboxPicker

class JourneyBasedPanel(
    fragment: Fragment,
    parent: ViewGroup,
    subGroup: SSRSubGroup,
    viewModel: AddonsViewModel
) : AddonPanelBase(fragment, parent, subGroup, viewModel) {

    override fun showPicker() {
        JourneyCheckboxPicker
            .newInstance(
                viewModel.availableSSRs.getSSRsByGroup(subGroup.code).first(),
                subGroup,
                { showSelections() }
            ).run {
                showTmaDialog(fragment.childFragmentManager)
                // The dialog is made cancelable only after showTmaDialog has returned.
                isCancelable = true
            }
    }
}
