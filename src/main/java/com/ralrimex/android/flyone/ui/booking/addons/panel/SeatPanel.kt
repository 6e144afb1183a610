/*
 * Opens the seat picker dialog with the view model, the passengers split by type and an empty
 * linked map, then redraws the panel through showSelections when the dialog calls back.
 */
package com.ralrimex.android.flyone.ui.booking.addons.panel

import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel
import com.ralrimex.android.flyone.ui.booking.addons.picker.SeatPickerFragmentDialog

class SeatPanel(
    fragment: Fragment,
    parent: ViewGroup,
    subGroup: SSRSubGroup,
    viewModel: AddonsViewModel
) : AddonPanelBase(fragment, parent, subGroup, viewModel) {

    override fun showPicker() {
        SeatPickerFragmentDialog
            .show(
                viewModel,
                ArrayList(viewModel.passengers
                    .filterNot { it.paxType == "INF" }),
                ArrayList(viewModel.passengers
                    .filter { it.paxType == "INF" }),
                linkedMapOf(),
                { showSelections() }
            ).also { it.show(this.fragment.childFragmentManager, it.tag) }
    }
}
