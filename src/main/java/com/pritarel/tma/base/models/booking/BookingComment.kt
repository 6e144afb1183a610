/*
 * Holds a comment's text and type as mutable strings, without serialization annotations.
 */
package com.pritarel.tma.base.models.booking

data class BookingComment(
    var commentText: String,
    var commentType: String
) {
}
