/*
 * Holds fixed display strings for one SSR entry plus a mutable selection flag.
 */
package com.ralrimex.android.flyone.model

data class SsrUiModel(
    val code: String,
    val title: String,
    val description: String,
    val price: String,
    val image: String,
    var isSelected: Boolean = false
)
