/*
 * Describes how matching seats are drawn, matched by group numbers, seat type and selected or
 * occupied state, either as a coloured shape or as a bitmap.
 */
package com.ralrimex.android.flyone.ui.base.tmaseatpickerview

import android.graphics.Bitmap
import android.graphics.Paint

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class StyledSeatGroup(
    val selected: Boolean,
    val occupied: Boolean,
    val seatGroups: List<Int>,
    val seatType: String,
    var displayAsShape: Boolean,
    val seatResource: String = "",
    var shapeColorRef: Int = 0,
    var shapePaint: Paint? = null,
    var seatBitMap: Bitmap? = null,
)
