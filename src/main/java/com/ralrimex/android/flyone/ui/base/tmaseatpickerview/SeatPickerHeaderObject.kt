/*
 * Pairs a header label with its column position, measured in unit sizes.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

data class SeatPickerHeaderObject(
        val indicator: String,
        val x: Float)
