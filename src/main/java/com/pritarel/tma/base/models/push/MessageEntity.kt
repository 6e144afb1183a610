/*
 * Flat message record with display-ready date text and one chosen image URL.
 */
package com.pritarel.tma.base.models.push

data class MessageEntity(
    val id: String,
    val title: String,
    val description: String,
    val image: String,
    val dateTime: String
)
