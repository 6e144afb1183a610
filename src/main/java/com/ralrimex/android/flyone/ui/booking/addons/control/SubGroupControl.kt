/*
 * Builds and fills the header of one add-on subgroup, with title, subtitle, rounded icon, a price
 * label and a checkbox. addLayout must run before initViews or updateSelections, because both
 * write to the header binding it creates. The owning panel then calls updateSelections with the
 * subgroup's selected count to refresh the price and checkbox.
 */
package com.ralrimex.android.flyone.ui.booking.addons.control

import android.view.LayoutInflater
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions.bitmapTransform
import com.pritarel.tma.base.models.ssr.SSRSubGroup
import com.pritarel.tma.base.models.utils.displayPrice
import com.ralrimex.android.flyone.databinding.AddonListSubgroupHeaderBinding
import com.ralrimex.android.flyone.ui.booking.addons.AddonsViewModel

class SubGroupControl(
    val vm: AddonsViewModel,
    val subGroup: SSRSubGroup
) {

    /**
     * Set only by addLayout; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var header: AddonListSubgroupHeaderBinding

    fun addLayout(parent: ViewGroup) {
        // Inflated against the parent so it gets the parent's layout params, but not attached, so
        // the addView below attaches it exactly once.
        header = AddonListSubgroupHeaderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        parent.addView(header.root)
    }

    fun initViews() {
        header.addonSubgroupTitle.text = subGroup.title
        header.addonSubgroupSubtitle.text = subGroup.subtitle
        Glide.with(header.root.context)
            .load(subGroup.image)
            .fitCenter()
            .apply(
                bitmapTransform(
                    RoundedCorners(100)
                )
            )
            .into(header.addonSubgroupIcon)
    }

    fun updateSelections(total: Int) {
        if (total > 0) {
            val price = vm.booking.getFullPrice(subGroup.code).displayPrice()
            // When the full price displays as "0", the label stays empty while the box is still
            // checked; for example, a total of 2 with a "0" price gives empty text and a ticked
            // checkbox.
            val displayPrice = if (price != "0") {
                vm.currency + " " + price
            } else {
                ""
            }
            header.addonSubgroupPrice.text = displayPrice
            header.addonSubgroupCheckbox.isChecked = true
        } else {
            header.addonSubgroupPrice.text = ""
            header.addonSubgroupCheckbox.isChecked = false
        }
    }
}
