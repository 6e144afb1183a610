/*
 * Opens a meals picker with every SSR in the subgroup and its title, and redraws the panel's
 * header and summary through showSelections when the picker reports a change.
 */
package com.ralrimex.android.flyone.ui.booking.addons.panel

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.addons.picker.MealsPicker

class MealsPanel(
    fragment: Fragment,
    parent: ViewGroup,
    subGroup: SSRSubGroup,
    viewModel: AddonsViewModel
) : AddonPanelBase(fragment, parent, subGroup, viewModel) {

    override fun showPicker() {
        MealsPicker
            .newInstance(
                viewModel.availableSSRs.getSSRsByGroup(subGroup.code),
                subGroup,
                subGroup.title,
                { showSelections() }
            ).showTmaDialog(fragment.childFragmentManager)
    }
}
