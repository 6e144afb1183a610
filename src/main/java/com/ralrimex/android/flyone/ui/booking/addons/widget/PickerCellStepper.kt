/*
 * Implements a counter cell with plus and minus buttons around a value bounded by min and max.
 * Each click handler changes the value first, then refreshes the text and buttons, and only then
 * passes paxNum, reference and tab to the caller's listener, so the caller sees the step after the
 * display has moved. changeTab sets the value, tab and bounds together, and clear resets the value
 * to min. Until changeTab runs, max is 0 and both buttons start disabled.
 */
package com.ralrimex.android.flyone.ui.booking.addons.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.runtime.internal.StabilityInferred
import com.ralrimex.android.flyone.R

@StabilityInferred(parameters = 0)
class PickerCellStepper @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null): LinearLayout(context, attrs) {

    private var onPlus: ((Int, String, String) -> Unit)? = null
    private var onMinus: ((Int, String, String) -> Unit)? = null
    /**
     * The counter is never clamped; the limits hold only because updateButtonState disables the
     * button that would cross them.
     */
    private var value = 0
    private var max = 0
    var min = 0
        private set
    var tab: String = ""
        private set
    var paxNum: Int = -1
        private set
    var reference: String = ""
        private set

    init{
        LayoutInflater.from(context).inflate(R.layout.addon_picker_cell_stepper, this, true)
        initView()
    }

    private fun initView() {
        updateButtonState()

        findViewById<AppCompatImageView>(R.id.stepper_btn_plus)!!.setOnClickListener {
            value += 1
            updateButtonState()
            onPlus?.invoke(paxNum, reference, tab)
        }

        findViewById<AppCompatImageView>(R.id.stepper_btn_minus)!!.setOnClickListener {
            value -= 1
            updateButtonState()
            onMinus?.invoke(paxNum, reference, tab)
        }
    }

    private fun updateButtonState() {
        findViewById<AppCompatTextView>(R.id.stepper_value)?.text = value.toString()
        // Accent colour marks a count above min and grey marks a count at or below it; with min 1,
        // a value of 1 shows grey and disables minus, while 2 shows accent.
        if(value > min) findViewById<AppCompatTextView>(R.id.stepper_value)?.setTextColor(resources.getColor(R.color.colorAccent))
        else {
            findViewById<AppCompatTextView>(R.id.stepper_value)?.setTextColor(resources.getColor(R.color.default_grey))
        }
        findViewById<AppCompatImageView>(R.id.stepper_btn_minus)?.isEnabled = value > min
        // With max 3 and value 3, plus is disabled, so a further click cannot push the value past
        // max.
        findViewById<AppCompatImageView>(R.id.stepper_btn_plus)!!.isEnabled = value < max
    }

    /**
     * The value is taken as given even if it lies outside min..max; updateButtonState then
     * disables whichever button would move it further out.
     */
    fun changeTab(value: Int, tab: String, max: Int, min: Int = 0) {
        this.value = value
        this.tab = tab
        this.max = max
        this.min = min
        updateButtonState()
    }

    fun clear() {
        // Resets without calling onPlus or onMinus.
        value = min
        updateButtonState()
    }

    fun init(paxNum: Int, reference: String) {
        this.paxNum = paxNum
        this.reference = reference
    }

    fun setOnPlusListener(onPlus: (Int, String, String) -> Unit) {
        this.onPlus = onPlus
    }

    fun setOnMinusListener(onMinus: (Int, String, String) -> Unit) {
        this.onMinus = onMinus
    }
}
