/*
 * Pairs a display title with a tag string, both of them mutable.
 */
package com.ralrimex.android.flyone.model

data class MoreContentItem(var title: String,
                       var tag: String)
