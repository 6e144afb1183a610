/*
 * Builds one passenger row from a name label, indicator cells in the passenger container and
 * checkbox cells in the checkbox container. Each factory method creates a cell, configures it,
 * appends it and returns it. Checkbox cells are also kept in checkboxList in insertion order;
 * indicator cells are not stored.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.ralrimex.android.flyone.R

@StabilityInferred(parameters = 0)
class PickerRowCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Grows with each addCellCheckbox call; nothing in this class removes entries.
     */
    var checkboxList: MutableList<PickerCellCheckbox> = arrayListOf()

    init {
        LayoutInflater.from(context).inflate(R.layout.addon_picker_row_checkbox, this, true)
    }

    fun addCellCheckbox(isChecked: Boolean, isSticky: Boolean, paxNum: Int, reference: String, callback: (Boolean) -> Unit): PickerCellCheckbox {
        return PickerCellCheckbox(context).let {
            // The checked state is set before any listener is attached, so the initial value never
            // reaches the callback.
            it.isChecked(isChecked)
            // Must come before setOnCheckedChangeListener, which reads the flag to decide whether
            // the callback is attached at all.
            it.isSticky(isSticky)
            it.setOnCheckedChangeListener {isChecked -> callback(isChecked) }
            it.init(paxNum, reference)
            findViewById<LinearLayout>(R.id.picker_row_checkbox_container)!!.addView(it)
            // layoutParams exist only after addView; weight 1 splits the container's space equally
            // among the checkbox cells.
            it.layoutParams.apply {
                (this as LayoutParams).weight = 1f
            }
            checkboxList.add(it)
            it
        }
    }

    fun addCellIndicator(value: String, paxNum: Int, journeyReference: String?, segmentReference: String?, inbound: Boolean, segmentReferences: List<String>? = null): PickerCellIndicator {
        return PickerCellIndicator(context).let {
            it.init(paxNum, segmentReference, journeyReference, inbound, segmentReferences)
            it.updateIndicator(value)
            findViewById<LinearLayout>(R.id.picker_row_passenger_container)!!.addView(it)
            it
        }
    }

    fun setPassengerInfo(name: String) {
        findViewById<AppCompatTextView>(R.id.addon_picker_row_passenger_name)!!.text = name
    }
}
