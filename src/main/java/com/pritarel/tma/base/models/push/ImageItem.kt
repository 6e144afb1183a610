/*
 * One image of a message: its id, URL and type label.
 */
package com.pritarel.tma.base.models.push

data class ImageItem(
    val id: String,
    val imageUrl: String,
    val type: String
)
