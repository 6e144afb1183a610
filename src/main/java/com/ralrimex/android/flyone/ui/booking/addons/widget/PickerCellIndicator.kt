/*
 * Shows one text indicator cell for a passenger and carries a passenger number plus optional
 * journey, segment and segment-list references that callers set through init and read back. init
 * may switch in the inbound plane icon. updateIndicator then either shows the text or hides the
 * whole cell when the text is empty.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.ralrimex.android.flyone.R

@StabilityInferred(parameters = 0)
class PickerCellIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    var journeyReference: String? = null
        private set
    var segmentReference: String? = null
        private set
    var segmentReferences: List<String>? = null
        private set
    var paxNum: Int = -1
        private set

    init{
        LayoutInflater.from(context).inflate(R.layout.addon_picker_cell_indicator, this, true)
    }

    fun init(paxNum: Int, segmentReference: String?, journeyReference: String?, inbound: Boolean, segmentReferences: List<String>? = null) {
        this.paxNum = paxNum
        this.segmentReference = segmentReference
        this.journeyReference = journeyReference
        this.segmentReferences = segmentReferences
        // Only the inbound case sets a drawable; false leaves whatever icon the layout or an
        // earlier inbound call set, so reinitialising an inbound cell as outbound keeps the
        // inbound icon.
        if(inbound) {
            findViewById<AppCompatTextView>(R.id.picker_cell_indicator)?.let {
                it.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_plane_inbound_dark,0,0,0)
            }
        }
    }

    fun updateIndicator(text: String) {
        if(text.isNotEmpty()) {
            visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.picker_cell_indicator)?.let {
                it.text = text
            }
        } else {
            // GONE rather than INVISIBLE, so an empty cell takes no space in its row; a later
            // non-empty text makes it visible again.
            visibility = View.GONE
        }
    }
}
