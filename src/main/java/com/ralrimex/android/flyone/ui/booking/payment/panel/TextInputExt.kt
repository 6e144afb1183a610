/*
 * Attaches or removes focus listeners on text inputs, calling back when the field gains or loses
 * focus.
 */
package com.ralrimex.android.flyone.ui.booking.payment.panel

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

fun TextInputEditText.clearFocusChangeListener() {
    onFocusChangeListener = null
}

fun TextInputEditText.handleFocusChange(
    layout: TextInputLayout,
    onFocus: () -> Unit = {},
    onFocusLost: () -> Unit = {},
    onValidate: () -> Unit = {},
) {

    // Replaces any listener set earlier on this field.
    setOnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
            onFocus()
        } else {
            onFocusLost()
            // onFocusLost always runs first; onValidate runs only while the layout has errors
            // enabled.
            if (layout.isErrorEnabled) {
                onValidate()
            }
        }
    }
}
