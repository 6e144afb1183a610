/*
 * Holds one promotion's text, images and link, with order set to 99 unless given.
 */
package com.pritarel.tma.base.models.content

data class Promotion(
    val title: String = "",
    val message: String = "",
    val summary: String = "",
    val image: String = "",
    val detailImages: ArrayList<String> = arrayListOf(),
    val link: String = "",
    val linkText: String = "",
    val order: Int = 99
)
