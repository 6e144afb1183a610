/*
 * Shows a subgroup as already included. The base header is built, then its price text becomes the
 * included string and its checkbox is checked, made unclickable and hidden, and no selection
 * summary is built.
 */
package com.ralrimex.android.flyone.ui.booking.addons.panel

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.widget.AppCompatCheckBox
import androidx.fragment.app.Fragment

import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel

class IncludedAddonPanel(
    fragment: Fragment,
    parent: ViewGroup,
    subGroup: SSRSubGroup,
    viewModel: AddonsViewModel
) : AddonPanelBase(fragment, parent, subGroup, viewModel) {

    override fun initSubGroup(subGroupLayout: ViewGroup) {
        super.initSubGroup(subGroupLayout)
        // Runs after super so it replaces the header text. A showSelections call would overwrite
        // it through SubGroupControl.updateSelections, and nothing in this class triggers one.
        subGroupLayout.findViewById<TextView>(R.id.addon_subgroup_price)!!.setText(R.string.included)
        val checkbox =
            subGroupLayout.findViewById<AppCompatCheckBox>(R.id.addon_subgroup_checkbox)!!
        checkbox.isChecked = true
        checkbox.isClickable = false

        checkbox.visibility = View.GONE
    }

    override fun initSelection(subGroupLayout: ViewGroup) {
        //no selection summaries for this addon
    }

}
