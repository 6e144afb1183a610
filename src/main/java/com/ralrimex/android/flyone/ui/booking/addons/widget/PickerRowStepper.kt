/*
 * Builds one row of an add-on picker. The init block inflates the row layout into this view.
 * addCellIndicator then creates an indicator cell, configures it and appends it to the passenger
 * container. addCellStepper does the same for a stepper cell in the stepper container. Each method
 * returns the new cell so the caller can keep updating it.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.ralrimex.android.flyone.R

class PickerRowStepper @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init{
        // attachToRoot is true, so the inflated children belong to this view and the later
        // findViewById calls on this row can find the containers; if an id is missing, the !!
        // calls throw.
        LayoutInflater.from(context).inflate(R.layout.addon_picker_row_stepper_journey, this, true)
    }
     fun addCellIndicator(value:String,position: Int,journeyReference:String?,passengerNumber:String?,enabled:Boolean,list:List<String>?=null):PickerCellIndicator{
        val pickerCellIndicator = PickerCellIndicator(context)
        // The cell is initialised and given its first value before it is attached to the
        // container.
        pickerCellIndicator.init(position,journeyReference,passengerNumber,enabled,list)
        pickerCellIndicator.updateIndicator(value)
        findViewById<LinearLayout>(R.id.picker_row_passenger_container)!!.addView(pickerCellIndicator)
        return pickerCellIndicator
    }

    fun addCellStepper(
        numberOfPassengers: Int,
        selectedNumber: Int,
        reference: String,
        tab: String,
        min:Int,
        max:Int,
        onPlus: (Int, String, String) -> Unit,
        onMinus: (Int, String, String) -> Unit
    ):PickerCellStepper{
        val pickerCellStepper = PickerCellStepper(context)
        pickerCellStepper.init(selectedNumber, reference)
        pickerCellStepper.changeTab(numberOfPassengers, tab, min, max)
        pickerCellStepper.setOnPlusListener(onPlus)
        pickerCellStepper.setOnMinusListener(onMinus)

        // The stepper is added before its layoutParams are read, because the parent LinearLayout
        // supplies the params during addView, and the cast on the next line needs them.
        findViewById<LinearLayout>(R.id.picker_row_stepper_container)!!.addView(pickerCellStepper)
        val params = (pickerCellStepper.layoutParams as LayoutParams)
        // A weight of 1 on every stepper makes all steppers added this way share the container's
        // free space equally.
        params.weight = 1f
        params.gravity = Gravity.CENTER
        // getDimension returns pixels as a float, and toInt truncates any fraction.
        val padding = context.resources.getDimension(R.dimen.picker_stepper_padding).toInt()
        pickerCellStepper.setPadding(padding,padding,padding,padding)
        return pickerCellStepper
    }

    fun setPassengerName(text:String){
        findViewById<AppCompatTextView>(R.id.addon_picker_row_passenger_name)!!.text = text
    }
}
