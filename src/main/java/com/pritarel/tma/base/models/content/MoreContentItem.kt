/*
 * Describes one content item; id defaults to an empty string and every other field to null.
 */
package com.pritarel.tma.base.models.content

data class MoreContentItem(
        val icon: String? = null,
        val id: String = "",
        val image: String? = null,
        val order: Int? = null,
        val text: String? = null,
        val type: String? = null,
        val url: String? = null
)
