/*
 * Holds four string labels for button display states: hidden, enabled, disabled, warning.
 */
package com.ralrimex.android.flyone.model

object ButtonState {
    val HIDDEN = "Hidden"
    val ENABLED = "Enabled"
    var DISABLED = "Disabled"
    var WARNING = "Warning"
}
