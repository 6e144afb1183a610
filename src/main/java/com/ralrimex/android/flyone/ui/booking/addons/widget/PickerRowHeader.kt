/*
 * Builds the column headers for an add-on picker, with one header per journey or one per flight
 * segment. Each header is an inflated binding with a title and a price label. The title's tag
 * stores the journey or segment reference, and that reference is the key for looking up the
 * column's price in a list of SSRReference. Headers are appended to the controller container.
 * initForJourneys clears its tracked list but not the container, and only headers it builds are
 * tracked, so changeDisplayedPrice updates just those.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.compose.runtime.internal.StabilityInferred
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.ssr.SSRReference
import com.ralrimex.android.flyone.R
import com.ralrimex.android.flyone.databinding.AddonPickerRowSegmentHeaderBinding

@StabilityInferred(parameters = 0)
class PickerRowHeader @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    /**
     * Holds only the bindings created by initForJourneys; changeDisplayedPrice walks this list.
     */
    private val journeysHeaderPanel: MutableList<AddonPickerRowSegmentHeaderBinding> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.addon_picker_row_header_journey, this, true)
    }

    fun changeDisplayedPrice(references: List<SSRReference>) {
        journeysHeaderPanel.forEach {
            it.priceText.apply {
                visibility = View.VISIBLE
                // Matches on the journey reference in the title tag; a header with no matching
                // reference shows no price text but is still made visible.
                text = references.find{ ref -> ref.journeyReference == (it.pickerSegmentTitle.tag?.toString() ?: "") }?.price?.displayPrice() ?: ""
            }
        }
    }

    fun initForJourneys(journeys: List<Journey>, references: List<SSRReference>? = null) {
        journeysHeaderPanel.clear()
        journeys.forEachIndexed { index, journey ->
            AddonPickerRowSegmentHeaderBinding.inflate(LayoutInflater.from(context), findViewById<View>(R.id.picker_row_checkbox_container) as ViewGroup?, false).apply {
                // Width 0 with weight 1 splits the container's space equally among the headers.
                this.root.layoutParams = LayoutParams(
                    0,
                    LayoutParams.WRAP_CONTENT,
                    1f
                )
                this.pickerSegmentTitle.setText(journey.getDisplayName())
                this.pickerSegmentTitle.setTag(journey.reference)
                this.priceText.setText(references?.find { it.journeyReference == journey.reference }?.price?.displayPrice() ?: "")
                // Only the second journey gets the inbound icon; a third or later journey keeps
                // the layout's default.
                if(index == 1) {
                    this.pickerSegmentTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plane_inbound_dark, 0,0,0)
                }
                findViewById<LinearLayout>(R.id.addon_picker_row_controller_container)!!.addView(this.root)
                journeysHeaderPanel.add(this)
            }
        }
    }

    fun initForSegments(allJourneys: List<Journey>, availableJourneys: List<Journey>, references: List<SSRReference>? = null) {
        // Each segment of each available journey becomes its own column; inbound status comes from
        // the journey's position in allJourneys, not in availableJourneys.
        availableJourneys.forEachIndexed { index, journey  ->
            journey.segments.forEachIndexed { index2, segment ->
                AddonPickerRowSegmentHeaderBinding.inflate(LayoutInflater.from(context), findViewById<View>(R.id.picker_row_checkbox_container) as ViewGroup?, false).apply {
                    this.root.layoutParams = LayoutParams(
                        0,
                        LayoutParams.WRAP_CONTENT,
                        1f
                    )
                    // More than two segments in total selects the wrapped name. For example, two
                    // journeys with two segments each make four columns with wrapped titles, while
                    // one journey with two segments gets the plain name.
                    this.pickerSegmentTitle.setText(if(availableJourneys.sumOf { it.segments.size } > 2) segment.getWrappedDisplayName() else segment.displayName)
                    this.pickerSegmentTitle.setTag(segment.reference)

                    // The first segment of any journey after the first gets the inbound icon, and
                    // every later segment has its drawables cleared; the first segment of the
                    // first journey keeps the layout's default.
                    if(allJourneys.indexOf(journey) > 0 && index2 == 0) {
                        this.pickerSegmentTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plane_inbound_dark,0,0,0)
                    } else if(index2 != 0) {
                        this.pickerSegmentTitle.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    }
                    // Prices match on segmentReference here, where initForJourneys matches on
                    // journeyReference.
                    this.priceText.setText(references?.find { it.segmentReference == segment.reference }?.price?.displayPrice() ?: "")
                    findViewById<LinearLayout>(R.id.addon_picker_row_controller_container)!!.addView(this.root)
                }
            }
        }
    }
}
