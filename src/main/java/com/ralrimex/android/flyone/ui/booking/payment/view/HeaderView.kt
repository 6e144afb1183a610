/*
 * Header of a passenger panel with a title and an expandable list of saved profiles used for
 * prefilling. The prefill button toggles the list open or closed. initPrefillList builds a
 * TravellerAdapter over the profiles and the selectedProfile list, and setSelected and
 * removeSelection change that list in place before telling the adapter. When there are no
 * profiles, the button and the list are hidden.
 */
package com.ralrimex.android.flyone.ui.booking.payment.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.pritarel.tma.base.models.user.Profile
import com.ralrimex.android.flyone.databinding.PassengerPanelHeaderViewBinding
import com.ralrimex.android.flyone.ui.booking.searchflight.TravellerAdapter


class HeaderView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Passed to the adapter's constructor and changed in place, never replaced, by setSelected and
     * removeSelection.
     */
    var selectedProfile : ArrayList<Profile> = arrayListOf()
    var adapter: TravellerAdapter? = null
    var headerBind: PassengerPanelHeaderViewBinding =
        PassengerPanelHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        headerBind.panelHeaderBtnPrefill.setOnClickListener { expandPrefillList() }
    }

    private fun expandPrefillList() {
        // The button's selected state doubles as the expanded flag: it is flipped, then it decides
        // between an animated expand and a collapse.
        headerBind.panelHeaderBtnPrefill.isSelected = !headerBind.panelHeaderBtnPrefill.isSelected
        if (headerBind.panelHeaderBtnPrefill.isSelected) headerBind.panelHeaderPrefillLayout.setExpanded(true, true)
        else headerBind.panelHeaderPrefillLayout.collapse()
    }

    fun hidePrefillList() {
        headerBind.panelHeaderBtnPrefill.visibility = View.GONE
        headerBind.panelHeaderPrefillLayout.visibility = View.GONE
    }

    fun initPrefillList(profiles: List<Profile>?, listener: (Profile, Boolean) -> Unit) {
        // Null and empty lists are treated the same way: the prefill controls are hidden.
        if (profiles != null && profiles.isNotEmpty()) {
            // Each call builds a new adapter that replaces the previous one.
            adapter = TravellerAdapter(null, profiles, selectedProfile, true, listener)
            headerBind.panelHeaderPrefillList.setAdapter(adapter)
            showPrefillList()
        } else hidePrefillList()
    }

    fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }

    fun removeSelection() {
        selectedProfile.clear()
        adapter?.removeSelection()
    }

    fun setSelected(profile: Profile) {
        selectedProfile.clear()
        selectedProfile.add(profile)
        adapter?.setSelected(selectedProfile)
    }

    fun setTitle(title: String) {
        headerBind.panelHeaderTitle.text = title
    }

    fun showPrefillList() {
        headerBind.panelHeaderBtnPrefill.visibility = View.VISIBLE
        // Marks the button as selected without expanding the layout, so the next tap collapses it.
        headerBind.panelHeaderBtnPrefill.isSelected = true
        headerBind.panelHeaderPrefillLayout.visibility = View.VISIBLE
    }
}
