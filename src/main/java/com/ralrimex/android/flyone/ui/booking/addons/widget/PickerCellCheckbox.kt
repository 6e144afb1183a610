/*
 * Wraps an inflated checkbox layout in a LinearLayout and tags it with a passenger number and a
 * reference string. Each state read or write looks the checkbox up again by id. The sticky flag
 * must be set before setOnCheckedChangeListener, because that method reads the flag once to choose
 * between turning off clicks and forwarding check changes to the callback.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.compose.runtime.internal.StabilityInferred
import com.ralrimex.android.flyone.R

@StabilityInferred(parameters = 0)
class PickerCellCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    /**
     * Read only when setOnCheckedChangeListener runs, so changing it later neither removes nor
     * adds a listener.
     */
    private var sticky = false
    var paxNum: Int = -1
        private set
    var reference: String = ""
        private set


    init {
        LayoutInflater.from(context).inflate(R.layout.addon_picker_cell_checkbox, this, true)
    }

    fun init(paxNum: Int, reference: String) {
        this.paxNum = paxNum
        this.reference = reference
    }

    fun isChecked(value: Boolean) {
        findViewById<AppCompatCheckBox>(R.id.addon_picker_checkbox)!!.isChecked = value
    }

    fun isSticky(value: Boolean) {
        sticky = value
    }

    fun isChecked(): Boolean = findViewById<AppCompatCheckBox>(R.id.addon_picker_checkbox)!!.isChecked

    fun isSticky(): Boolean = sticky

    fun setOnCheckedChangeListener(callback: (Boolean) -> Unit) {
        // A sticky cell gets no listener, so its callback is never called, and user clicks are
        // turned off; isChecked(value) can still change its state from code.
        if (sticky) {
            findViewById<AppCompatCheckBox>(R.id.addon_picker_checkbox)!!.let {
                it.isClickable = false
            }
        } else {
            findViewById<AppCompatCheckBox>(R.id.addon_picker_checkbox)!!.let {
                it.setOnCheckedChangeListener { _, isChecked ->
                    callback(isChecked)
                }
            }
        }
    }

}
