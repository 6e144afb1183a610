package com.ralrimex.android.flyone.utils

/**
 * Margins for a view under window insets: each side is the view's initial margin plus the inset on
 * that side.
 */
class InsetsAccumulator(
    top: Int,
    topByInset: Int,
    start: Int,
    startByInset: Int,
    end: Int,
    endByInset: Int,
    bottom: Int,
    bottomByInset: Int,
) {
    val top = top + topByInset
    val left = start + startByInset
    val right = end + endByInset
    val bottom = bottom + bottomByInset
}
