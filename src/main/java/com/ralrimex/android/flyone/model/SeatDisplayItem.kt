/*
 * Groups three display strings for a seat: image, title and price.
 */
package com.ralrimex.android.flyone.model

data class SeatDisplayItem(
        var image: String,
        var title: String,
        var price: String
)
