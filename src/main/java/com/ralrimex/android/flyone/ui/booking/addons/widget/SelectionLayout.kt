/*
 * Lays out a horizontal strip with vertical dividers. addItems adds one equally weighted column
 * for each journey in a CartRequest, and each column holds one SelectionItem per segment of that
 * journey.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import com.pritarel.tma.base.models.cart.CartRequest
import com.ralrimex.android.flyone.R
import androidx.core.content.ContextCompat

class SelectionLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init{
        // These default params make the strip fill its parent's width.
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.gravity = Gravity.CENTER
        }
        orientation = HORIZONTAL
        // The divider is drawn only between children, never before the first or after the last
        // one.
        showDividers = SHOW_DIVIDER_MIDDLE
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_vertical)
        val padding = context.resources.getDimension(R.dimen.selection_layout_padding).toInt()
        setPadding(0,padding,0,padding)
    }
    /**
     * Each call appends to the existing children and does not clear them, so calling it twice
     * shows every journey twice.
     */
    fun addItems(booking:CartRequest){
        booking.journeys.forEach { journey ->
            val container = LayoutInflater.from(context).inflate(R.layout.addon_selection_journey,this, false) as ViewGroup
            // The container was inflated with this as its root but not attached, so it carries
            // LinearLayout params. That lets the next line safely cast them and set the weight
            // that splits the width equally among journeys.
            addView(container)
            (container.layoutParams as LayoutParams).also { it.weight = 1f }
            //Inflate the selection items into the journey container
            journey.segments.forEach { segment ->
                val item = SelectionItem(context)
                container.addView(item)
                // Every item is initialised with position 0, so no item built here gets the
                // inbound icon.
                item.initViews(segment,journey,0)
            }
        }

    }
}
