/*
 * Shows one flight segment as a route title with a subtitle below it. initViews fills in the view
 * and records the journey and segment references, so callers can match the item to the booking.
 * The updateSelection overloads later replace the subtitle with either a count or free text.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.pritarel.tma.base.models.shared.Journey
import com.pritarel.tma.base.models.shared.Segment
import com.ralrimex.android.flyone.R

class SelectionItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Both references stay empty until initViews runs.
     */
    var journeyReference = ""
    var segmentReference = ""
    init {
        LayoutInflater.from(context).inflate(R.layout.addon_selection_item, this, true)
    }


    fun initViews(
        segment: Segment,
        journey: Journey,
        position: Int,
    ){
        // Only positive odd positions such as 1 or 3 get the inbound icon. Even positions keep the
        // layout's default icon, and so does -1, because -1 % 2 is -1 in Kotlin.
        if(position%2 ==1){
            findViewById<AppCompatImageView>(R.id.selection_icon)!!.setImageResource(R.drawable.ic_plane_inbound_dark)
        }
        findViewById<TextView>(R.id.selection_title)!!.text = "${segment.origin} - ${segment.destination}"
        // A dash is shown as the placeholder until updateSelection runs.
        findViewById<TextView>(R.id.selection_subtitle)!!.text = "-"
        this.journeyReference = journey.reference
        this.segmentReference = segment.reference
    }

    fun updateSelection(itemCount:Int){
        // For example, a count of 2 shows "x 2", while 0 or any negative count shows the dash
        // again.
        findViewById<TextView>(R.id.selection_subtitle)!!.text = if(itemCount>0) "x $itemCount" else "-"
    }

    fun updateSelection(text:String){
        findViewById<TextView>(R.id.selection_subtitle)!!.text = text
    }

}
